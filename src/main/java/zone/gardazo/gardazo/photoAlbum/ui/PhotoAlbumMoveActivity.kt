/*
 * Shows a paged list of albums that the user picks a target from, and returns that choice to the
 * caller. The presenter loads pages and calls showAlbums back. A refresh restarts the list, while
 * load-more continues from the cursor of the last item the adapter holds. The add button opens a
 * name dialog that asks the presenter to create an album. Confirm returns the adapter's selected
 * id with RESULT_OK, and start launches the screen for a result.
 */
package zone.gardazo.gardazo.photoAlbum.ui

import app.ui.listener.ClickListener
import album.PhotoAlbumListPresenter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import contract.AlbumListView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ui.dialog.InputDialog
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.databinding.ActivityPhotoAlbumMoveBinding
import zone.gardazo.gardazo.entity.AlbumBean
import zone.gardazo.gardazo.photoAlbum.adapter.PhotoAlbumMoveAdapter

class PhotoAlbumMoveActivity : BaseActivity<PhotoAlbumListPresenter>(), AlbumListView, View.OnClickListener {

    private val binding by lazy {
        ActivityPhotoAlbumMoveBinding.inflate(layoutInflater)
    }

    /**
     * Read lazily from the launching intent and is 0 when the key is absent; it is first touched
     * when the adapter is built.
     */
    private val albumId by lazy { intent.getIntExtra("albumId", 0) }
    private val adapter by lazy { PhotoAlbumMoveAdapter(albumId) }

    override fun createPresenter(): PhotoAlbumListPresenter {
        return PhotoAlbumListPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        initView()
        // The first load passes 1 and both refresh callbacks pass 3. Every load starts with a null
        // cursor except the one in onLoadMore.
        presenter.loadAlbums(1, null)
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.loadAlbums(3, null)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // This is null when the adapter is empty, when its last item is null, or when that
                // item has no cursor; that call then behaves like a fresh load.
                val cursor = adapter.data.lastOrNull()?.cursor
                presenter.loadAlbums(3, cursor)
            }
        })
        binding.addImg.setOnClickListener(ClickListener(this))
        binding.confirmText.setOnClickListener(ClickListener(this))
    }

    override fun onLoadFailed(isRefresh: Boolean) {
    }

    /**
     * When isRefresh is true the page replaces the adapter's contents and ends the refresh
     * animation; otherwise the page is appended and the load-more animation ends.
     */
    override fun showAlbums(isRefresh: Boolean, data: List<AlbumBean?>) {
        if (isRefresh) {
            adapter.replaceData(data)
            binding.refreshLayout.finishRefresh()
        } else {
            adapter.addAll(data)
            binding.refreshLayout.finishLoadMore()
        }
        // The cursor is taken the same way as in onLoadMore. setNoMoreData is passed true when
        // this page gives no cursor.
        val cursor = data.lastOrNull()?.cursor
        binding.refreshLayout.setNoMoreData(cursor == null)
    }

    override fun onClick(v: View?) {
        // Both clickable views are wrapped in ClickListener(this), so the view that was clicked is
        // told apart by reference.
        if (v === binding.addImg) {
            val inputDialog = InputDialog(context)
            inputDialog.setTitleText("新建相册")
            inputDialog.setHint("请输入相册名")
            // The entered text goes to the presenter unchanged, and the dialog closes right after
            // the request is made.
            inputDialog.onConfirm { inputStr: String ->
                presenter.createAlbum(inputStr)
                inputDialog.dismiss()
            }
            inputDialog.show()
        } else if (v === binding.confirmText) {
            val targetAlbumId = adapter.selectedAlbumId
            // If no album is selected, a toast is shown and the screen stays open with no result
            // set.
            if (targetAlbumId == null) {
                showToast("请选择目标相册")
                return
            }
            val data = Intent()
            // The result uses the same "albumId" key that start uses for the input.
            data.putExtra("albumId", targetAlbumId)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    companion object {
        /**
         * This needs an Activity rather than a Context, because the choice comes back through
         * startActivityForResult with requestCode.
         */
        fun start(activity: Activity, albumId: Int, requestCode: Int) {
            val intent = Intent(activity, PhotoAlbumMoveActivity::class.java)
            intent.putExtra("albumId", albumId)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
