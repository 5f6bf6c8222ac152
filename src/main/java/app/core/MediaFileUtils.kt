/*
 * Describes a local media file by reading its name's extension for the type and then either its
 * image bounds or its media metadata; it also saves files or bitmaps into the gallery through
 * AppCacheDirs. getMediaInfo chooses the type and createInfo fills the bean. The create, get and
 * to names, and the gallery names, are aliases.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import zone.gardazo.gardazo.entity.MediaInfoBean
import java.io.File

/** Media files: MIME type, size and duration as a MediaInfoBean, and saving into the gallery. */
object MediaFileUtils {

    @JvmStatic
    fun getMimeType(path: String?): String? = AppCacheDirs.mimeType(path)

    @JvmStatic
    fun getMimeType(file: File): String? = getMimeType(file.path)

    /**
     * Null for a null path or a path with nothing there.
     */
    @JvmStatic
    fun existingFile(path: String?): File? = path?.let { File(it) }?.takeIf { it.exists() }

    /** The bean of the file at path, its type from the MIME type; null without such a file. */
    @JvmStatic
    fun getMediaInfo(path: String?): MediaInfoBean? {
        val mime = getMimeType(path) ?: return null
        // Anything that is neither video nor audio, such as application/pdf, is treated as an
        // image.
        val type = when {
            mime.startsWith("video") -> MediaInfoBean.TYPE_VIDEO
            mime.startsWith("audio") -> MediaInfoBean.TYPE_AUDIO
            else -> MediaInfoBean.TYPE_IMAGE
        }
        // path is non-null here, since the MIME lookup returns null for a null path.
        return createInfo(path!!, type)
    }

    private fun createInfo(path: String, type: Int): MediaInfoBean {
        val bean = MediaInfoBean()
        val file = File(path)
        bean.path = path
        bean.type = type
        bean.mineType = getMimeType(path)
        bean.extension = path.substringAfterLast('.', "")
        // A missing file gives size 0; the MIME type and extension come from the name alone and
        // are filled either way.
        bean.size = file.length()
        if (type == MediaInfoBean.TYPE_IMAGE) {
            // Bounds-only decoding reads the header without allocating pixels; an unreadable image
            // leaves -1 for width and height.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)
            bean.width = options.outWidth
            bean.height = options.outHeight
        } else if (file.exists()) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                // Absent metadata keys read as 0, so audio gets its duration in ms with width and
                // height 0.
                bean.duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
                bean.width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
                bean.height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            } catch (e: RuntimeException) {
                Logger.error("MediaFileUtils", e)
            } finally {
                // Released on every path, including after an error.
                retriever.release()
            }
        }
        return bean
    }

    @JvmStatic fun createImageInfo(path: String) = createInfo(path, MediaInfoBean.TYPE_IMAGE)
    @JvmStatic fun createVideoInfo(path: String) = createInfo(path, MediaInfoBean.TYPE_VIDEO)
    @JvmStatic fun createAudioInfo(path: String) = createInfo(path, MediaInfoBean.TYPE_AUDIO)
    @JvmStatic fun getImageInfo(path: String) = createImageInfo(path)
    @JvmStatic fun getVideoInfo(path: String) = createVideoInfo(path)
    @JvmStatic fun createImageBean(path: String) = createImageInfo(path)
    @JvmStatic fun createVideoBean(path: String) = createVideoInfo(path)
    @JvmStatic fun toImagePath(path: String) = createImageInfo(path)
    @JvmStatic fun toVideoPath(path: String) = createVideoInfo(path)

    @JvmStatic
    fun saveToGallery(context: Context, file: File): File? = AppCacheDirs.saveToGallery(context, file)

    @JvmStatic fun addToGallery(context: Context, file: File) = saveToGallery(context, file)
    @JvmStatic fun saveImageFile(context: Context, file: File) = saveToGallery(context, file)
    @JvmStatic fun saveVideoFile(context: Context, file: File) = saveToGallery(context, file)
    @JvmStatic fun copyImageToAlbum(context: Context, file: File) = saveToGallery(context, file)
    @JvmStatic fun copyVideoToAlbum(context: Context, file: File) = saveToGallery(context, file)

    /** Writes the bitmap to the image folder and saves it into the gallery. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat): File? {
        val extension = if (format == Bitmap.CompressFormat.PNG) "png" else "jpg"
        val file = File(AppCacheDirs.getImageDir(context), "${System.currentTimeMillis()}.$extension")
        // Quality 100 is the highest for JPEG; the file in the image folder stays in the cache
        // after the gallery copy.
        file.outputStream().use { bitmap.compress(format, 100, it) }
        return saveToGallery(context, file)
    }
}
