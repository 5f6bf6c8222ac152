/*
 * Screen for composing a post of text plus either up to nine photos or one video, with an
 * anonymity toggle and a paid pin-to-top option. Media comes back as activity results from the
 * selector, camera and preview screens and is kept in mediaInfoList, shown in a three-column grid
 * that can be reordered by dragging. After each media or text change the publish button and
 * selectedMediaType are recomputed. PostPresenter does the loading and storage: restoreDraft
 * answers through showDraft, loadStickyPrice through showStickyPrice, and publishPost through
 * onPublished. Leaving with text or media goes through a dialog that either deletes or saves the
 * draft, and a keyboard height observer drives scrolling and the bottom bar margin.
 */
package zone.gardazo.gardazo.talrolin.ui

import ui.PostView
import app.ui.listener.ClickListener
import app.core.EventTracker
import app.core.KeyboardHeightObserver
import app.core.LayoutHelper
import app.core.UserSession
import app.talrolin.PostPresenter
import app.richtext.RichTextConfig
import app.richtext.RichTextManager
import app.ui.view.dpToPx
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Layout
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.CameraActivity
import zone.gardazo.gardazo.common.ui.MediaPreviewActivity
import zone.gardazo.gardazo.common.ui.MediaSelectorActivity
import zone.gardazo.gardazo.common.ui.PermissionRequest
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityTalroLinCreateBinding
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.MediaPreviewConfig
import zone.gardazo.gardazo.entity.MediaPreviewResult
import zone.gardazo.gardazo.entity.MediaSelectorConfig
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.gardazo.gardazo.talrolin.adapter.TalroLinCreateMediaAdapter
import zone.gardazo.gardazo.utils.ScreenHelper
import org.greenrobot.eventbus.EventBus

/**
 * Serves both as the presenter's view callbacks and as the click handler; most buttons are wrapped
 * in ClickListener, while anonymousBtn and atImg get this activity directly.
 */
