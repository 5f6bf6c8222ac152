package app.core

import android.content.Context
import android.net.Uri
import java.io.File

/** A file:// or content:// Uri as a File (content is copied into the cache). */
object UriUtils {

    @JvmStatic
    fun uriToFile(context: Context, uri: Uri): File {
        if (uri.scheme == null || uri.scheme == "file") return File(uri.path!!)
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: System.currentTimeMillis().toString()
        val file = File(context.cacheDir, name)
        FileUtils.copyStreamToFile(context.contentResolver.openInputStream(uri)!!, file.path)
        return file
    }

    @JvmStatic
    fun getFile(context: Context, uri: Uri): File = uriToFile(context, uri)
}
