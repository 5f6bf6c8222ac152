/*
 * Drives the diary-compose screen: it records audio through the shared AudioRecorder singleton,
 * publishes a diary, and keeps the current user's draft in LitePal. Publishing first creates the
 * diary, then uploads any media to OSS tagged with the new id, then calls completeDiary. On
 * success it deletes the drafts, posts an event, counts guest publishes and closes the page.
 * Drafts copy their media into a private draft directory, and cleanup deletes only files inside
 * that directory. The recorder listener is attached in onCreate and removed in onDestroy, which
 * also stops any recording in progress.
 */
package app.diary

import app.core.AppCacheDirs
import app.core.FileUtils
import app.core.MediaFileUtils
import app.core.PrefKeys
import app.core.Prefs
import app.core.RxTransformers
import app.core.UserSession
import text.TextFormatter
import org.greenrobot.eventbus.EventBus
import app.net.ApiCallback
import app.recorder.AudioRecorder
import app.recorder.RecordListener
import app.recorder.exception.RecordException
import app.richtext.RichTextConfig
import app.view.DiaryCreateView
import io.reactivex.Observable
import org.litepal.LitePal
import java.io.File
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.DiaryCreateBody
import zone.gardazo.gardazo.entity.DiaryDraft
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.OssUploadBody
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.gardazo.gardazo.utils.oss.OssAuthProvider
import zone.gardazo.gardazo.utils.oss.OssManager

class DiaryCreatePresenter : BasePresenter<DiaryCreateView>() {

    private val recordListener = object : RecordListener {
        override fun onCancel() {

        }

        override fun onStart(output: File) {
            view.onRecordStart()
        }

        override fun onProgress(mills: Long, amp: Int) {
            view.updateRecordDuration(mills)
            // 录音最长 120 秒
            if (mills >= 120 * 1000) {
                stopRecording()
            }
        }

        // Recordings of 1300 ms or less, or whose media info can't be read, are reported to the
        // view as null with a toast. For example, a 1.3 s clip is rejected and a 1.31 s clip is
        // kept.
        override fun onFinish(output: File) {
            val audioMediaInfoBean = MediaFileUtils.getMediaInfo(output.absolutePath)
            if (audioMediaInfoBean == null || audioMediaInfoBean.duration <= 1300) {
                view.onRecordComplete(null)
                view.showToast("录音时间过短")
            } else {
                view.onRecordComplete(audioMediaInfoBean)
            }
        }

        override fun onError(throwable: RecordException?) {
            view.showToast("录制音频出错：${throwable?.message}")
        }
    }

