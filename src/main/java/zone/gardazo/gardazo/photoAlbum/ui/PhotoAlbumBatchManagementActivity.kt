/*
 * Shows one album's photos in a three-column grid where the user selects photos and applies a
 * batch action to them. onCreate asks the presenter for the photos, and the presenter answers
 * through onPhotosLoaded, onAlbumDeleted or onLoadError, which update the adapter. The adapter's
 * selection listener enables or dims the action bar and sets the select-all label. Favorite, save
 * and delete call the presenter directly (delete after a confirmation dialog), while move first
 * opens a target-album picker with request code 1000 and calls the presenter from
 * onActivityResult. The favorite, delete and move successes return the selected ids through
 * setResult and finish.
 */
package zone.gardazo.gardazo.photoAlbum.ui

import org.greenrobot.eventbus.EventBus
import app.ui.listener.ClickListener
import album.PhotoAlbumDetailPresenter
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.core.DensityUtils
import album.view.PhotoAlbumDetailView
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityPhotoAlbumBatchManagementBinding
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.gardazo.gardazo.photoAlbum.adapter.PhotoAlbumDetailAdapter

//相册批量管理
class PhotoAlbumBatchManagementActivity : BaseActivity<PhotoAlbumDetailPresenter>(),
		PhotoAlbumDetailView, View.OnClickListener {

	private val binding: ActivityPhotoAlbumBatchManagementBinding by lazy {
		ActivityPhotoAlbumBatchManagementBinding.inflate(
			layoutInflater
		)
	}
	private val adapter: PhotoAlbumDetailAdapter by lazy { PhotoAlbumDetailAdapter(isBatchManagement = true) }
	/**
	 * Read once from the launch extras, -1 when absent; every load, delete and move call uses this
	 * source album id.
	 */
	private val albumId by lazy { intent.getIntExtra("albumId", -1) }

	override fun createPresenter(): PhotoAlbumDetailPresenter {
		return PhotoAlbumDetailPresenter()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		immersive()
		setContentView(binding.root)
		initView()
		// Initial load passes 1; the reload paths below pass 3 for the same album.
		presenter.loadAlbumPhotos(1, albumId)
	}

	private fun initView() {

		(binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
		 binding.recyclerView.layoutManager = GridLayoutManager(context, 3).apply {
			spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
				override fun getSpanSize(position: Int): Int {
					// Title rows take all 3 spans and photos take 1. While data is empty, every
					// row the adapter shows spans the full width.
					return if (adapter.data.isNotEmpty() && !adapter.data[position].isTitle) 1 else 3
				}
			}

		}
		binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
			override fun getItemOffsets(
				outRect: Rect,
				view: View,
				parent: RecyclerView,
				state: RecyclerView.State
			) {
				super.getItemOffsets(outRect, view, parent, state)
				val pos = parent.getChildAdapterPosition(view)
				// Views that are being removed have no adapter position, so there is no item to
				// look up.
				if (pos == RecyclerView.NO_POSITION)
					return
				if (adapter.data.isEmpty())
					return

				val item = adapter.data[pos]
				if (item.isTitle) {
					// The first title gets 29dp above it and later titles get 69dp to separate
					// sections; each title gets 23dp below it.
					outRect.top = DensityUtils.dp2px(context, if (pos == 0) 29f else 69f)
					outRect.bottom = DensityUtils.dp2px(context, 23f)
				} else {
					// Outer columns get 4dp on their inner side and the middle column gets 2dp on
					// each side. Every cell therefore gives up 4dp in total and keeps an equal
					// width, and both gaps come out as 6dp (4+2, 2+4).
					when ((view.layoutParams as GridLayoutManager.LayoutParams).spanIndex) {
						0 -> {
							outRect.right = DensityUtils.dp2px(context, 4f)
						}
						1 -> {
							outRect.left = DensityUtils.dp2px(context, 2f)
							outRect.right = DensityUtils.dp2px(context, 2f)
						}
						2 -> {
							outRect.left = DensityUtils.dp2px(context, 4f)
						}
					}
					outRect.top = DensityUtils.dp2px(context, 6f)
				}
			}
		})
		adapter.listener = (object : PhotoAlbumDetailAdapter.SelectionListener {
			override fun onSelectionChanged(selectedIds: Set<Int>) {
				// With nothing selected, the four actions are dimmed to half opacity and stop
				// taking clicks.
				binding.favoriteLayout.alpha = if (selectedIds.isEmpty()) 0.5f else 1.0f
				binding.saveLayout.alpha = if (selectedIds.isEmpty()) 0.5f else 1.0f
				binding.moveLayout.alpha = if (selectedIds.isEmpty()) 0.5f else 1.0f
				binding.deleteLayout.alpha = if (selectedIds.isEmpty()) 0.5f else 1.0f
				binding.favoriteLayout.isClickable = selectedIds.isNotEmpty()
				binding.saveLayout.isClickable = selectedIds.isNotEmpty()
				binding.moveLayout.isClickable = selectedIds.isNotEmpty()
				binding.deleteLayout.isClickable = selectedIds.isNotEmpty()
				val all = adapter.data.filter {
					!it.isTitle
				}
				// Counts as all selected when every photo id is in the selection; with no photos
				// at all it also counts as all selected, so the label shows the deselect text.
				var selectAll = true
				if (all.isNotEmpty()) {
					for (dataItem in all) {
						if (!selectedIds.contains(dataItem.photoListBean?.id)) {
							selectAll = false
							break
						}
					}
				} else {
					selectAll = true
				}
				binding.selectAllText.text = if (selectAll) "取消全选" else "全选"
			}

			override fun onItemClicked(position: Int) {

			}
		})
		// The adapter's reload button repeats the load in mode 3.
		adapter.setReloadClickListener { presenter.loadAlbumPhotos(3, albumId) }
		binding.recyclerView.adapter = adapter

		binding.cancelText.setOnClickListener(ClickListener(this))
		binding.selectAllText.setOnClickListener(ClickListener(this))
		binding.favoriteLayout.setOnClickListener(ClickListener(this))
		binding.saveLayout.setOnClickListener(ClickListener(this))
		binding.moveLayout.setOnClickListener(ClickListener(this))
		binding.deleteLayout.setOnClickListener(ClickListener(this))
	}

	override fun showError(code: Int, msg: String) {
		// The event is posted for every error code, before any dialog or toast.
		EventBus.getDefault().post(SimpleEvent<Any>(2))
		when (code) {
			40601 -> {
				val dialog = SimpleMsgDialog(context)
				dialog.setCanceledOnTouchOutside(false)
				dialog.setCancelVisible(true)
				dialog.setMessage("目标相册已被删除，请点击下方【刷新】后重新选择相册")
				dialog.setOkButton("刷新") { dialog1, which ->
					dialog.dismiss()
					// Reopens the target picker with request code 1000, so a new choice runs the
					// move again through onActivityResult.
					PhotoAlbumMoveActivity.start(activity, albumId, 1000)
				}
				dialog.show()
			}
			40602 -> {
				val dialog = SimpleMsgDialog(context)
				dialog.setCanceledOnTouchOutside(false)
				dialog.setCancelVisible(true)
				dialog.setMessage("当前相册已被删除，无法完成本次操作")
				dialog.setOkButton("我知道了") { dialog1, which ->
					dialog.dismiss()
					// CLEAR_TOP with SINGLE_TOP returns to a PhotoAlbumActivity already in the
					// task and closes the screens above it, including this one.
					val intent = Intent(dialog.context, PhotoAlbumActivity::class.java)
					intent.flags =
						Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
					startActivity(intent)
				}
				dialog.show()
			}
			40603 -> {
				val dialog = SimpleMsgDialog(context)
				dialog.setCanceledOnTouchOutside(false)
				dialog.setCancelVisible(true)
				dialog.setMessage("部分照片已被删除或移动，请点击下方【刷新】后重试")
				dialog.setOkButton("刷新") { dialog1, which ->
					presenter.loadAlbumPhotos(3, albumId)
					dialog.dismiss()
				}
				dialog.show()
			}
			else -> {
				showToast(msg)
			}
		}
	}

	override fun onAlbumDeleted() {
		binding.recyclerView.visibility = View.VISIBLE
		// Keeps the list visible and lets the adapter render its deleted-album state.
		adapter.albumDeleted = true
		adapter.setEndReached(false)
	}

	override fun onPhotosLoaded(data: MutableList<PhotoAlbumDetailAdapter.DataItem>) {
		binding.recyclerView.visibility = View.VISIBLE
		adapter.albumDeleted = false
		adapter.setEndReached(false)
		adapter.replaceData(data)
		// drop selected ids that are no longer among the loaded photos
		adapter.selectedIds.removeAll {
			// Example: selection {5, 9}, reload returns photos 5 and 7, and the selection becomes
			// {5}. The id list is rebuilt for each selected id.
			!adapter.data.filter { !it.isTitle }.map { it.photoListBean?.id }.contains(it)
		}
	}

	override fun onLoadError() {
		binding.recyclerView.visibility = View.VISIBLE
		adapter.albumDeleted = false
		// Unlike the other two callbacks, this one marks the end reached and forces a full rebind.
		adapter.setEndReached(true)
		adapter.notifyDataSetChanged()
	}

	override fun onFavoriteSuccess() {
		val intent = Intent()
		// The selection is copied into an ArrayList so it can go into the result extra.
		intent.putExtra("favoriteIds", ArrayList(adapter.selectedIds))
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	override fun onDeleteSuccess() {
		EventBus.getDefault().post(SimpleEvent<Any>(2))
		val intent = Intent()
		intent.putExtra("deleteIds", ArrayList(adapter.selectedIds))
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	override fun onMoveSuccess() {
		EventBus.getDefault().post(SimpleEvent<Any>(2))
		showToast("移动成功")
		// Moved photos are reported under the same deleteIds key as deleted ones, on the intent
		// this activity was launched with.
		intent.putExtra("deleteIds", ArrayList(adapter.selectedIds))
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	override fun onSaveSuccess() {
		showToast("保存成功")
		// Saving reports no result to the caller; it only finishes.
		finish()
	}

	override fun onClick(v: View?) {
		when (v) {
			binding.cancelText -> {
				finish()
			}
			binding.selectAllText -> {
				val all = adapter.data.filter {
					!it.isTitle
				}
				// Uses the same all-selected test as the selection listener, so the button flips
				// between select all and clear. With no photos it only clears.
				if (all.isNotEmpty()) {
					var allSelected = true
					for (dataItem in all) {
						if (!adapter.selectedIds.contains(dataItem.photoListBean?.id)) {
							allSelected = false
							break
						}
					}
					if (allSelected) {
						adapter.clearSelection()
					} else {
						adapter.selectAll()
					}
				} else {
					adapter.clearSelection()
				}
			}
			binding.favoriteLayout -> {
				// distinct() gives the presenter a list without duplicate ids.
				presenter.favouritePhotos(adapter.selectedIds.distinct())
			}
			binding.saveLayout -> {
				presenter.saveImages(adapter.selectedIds.distinct())
			}
			binding.moveLayout -> {
				// The move runs only after the picker returns a target, in onActivityResult.
				PhotoAlbumMoveActivity.start(activity, albumId, 1000)
			}
			binding.deleteLayout -> {
				// The presenter is called only from the OK button; cancel just closes the dialog.
				SimpleMsgDialog(context)
					.setMessage("确定删除选中的照片吗？")
					.setCancelButton("取消") { dialog, which ->
						dialog.dismiss()
					}
					.setOkButton("删除") { dialog, which ->
						presenter.deletePhotos(
							albumId,
							adapter.selectedIds.distinct()
						)
						dialog.dismiss()
					}
					.show()
			}
		}
	}

	companion object {
		//以Intent的方式启动
		fun start(activity: Activity, albumId: Int, requestCode: Int) {
			// The caller gets the favorite, delete or move ids back in its onActivityResult under
			// the requestCode it passed.
			val intent = Intent(activity, PhotoAlbumBatchManagementActivity::class.java)
			intent.putExtra("albumId", albumId)
			activity.startActivityForResult(intent, requestCode)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only an OK result for request 1000 triggers a move. The local albumId is the picked
		// target and this.albumId is the source; a missing extra or -1 skips the move.
		if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
			val albumId = data?.getIntExtra("albumId", -1)
			if (albumId != null && albumId != -1) {
				presenter.movePhotos(
					adapter.selectedIds.distinct(),
					this.albumId,
					albumId
				)
			}
		}

	}

}
