/*
 * Keeps photos queued per album id, uploads them on a background coroutine and posts every change
 * to listeners on the main thread. setAlbumPhotos and retryFailedPhotos mark photos waiting, then
 * call ensureUploading. A single loop, guarded by the uploading flag, keeps picking the first
 * waiting photo from albumPhotos and hands it to OssManager. The upload callback marks the photo
 * as succeeded or failed. For certain error codes it instead drops the whole album or fails every
 * unfinished photo. Reads and structural changes of albumPhotos happen under its own monitor.
 */
package photoalbum

import android.os.Handler
import android.os.Looper
import android.util.Log

import app.core.PrefKeys
import app.core.Prefs
import app.core.UserSession
import app.net.ApiCallback
import app.net.ErrorHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import io.reactivex.Observable

import app.error.UploadException

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import zone.gardazo.gardazo.entity.AlbumPhotoUploadBean
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.OssUploadBody
import zone.gardazo.gardazo.entity.PhotoUploadState
import zone.gardazo.gardazo.entity.ResourcesBean
import zone.gardazo.gardazo.utils.oss.OssAuthProvider
import zone.gardazo.gardazo.utils.oss.OssManager

object PhotoAlbumUploadManager {
    private val TAG = PhotoAlbumUploadManager::class.java.simpleName

    // 按 albumId 保存照片列表，支持按 albumId 查找和移除
    private val albumPhotos = LinkedHashMap<Int, MutableList<AlbumPhotoUploadBean>>()
    /**
     * True while a loop coroutine is running; startUpload's compareAndSet lets only one loop be
     * launched at a time.
     */
    private val uploading = AtomicBoolean(false)
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Callbacks always run on the main thread over a toList copy, so a listener can remove itself
     * during a callback.
     */
    private val listeners = ArrayList<Listener>()
    private val handler = Handler(Looper.getMainLooper())

    interface Listener {
        fun onAlbumChanged(albumId: Int)
        fun onAlbumRemoved(albumId: Int)

        fun onError(message: String)
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * 添加一组照片（一个相册的所有图片）
     */
    fun setAlbumPhotos(albumId: Int, photos: List<AlbumPhotoUploadBean>) {
        synchronized(albumPhotos) {
            val list = albumPhotos.get(albumId)
            // A fully uploaded album is replaced rather than appended to. For example, existing
            // [SUCCESS, SUCCESS] plus 3 new photos gives a list of 3, while [SUCCESS, FAIL] plus 3
            // gives 5. An empty existing list also counts as fully uploaded.
            if (list != null && list.all { it.uploadState == PhotoUploadState.UPLOAD_SUCCESS }) {
                // 如果已经有相册且所有图片都上传成功，则直接移除
                albumPhotos.remove(albumId)
            }
            // Each photo becomes waiting and posts its own onAlbumChanged.
            photos.forEach { photo -> updatePhoto(photo, PhotoUploadState.UPLOAD_WAITING) }
            if (albumPhotos[albumId] != null) {
                albumPhotos[albumId]?.addAll(photos)
            } else {
                // A new mutable copy is stored, so the caller's list is not modified by later
                // removals.
                albumPhotos[albumId] = photos.toMutableList()
            }
        }

        ensureUploading()
    }

    /**
     * Only a quick pre-check; the compareAndSet in startUpload does the real guarding.
     */
    private fun ensureUploading() {
        if (!uploading.get()) {
            startUpload()
        }
    }

    /**
     * 获取指定相册的所有照片
     */
    fun getAlbumPhotos(albumId: Int): MutableList<AlbumPhotoUploadBean>? {
        // Returns the stored list itself, so changes made through it change the queue.
        return synchronized(albumPhotos) { albumPhotos[albumId] }
    }

    /**
     * 删除指定相册的所有照片
     */
    fun removeAlbumPhotos(albumId: Int) {
        synchronized(albumPhotos) { albumPhotos.remove(albumId) }
        // Unlike removeAlbum, this reports onAlbumChanged, not onAlbumRemoved.
        handler.post {
            listeners.toList().forEach { it.onAlbumChanged(albumId) }
        }
    }

