/*
 * Shows desktop images as full-screen vertical pages that are fetched page by page through the
 * presenter, and lets the user save or delete the current image or leave the screen. The presenter
 * reports back through showImages, showError and onImageDeleted. showImages replaces the list when
 * isRefresh is true and appends to it otherwise. While state is STATE_LOADED, nextCursor decides
 * whether reaching the last page asks for more. A downward drag of at least 200 pixels, either on
 * the root view or on the first page, finishes the activity with a slide-out animation.
 */
package zone.gardazo.gardazo.desktopImage.ui

import presenter.DesktopImageWonderfulPresenter
import app.core.AppCacheDirs
import app.core.DensityUtils
import app.core.LayoutHelper
import app.core.Logger
import contract.DesktopImageWonderfulView
import app.ui.listener.ClickListener

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityDesktopImageWonderfulBinding
import zone.gardazo.gardazo.desktopImage.adapter.DesktopImageWonderfulAdapter
import zone.gardazo.gardazo.entity.DesktopImageDeleteEvent
import zone.gardazo.gardazo.entity.DesktopImagesEntity
import zone.gardazo.gardazo.photoAlbum.ui.PhotoAlbumDetailActivity
import zone.gardazo.gardazo.utils.ScreenHelper

class DesktopImageWonderfulActivity : BaseActivity<DesktopImageWonderfulPresenter>(),
    DesktopImageWonderfulView, View.OnClickListener {
    /**
     * Inflated lazily on first use; onCreate hands binding.root to setContentView before initView
     * touches any view.
     */
    private val binding by lazy {
        ActivityDesktopImageWonderfulBinding.inflate(layoutInflater)
    }

    private lateinit var adapter: DesktopImageWonderfulAdapter

    /**
     * The adapter is given this same list instance, so clearing or appending here changes what it
     * shows once notified, and delete and save index into it by page.
     */
    private val images = arrayListOf<DesktopImagesEntity.Data>()

    /**
     * Cursor from the latest response; while null, onPageSelected requests nothing further.
     */
    private var nextCursor: String? = null

    /**
     * Page waiting for a delete confirmation from the presenter; -1 means none.
     */
    private var pendingDeletePosition = -1

    /**
     * Only STATE_LOADED lets onPageSelected start another load, so at most one page load is
     * started from paging at a time.
     */
    private var STATE_LOADED = 0
    private val STATE_LOADING = 1
    private val STATE_EMPTY = 2

    /**
     * Starts as loading because onCreate requests the first page right away.
     */
    private var state = STATE_LOADING

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {

        // Places the back button 35dp below the status bar.
        LayoutHelper.setTopMargin(
            binding.backPhotographBtn,
            ScreenHelper.getInstance().statusBarHeight + DensityUtils.dp(this, 35f)
        )

        adapter = DesktopImageWonderfulAdapter(images)
        binding.viewPager.adapter = adapter
        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            //获取recyclerView
            val recyclerView = getChildAt(0)

            if (recyclerView is RecyclerView) {
                // 设置滑动到边缘的时候，禁止播放阴影效果
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
                // handleImageTouch returns false, so the list still receives the events and pages
                // normally.
                recyclerView.setOnTouchListener { view, motionEvent ->
                    handleImageTouch(view, motionEvent)
                }
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Example: with 10 images and a cursor set, selecting position 9 while loaded sets
                // loading and requests that cursor; selecting 9 again before the reply does
                // nothing.
                if (nextCursor != null &&
                    images.isNotEmpty() &&
                    position == images.size - 1 &&
                    state == STATE_LOADED
                ) {

                    state = STATE_LOADING
                    presenter.loadImages(nextCursor)
                }
            }
        })

        // Example: down at rawY 300 and up at 520 gives 220, which is 200 or more, so the screen
        // closes. Returning true consumes the whole gesture on the root.
        binding.root.setOnTouchListener(object : View.OnTouchListener {
            var downRawY: Float = 0F

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downRawY = event.rawY
                    }

                    MotionEvent.ACTION_UP -> {
                        if (event.rawY - downRawY >= 200) {
                            finish()
                        }

                        downRawY = 0F
                    }
                }

                return true
            }
        })

        binding.networkErrorView.setOnReloadClickListener { view ->
            onReloadClicked(view)
        }
        binding.backPhotographBtn.setOnClickListener(ClickListener(this))
        binding.albumBtn.setOnClickListener(ClickListener(this))
        binding.delBtn.setOnClickListener(ClickListener(this))
        binding.downloadBtn.setOnClickListener(ClickListener(this))
    }

    /**
     * 翻页手势开始时的 rawY，-1 表示尚未记录
     */
    private var pageStartY = -1F

    /**
     * 在第一页向下滑动足够距离时关闭页面
     */
    private fun handleImageTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_UP -> {
                val currentPosition = binding.viewPager.currentItem
                Logger.log("currentPosition = $currentPosition  event.rawY = ${motionEvent.rawY}  pageEventY = $pageStartY")
                // The start is taken from the first move event, not the down event. Example: a
                // start of 400 and a release at 650 on page 0 gives 250 and closes; on later pages
                // the drag is left to paging.
                if (currentPosition == 0 && pageStartY != -1F && motionEvent.rawY - pageStartY >= 200) {
                    finish()
                }
                // Cleared after every release so the next gesture records a fresh start.
                pageStartY = -1F
            }

            MotionEvent.ACTION_MOVE -> {
                if (pageStartY == -1F) {
                    pageStartY = motionEvent.rawY
                }
            }
        }

        return false
    }

    private fun onReloadClicked(view: View) {
        // A null cursor asks for the first page, the same request onCreate makes.
        presenter.loadImages(null)
    }

    override fun showError(isRefresh: Boolean) {
        // Setting STATE_EMPTY also stops onPageSelected from loading more until a later non-empty
        // showImages sets STATE_LOADED again.
        state = STATE_EMPTY
        if (isRefresh) {
            binding.viewPager.visibility = View.INVISIBLE
            binding.networkErrorLayout.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.INVISIBLE
            binding.loadingLayout.visibility = View.INVISIBLE

            // Dimming is only visual; onClick separately checks that images is non-empty.
            if (adapter.data.size == 0) {
                binding.delBtn.alpha = 0.5f
                binding.downloadBtn.alpha = 0.5f
            }
        }
    }

    override fun hideLoading() {
        // 空实现
    }

    override fun showImages(
        isRefresh: Boolean,
        desktopImagesEntity: DesktopImagesEntity
    ) {
        binding.networkErrorLayout.visibility = View.INVISIBLE
        // Stored before branching, so even an empty page replaces the cursor.
        nextCursor = desktopImagesEntity.desktop_shares_paginate.next_cursor

        if (isRefresh) {
            binding.loadingLayout.visibility = View.INVISIBLE
            if (desktopImagesEntity.desktop_shares_paginate.data.isNotEmpty()) {
                state = STATE_LOADED
                binding.viewPager.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.INVISIBLE
                images.clear()
                images.addAll(desktopImagesEntity.desktop_shares_paginate.data)

                adapter.notifyDataSetChanged()
                binding.delBtn.alpha = 1.0f
                binding.downloadBtn.alpha = 1.0f
            } else {
                state = STATE_EMPTY
                images.clear()
                adapter.notifyDataSetChanged()
                binding.emptyLayout.visibility = View.VISIBLE
                binding.viewPager.visibility = View.INVISIBLE
                binding.delBtn.alpha = 0.5f
                binding.downloadBtn.alpha = 0.5f
            }
        } else {
            // Non-empty extra pages are appended; an empty one sets STATE_EMPTY, which ends paging
            // loads.
            if (desktopImagesEntity.desktop_shares_paginate.data.isNotEmpty()) {
                state = STATE_LOADED
                images.addAll(desktopImagesEntity.desktop_shares_paginate.data)
                adapter.notifyDataSetChanged()
            } else {
                state = STATE_EMPTY
            }
        }

    }

    override fun finish() {
        super.finish()
        // Pairs with the slide-in used by start, so the screen leaves downward.
        overridePendingTransition(
            zone.gardazo.gardazo_base.R.anim.stay,
            zone.gardazo.gardazo_base.R.anim.slide_out_bottom
        )
    }

    @SuppressLint("CheckResult")
    fun saveImage() {
        // The URL comes from the page currently shown; onClick calls this only when images is
        // non-empty. The progress dialog appears on subscribe and doFinally dismisses it after
        // either outcome.
        val currentPosition = binding.viewPager.currentItem
        AppCacheDirs.load(this, images[currentPosition].image.url)
            .doOnSubscribe {
                showProgressDialog()
            }
            .doFinally {
                dismissProgressDialog()
            }
            .subscribe({
                showToast("保存成功")
            }, { error ->
                Logger.log("saveImage failed: ${error.message}")
                showToast("保存失败")
            })
    }

    override fun onImageDeleted() {
        // Acts only when the confirm listener recorded a page, then clears it so a repeated
        // callback cannot remove a second page.
        if (pendingDeletePosition != -1) {
            adapter.removeAt(pendingDeletePosition)
            pendingDeletePosition = -1

            // Removing the last image switches to the empty layout and dims the buttons, as an
            // empty refresh does.
            if (adapter.data.size == 0) {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.viewPager.visibility = View.INVISIBLE
                binding.delBtn.alpha = 0.5f
                binding.downloadBtn.alpha = 0.5f
            }
        }

        // 更新小组件
        DesktopImageSmaliWidget.updateAll(context)
        DesktopImageBigWidget.refreshWidget(context)
    }

    override fun createPresenter(): DesktopImageWonderfulPresenter {
        return DesktopImageWonderfulPresenter()
    }

    override fun onClick(v: View?) {
        // Views are matched against the binding; delete and download stay clickable while dimmed,
        // so both check for images first.
        if (v == binding.backPhotographBtn) {
            finish()
        } else if (v == binding.albumBtn) {
            PhotoAlbumDetailActivity.startWithFlags(this, true, false)
        } else if (v == binding.delBtn) {
            if (images.size > 0) {
                showDeleteConfirmDialog()
            }
        } else if (v == binding.downloadBtn) {
            if (images.size > 0) {
                saveImage()
            }
        }
    }

    /**
     * Opens the screen sliding up from the bottom while the caller stays in place.
     */
    companion object Launcher {
        fun start(activity: Activity) {
            val intent = Intent(activity, DesktopImageWonderfulActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(
                zone.gardazo.gardazo_base.R.anim.translate_from_bottom,
                zone.gardazo.gardazo_base.R.anim.stay
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so onEvent is delivered only while the
        // activity exists.
        EventBus.getDefault().register(this)
        immersive()
        setLightStatusBar(true)
        initView()
        // Runs after initView, so the adapter exists before any reply can reach showImages.
        presenter.loadImages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread; reloads from the first page, so a refresh rebuilds the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(desktopImageDeleteEvent: DesktopImageDeleteEvent) {
        // 收到删除事件后，刷新列表
        presenter.loadImages(null)
    }

    fun showDeleteConfirmDialog() {
        val msgDialog = SimpleMsgDialog(this).apply {
            setTitleText("确定删除此照片吗？")
            setMessage("情侣相册中的照片将同步删除哦~")
            setCancelVisible(true)
            setCancelButton("取消", ConfirmCancelListener(this))
            // Inside apply, this is the dialog, so both listeners receive it and the delete
            // listener also gets the activity.
            setOkButton("确定", ConfirmDeleteListener(this, this@DesktopImageWonderfulActivity))
        }
        msgDialog.show()
    }

    class ConfirmCancelListener(private val msgDialog: SimpleMsgDialog) :
        SimpleMsgDialog.DialogButtonListener {
        /**
         * Cancelling only closes the dialog and leaves pendingDeletePosition unchanged.
         */
        override fun onClick(dialog: SimpleMsgDialog, view: View) {
            msgDialog.dismiss()
        }
    }

    class ConfirmDeleteListener(
        private val msgDialog: SimpleMsgDialog,
        private val activity: DesktopImageWonderfulActivity
    ) :
        SimpleMsgDialog.DialogButtonListener {
        override fun onClick(dialog: SimpleMsgDialog, view: View) {
            msgDialog.dismiss()
            // The position is stored before the delete request so that onImageDeleted can remove
            // the same page once the presenter reports success.
            activity.pendingDeletePosition = activity.binding.viewPager.currentItem
            // The id is read from the activity's list at the recorded page, the same list the
            // adapter shows.
            val id = activity.images[activity.pendingDeletePosition].id
            activity.presenter.deleteImage(id)
        }
    }
}
