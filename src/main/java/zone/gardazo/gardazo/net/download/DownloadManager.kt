/*
 * Singleton that starts downloads through Aria and routes Aria's task callbacks to app listeners.
 * download() reuses or creates an Aria task for a URL and files each listener under the task id in
 * listenerMap. Pre, progress, completion and failure callbacks look up that id and forward to
 * every listener in its list. The entry is dropped on completion or failure. Cancel methods stop
 * Aria tasks and clear the matching lists.
 */
package zone.gardazo.gardazo.net.download

import app.download.DownloadError
import app.download.DownloadListener
import androidx.annotation.Keep
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

@Keep
object DownloadManager : DownloadTaskListener {
    /**
     * Task id to listeners; filled by download(), entries removed by onTaskComplete, onTaskFail
     * and cancelDownload().
     */
    private val listenerMap: MutableMap<Long, ArrayList<DownloadListener?>?> =
        ConcurrentHashMap<Long, ArrayList<DownloadListener?>?>()

    /**
     * Runs on first access of the object, so Aria callbacks reach this listener before any task is
     * created here.
     */
    init {
        Aria.download(this).register()
    }

    /**
     * False for a null path or a file that is not on disk.
     */
    private fun checkFile(filePath: String?): Boolean {
        return try {
            filePath != null && File(filePath).exists()
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Creates the folder and an empty file when absent; a creation failure is only printed and the
     * File is still returned.
     */
    private fun createFile(path: String, fileName: String): File {
        val saveDir = File(path)
        if (!saveDir.exists()) {
            saveDir.mkdirs()
        }
        val file = File(saveDir, fileName)
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
        return file
    }

    /**
     * start() throws NullPointerException unless setUrl and setFileLocation were both called; the
     * listener is optional.
     */
    class DownloadRequestBuilder {
        private var url: String? = null
        private var filePath: String? = null
        private var fileName: String? = null
        private var listener: DownloadListener? = null
        fun setUrl(url: String): DownloadRequestBuilder {
            this.url = url
            return this
        }

        fun setFileLocation(filePath: String, fileName: String): DownloadRequestBuilder {
            this.filePath = filePath
            this.fileName = fileName
            return this
        }

        fun setListener(listener: DownloadListener): DownloadRequestBuilder {
            this.listener = listener
            return this
        }

        fun start() {
            download(url!!, filePath!!, fileName!!, listener)
        }
    }

    /**
     * An existing Aria record for the URL is reused only if its file still exists; otherwise the
     * record is removed and a fresh task is created.
     */
    private fun download(url: String, filePath: String, fileName: String, listener: DownloadListener?) {
        var entity = Aria.download(this).getFirstDownloadEntity(url)
        if (entity != null && !checkFile(entity.filePath)) {
            Aria.download(this).load(entity.id).removeRecord()
            entity = null
        }
        val taskId: Long
        if (entity == null || !checkFile(entity.filePath)) {  // 双重判断文件是否存在，存在则恢复下载，不存在需要重新下载
            val file = createFile(filePath, fileName)
            taskId =
                Aria.download(this).load(url).ignoreCheckPermissions().setFilePath(file.absolutePath)
                    .create()
        } else {
            taskId = entity.id
            Aria.download(this).load(taskId).ignoreCheckPermissions().resume()
        }
        // A task id of -1 means no task was obtained, so the listener is told at once instead of
        // being stored.
        if (taskId != -1L) {
            if (listener != null) {
                // A second download() for the same task adds a listener alongside the first; both
                // then get every callback.
                if (listenerMap.containsKey(taskId)) {
                    val list = listenerMap[taskId]
                    list?.add(listener)
                } else {
                    listenerMap.put(taskId, arrayListOf(listener))
                }
            }
        } else {
            listener?.onFail(DownloadError(url))
        }
    }

    /**
     * Only tasks that have a map entry are cancelled; a download started with no listener never
     * got an entry and keeps running.
     */
    fun cancelDownload() {
        for ((key) in listenerMap) {
            Aria.download(this).load(key).ignoreCheckPermissions().cancel()
        }
        listenerMap.clear()
    }

    override fun onTaskPre(task: DownloadTask?) {
    }

    /**
     * The task's listeners are cleared but its key stays in the map, so a later cancelDownload()
     * cancels that id again.
     */
    fun cancelDownload(url: String) {
        val entity = Aria.download(this).getFirstDownloadEntity(url)
        if (entity != null) {
            Aria.download(this).load(entity.id).ignoreCheckPermissions().cancel()
            val list = listenerMap[entity.id]
            list?.clear()
        }
    }

    fun removeListener(listener: DownloadListener) {
        for ((_, value) in listenerMap) {
            val index = value!!.iterator()
            while (index.hasNext()) {
                if (index.next() == listener) {
                    index.remove()
                }
            }
        }
    }

    override fun onTaskCancel(task: DownloadTask?) {
    }

    override fun onTaskStop(task: DownloadTask?) {
    }

    override fun onTaskFail(task: DownloadTask?, e: java.lang.Exception?) {
        if (task == null) {
            return
        }
        // When Aria gives no exception, a generic one carrying the task URL is passed instead.
        val exception = e ?: java.lang.Exception("下载失败:" + task.entity.url)
        val taskId = task.getEntity().id
        val list = listenerMap[taskId]
        list?.forEach {
            it?.onFail(exception)
        }
        listenerMap.remove(taskId)
    }

    override fun onNoSupportBreakPoint(task: DownloadTask?) {
    }

    override fun onPre(task: DownloadTask?) {
        if (task == null) {
            return
        }
        val entity: DownloadEntity = task.getEntity()
        val taskId = entity.id
        val queue = listenerMap[taskId]
        if (queue != null) {
            queue.forEach {
                it?.onPre()
            }
        }
    }

    override fun onWait(task: DownloadTask?) {
    }

    override fun onTaskComplete(task: DownloadTask?) {
        if (task == null) {
            return
        }
        val entity: DownloadEntity = task.getEntity()
        val taskId = entity.id
        val file = File(task.filePath)
        val queue = listenerMap[taskId]
        if (queue != null) {
            queue.forEach {
                it?.onComplete(file)
            }
        }
        listenerMap.remove(taskId)
    }

    override fun onTaskRunning(task: DownloadTask?) {
        if (task == null) {
            return
        }
        val entity: DownloadEntity = task.getEntity()
        val taskId = entity.id
        val fs = task.fileSize
        val cp = task.currentProgress
        // The ratio runs from 0 to 1; 2,500,000 of 10,000,000 bytes gives 0.25. A file size of 0
        // yields NaN or Infinity rather than an exception.
        val progress = cp.toDouble() / fs

        val queue: ArrayList<DownloadListener?>? = listenerMap.get(taskId)
        if (queue != null) {
            queue.forEach {
                it?.onProgress(progress.toFloat(), fs)
            }
        }
    }

    override fun onTaskResume(task: DownloadTask?) {
    }

    override fun onTaskStart(task: DownloadTask?) {
    }
}
