/*
 * Runs the post editor: it saves, restores and deletes local drafts stored with LitePal and keyed
 * by user id and post type, loads a sticky price, and publishes posts. Publishing calls create,
 * stores the returned post id in a shared IntRef, uploads all media to OSS under "tweet" with that
 * id as the key, and then calls complete. Drafts refer to media by file path. Files inside the app
 * cache directory are copied when a draft is saved and deleted once no draft refers to them, while
 * other paths are only recorded.
 */
package app.talrolin

import app.core.AppCacheDirs
import app.core.FileUtils
import app.core.MediaFileUtils
import app.core.RxTransformers
import app.core.UserSession
import io.reactivex.Observable
import io.reactivex.ObservableSource
import app.net.ApiCallback
import upload.UploadProgressListener
import ui.PostView
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import org.litepal.LitePal
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.TalroLinCreateBody
import zone.gardazo.gardazo.entity.TalroLinCreateEntity
import zone.gardazo.gardazo.entity.TalroLinDraft
import zone.gardazo.gardazo.entity.TalroLinStickyOnTopPriceEntity
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.OssUploadBody
import zone.gardazo.gardazo.utils.oss.OssAuthProvider
import zone.gardazo.gardazo.utils.oss.OssManager
import text.TextFormatter

class PostPresenter : BasePresenter<PostView>() {

