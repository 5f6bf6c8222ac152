package app.core

import java.io.File
import java.io.InputStream

/** File copying and deleting. */
object FileUtils {

    /** Makes the file's folder and the file; false if it can't be made. */
    @JvmStatic
    fun ensure(file: File): Boolean {
        file.parentFile?.mkdirs()
        return file.exists() || file.createNewFile()
    }

    @JvmStatic
    fun copyStreamToFile(input: InputStream, path: String) {
        val file = File(path)
        ensure(file)
        input.use { file.outputStream().use { out -> it.copyTo(out) } }
    }

    /** Copies the file at path into dir under name. */
    @JvmStatic
    fun copyFile(path: String, dir: String, name: String) = copyStreamToFile(File(path).inputStream(), File(dir, name).path)

    @JvmStatic
    fun copy(path: String, dir: String, name: String) = copyFile(path, dir, name)

    @JvmStatic
    fun deleteFile(path: String) {
        File(path).deleteRecursively()
    }

    @JvmStatic
    fun delete(path: String) = deleteFile(path)

    /** Deletes what the folder holds, and the folder itself when deleteSelf. */
    @JvmStatic
    fun deletePath(path: String, deleteSelf: Boolean) {
        val file = File(path)
        if (deleteSelf) file.deleteRecursively() else file.listFiles()?.forEach { it.deleteRecursively() }
    }
}
