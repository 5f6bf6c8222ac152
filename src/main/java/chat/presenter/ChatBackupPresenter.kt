/*
 * Backs up local chat messages to a zip that is uploaded through OssManager, and restores messages
 * from a downloaded zip. For a backup, backupChats runs ChatBackupRunner, and its ChatBackupWriter
 * pages messages from ChatRepository in batches of 1000 into numbered JSON entries. The file is
 * then uploaded with a body holding the count and the first and last times in seconds. For a
 * restore, downloadBackup fetches a backup zip and passes it to restoreFromFile, whose
 * ChatRestoreFunction inserts the entries back into the repository batch by batch.
 * queryBackupCount and loadLatestBackup give the view the local stats and the first cloud backup
 * returned.
 */
package chat.presenter

import app.chat.ChatRepository
import app.core.AppCacheDirs
import app.core.FileUtils
import app.core.RxTransformers
import app.download.DownloadListener
import app.im.IMManager
import app.net.ApiCallback
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import chat.view.ChatBackupView
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.json.JSONArray
import zone.gardazo.gardazo.LoveApplication
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.chat.model.ChatMessageStatusEnum
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.ChatBackupBody
import zone.gardazo.gardazo.entity.ChatBackupEntity
import zone.gardazo.gardazo.entity.ResourcesBean
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.gardazo.gardazo.net.download.DownloadManager
import zone.gardazo.gardazo.utils.NetworkUtil
import zone.gardazo.gardazo.utils.oss.OssAuthProvider
import zone.gardazo.gardazo.utils.oss.OssManager

/**
 * 聊天备份
 */
class ChatBackupPresenter : BasePresenter<ChatBackupView>() {

    private val tag = ChatBackupPresenter::class.java.simpleName