class TalroLinCreateActivity : BaseActivity<PostPresenter>(), PostView,
    View.OnClickListener {
    /**
     * Inflated on first access; onCreate hands its root to setContentView.
     */
    val binding by lazy {
        ActivityTalroLinCreateBinding.inflate(layoutInflater)
    }

    // 0 = nothing selected, 1 = photos, 3 = video
    private var selectedMediaType = 0
    /**
     * Ordered media for the post. Drag callbacks swap entries here directly, and its size drives
     * the publish button, the nine-photo and one-video limits and the picker's remaining quota.
     */
    private val mediaInfoList = ArrayList<MediaInfoBean>()
    private val mediaAdapter = TalroLinCreateMediaAdapter(mediaInfoList)
    override fun createPresenter(): PostPresenter {
        return PostPresenter()
    }

    /**
     * Publishing is enabled by at least one media item or any non-whitespace text, so text made
     * only of spaces with no media keeps the button disabled.
     */
    private fun updatePublishButton() {
        binding.publishBtn.isEnabled = mediaInfoList.size > 0 ||
                binding.contentEt.text.toString().trim().length > 0
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Sets the margin for the keyboard-hidden state before any keyboard callback arrives.
        updateBottomLayoutPadding(false)
        // The pin-to-top intro text and the visibility of the whole pin-to-top row both depend on
        // UserSession.isAffectionZero(); when it is false the row is GONE, so the other text is
        // never visible.
        binding.stickyOnTopContentText.text = if (UserSession.isAffectionZero()) getString(R.string.talrolin_sticky_intro_2) else getString(
            R.string.talrolin_sticky_intro_1)
        binding.stickyOnTopLayout.visibility =
            if (UserSession.isAffectionZero()) View.VISIBLE else View.GONE
        binding.mediaRecycler.layoutManager = GridLayoutManager(activity, 3)
        binding.mediaRecycler.adapter = mediaAdapter
        // Drag-only touch helper: items move in all four directions across the grid and swiping is
        // switched off, which is why onSwiped is empty.
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
            ): Int {
                return makeFlag(
                        ItemTouchHelper.ACTION_STATE_DRAG,
                        ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                )
            }

            override fun onMove(
                    recyclerView: RecyclerView,
                    source: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder,
            ): Boolean {
                // The item moves by successive adjacent swaps rather than one swap, so every item
                // in between shifts one place; dragging from 0 to 3 swaps (0,1), (1,2), (2,3),
                // leaving the old items 1 to 3 at positions 0 to 2.
                val from = source.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                if (from < to) {
                    for (i in from until to) {
                        Collections.swap(mediaInfoList, i, i + 1)
                    }
                } else if (from >= to + 1) {
                    for (i in from downTo to + 1) {
                        Collections.swap(mediaInfoList, i, i - 1)
                    }
                }
                // notifyItemMoved matches the shift made by the swaps; returning true tells
                // ItemTouchHelper the move was accepted, so it keeps calling onMove as the drag
                // goes on.
                mediaAdapter.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {}
            override fun isItemViewSwipeEnabled(): Boolean {
                return false
            }

        }).attachToRecyclerView(binding.mediaRecycler)
        mediaAdapter.listener = object : TalroLinCreateMediaAdapter.MediaListener {
            override fun onPreview() {
                hideKeyboard()
            }

            // The preview gets a copy of the list, and its changes come back only through request
            // code 1006 in onActivityResult. The original and HD flags are read from the last
            // item, so this relies on the list not being empty.
            override fun onPlay(position: Int) {
                val config = MediaPreviewConfig()
                config.mediaInfoBeans = ArrayList(mediaInfoList)
                config.startPosition = position
                config.isOriginal = mediaInfoList.last().isOriginal
                config.isVideoHD = mediaInfoList.last().isHDVideo
                // Single selection applies only when a video is selected.
                config.isSingleSelection = selectedMediaType == 3
                MediaPreviewActivity.launch(activity, config, 1006)
            }

            // Removal can empty the list or change its last item, so the publish button and
            // selectedMediaType are both recomputed afterwards.
            override fun onDelete(position: Int) {
                mediaAdapter.removeAt(position)
                updatePublishButton()
                recomputeMediaType()
            }
        }
        val config = RichTextConfig()
        config.setSupportAt(true)
        config.setSupportTopic(true)
        RichTextManager.attach(config, binding.contentEt)
        binding.contentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                updatePublishButton()
            }
        })
        // The touch listener returns true, which consumes the event so the checkbox's own toggling
        // never runs; the state is set here on ACTION_UP only.
        binding.stickyOnTopCb.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (binding.stickyOnTopCb.isChecked) {
                    binding.stickyOnTopCb.isChecked = false
                } else {
                    // While no price has been shown, the box stays unchecked and the presenter is
                    // asked for the price; showStickyPrice then fills the text and checks the box.
                    // Later taps find the text filled and check it directly.
                    if (binding.stickyOnTopPriceText.text.length == 0) presenter.loadStickyPrice() else
                    binding.stickyOnTopCb.isChecked = true
                }
            }
            true
        })
        // INVISIBLE rather than GONE keeps the price text's space in the layout when unchecked.
        binding.stickyOnTopCb.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.stickyOnTopPriceText.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        }
        binding.imageAlbumImg.setOnClickListener(ClickListener(this))
        binding.videoAlbumImg.setOnClickListener(ClickListener(this))
        binding.cameraImg.setOnClickListener(ClickListener(this))
        binding.publishBtn.setOnClickListener(ClickListener(this))
        binding.backBtn.setOnClickListener(ClickListener(this))
        binding.anonymousBtn.setOnClickListener(this)
        binding.atImg.setOnClickListener(this)
    }

    /**
     * Scrolls so the cursor's line sits about three line heights above the bottom of the scroll
     * view. Example: line bottom 800 px, line height 50 px, scroll view height 600 px gives dy =
     * 800 + 150 - 600 = 350. Empty text returns early, and any exception, such as the layout not
     * existing yet, is printed and ignored.
     */
    private fun scrollToCursor() {
        try {
            val content = binding.contentEt.text
            if (content.length == 0) {
                return
            }
            val selectionStart: Int = binding.contentEt.getSelectionStart()
            val layout: Layout = binding.contentEt.getLayout()
            val line: Int = layout.getLineForOffset(selectionStart)
            val currentLineHeight = layout.getLineBottom(line) - layout.getLineTop(line)
            val dy: Int = (layout.getLineBottom(line)
                    + currentLineHeight * 3
                    - binding.scrollView.getHeight())
            binding.scrollView.smoothScrollTo(0, dy)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Kept in a field so one listener instance is handed to KeyboardHeightObserver in onCreate.
     */
    private val keyboardListener = KeyboardHeightObserver.KeyboardListener { isKeyboardShow, height, offset ->
        onKeyboardVisibilityChanged(isKeyboardShow, height, offset)
    }

    private fun onKeyboardVisibilityChanged(
        isKeyboardShow: Boolean,
        height: Int,
        offset: Int,
    ) {
        if (isKeyboardShow) {
            // Posted so the scroll runs after the view has laid out for the keyboard; when the
            // keyboard hides, the content is scrolled to its end instead.
            binding.root.post(Runnable { scrollToCursor() })
        } else {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
        updateBottomLayoutPadding(isKeyboardShow)
    }

    /**
     * The bottom bar keeps a 58 dp bottom margin only when the keyboard is hidden and the screen
     * helper reports a navigation bar; otherwise the margin is 0.
     */
    private fun updateBottomLayoutPadding(isKeyboardShow: Boolean) {
        if (!isKeyboardShow && ScreenHelper.getInstance().hasNavigationBar()) {
            LayoutHelper.setBottomMargin(binding.bottomLayout, dpToPx(58))
        } else {
            LayoutHelper.setBottomMargin(binding.bottomLayout, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        KeyboardHeightObserver.attachWithListener(this, keyboardListener)
        // initView runs before restoreDraft so the adapter, text watcher and listeners exist when
        // the presenter answers through showDraft. selectedMediaType is still 0 at this point,
        // since nothing has set it yet.
        initView()
        presenter.restoreDraft(selectedMediaType)
    }

    /**
     * Offers two exits: the cancel button deletes the drafts for the current media type, and the
     * ok button saves trimmed text, the anonymity checkbox state and the media list as a draft.
     */
    fun showDiscardDialog() {
        SimpleMsgDialog(activity)
                .setMessage(getString(R.string.talrolin_discard_draft_confirm))
                .setCancelButton(
                        getString(R.string.talrolin_discard_draft_quit),
                ) { dialog, which ->
                    presenter.deleteDrafts(selectedMediaType)
                    dialog.dismiss()
                    // Calls the base class's onBackPressed directly; calling this class's override
                    // would find the same content and open the dialog again.
                    super@TalroLinCreateActivity.onBackPressed()
                }
                .setOkButton(
                        getString(R.string.talrolin_discard_draft_keep),
                ) { dialog, which ->
                    val content = binding.contentEt.text.trim().toString()
                    val original = binding.anonymousCb.isChecked
                    presenter.saveDraft(selectedMediaType, content, original, mediaInfoList)
                    dialog.dismiss()
                    super@TalroLinCreateActivity.onBackPressed()
                }
                .show()
    }

    override fun onBackPressed() {
        // The dialog appears only when there is non-whitespace text or at least one media item; an
        // empty form closes at once.
        if (binding.contentEt.text.trim().toString().length > 0 || mediaInfoList.size > 0) showDiscardDialog() else super.onBackPressed()
    }

    private fun openAlbumPicker() {
        PermissionRequest(
            this,
            PermissionRequest.PermissionType.ExternalStorage
        ).request({
            val config = MediaSelectorConfig()
            config.formType = 3
            config.type = 1
            // Remaining photo quota: with 4 items already added the selector allows 5 more.
            // Results return under request code 1000.
            config.maxSelect = 9 - mediaInfoList.size
            MediaSelectorActivity.startFromActivity(this, config, 1000)
        })
    }

    private fun openCameraForPhoto() {
        PermissionRequest(
            this,
            PermissionRequest.PermissionType.Camera,
            PermissionRequest.PermissionType.ExternalStorage
        ).request({
            // Each of the three camera entry points passes its own mode value, and all share
            // request code 1001, so onActivityResult handles their results alike.
            CameraActivity.start(
                this, 0,
                false, 1001
            )
        })
    }

    private fun openVideoPicker() {
        PermissionRequest(
            this,
            PermissionRequest.PermissionType.ExternalStorage
        ).request({
            val config = MediaSelectorConfig()
            config.formType = 3
            config.type = 2
            config.videoMaxDuration = 15
            MediaSelectorActivity.startFromActivity(this, config, 1000)
        })
    }

    private fun startCamera() {
        // Unlike the photo camera, this and openCameraForVideo also request audio recording
        // permission.
        PermissionRequest(
            this,
            PermissionRequest.PermissionType.Camera,
            PermissionRequest.PermissionType.ExternalStorage,
            PermissionRequest.PermissionType.RecordAudio
        ).request({
            CameraActivity.start(
                this, 2,
                false, 1001
            )
        })
    }

    private fun openCameraForVideo() {
        PermissionRequest(
            this,
            PermissionRequest.PermissionType.Camera,
            PermissionRequest.PermissionType.ExternalStorage,
            PermissionRequest.PermissionType.RecordAudio
        ).request({
            CameraActivity.start(
                this, 1,
                false, 1001
            )
        })
    }

    /**
     * Views are matched by identity against the binding's fields.
     */
    override fun onClick(v: View) {
        if (v === binding.backBtn) {
            onBackPressed()
        } else if (v === binding.imageAlbumImg) {
            // Photos and video exclude each other: the image album refuses when selectedMediaType
            // is 3, the video album when it is 1, each with a toast.
            if (selectedMediaType == 3) {
                showToast("您已添加视频，无法继续添加图片")
                return
            }
            if (mediaInfoList.size >= 9) {
                showToast("最多只能添加9张照片哦～")
                return
            }
            openAlbumPicker()
        } else if (v === binding.videoAlbumImg) {
            if (selectedMediaType == 1) {
                showToast("您已添加图片，无法继续添加视频")
                return
            }
            if (mediaInfoList.size >= 1) {
                showToast("最多只能添加1个视频哦～")
                return
            }
            openVideoPicker()
        } else if (v === binding.cameraImg) {
            // With photos chosen, the photo camera opens until nine are reached; with a video
            // chosen, the one-video limit applies; for any other value, including 0 and 2,
            // startCamera opens.
            if (selectedMediaType == 1) {
                if (mediaInfoList.size >= 9) {
                    showToast("最多只能添加9张照片哦～")
                } else {
                    openCameraForPhoto()
                }
            } else if (selectedMediaType == 3) {
                if (mediaInfoList.size >= 1) {
                    showToast("最多只能添加1个视频哦～")
                } else {
                    openCameraForVideo()
                }
            } else {
                startCamera()
            }
        } else if (v === binding.anonymousBtn) {
            binding.anonymousCb.toggle()
        } else if (v === binding.atImg) {
            // append adds the mention at the end of the text, not at the cursor.
            binding.contentEt.append("@" + UserSession.getCoupleNickname())
        } else if (v === binding.publishBtn) {
            // The tracking event records "01" when pin-to-top is checked and "02" otherwise, and
            // is sent before publishing starts.
            EventTracker.event("talrolin_write_send")
                    .builder()
                    .put("type", if (binding.stickyOnTopCb.isChecked) "01" else "02")
                    .send()
            val content = binding.contentEt.text.trim().toString()
            val original = binding.anonymousCb.isChecked
            // On success the presenter calls back into onPublished.
            presenter.publishPost(selectedMediaType, content, original, mediaInfoList)
        }
    }

    // Derives the selection kind from the media type of the last item
    private fun recomputeMediaType() {
        // Item type 1 maps to selection 1, type 2 to selection 3 and type 3 to selection 2; any
        // other type leaves the previous value unchanged.
        if (mediaAdapter.data.isEmpty()) {
            selectedMediaType = 0
        } else if (mediaAdapter.data.last().type == 1) {
            selectedMediaType = 1
        } else if (mediaAdapter.data.last().type == 2) {
            selectedMediaType = 3
        } else if (mediaAdapter.data.last().type == 3) {
            selectedMediaType = 2
        }
    }

    override fun showDraft(
        content: String?,
        anonymous: Boolean,
        mediaInfoBeanList: List<MediaInfoBean>,
    ) {
        // Fills the form from a restored draft and then recomputes the publish button and media
        // type just as after a pick.
        binding.contentEt.setText(content)
        binding.anonymousCb.setChecked(anonymous)
        mediaAdapter.replaceData(mediaInfoBeanList)
        updatePublishButton()
        recomputeMediaType()
    }

    override fun onPublished(loveCircled: Int) {
        // Deletes the draft for the current type, posts SimpleEvent 31 on EventBus, opens the
        // details screen with loveCircled and the pin-to-top state, then finishes so back does not
        // return to the composer.
        presenter.deleteDrafts(selectedMediaType)
        EventBus.getDefault().post(SimpleEvent<Any>(31))
        TalroLinDetailsActivity.launch(activity, loveCircled, binding.stickyOnTopCb.isChecked)
        finish()
    }

    override fun showStickyPrice(price: Int) {
        // The price arrives in hundredths: 1990 becomes 19.90 with the currency sign. Checking the
        // box then fires the change listener, which shows the price text.
        binding.stickyOnTopPriceText.text = DecimalFormat("￥0.00")
                .format(price / 100f)
        binding.stickyOnTopCb.isChecked = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results with data are handled; canceled pickers leave the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000 && data != null) {
                val result = data.getSerializableExtra("result")
                if (result is List<*>) {
                    // Selector results are appended after the existing items, and the view scrolls
                    // to the end so the new media is visible.
                    mediaAdapter.addAll(result as MutableList<MediaInfoBean>)
                    updatePublishButton()
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    recomputeMediaType()
                }
            } else if (requestCode == 1001 && data != null) {
                val result = data.getSerializableExtra("cameraResult")
                if (result is MediaInfoBean) {
                    mediaAdapter.add(result)
                    updatePublishButton()
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    recomputeMediaType()
                }
            } else if (requestCode == 1006 && data != null) {
                val result = data.getSerializableExtra("mediaPreviewResult")
                if (result is MediaPreviewResult) {
                    // An uncommitted preview changes nothing, including the original flag.
                    if (!result.isCommit) {
                        return
                    }
                    val mediaList = result.cancelSelectionData
                    // Remove from the highest index down so earlier indices stay valid
                    while (!mediaList.isEmpty()) {
                        // cancelSelectionData holds positions of removed items, taken from its
                        // last end.
                        mediaAdapter.data.removeAt(mediaList.pollLast() as Int)
                    }
                    // Several positions may have gone, so the whole grid is refreshed instead of
                    // single removals.
                    mediaAdapter.notifyDataSetChanged()
                    updatePublishButton()
                    recomputeMediaType()
                    // The preview's original flag is copied onto every remaining item, after the
                    // button and type updates, which do not read it.
                    val original = result.isOriginal
                    for (bean in mediaAdapter.data) {
                        bean.isOriginal = original
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Starts the composer with no extras; any draft is loaded by onCreate.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TalroLinCreateActivity::class.java))
        }
    }

}
