/*
 * Tracks the upload progress of one album's photos held by PhotoAlbumUploadManager, and lets the
 * user clear or retry failed uploads. onCreate reads ALBUM_ID and closes the screen if it is
 * missing; otherwise it registers as a manager listener, which onDestroy undoes. Every change the
 * manager reports for this album goes through refreshList. That method lists the photos that have
 * not yet uploaded successfully and picks a status-bar state from the counts. Dialogs for a
 * deleted album or an error appear only while this activity is on top of ActivityStack, and the
 * error dialog depends on UserSession.checkVip().
 */
package zone.gardazo.gardazo.photoAlbum.ui

import app.ui.listener.ClickListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.core.ActivityStack
import app.core.UserSession
import photoalbum.PhotoAlbumUploadManager
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityPhotoAlbumUploadDetailsBinding
import zone.gardazo.gardazo.entity.PhotoUploadState
import zone.gardazo.gardazo.photoAlbum.adapter.PhotoUploadAdapter
import zone.gardazo.gardazo.setting.ui.VipActivity

class PhotoAlbumUploadDetailsActivity : BaseActivity<BasePresenter<BaseView>>(), View.OnClickListener,
    PhotoAlbumUploadManager.Listener {

    private val binding by lazy { ActivityPhotoAlbumUploadDetailsBinding.inflate(layoutInflater) }
    /**
     * The adapter is lazy and is first touched in initView, after onCreate has set albumId, so it
     * gets the intent's id and not -1.
     */
    private val adapter by lazy { PhotoUploadAdapter(albumId) }

    private var albumId = -1

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        albumId = intent.getIntExtra("ALBUM_ID", -1)
        // A missing id ends the screen before the listener is registered or any view is set up.
        if (albumId == -1) {
            finish()
            return
        }
        PhotoAlbumUploadManager.addListener(this)
        initView()
    }

    override fun onDestroy() {
        PhotoAlbumUploadManager.removeListener(this)
        super.onDestroy()
    }

    private fun initView() {

        binding.uploadRecycle.layoutManager = GridLayoutManager(this, 3).also {
            // While the adapter has items, each one takes 1 of the 3 columns; when it has no data,
            // any position spans all 3 columns.
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.data.isNotEmpty()) {
                        1
                    } else {
                        3
                    }
                }
            }
        }
        binding.uploadRecycle.adapter = adapter
        // The first fill comes from the manager's current state, without waiting for a callback.
        refreshList()
        binding.clearText.setOnClickListener(ClickListener(this))
        binding.retryText.setOnClickListener(ClickListener(this))
        binding.backText.setOnClickListener(ClickListener(this))
    }

    override fun onAlbumChanged(albumId: Int) {
        // The manager reports changes for every album, so events for other albums are ignored.
        if (albumId == this.albumId) {
            refreshList()
        }
    }

    override fun onAlbumRemoved(albumId: Int) {
        if (albumId == this.albumId) {
            val top = ActivityStack.getInstance().topActivity
            // When another activity is on top, the removal is ignored and no dialog is queued.
            if (top === this) {
                showAlbumDeletedDialog()
            }
        }
    }

    override fun onError(message: String) {
        // onError carries no album id, so any error refreshes this list; the dialog appears only
        // when this screen is on top.
        refreshList()
        val top = ActivityStack.getInstance().topActivity
        if (top === this) {
            showLoadError(message)
        }
    }

    private fun showAlbumDeletedDialog() {
        val deletedDialog = SimpleMsgDialog(context)
        deletedDialog.setMessage("当前相册已被删除，无法完成本次操作")
        // With outside touches disabled and the cancel button hidden, the OK button is the
        // dialog's only button, and it also finishes the activity.
        deletedDialog.setCanceledOnTouchOutside(false)
        deletedDialog.setCancelVisible(false)
        deletedDialog.setOkButton("我知道了") { dialog, _ ->
            dialog.dismiss()
            finish()
        }
        deletedDialog.show()
    }

    private fun refreshList() {

        // A null result from the manager is treated as an album with no photos.
        val photos = PhotoAlbumUploadManager.getAlbumPhotos(albumId) ?: emptyList()
        // The list leaves out photos that uploaded successfully, so it shows only pending and
        // failed ones, while the counts below cover every photo.
        adapter.replaceData(photos.filter { it.uploadState != PhotoUploadState.UPLOAD_SUCCESS })
        val total = photos.size
        val success = photos.count {
            it.uploadState == PhotoUploadState.UPLOAD_SUCCESS
        }
        val fail = photos.count {
            it.uploadState == PhotoUploadState.UPLOAD_FAIL
        }

        when {
            // Branches are checked in order. For example, 10 photos with 6 succeeded and 2 failed
            // make 8, not 10, so the in-progress state shows 6/10. With 8 succeeded and 2 failed,
            // the failure state shows 8 and 2. With all 10 succeeded, the else branch runs.
            total == 0 -> {
                binding.statusLayout.visibility = View.GONE
                binding.retryText.visibility = View.GONE
                binding.backText.visibility = View.VISIBLE
            }

            // Any photo that has neither succeeded nor failed counts as still uploading, and that
            // state takes precedence over showing failures.
            success + fail != total -> {
                binding.statusLayout.visibility = View.VISIBLE
                binding.statusImg.setImageResource(2131231371)
                binding.statusText.text = String.format("照片上传中（%d/%d）...", success, total)
                binding.clearText.visibility = View.INVISIBLE
                binding.retryText.visibility = View.GONE
                binding.backText.visibility = View.GONE
            }

            fail != 0 -> {
                binding.statusLayout.visibility = View.VISIBLE
                binding.statusImg.setImageResource(2131232531)
                binding.statusText.text = String.format("已上传%d张，%d张上传失败", success, fail)
                binding.clearText.visibility = View.VISIBLE
                binding.retryText.visibility = View.VISIBLE
                binding.backText.visibility = View.GONE
            }

            else -> {
                binding.statusLayout.visibility = View.GONE
                binding.retryText.visibility = View.GONE
                binding.backText.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View?) {
        if (v === binding.clearText) {
            // The list is not redrawn here; it changes only when a later manager callback for this
            // album reaches refreshList.
            PhotoAlbumUploadManager.removeAlbumPhotos(albumId)
        } else if (v === binding.backText) {
            finish()
        } else if (v === binding.retryText) {
            PhotoAlbumUploadManager.retryFailedPhotos(albumId)
        }
    }

    private fun showLoadError(message: String) {
        // checkVip() chooses the dialog. One type of user gets a single dismiss button; the other
        // gets cancel plus a button that opens VipActivity.
        if (UserSession.checkVip()) {
            SimpleMsgDialog(this)
                .setTitleText("服务异常")
                .setMessage(message)
                .setOkButton("我知道了") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } else {
            SimpleMsgDialog(this)
                .setTitleText("情侣相册空间不足")
                .setMessage(message)
                .setCancelButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .setOkButton("立即开通") { dialog, _ ->
                    VipActivity.start(this)
                    dialog.dismiss()
                }
                .show()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, albumId: Int) {
            val intent = Intent(context, PhotoAlbumUploadDetailsActivity::class.java)
            // This key must match the "ALBUM_ID" that onCreate reads, or the screen closes at
            // once.
            intent.putExtra("ALBUM_ID", albumId)
            context.startActivity(intent)
        }
    }
}