    fun backupChats() {
        // The emitted 0 is only a trigger; ChatBackupRunner ignores its input and performs the
        // whole write inside map.
        Observable.just(0)
                .map(ChatBackupRunner)
                .flatMap {
                    when (it.code) {
                        0 -> {
                            // Message times are in milliseconds and are divided by 1000 for the
                            // body, with a missing time sent as 0; for example 5500 ms becomes 5.
                            val body = ChatBackupBody(it.count, (it.firstTime ?: 0) / 1000, (it.lastTime ?: 0) / 1000)
                            // Code 0 means the first batch was non-empty, so createZipFile already
                            // set the file and path is non-null; progress is the uploaded
                            // fraction, e.g. 512 of 2048 bytes gives 0.25.
                            OssManager.uploadFile(it.path!!,
                                    OssAuthProvider(uploadPath = "secret_chat_backups", uploadBody = body),
                                    progressCallback = { _, _, _, currentSize, totalSize ->
                                        view.onBackupProgress(currentSize.toFloat() / totalSize)
                                    })
                                    .compose(OssManager.singleTransformer(ResourcesBean::class.java))
                        }
                        // Only an empty first batch yields 1000. The view reports it through
                        // onNothingToBackUp, not as an error toast.
                        1000 -> {
                            throw BackupCancelledException()
                        }
                        else -> {
                            // Code 2000 carries the writer's caught exception, and wrapping it
                            // lets onError show a backup-failed toast while upload errors fall
                            // through to ApiCallback's default handling.
                            throw WrappedBackupException(it.error)
                        }
                    }
                }
                .compose(RxTransformers.asyncTransform<BaseEntity<ResourcesBean>>())
                .doOnSubscribe {
                    view.onBackupStarted()
                }
                .doFinally {
                    view.onBackupFinished()
                }
                .subscribe(object : ApiCallback<BaseEntity<ResourcesBean>>(disposables) {
                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        when (e) {
                            is BackupCancelledException -> {
                                view.onNothingToBackUp()
                            }
                            is WrappedBackupException -> {
                                view.showToast("备份失败:${e.message}")
                            }
                            else -> {
                                super.onError(e)
                            }
                        }
                    }

                    override fun onSuccess(t: BaseEntity<ResourcesBean>) {
                        view.showToast("备份成功")
                    }
                })
    }

    fun queryBackupCount() {
        // The repository queries are synchronous, so they are wrapped in an Observable to go
        // through the same async transform and callback as the network calls.
        Observable.create<Triple<Int, Long, Long>> {
            countChatBackupItems(it)
        }.compose(RxTransformers.asyncTransform())
                .subscribe(object : ApiCallback<Triple<Int, Long, Long>>(disposables, false) {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        view.showToast("备份失败:${e?.message}")
                    }

                    override fun onSuccess(t: Triple<Int, Long, Long>) {
                        // A zero count is reported as nothing to back up rather than as empty
                        // stats.
                        if (t.first > 0) {
                            view.onBackupStatsUpdated(t.first, t.second, t.third)
                        } else {
                            view.onNothingToBackUp()
                        }
                    }
                })
    }

    fun loadLatestBackup() {
        // A null cursor requests the first page of backups, the same request
        // ChatBackupListPresenter makes on refresh.
        dataSource.getService().getSecretChatBackups(null).compose(RxTransformers.asyncTransform())
                .subscribe(object : ApiCallback<BaseEntity<ChatBackupEntity>>(disposables) {
                    override fun onSuccess(t: BaseEntity<ChatBackupEntity>) {
                        if (t.isSuccess) {
                            // Only the first returned backup is used. An empty list is reported as
                            // no cloud backup.
                            val data = t.data.secret_chat_backups.data.firstOrNull()
                            if (data != null) {
                                view.onBackupItemLoaded(data)
                            } else {
                                view.onNoCloudBackup()
                            }
                        } else {
                            view.showToast(t.message)
                        }
                    }
                })
    }

    /**
     * 从备份文件恢复数据
     */
    fun restoreFromFile(file: File) {
        // The function is built once around the file; the 0 emitted below is ignored by it.
        val restore = ChatRestoreFunction(file)
        Observable.just(0)
                .map {
                    return@map restore.invoke(it)
                }
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<Int>(disposables) {
                    override fun onSuccess(t: Int) {
                        view.showToast("恢复成功")
                        view.onRestoreFinished()
                        EventBus.getDefault().post(SimpleEvent<Any>(26))
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // The restore state is ended on failure as well as success, matching how
                        // download errors end it.
                        view.onRestoreFinished()
                        view.showToast("恢复失败")
                    }
                })
    }

    /**
     * Each run builds a new writer, so counters and streams never carry over between backups, and
     * the finally closes the zip even when writeBatch returned an error result; a failure while
     * closing is rethrown and reaches ApiCallback's default handling.
     */
    object ChatBackupRunner : (Int) -> ChatBackupWriter.BackupResult {

        override fun invoke(input: Int): ChatBackupWriter.BackupResult {
            val writer = ChatBackupWriter()
            try {
                return writer.writeBatch()
            } finally {
                writer.closeStreams()
            }
        }
    }

    /**
     * Keeps the state shared by recursive writeBatch calls: the batch index, the running count,
     * the first and last message times and the open zip streams, for one backup only.
     */
    class ChatBackupWriter {

        private var batchIndex = 0
        private var batchSize = 1000
        private var totalCount = 0
        private var firstTime: Long? = null
        private var lastTime: Long? = null
        private var zipStream: ZipOutputStream? = null
        private var fileStream: FileOutputStream? = null
        private var file: File? = null

        /**
         * Reads up to batchSize messages after startAt, writes them as entry <batchIndex>.json and
         * recurses from the last message while batches come back full. For example, 2500 messages
         * give 0.json, 1.json and 2.json holding 1000, 1000 and 500 items with a count of 2500;
         * exactly 2000 ends with an empty third read that writes no entry.
         */
        fun writeBatch(startAt: ChatMessageBean? = null): BackupResult {
            try {
                val data = ChatRepository.backupList(startAt, batchSize)
                totalCount += data.size
                // Only an empty first read returns 1000; an empty later read just ends the
                // recursion with code 0.
                if (batchIndex == 0 && data.isEmpty()) {
                    return BackupResult().apply {
                        code = 1000
                    }
                }
                if (!data.isEmpty()) {
                    // The zip file is created lazily, so nothing is written to disk when there are
                    // no messages.
                    if (zipStream == null) {
                        createZipFile()
                    }
                    zipStream?.putNextEntry(ZipEntry("${batchIndex}.json"))
                    zipStream?.write(toBackupJsonArray(data).toByteArray())
                    zipStream?.closeEntry()
                }

                // firstTime comes from the first batch only, while lastTime is overwritten by each
                // non-empty batch, leaving the newest batch's final time.
                if (batchIndex == 0) {
                    firstTime = data.firstOrNull()?.time
                }

                if (!data.isEmpty()) {
                    lastTime = data.last().time
                }

                // list.size >= batchSize 说明后面可能还有记录
                if (data.size >= batchSize) {
                    batchIndex += 1
                    return writeBatch(startAt = data.last())
                }

                // 如果list.size < batchSize，说明后面没有记录了
                return BackupResult().apply {
                    code = 0
                    count = totalCount
                    path = file?.absolutePath
                    firstTime = this@ChatBackupWriter.firstTime
                    lastTime = this@ChatBackupWriter.lastTime
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return BackupResult().apply {
                    code = 2000
                    error = e
                }
            }
        }

        @Throws(FileNotFoundException::class)
        fun createZipFile() {
            val path = AppCacheDirs.getChatBackupPath(LoveApplication.appContext)
            // The millisecond timestamp in the name keeps successive backups from reusing one file
            // unless two start in the same millisecond.
            file = File(path, "chat_backup_${System.currentTimeMillis()}.zip")
            if (FileUtils.ensure(file!!)) {
                fileStream = FileOutputStream(file!!)
                zipStream = ZipOutputStream(fileStream)
            }
        }

        /**
         * ZipOutputStream.close writes the end of the archive and closes the file stream under it,
         * so the zip is closed first.
         */
        fun closeStreams() {
            try {
                zipStream?.close()
                fileStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }

        /**
         * Joins each message's backup JSON with commas inside brackets and drops the trailing
         * comma by deleting the last character; it needs at least one item, since with none the
         * delete would take away the opening bracket.
         */
        fun toBackupJsonArray(data: List<ChatMessageBean>): String {
            return StringBuilder().apply {
                append("[")
                data.forEach {
                    append(it.toBackupJson())
                    append(",")
                }
                delete(length - 1, length)
                append("]")
            }.toString()
        }

        /**
         * code is 0 for a finished backup, 1000 when there are no messages and 2000 for a caught
         * exception; path, count and times are set only for 0, error only for 2000.
         */
        class BackupResult {
            var code = 0
            var error: Throwable? = null
            var path: String? = null
            var count: Int = 0
            var firstTime: Long? = null
            var lastTime: Long? = null
        }
    }

    /**
     * Emits the backup count plus the times of the single message returned by queryMessages with
     * true and with false, each defaulting to 0 when no message is found.
     */
    private fun countChatBackupItems(emitter: ObservableEmitter<Triple<Int, Long, Long>>) {
        ChatRepository.let {
            val count = it.backupCount()
            val start = it.queryMessages(true, 1).firstOrNull()?.time ?: 0
            val end = it.queryMessages(false, 1).firstOrNull()?.time ?: 0
            emitter.onNext(Triple(count, start, end))
            emitter.onComplete()
        }
    }

    /**
     * 从备份文件恢复数据
     */
    fun downloadBackup(data: ChatBackupEntity.Data) {
        // Without a network only a toast is shown, and no restore state starts.
        if (!NetworkUtil.hasConnectedNetwork()) {
            view.showToast(context.getString(R.string.str_network_connect_exception_tip))
            return
        }

        DownloadManager.DownloadRequestBuilder()
                .setUrl(data.resource_url)
                .setFileLocation(AppCacheDirs.getChatBackupPath(context), "chat_recovery_${System.currentTimeMillis()}.zip")
                .setListener(object : DownloadListener() {
                    override fun onStart() {
                        view.onRestoreStarted()
                    }

                    override fun onProgress(progress: Float, total: Long) {
                        view.onRestoreProgress(progress)
                    }

                    override fun onError(e: Exception) {
                        e.printStackTrace()
                        view.onRestoreFinished()
                        view.showToast("恢复失败")
                    }

                    // A finished download goes straight into restoreFromFile, which shows its own
                    // progress dialog and ends the restore state.
                    override fun onComplete(path: File) {
                        restoreFromFile(path)
                    }
                })
                .start()
    }

    /**
     * Reads entries 0.json through size()-1, which matches the consecutive numbering
     * ChatBackupWriter produces. Each batch is inserted before the next entry is read, and the
     * result is the total number of messages read.
     */
    private class ChatRestoreFunction constructor(val file: File) : (Int) -> Int {
        override fun invoke(input: Int): Int {
            var count = 0
            val zip = ZipFile(file)
            try {
                val length = zip.size()
                for (i in 0 until length) {
                    val instream = zip.getInputStream(zip.getEntry("$i.json"))
                    val data = ArrayList<ChatMessageBean>()
                    try {
                        val json = JSONArray(String(instream.readBytes()))
                        count += json.length()
                        for (j in 0 until json.length()) {
                            val item = ChatMessageBean()
                            item.fromBackupJson(json.getString(j))
                            // Restored messages are marked as sent successfully and assigned to
                            // the current IM user id.
                            item.status = ChatMessageStatusEnum.success
                            item.uid = IMManager.getUserId()
                            // For example, an id a.b.123 becomes 123, and an id without a dot is
                            // kept as it is.
                            if (item.send_id.contains(".")) {
                                // 只保留 "." 之后的最后一段
                                item.send_id = item.send_id.split(".").last()
                            }

                            if (item.recv_id.contains(".")) {
                                // 只保留 "." 之后的最后一段
                                item.recv_id = item.recv_id.split(".").last()
                            }
                            data.add(item)
                        }
                    } finally {
                        instream.close()
                    }
                    ChatRepository.insertNewMessages(data, null)
                }
            } finally {
                zip.close()
            }
            return count
        }
    }

    /**
     * These private types let onError tell an empty backup and a writer failure apart from every
     * other error.
     */
    private class WrappedBackupException(cause: Throwable?) : RuntimeException(cause)

    private class BackupCancelledException : RuntimeException()
}