    // Only files inside the app's cache directory are removed
    private fun deleteCachedFile(filePath: String?) {
        // Exceptions are printed and swallowed, so a failed delete never stops the callers' loops
        // over many paths.
        try {
            val baseDir = AppCacheDirs.cacheDir(context)
            if (filePath != null && filePath.startsWith(baseDir)) {
                FileUtils.delete(filePath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uploads every item and collects the results with toList, so the returned Observable emits
     * one list, and only after all uploads have finished.
     */
    private fun uploadTweetMedia(mediaInfoBeanList: List<MediaInfoBean>, talroLinId: Int): Observable<out Any> {
        return OssManager.uploadAll(mediaInfoBeanList, OssAuthProvider(uploadBody = OssUploadBody("tweet", talroLinId.toString())), progressCallback = UploadProgressListener()).compose(OssManager.listTransformer(Any::class.java)).toList().toObservable()
    }

    /**
     * Removes every draft for the current user and type, not only the latest one, and deletes
     * their cached media files first.
     */
    fun deleteDrafts(type: Int) {
        try {
            LitePal.where("uid=? AND type=?", UserSession.getUserId().toString(), type.toString()).find(TalroLinDraft::class.java).forEach {
                it.mediaPathList.forEach {
                    deleteCachedFile(it)
                }
                it.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun restoreDraft(type: Int) {
        try {
            // findLast picks the most recent matching draft; when there is none, the method
            // returns without calling the view.
            val draft = LitePal.where("uid=? AND type=?", UserSession.getUserId().toString(), type.toString()).findLast(TalroLinDraft::class.java) ?: return
            // Type 1 drafts hold images, type 3 drafts hold videos
            view.showDraft(draft.content, draft.anonymous, draft.mediaPathList.map {
                // Paths of any other type map to null, and all nulls are dropped, so a type 2
                // draft with three paths reaches the view with an empty list.
                when (type) {
                    1 -> MediaFileUtils.toImagePath(it)
                    3 -> MediaFileUtils.toVideoPath(it)
                    else -> null
                }
            }.filterNotNull())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The chain passes a fixed 0 to the price request and shows only the lb_good amount from the
     * result.
     */
    fun loadStickyPrice() {
        dataSource.coupleApi()
                .getTalroLinStickyOnTopPrice(0)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<TalroLinStickyOnTopPriceEntity>>(disposables) {
                    override fun onSuccess(t: BaseEntity<TalroLinStickyOnTopPriceEntity>) {
                        if (t.isSuccess) {
                            view.showStickyPrice(t.data.lb_good.amount)
                        } else {
                            view.showToast(t.message)
                        }
                    }
                })
    }

    /**
     * Updates the latest draft for this user and type, or creates one if none exists, so each type
     * keeps at most one active draft written by this method.
     */
    fun saveDraft(type: Int, content: String, anonymous: Boolean, mediaInfoBeanList: List<MediaInfoBean>) {
        try {
            val keepFilePatList = ArrayList<String>()
            // Only the first item's flag is stored for the whole draft; an empty list stores
            // false.
            val isOriginal = mediaInfoBeanList.firstOrNull()?.isOriginal ?: false
            mediaInfoBeanList.forEach {
                val baseDir = AppCacheDirs.cacheDir(context)
                val path = it.path
                // Cached files are copied so the draft keeps its own copy
                if (path != null && path.startsWith(baseDir)) {
                    // A timestamp plus a random UUID keeps two copies made in the same millisecond
                    // from getting the same name.
                    val name = System.currentTimeMillis().toString() + "_" + UUID.randomUUID().toString()
                    FileUtils.copy(path, baseDir, name)
                    keepFilePatList.add(baseDir + File.separator + name)
                } else {
                    // Paths outside the cache directory are kept as they are, and null paths are
                    // skipped.
                    path?.let { keepFilePatList.add(it) }
                }
            }
            val draft = LitePal.where("uid=? AND type=?", UserSession.getUserId().toString(), type.toString()).findLast(TalroLinDraft::class.java)
            // Computed before saving: the old paths that the new list no longer contains. Cached
            // files always get a fresh copy, so restoring a draft whose path is cache/1_x and
            // saving again copies it to a new name and puts cache/1_x on this list.
            val deletePathList = draft?.mediaPathList?.filter { !keepFilePatList.contains(it) }
            (draft ?: TalroLinDraft()).apply {
                uid = UserSession.getUserId().toString()
                this.type = type
                this.content = content
                this.anonymous = anonymous
                mediaPathList = keepFilePatList
                this.isOriginal = isOriginal
            }.save()
            // Remove files of the previous draft that are no longer referenced
            deletePathList?.forEach {
                // Only the entries inside the cache directory are actually deleted;
                // deleteCachedFile ignores the others.
                deleteCachedFile(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A post with no media is always created as type 1, whatever type the caller passes.
     */
    fun publishPost(type: Int, content: String, anonymous: Boolean, mediaInfoBeanList: List<MediaInfoBean>) {
        // Carries the post id from the mapper to onSuccess; it stays 0 unless the create call
        // succeeds.
        val postId = Ref.IntRef()
        dataSource.coupleApi()
                .createTalroLin(TalroLinCreateBody(if (mediaInfoBeanList.isEmpty()) 1 else type, anonymous, TextFormatter.format(content = content)))
                .flatMap(CreatePostMapper(postId, mediaInfoBeanList, this))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                    override fun onSuccess(t: BaseEntity<*>) {
                        if (t.isSuccess) {
                            view.onPublished(postId.element)
                        } else {
                            view.showToast(t.message)
                        }
                    }
                })
    }

    private class CreatePostMapper constructor(val postId: Ref.IntRef, val mediaInfoBeanList: List<MediaInfoBean>, val presenter: PostPresenter) : ((BaseEntity<TalroLinCreateEntity>) -> ObservableSource<out BaseEntity<*>>) {
        override fun invoke(it: BaseEntity<TalroLinCreateEntity>): ObservableSource<out BaseEntity<*>> {
            if (it.isSuccess) {
                val postId = postId
                // Written before any upload, so onSuccess can read the id once completion returns.
                postId.element = it.data.tweet.id
                // Media is uploaded before the post is completed
                return if (mediaInfoBeanList.isEmpty()) presenter.dataSource.coupleApi().completeTalroLin(postId.element)
                else presenter.uploadTweetMedia(mediaInfoBeanList, postId.element).flatMap { requestPost(presenter, postId, it) }
            }
            // A failed create skips uploading and completing and reaches onSuccess, which shows
            // its message as a toast.
            return Observable.just(it)
        }

        companion object {
            /**
             * The upload list in it is ignored; the emission only marks that all uploads have
             * finished.
             */
            private fun requestPost(presenter: PostPresenter, postId: Ref.IntRef, it: Any): ObservableSource<out BaseEntity<*>> {
                return presenter.dataSource.coupleApi().completeTalroLin(postId.element)
            }
        }
    }
}