    private fun startUpload() {
        if (uploading.compareAndSet(false, true)) {
            scope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        uploadAllPending()
                    }
                } finally {
                    // Runs even if uploadAllPending throws, so the flag cannot stay stuck at true.
                    uploading.set(false)
                    // Photos added after the last scan but before the reset still get a loop.
                    if (nextWaitingPhoto() != null) ensureUploading()
                }
            }
        }
    }

    private fun uploadAllPending() {
        // Ends once no photo is waiting. Progress relies on uploadPhoto moving its photo out of
        // UPLOAD_WAITING through doOnSubscribe; otherwise the same photo would be picked again.
        var p = nextWaitingPhoto()
        while (p != null) {
            uploadPhoto(p)
            p = nextWaitingPhoto()
        }
    }

    private fun nextWaitingPhoto(): AlbumPhotoUploadBean? {
        synchronized(albumPhotos) {
            // Albums are scanned in LinkedHashMap insertion order and photos in list order. An
            // album removed and then set again moves to the end.
            for (e in albumPhotos.values) {
                for (p in e) {
                    if (p.uploadState == PhotoUploadState.UPLOAD_WAITING) return p
                }
            }
        }
        return null
    }

    private fun uploadPhoto(photo: AlbumPhotoUploadBean) {
        Log.d(TAG, "开始上传：${photo.mediaInfoBean.path}")
        // Shared by every retry of this one upload.
        var attempts = 0

        OssManager.uploadWithCallback(
            photo.mediaInfoBean,
            OssAuthProvider(uploadBody = OssUploadBody("photo_album_images", album_id = photo.albumId)),
            progressCallback = { _, _, _, current, total ->
                Log.d(TAG, "totalSize: $total, currentSize: $current")
                updatePhoto(photo, currentSize = current, totalSize = total)
            }
        )
            .retryWhen { errors ->
                errors.flatMap { throwable ->
                    if (attempts++ <= 3 && ErrorHandler.isNetworkError(throwable)) {
                        Log.d(TAG, "Retry $attempts after error: ${throwable.message}")
                        Observable.timer(1, TimeUnit.SECONDS)
                    } else {
                        Observable.error(throwable)
                    }
                }
            }
            .compose(OssManager.singleTransformer(ResourcesBean::class.java))
            .doOnSubscribe { updatePhoto(photo, PhotoUploadState.UPLOADING, currentSize = 0) }
            .subscribe(object : ApiCallback<BaseEntity<ResourcesBean>>(null) {
                override fun onError(e: Throwable?) {
                    e?.printStackTrace()
                    Log.d(TAG, "上传失败：${photo.mediaInfoBean.path}, ${e?.message}")
                    // 40601 drops the photo's whole album, 40604 and 40605 fail unfinished photos
                    // in every album, and any other error fails only this photo.
                    if (e is UploadException && e.code == 40601) {
                        // 移除该相册的全部上传任务
                        removeAlbum(photo.albumId)
                    } else if (e is UploadException && (e.code == 40604 || e.code == 40605)) {
                        // 所有未成功的照片标记为失败
                        failAll(e.message ?: "")
                    } else {
                        updatePhoto(photo, PhotoUploadState.UPLOAD_FAIL)
                    }
                }

                override fun onSuccess(t: BaseEntity<ResourcesBean>) {
                    Log.d(TAG, "上传成功：${photo.mediaInfoBean.path}")
                    updatePhoto(photo, PhotoUploadState.UPLOAD_SUCCESS)
                    // The counter grows only for a guest.
                    if (UserSession.isGuest()) {
                        // Adds one to the stored guest count for each success, starting from 0
                        // when unset.
                        Prefs.putInt(
                            PrefKeys.GUEST_UPLOAD_PHOTO_TIMES,
                            Prefs.getInt(PrefKeys.GUEST_UPLOAD_PHOTO_TIMES, 0) + 1
                        )
                    }
                }
            })
    }

    /**
     * The album is dropped from the queue, so its remaining waiting photos are never picked.
     */
    private fun removeAlbum(albumId: Int) {
        synchronized(albumPhotos) { albumPhotos.remove(albumId) }
        handler.post {
            listeners.toList().forEach { it.onAlbumRemoved(albumId) }
        }
    }

    private fun failAll(msg: String) {
        synchronized(albumPhotos) {
            // Waiting photos become failed too, so nextWaitingPhoto finds nothing and the loop
            // stops until a retry.
            albumPhotos.forEach { (_, u) ->
                val temp = u.filter { it.uploadState != PhotoUploadState.UPLOAD_SUCCESS }
                updatePhotosState(temp, PhotoUploadState.UPLOAD_FAIL)
            }
        }

        handler.post {
            // Every listener gets onError once with the message, which may be empty.
            listeners.toList().forEach { it.onError(msg) }
        }
    }

    fun updatePhoto(
        photo: AlbumPhotoUploadBean,
        newState: PhotoUploadState? = null,
        currentSize: Long? = null,
        totalSize: Long? = null
    ) {
        // A null argument leaves that field unchanged; the photo is changed outside the
        // albumPhotos lock.
        newState?.let { photo.uploadState = it }
        currentSize?.let { photo.currentSize = it }
        totalSize?.let { photo.totalSize = it }

        // 通知 UI 更新
        handler.post {
            listeners.toList()
                .forEach { it.onAlbumChanged(photo.albumId) }
        }
    }

    private fun updatePhotosState(photos: List<AlbumPhotoUploadBean>, newState: PhotoUploadState) {
        photos.forEach { it.uploadState = newState }
        handler.post {
            // Posts once for the batch, with one onAlbumChanged per distinct album id.
            photos.map { it.albumId }.toSet().forEach { id ->
                listeners.toList().forEach { it.onAlbumChanged(id) }
            }
        }
    }

    /**
     * 重试失败任务
     */
    fun retryFailedPhotos(albumId: Int) {
        // Failed photos are collected under the lock, then reset to waiting outside it.
        val photos = synchronized(albumPhotos) {
            albumPhotos[albumId]?.filter { it.uploadState == PhotoUploadState.UPLOAD_FAIL }
        }
        photos?.forEach { updatePhoto(it, PhotoUploadState.UPLOAD_WAITING) }
        ensureUploading()
    }

    /**
     * 检查是否有待上传或失败的照片
     */
    fun hasPendingPhotos(albumId: Int): Boolean {
        // Waiting, uploading or failed photos count as pending; an unknown album gives false.
        return synchronized(albumPhotos) {
            albumPhotos[albumId]?.any {
                it.uploadState in listOf(
                    PhotoUploadState.UPLOAD_WAITING,
                    PhotoUploadState.UPLOADING,
                    PhotoUploadState.UPLOAD_FAIL
                )
            } ?: false
        }
    }

    /**
     * 删除单张照片
     */
    fun removePhoto(photo: AlbumPhotoUploadBean) {
        // 仅删除未上传中的任务
        if (photo.uploadState != PhotoUploadState.UPLOADING) {
            // A photo that is uploading stays in the list, though onAlbumChanged is still posted.
            synchronized(albumPhotos) { albumPhotos[photo.albumId]?.remove(photo) }
        }
        handler.post {
            listeners.toList().forEach { it.onAlbumChanged(photo.albumId) }
        }
    }
}