    override fun onCreate() {
        super.onCreate()
        AudioRecorder.getInstance().setRecordListener(recordListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioRecorder.getInstance().setRecordListener(null)
        AudioRecorder.getInstance().stop()
    }

    /**
     * visibleAt is in milliseconds. visibleType selects the sync, anonymity and visibility flags
     * sent with the diary.
     */
    fun publishDiary(
            type: Int,
            content: String,
            mediaInfoBeanList: List<MediaInfoBean>,
            visibleType: Int,
            visibleAt: Long?
    ) {
        val body = DiaryCreateBody()
        // 日记类型代码：无媒体或 type 1 为 51，type 2 为 52，type 3 为 53
        if (mediaInfoBeanList.isEmpty()) {
            body.type = 51
        } else {
            // With media present, any type other than 1, 2 or 3 returns without sending a request.
            when (type) {
                1 -> {
                    body.type = 51
                }
                2 -> {
                    body.type = 52
                }
                3 -> {
                    body.type = 53
                }
                else -> return
            }
        }
        // Integer division turns milliseconds into seconds, e.g. 1500999 becomes 1500; null stays
        // null.
        body.published_at = visibleAt?.let { it / 1000 }

        // Values 1 and 2 keep the diary unsynced, with visible type 0 or 1. Values 3 and 4 sync it
        // with visible type 1, as named or anonymous. Any other value sets none of these fields.
        when (visibleType) {
            1 -> {
                body.is_sync = false
                body.love_diary_visible_type = 0
            }
            2 -> {
                body.is_sync = false
                body.love_diary_visible_type = 1
            }
            3 -> {
                body.is_sync = true
                body.is_anonymous = false
                body.love_diary_visible_type = 1
            }
            4 -> {
                body.is_sync = true
                body.is_anonymous = true
                body.love_diary_visible_type = 1
            }
        }
        body.contents = TextFormatter.format(RichTextConfig(supportTopic = true), content)

        // Steps run in order: create, then upload if there is media, then complete. A failed
        // create response passes straight through as the result. Because uploads are collected
        // with toList, completeDiary runs only after every upload has finished, and an upload
        // error ends the chain before it.
        val apiObservable = dataSource.api().createDiary(body)
                .flatMap {
                    if (it.isSuccess) {
                        val id = it.data.tweet.id
                        if (mediaInfoBeanList.isNotEmpty()) {
                            uploadMedia(mediaInfoBeanList, it.data.tweet.id)
                                    .flatMap { dataSource.api().completeDiary(id) }
                        } else {
                            dataSource.api().completeDiary(id)
                        }
                    } else {
                        Observable.just(it)
                    }
                }
                .compose(RxTransformers.asyncTransform<BaseEntity<*>>())
                .compose(RxTransformers.withProgressDialog(view))
        apiObservable.subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
            override fun onResult(t: BaseEntity<*>) {
                if (t.isSuccess) {
                    deleteDrafts()
                    EventBus.getDefault().post(SimpleEvent<Any>(1))
                    if (UserSession.isGuest()) {
                        val key = PrefKeys.GUEST_SEND_DIARY_TIMES
                        // The count starts at 0 and increases by one per successful publish by a
                        // guest.
                        Prefs.putInt(key, Prefs.getInt(key, 0) + 1)
                    }
                    view.finishPage()
                } else {
                    view.showToast(t.message)
                }
            }
        })
    }

    /**
     * 删除已经发布日记对应的草稿并清空其对应媒体文件
     */
    fun deleteDrafts() {
        try {
            // The query matches on uid alone, so every draft of the current user is removed, not
            // just the latest one. Each draft's media files are deleted before its row.
            val drafts = LitePal.where("uid=?", UserSession.getUserId().toString())
                    .find(DiaryDraft::class.java)
            drafts?.forEach {
                it.mediaPathList?.forEach {
                    deleteMediaFile(it)
                }
                it.delete()
            }
        } catch (e: Exception) {
            // Any exception stops the loop and is only printed; drafts already handled stay
            // deleted.
            e.printStackTrace()
        }
    }

    /**
     * Deletes only paths that start with the private draft-media directory, so files the user
     * picked from elsewhere are left alone. A null path is ignored.
     */
    private fun deleteMediaFile(filePath: String?) {
        try {
            val dir = AppCacheDirs.getDraftMediaDir(context)
            if (filePath?.startsWith(dir) == true) {
                FileUtils.deleteFile(filePath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the user's latest draft, drops media paths whose files no longer exist, and passes the
     * draft to the view to restore. With no draft it returns without calling the view.
     */
    fun cleanDraftMedia() {
        try {
            val draft = LitePal.where("uid=?", UserSession.getUserId().toString())
                    .findLast(DiaryDraft::class.java) ?: return
            val iterator = draft.mediaPathList?.iterator()
            while (iterator?.hasNext() == true) {
                val filePath = iterator.next()
                if (!File(filePath).exists()) {
                    iterator.remove()
                }
            }
            view.restoreDraft(draft)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the new media list, reuses the user's latest draft row or creates a new one,
     * overwrites its fields and saves it. It then deletes the old draft's media files that are no
     * longer referenced.
     */
    fun saveDraft(content: String, mediaInfoBeans: List<MediaInfoBean>, visibleType: Int, visibleAt: Long?) {
        try {
            // 草稿媒体文件不在私有目录时复制至私有目录
            val privateMediaPathList = mutableListOf<String>()
            // isOriginal is taken from the first media item only; an empty list gives false.
            val isOriginal = mediaInfoBeans.firstOrNull()?.isOriginal ?: false
            mediaInfoBeans.forEach {
                val privateDir = AppCacheDirs.getDraftMediaDir(context)
                val mediaFile = it.path
                // A copy is named with the current millis, its position and the file name's
                // extension, e.g. "x.jpg" becomes "<millis>_<n>.jpg". Null paths are skipped.
                if (mediaFile?.startsWith(privateDir) == false) {
                    // Using the list's current size as the position keeps names distinct within
                    // one save, even when several copies share the same millisecond.
                    val copyName = System.currentTimeMillis().toString() + "_" + privateMediaPathList.size
                    val mediaFileName = File(mediaFile).extension
                            .takeIf { type -> type.isNotEmpty() }
                            ?.let { type ->
                                copyName + "." + type
                            } ?: copyName
                    FileUtils.copyFile(mediaFile, privateDir, mediaFileName)
                    // The draft stores the copy's path, so it no longer depends on the source
                    // file.
                    privateMediaPathList.add("$privateDir${File.separator}$mediaFileName")
                } else if (mediaFile != null) {
                    privateMediaPathList.add(mediaFile)
                }

            }
            val draft = LitePal.where("uid=?", UserSession.getUserId().toString())
                    .findLast(DiaryDraft::class.java)
            // Old paths missing from the new list are collected before the save overwrites
            // mediaPathList. For example, old [a, b] and new [b, c] mark only a for deletion.
            val deleteList = if (draft != null) {
                draft.mediaPathList?.filterNot {
                    privateMediaPathList.contains(it)
                }
            } else {
                null
            }

            (draft ?: DiaryDraft()).apply {
                uid = UserSession.getUserId()
                this.content = content
                this.mediaPathList = privateMediaPathList
                this.isOriginal = isOriginal
                this.visibleAt = visibleAt
                this.visibleType = visibleType
            }.save()
            // Files are deleted only after the save succeeds. If the save throws, the catch block
            // skips this step, so the old files stay in place.
            deleteList?.forEach {
                deleteMediaFile(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startRecording() {
        // The directory string is joined directly to the file name, so it must end with a
        // separator for the file to be placed inside it.
        val outputFile = AppCacheDirs.getAudioDir(context) + System.currentTimeMillis() + ".aac"
        AudioRecorder.getInstance().start(outputFile, 2, 44100, 96000)
    }

    fun stopRecording() {
        AudioRecorder.getInstance().stop()
    }

    /**
     * Uploads all media under upload body "tweet" with the diary id, and emits a single list once
     * every upload completes. The caller ignores the list's contents and only waits for it.
     */
    private fun uploadMedia(mediaInfoBeanList: List<MediaInfoBean>, id: Int): Observable<*> {
        return OssManager.uploadAll(mediaInfoBeanList,
                OssAuthProvider(uploadBody = OssUploadBody("tweet", id.toString()))
        )
                .compose(OssManager.listTransformer(Any::class.java))
                .toList().toObservable()
    }
}
