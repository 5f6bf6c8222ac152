package service

import android.graphics.BitmapFactory
import app.core.ImageCompressor
import app.core.VideoCompressor
import zone.gardazo.gardazo.LoveApplication
import zone.gardazo.gardazo.entity.MediaInfoBean

/**
 * Images through ImageCompressor (with the compressed size), videos through VideoCompressor; a
 * file marked original, and any other type, is uploaded as it is. The result is a copy: the bean
 * handed in keeps its own file.
 */
open class DefaultCompressor : Compressor {
    private val videoCompressor = VideoCompressor()

    override fun compress(mediaInfo: MediaInfoBean): MediaInfoBean {
        if (mediaInfo.isOriginal) return mediaInfo
        val context = LoveApplication.getAppContext()
        val result = mediaInfo.clone()
        when (mediaInfo.type) {
            MediaInfoBean.TYPE_IMAGE -> {
                val file = ImageCompressor().compressImage(context, mediaInfo.path, ImageCompressor.CompressOptions()) ?: return mediaInfo
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(file.path, bounds)
                result.path = file.path
                result.width = bounds.outWidth
                result.height = bounds.outHeight
            }
            MediaInfoBean.TYPE_VIDEO -> result.path = videoCompressor.compress(context, mediaInfo.path, VideoCompressor.CompressOption())
            else -> return mediaInfo
        }
        return result
    }

    override fun cancel() {
        videoCompressor.cancel()
    }
}
