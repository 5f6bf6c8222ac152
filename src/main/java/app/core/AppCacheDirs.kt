/*
 * Builds folder paths under the external cache, or the internal cache when there is none, and
 * under filesDir, creating each folder on the way; it also empties those folders on request.
 * Remote media go through download, which writes into the download folder, and then saveToGallery,
 * which copies the file into MediaStore. mimeType decides both the MIME column and whether the
 * file goes to Movies or Pictures.
 */
package app.core

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.net.URLConnection

/**
 * The app's storage layout (each getter makes its folder and returns its path with a trailing separator),
 * cache clearing, and saving remote media into the gallery.
 */
object AppCacheDirs {

    /**
     * A failed mkdirs is not checked, so the path comes back even if the folder could not be made.
     * The trailing separator lets callers append a file name directly.
     */
    private fun dir(base: File, name: String): String {
        val dir = File(base, name)
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    /**
     * externalCacheDir is null when shared storage is unavailable, so the same getter can resolve
     * to different roots between calls.
     */
    private fun cacheBase(context: Context): File = context.externalCacheDir ?: context.cacheDir

    @JvmStatic fun getCacheDir(context: Context): String = dir(cacheBase(context), "cache")
    @JvmStatic fun cacheDir(context: Context): String = getCacheDir(context)
    @JvmStatic fun getCachePath(context: Context): String = getCacheDir(context)
    @JvmStatic fun getCacheDirPath(context: Context): String = getCacheDir(context)
    @JvmStatic fun getImageDir(context: Context): String = dir(cacheBase(context), "image")
    @JvmStatic fun imageDir(context: Context): String = getImageDir(context)
    @JvmStatic fun getVideoDir(context: Context): String = dir(cacheBase(context), "video")
    @JvmStatic fun videoDir(context: Context): String = getVideoDir(context)
    @JvmStatic fun getAudioDir(context: Context): String = dir(cacheBase(context), "audio")
    @JvmStatic fun getRecordDir(context: Context): String = dir(cacheBase(context), "record")
    @JvmStatic fun getDownloadDir(context: Context): String = dir(cacheBase(context), "download")

    /** Kept media of drafts, outside the clearable cache. */
    @JvmStatic fun getDraftMediaDir(context: Context): String = dir(context.filesDir, "draft")
    /**
     * Like the draft folder, this lives under filesDir, so cache clearing leaves it alone, but
     * clearFiles removes it.
     */
    @JvmStatic fun getChatBackupPath(context: Context): String = dir(context.filesDir, "chat_backup")

    /**
     * Empties the internal cache but keeps the folder itself; when there is no external cache,
     * this also empties every cache getter's folder above.
     */
    @JvmStatic fun clearInternal(context: Context) = FileUtils.deletePath(context.cacheDir.absolutePath, false)
    @JvmStatic fun clearInternalCache(context: Context) = clearInternal(context)
    @JvmStatic fun clearExternal(context: Context) {
        context.externalCacheDir?.let { FileUtils.deletePath(it.absolutePath, false) }
    }
    @JvmStatic fun clearExternalCache(context: Context) = clearExternal(context)
    @JvmStatic fun clearTemp(context: Context) = FileUtils.deletePath(getCacheDir(context), false)
    @JvmStatic fun clearDownloads(context: Context) = FileUtils.deletePath(getDownloadDir(context), false)
    @JvmStatic fun clearDatabases(context: Context) {
        context.databaseList().forEach { context.deleteDatabase(it) }
    }
    @JvmStatic fun clearFiles(context: Context) = FileUtils.deletePath(context.filesDir.absolutePath, false)

    /** The cache level after clearing. */
    @JvmStatic
    fun currentCacheLevel(context: Context): Int = CacheMode.Level.NORMAL.value

    /** Downloads url into the download folder and emits the file, on an io thread. */
    private fun download(context: Context, url: String): Observable<File> = Observable.fromCallable {
        // execute blocks, so this callable must run off the main thread; downloadImage subscribes
        // it on Schedulers.io. A non-2xx response becomes an IOException and so an onError.
        val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
        response.use {
            if (!it.isSuccessful) throw java.io.IOException("HTTP " + it.code)
            // The name is the url's last path segment without its query, e.g. a url ending
            // /a/b.jpg?w=1 gives b.jpg, and one ending in / gives the current millis. A later
            // download with the same name overwrites the file.
            val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { System.currentTimeMillis().toString() }
            val file = File(getDownloadDir(context), name)
            file.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
            file
        }
    }

    /** Downloads url, saves it into the gallery and emits the saved file's path on the main thread. */
    @JvmStatic
    fun downloadImage(context: Context, url: String): Observable<String> =
        download(context, url).map { saveToGallery(context, it)!!.absolutePath }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * Every alias here runs the same download and gallery save; a video url still lands in Movies
     * because saveToGallery chooses by the file's MIME type.
     */
    @JvmStatic fun downloadVideo(context: Context, url: String) = downloadImage(context, url)
    @JvmStatic fun downloadRemote(context: Context, url: String) = downloadImage(context, url)
    @JvmStatic fun downloadCached(context: Context, url: String) = downloadImage(context, url)
    @JvmStatic fun getImage(context: Context, url: String) = downloadImage(context, url)
    @JvmStatic fun load(context: Context, url: String) = downloadImage(context, url)
    @JvmStatic fun saveImage(context: Context, url: String) = downloadImage(context, url)

    /** The MIME type by the file name's extension. */
    internal fun mimeType(path: String?): String? {
        if (path == null) return null
        // The query is cut off before the extension is taken, e.g. clip.MP4?t=3 gives mp4 and so
        // video/mp4. A name MimeTypeMap doesn't know falls back to URLConnection's guess, and null
        // means neither knew it.
        val name = path.substringBefore('?')
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
            ?: URLConnection.guessContentTypeFromName(name)
    }

    /**
     * Copies the file into the shared Pictures or Movies folder (by its MIME type) through MediaStore and
     * returns the copy; null if it can't be saved.
     */
    internal fun saveToGallery(context: Context, file: File): File? {
        // A file with no known MIME type counts as an image.
        val video = mimeType(file.path)?.startsWith("video") == true
        val folder = if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
        // The millis prefix keeps repeated saves of one file from sharing a display name.
        val name = System.currentTimeMillis().toString() + "_" + file.name
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType(file.path))
            put(MediaStore.MediaColumns.RELATIVE_PATH, folder + File.separator + "Gardazo")
        }
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // A failed insert, or an output stream that can't be opened, yields null.
        val uri = context.contentResolver.insert(collection, values) ?: return null
        context.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } ?: return null
        // The returned File is rebuilt from the public folder plus the same subfolder and name
        // given to MediaStore, then handed to the media scanner.
        val saved = File(Environment.getExternalStoragePublicDirectory(folder), "Gardazo" + File.separator + name)
        MediaScannerConnection.scanFile(context, arrayOf(saved.path), null, null)
        return saved
    }

}
