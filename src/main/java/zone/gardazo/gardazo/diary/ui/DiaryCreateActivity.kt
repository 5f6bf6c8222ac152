/*
 * Runs the screen for writing a diary entry, which holds text, an optional date, a visibility
 * choice and one kind of media: images, one video or voice recordings. initView wires the views,
 * and media arrives from the selector and camera screens (request codes 1000 and 1001), from the
 * preview screen (1002) and from the presenter's recording callbacks. After every media change the
 * code calls updatePublishState and updateMediaKind, so the publish button and the mediaKind gate
 * stay in step with mediaList. DiaryCreatePresenter records audio, stores drafts and publishes,
 * and answers through the DiaryCreateView callbacks. Keyboard visibility, the sliding record panel
 * and a guide overlay adjust margins and scrolling.
 */
package zone.gardazo.gardazo.diary.ui

import app.core.ServerTime
import app.core.DateUtil
import app.core.DateUtils
import app.core.KeyboardHeightObserver
import app.core.LayoutHelper
import app.core.Logger
import app.core.MediaFileUtils
import app.core.PrefKeys
import app.core.Prefs
import app.core.UserSession
import app.diary.DiaryCreatePresenter
import app.dialog.visibletype.VisibleTypeDialog
import app.view.DiaryCreateView
import player.PlayerManager
import app.callback.ResultCallback
import app.ui.listener.ClickListener
import app.richtext.RichTextConfig
import app.richtext.RichTextManager
import app.ui.dialog.DatePickerView
import app.ui.view.doOnAnimation
import app.ui.view.dpToPx
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Collections
import java.util.Date
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.BaseDatePicker
import zone.gardazo.gardazo.common.ui.CameraActivity
import zone.gardazo.gardazo.common.ui.MediaPreviewActivity
import zone.gardazo.gardazo.common.ui.MediaSelectorActivity
import zone.gardazo.gardazo.common.ui.PermissionRequest
import zone.gardazo.gardazo.common.ui.PermissionRequest.PermissionType
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityDiaryCreateBinding
import zone.gardazo.gardazo.entity.DiaryDraft
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.MediaPreviewConfig
import zone.gardazo.gardazo.entity.MediaPreviewResult
import zone.gardazo.gardazo.entity.MediaSelectorConfig
import zone.gardazo.gardazo.talrolin.adapter.TalroLinCreateMediaAdapter
import zone.gardazo.gardazo.talrolin.adapter.TalroLinCreateMediaAdapter.MediaListener
import zone.gardazo.gardazo.utils.RecyclerAudioController
import zone.gardazo.gardazo.utils.ScreenHelper
import zone.gardazo.gardazo.widget.GuideLayout

class DiaryCreateActivity : BaseActivity<DiaryCreatePresenter>(), DiaryCreateView,
    View.OnClickListener {
    companion object {
        /**
         * Starts this screen with a plain intent and no extras, so a new page begins empty until
         * the presenter restores a draft through restoreDraft.
         */
        fun launch(context: Context) {
            val intent = Intent(context, DiaryCreateActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Built on the first call to showDatePicker and reused afterwards, so its selectable range and
     * hint text are set only once.
     */
    private var datePicker: DatePickerView? = null
    /**
     * Epoch milliseconds picked in the date picker. Null means no date was chosen, and in that
     * case publishDiary and saveDraft receive null.
     */
    private var visibleAt: Long? = null
    /**
     * Media gate taken from the first item by updateMediaKind: 0 none, 1 images, 2 voice, 3 video.
     * onClick uses it to refuse mixing kinds.
     */
    private var mediaKind = 0

    private val binding by lazy {
        ActivityDiaryCreateBinding.inflate(layoutInflater)
    }

    /**
     * Handles playback of voice items in the list. It listens to the recycler's scrolling, stops
     * on onPause and is released in onDestroy.
     */
    private val audioController = RecyclerAudioController()

    /**
     * The list handed to the adapter at construction. Counts, limits, drag swaps, preview and
     * publish all read this list directly.
     */
    private val mediaList: MutableList<MediaInfoBean> = mutableListOf()

    private val mediaAdapter = TalroLinCreateMediaAdapter(mediaList, audioController)

    /**
     * Starts at 2, but initView switches it to 1 unless UserSession.isAffectionZeroBoxed() is
     * true, so 2 stays only in that case.
     */
    private var visibleType = 2

    /**
     * Runs on each keyboard show or hide. On show, it resets the record panel and scrolls the
     * caret line into view. On hide, it scrolls to the bottom. In both cases it then fixes the
     * bottom bar margin.
     */
    private val keyboardListener =
        KeyboardHeightObserver.KeyboardListener { isShow: Boolean, keyboardHeight: Int, visibleBottom: Int ->
            if (isShow) {
                if (isRecordPanelOpen) {
                    this@DiaryCreateActivity.showRecordPanel(false)
                }

                // Posted to the root so that the scroll is measured after the layout has reacted
                // to the keyboard. Empty text skips scrolling, and any exception is printed while
                // the scroll is dropped.
                binding.root.post(Runnable {
                    try {
                        val editable = binding.contentEt.getText()
                        if (editable.isEmpty()) {
                            return@Runnable
                        }
                        val selectionStart = binding.contentEt.getSelectionStart()
                        val layout = binding.contentEt.getLayout()
                        // 当前行
                        val endLine = layout.getLineForOffset(selectionStart)

                        // 行高
                        val lineHeight = layout.getLineBottom(endLine) - layout.getLineTop(endLine)
                        // Scrolls far enough to leave three line heights of room below the caret
                        // line. For example, a line bottom of 900, a line height of 40 and a
                        // scroll view height of 800 give 900 + 120 - 800 = 220.
                        val scrollDiff = layout.getLineBottom(endLine) + lineHeight * 3 -
                                binding.scrollView.getHeight()

                        binding.scrollView.smoothScrollTo(0, scrollDiff)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
            } else {
                scrollToBottom()
            }

            updateBottomPadding(isShow)
        }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        updateBottomPadding(false)

        // 显示引导信息
        showGuide()
        // 提示
        binding.guideContentText.text =
            if (UserSession.isAffectionZeroBoxed()) this.getString(R.string.diary_guide_tips_relation_break) else this.getString(
                R.string.diary_guide_tips
            )

        // 设置默认日期
        binding.titleText.text = DateUtil.format2("MM/dd", ServerTime.currentTime())

        // 初始化录音控制器
        audioController.attachScrollListener(binding.mediaRecycler)

        // 初始化媒体列表
        val layoutManager = GridLayoutManager(activity, 3 /* spanCount */)
        binding.mediaRecycler.setLayoutManager(layoutManager)

        binding.mediaRecycler.setAdapter(mediaAdapter)

        // 设置列宽
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            // In the three-column grid, item types 1 and 2 take one column each, so three fit per
            // row. Any other type, such as voice, takes the full row.
            override fun getSpanSize(position: Int): Int {
                val type = mediaList.get(position).getType()
                if (type == 1 || type == 2) {
                    return 1
                }
                return 3
            }
        })

        // 初始化拖动排序
        val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            // Allows dragging in all four directions and no swipe directions, so items can only be
            // reordered, never swiped away.
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                return ItemTouchHelper.Callback.makeFlag(
                    ItemTouchHelper.ACTION_STATE_DRAG,
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
                )
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return false
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Moves the dragged item one step at a time with adjacent swaps, so the items in
                // between shift by one. For example, from 0 to 2 swaps (0,1) and then (1,2), and
                // the first item ends at index 2.
                val fromPos = viewHolder.getBindingAdapterPosition()
                val toPos = target.getBindingAdapterPosition()
                if (fromPos < toPos) {
                    for (i in fromPos until toPos) {
                        Collections.swap(mediaList, i, i + 1)
                    }
                } else {
                    for (i in fromPos downTo toPos + 1) {
                        Collections.swap(mediaList, i, i - 1)
                    }
                }
                mediaAdapter.notifyItemMoved(fromPos, toPos)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun onSelectedChanged(
                viewHolder: RecyclerView.ViewHolder?,
                actionState: Int
            ) {
                super.onSelectedChanged(viewHolder, actionState)
            }
        })
        touchHelper.attachToRecyclerView(binding.mediaRecycler)

        mediaAdapter.listener = object : MediaListener {
            // Performing a click on contentLayout goes through onClick, which either resets the
            // record panel or hides the keyboard.
            override fun onPreview() {
                // 收起输入框
                binding.contentLayout.performClick()
            }

            // Opens the preview with a copy of the whole list, starting at the tapped position.
            // The original-quality and HD flags are taken from the first item only, and a video
            // (mediaKind 3) switches the preview to single selection. The result comes back as
            // request 1002.
            override fun onPlay(position: Int) {
                val config = MediaPreviewConfig()
                config.mediaInfoBeans = ArrayList(mediaList)
                config.startPosition = position
                config.isOriginal = mediaList.first().isOriginal()
                config.isVideoHD = mediaList.first().isHDVideo()
                // 单选模式
                config.isSingleSelection = mediaKind == 3
                MediaPreviewActivity.launch(
                    activity,
                    config,
                    1002
                )
            }

            // Updates the publish button and then the media kind, so removing the last item resets
            // mediaKind to 0 and unlocks the other media buttons.
            override fun onDelete(position: Int) {
                mediaAdapter.removeAt(position)
                updatePublishState()
                updateMediaKind()
            }
        }

        val richTextConfig = RichTextConfig()
        richTextConfig.supportTopic = true
        // Topic support is turned on for the content field before the text watcher below is added.
        RichTextManager.attach(richTextConfig, binding.contentEt)

        // Every text edit re-evaluates whether publishing is allowed.
        binding.contentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updatePublishState()
            }
        })

        // 录音按钮控制
        binding.recordImg.setOnTouchListener(View.OnTouchListener { view: View?, event: MotionEvent ->
            when (event.getAction()) {
                MotionEvent.ACTION_DOWN -> {
                    // Pressing down refuses to start once 15 or more items exist. Any kind of
                    // media counts toward this limit, not only voice. The touch is still consumed.
                    if (mediaList.size >= 15) {
                        showToast("最多只能添加15条语音哦～")
                        return@OnTouchListener true
                    }

                    // Holding the button records. Lifting the finger or a cancelled gesture stops
                    // recording, and the presenter then reports back through onRecordComplete.
                    this.startRecording()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> this.stopRecording()
            }
            // Returns true for every event so that the button keeps receiving the rest of the
            // gesture after the down event.
            true
        })

        // 设置可见性
        if (!UserSession.isAffectionZeroBoxed()) {
            setVisibleType(1)
        }

        // 设置事件监听
        binding.contentLayout.setOnClickListener(ClickListener(this))
        binding.imageAlbumBtn.setOnClickListener(ClickListener(this))
        binding.cameraBtn.setOnClickListener(ClickListener(this))
        binding.videoAlbumBtn.setOnClickListener(ClickListener(this))
        binding.audioBtn.setOnClickListener(ClickListener(this))
        binding.publishBtn.setOnClickListener(ClickListener(this))
        binding.backBtn.setOnClickListener(ClickListener(this))
        binding.recordCloseBtn.setOnClickListener(ClickListener(this))
        binding.titleLayout.setOnClickListener(ClickListener(this))
        binding.visibleTypeBtn.setOnClickListener(ClickListener(this))
        binding.guideBtn.setOnClickListener(this)
        binding.guideLayout.setOnClickListener(this)
    }

    private fun updatePublishState() {
        // Enabled when at least one media item exists or the text has non-whitespace content. For
        // example, text of only spaces with no media keeps it disabled.
        binding.publishBtn.setEnabled(!mediaList.isEmpty() || !binding.contentEt.getText().toString().trim().isEmpty())
    }

    /**
     * Used from the camera button when neither images nor a video have been added. It asks for
     * camera, storage and microphone permission, and the result comes back as request 1001.
     */
    private fun startCamera() {
        PermissionRequest(
            this,
            PermissionType.Camera,
            PermissionType.ExternalStorage,
            PermissionType.RecordAudio
        ).request({
            // 打开相机页面
            CameraActivity.start(
                this@DiaryCreateActivity,
                2,
                false,
                1001
            )
        })
    }

    /**
     * Called by the presenter when recording ends. It always resets the recording animation and
     * fades the mask out. A null mediaInfo adds nothing, while a non-null one is appended,
     * scrolled into view and fed to the publish and kind updates.
     */
    override fun onRecordComplete(mediaInfo: MediaInfoBean?) {
        binding.recordLottieView.cancelAnimation()

        // 隐藏录音动画
        binding.recordLottieView.setVisibility(View.INVISIBLE)
        binding.hintText.setVisibility(View.VISIBLE)
        binding.recordDurationText.setVisibility(View.INVISIBLE)


        binding.recordMaskView.animate()
            .alpha(0f)
            .doOnAnimation(onStart = {
                binding.recordMaskView.setAlpha(1f)
            }, onEnd = {
                binding.recordMaskView.setVisibility(View.INVISIBLE)
            })
            .start()

        if (mediaInfo != null) {
            mediaAdapter.add(mediaInfo)
            updatePublishState()
            binding.scrollView.fullScroll(View.FOCUS_DOWN)

            // 更新媒体类型
            updateMediaKind()
        }
        binding.mediaRecycler.post(Runnable {
            // Logs the recycler height after the next layout pass, once the new item is measured.
            Logger.log(binding.mediaRecycler.getHeight().toString())
        })
    }

    // 更新录音时长
    override fun updateRecordDuration(mills: Long) {
        // Formats the time as two-digit minutes and seconds. For example, 75000 ms gives second
        // 75, minute 1 and rangeSecond 15, shown as "01:15". Minutes are not wrapped at an hour.
        val second = mills / 1000
        val minute = second / 60
        val rangeSecond = second % 60

        binding.recordDurationText.setText("" + (if (minute >= 10) minute else "0$minute") + ":" + (if (rangeSecond >= 10) rangeSecond else "0$rangeSecond"))
    }

    /**
     * Fills the page from a saved draft. The visibility is set before the date because
     * setVisibleAt can lower a draft type of 3 or 4 back to 1 or 2.
     */
    override fun restoreDraft(diaryDraft: DiaryDraft) {
        binding.contentEt.setText(diaryDraft.getContent())
        setVisibleType(diaryDraft.getVisibleType())
        val draftVisibleAt = diaryDraft.getVisibleAt()
        if (draftVisibleAt != null) {
            setVisibleAt(draftVisibleAt.toLong())
        }
        val mediaPathList = diaryDraft.getMediaPathList()
        if (mediaPathList != null && !mediaPathList.isEmpty()) {
            val medias = mutableListOf<MediaInfoBean>()
            for (path in mediaPathList) {
                // The draft's single type applies to every path: 1 image, 2 video, 3 voice. An
                // unknown type yields null, so those paths are skipped.
                val info: MediaInfoBean? =
                    when (diaryDraft.getType()) {
                        1 -> MediaFileUtils.createImageInfo(path)
                        2 -> MediaFileUtils.createVideoInfo(path)
                        3 -> MediaFileUtils.createAudioInfo(path)
                        else -> null
                    }

                if (info != null) {
                    // The draft stores one original-quality flag, which is applied to every
                    // restored item.
                    info.setOriginal(diaryDraft.isOriginal())

                    medias.add(info)
                }
            }
            mediaAdapter.replaceData(medias)
            updateMediaKind()
        }

        this.updatePublishState()
    }

    override fun finishPage() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The selector result under "result" is appended only if it is a List. Its elements
            // are cast to MediaInfoBean without checking each one.
            1000 -> if (resultCode == Activity.RESULT_OK && data != null) {
                val medias = data.getSerializableExtra("result")

                if (medias is List<*>) {
                    @Suppress("UNCHECKED_CAST")
                    mediaAdapter.addAll(medias as MutableList<MediaInfoBean>)
                    updatePublishState()
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    updateMediaKind()
                }
            }

            1001 -> if (resultCode == Activity.RESULT_OK && data != null) {
                // 拍照结果
                val mediaInfo = data.getSerializableExtra("cameraResult")
                if (mediaInfo is MediaInfoBean) {
                    mediaAdapter.add(mediaInfo)
                    updatePublishState()
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    updateMediaKind()
                }
            }

            1002 -> if (resultCode == Activity.RESULT_OK && data != null) {
                // 预览结果
                val previewResult =
                    data.getSerializableExtra("mediaPreviewResult")
                if (previewResult is MediaPreviewResult) {
                    // A preview closed without committing leaves the list untouched.
                    if (!previewResult.isCommit) {
                        return
                    }

                    // 从后往前删除预览中取消选择的媒体
                    val queue = previewResult.cancelSelectionData
                    while (!queue.isEmpty()) {
                        // pollLast takes indices from the tail. Removing a later index first
                        // leaves earlier indices pointing at the same items.
                        val index = queue.pollLast()
                        mediaAdapter.getData().removeAt(index)
                    }
                    mediaAdapter.notifyDataSetChanged()
                    val isOriginal = previewResult.isOriginal
                    // The single original flag chosen in the preview is applied to every remaining
                    // item.
                    for (mediaInfoBean in mediaAdapter.getData()) {
                        mediaInfoBean.setOriginal(isOriginal)
                    }
                    updatePublishState()
                    updateMediaKind()
                }
            }
            else -> {}
        }
    }

    /**
     * Stores the type and updates the label: 1 only self, 2 only both, 3 everyone, 4 anonymous.
     * Any other value is stored, but the label is left unchanged.
     */
    fun setVisibleType(visibleType: Int) {
        this.visibleType = visibleType
        when (visibleType) {
            1 -> binding.visibleTypeText.setText("仅自己可见")
            2 -> binding.visibleTypeText.setText("仅双方可见")
            3 -> binding.visibleTypeText.setText("全部人可见")
            4 -> binding.visibleTypeText.setText("匿名发布")
        }
    }

    /**
     * The selectable range runs from the calendar built by DateUtils.createCalendar(1970, 0, 1, 8,
     * 1, 0, 0) up to the moment the picker was first built. The end is not refreshed on later
     * openings. A date already chosen is preselected before each refresh.
     */
    fun showDatePicker() {
        if (datePicker == null) {
            datePicker = DatePickerView(
                activity, BaseDatePicker.FULL_TYPE
            ) { date: Date, v: View? ->
                setVisibleAt(date.getTime())
            }
            datePicker!!.setValueText("请选择动态补记的时间")
            datePicker!!.showHint("发布后动态将自动插入至对应的时间点")
            // 可选择的时间
            val startCalendar = DateUtils.createCalendar(1970, 0, 1, 8, 1, 0, 0)
            val endCalendar = Calendar.getInstance()
            datePicker!!.setSelectedRange(startCalendar, endCalendar)
        }

        if (visibleAt != null) {
            datePicker!!.setSelectedTime(visibleAt!!)
        }

        datePicker!!.refreshPicker()
    }

    /**
     * The title shows "MM/dd" when the date is today on the device clock and "yyyy/MM/dd"
     * otherwise. Picking any date pulls types 3 and 4 back to 2 when
     * UserSession.isAffectionZeroBoxed() is true, and to 1 otherwise.
     */
    fun setVisibleAt(visibleAt: Long) {
        this.visibleAt = visibleAt

        val today = DateUtils.isSameDay(
            Calendar.getInstance(), DateUtils.toCalendar(
                visibleAt
            )
        )
        binding.titleText.setText(if (today) DateUtil.format2("MM/dd", visibleAt) else DateUtil.format2("yyyy/MM/dd", visibleAt))

        if (visibleType == 3 || visibleType == 4) {
            if (UserSession.isAffectionZeroBoxed()) {
                setVisibleType(2)
            } else {
                setVisibleType(1)
            }
        }
    }

    /**
     * Slides recordLayout up by its own height, which makes isRecordPanelOpen true. The media
     * grid's bottom margin is then set to the gap between the scroll view's bottom and the panel's
     * new Y, plus 58dp. For example, a bottom of 2000 and a Y of 1400 give 600 px plus 58dp. In
     * the animated path the margin is computed at the end of the animation, once Y is final.
     */
    fun hideRecordPanel(isAnimation: Boolean) {
        if (isAnimation) {
            binding.recordLayout.animate()
                .translationY(-binding.recordLayout.getHeight().toFloat())
                .doOnAnimation(onEnd = {
                    val params =
                        binding.mediaRecycler.getLayoutParams() as ViewGroup.MarginLayoutParams
                    // 录音区域菜单是附于录音区域的
                    params.bottomMargin =
                        (binding.scrollView.getBottom() - binding.recordLayout.getY()).toInt() + dpToPx(
                            58
                        )
                    binding.mediaRecycler.setLayoutParams(params)

                    // 滚到底部
                    scrollToBottom()
                })
                .start()
        } else {
            // Setting the translation updates getY right away, so the margin below uses the moved
            // position.
            binding.recordLayout.setTranslationY(-binding.recordLayout.getHeight().toFloat())

            val params =
                binding.mediaRecycler.getLayoutParams() as ViewGroup.MarginLayoutParams
            // 录音区域菜单是附于录音区域的
            params.bottomMargin =
                (binding.scrollView.getBottom() - binding.recordLayout.getY()).toInt() + dpToPx(58)
            binding.mediaRecycler.setLayoutParams(params)

            // 滚到底部
            scrollToBottom()
        }
    }

    /**
     * The second argument is true when a date has been chosen or voice media was added. The choice
     * the dialog returns is passed straight to setVisibleType.
     */
    fun showVisibleTypeDialog() {
        val dialog = VisibleTypeDialog(activity)
        dialog.selectVisibleType(
            visibleType,
            visibleAt != null || mediaKind == 2
        )
        dialog.listener = ResultCallback { which: Int? ->
            setVisibleType(
                which!!
            )
        }
        dialog.show()
    }

    /**
     * The presenter starts recording only after microphone permission is granted, and it then
     * calls onRecordStart.
     */
    fun startRecording() {
        PermissionRequest(
            this, PermissionType.RecordAudio
        ).request({
            presenter.startRecording()
        })
    }

    fun openImagePicker() {
        PermissionRequest(
            this, PermissionType.ExternalStorage
        ).request({
            val config = MediaSelectorConfig()
            config.formType = 2
            config.type = 1
            // The selector may pick only as many images as the nine-item cap leaves. For example,
            // three items already added allow six more.
            config.maxSelect = 9 - mediaList.size
            MediaSelectorActivity.startFromActivity(
                this@DiaryCreateActivity,
                config,
                1000
            )
        })
    }

    /**
     * Used from the camera button when images have been added and fewer than nine exist. The
     * result comes back as request 1001.
     */
    fun openCamera() {
        PermissionRequest(
            this,
            PermissionType.Camera,
            PermissionType.ExternalStorage
        ).request({
            // 打开相机页面
            CameraActivity.start(
                this@DiaryCreateActivity,
                0,
                false,
                1001
            )
        })
    }

    fun openVideoPicker() {
        PermissionRequest(
            this, PermissionType.ExternalStorage
        ).request({
            val config = MediaSelectorConfig()
            config.formType = 2
            config.type = 2
            // Limits the selector's video duration to 15.
            config.videoMaxDuration = 15
            MediaSelectorActivity.startFromActivity(
                this@DiaryCreateActivity,
                config,
                1000
            )
        })
    }

    /**
     * Used from the camera button when a video kind is set and the list is empty. Like
     * startCamera, it also asks for microphone permission.
     */
    fun openCameraForVideo() {
        PermissionRequest(
            this,
            PermissionType.Camera,
            PermissionType.ExternalStorage,
            PermissionType.RecordAudio
        ).request({
            // 打开相机页面
            CameraActivity.start(
                this@DiaryCreateActivity,
                1,
                false,
                1001
            )
        })
    }

    fun stopRecording() {
        presenter.stopRecording()
    }

    // 根据第一个媒体更新已添加的媒体类型
    fun updateMediaKind() {
        if (mediaAdapter.getData().isEmpty()) {
            mediaKind = 0
        } else if (mediaAdapter.getData().first().getType() == 1) {
            mediaKind = 1
        } else if (mediaAdapter.getData().first().getType() == 2) {
            mediaKind = 3
        } else if (mediaAdapter.getData().first().getType() == 3) {
            mediaKind = 2
        }
        showGuide()
    }

    /**
     * The first back press only resets a slid record panel. An empty page deletes any drafts and
     * leaves. Otherwise a dialog offers to discard the drafts or save a draft of the trimmed text,
     * the media, the visibility and the date, and then leaves.
     */
    override fun onBackPressed() {
        // 先关闭录音面板
        if (this.isRecordPanelOpen) {
            this.showRecordPanel(true)
            return
        }
        // 有内容时询问是否暂存
        val text = binding.contentEt.getText()
        if (text.isBlank() && this.mediaList.isEmpty()) {
            presenter.deleteDrafts()
            super.onBackPressed()
        } else {
            SimpleMsgDialog(this.activity)
                .setMessage("即将退出编辑页面，是否暂存已有内容？")
                .setCancelButton("不暂存") { dialog, _ ->
                    presenter.deleteDrafts()
                    dialog.dismiss()
                    super.onBackPressed()
                }
                .setOkButton("暂存") { dialog, _ ->
                    presenter.saveDraft(
                        binding.contentEt.getText().toString().trim(),
                        mediaList,
                        visibleType,
                        visibleAt
                    )
                    dialog.dismiss()
                    super.onBackPressed()
                }
                .show()
        }
    }

    /**
     * Dispatches clicks by view identity. The media buttons enforce one kind at a time and the
     * caps of nine images and one video before opening a picker or the camera.
     */
    override fun onClick(v: View?) {
        if (v === binding.backBtn) {
            this.onBackPressed()
        } else if (v === binding.contentLayout) {
            if (this.isRecordPanelOpen) {
                this.showRecordPanel(true)
            } else {
                this.hideKeyboard()
            }
        } else if (v === binding.imageAlbumBtn) {
            if (mediaKind == 3) {
                showToast("您已添加视频，无法继续添加图片")
            } else if (mediaKind == 2) {
                showToast("您已添加语音，无法继续添加图片")
            } else if (mediaList.size >= 9) {
                showToast("最多只能添加9张照片哦～")
            } else {
                this.openImagePicker()
            }
        } else if (v === binding.videoAlbumBtn) {
            if (mediaKind == 1) {
                showToast("您已添加图片，无法继续添加视频")
            } else if (mediaKind == 2) {
                showToast("您已添加语音，无法继续添加视频")
            } else if (mediaList.size >= 1) {
                showToast("最多只能添加1个视频哦～")
            } else {
                this.openVideoPicker()
            }
        } else if (v === binding.cameraBtn) {
            if (mediaKind == 1) {
                if (mediaList.size >= 9) {
                    showToast("最多只能添加9张照片哦～")
                } else {
                    this.openCamera()
                }
            } else if (mediaKind == 3) {
                if (mediaList.size >= 1) {
                    showToast("最多只能添加1个视频哦～")
                } else {
                    this.openCameraForVideo()
                }
            } else {
                // Covers both mediaKind 0 and 2, so with voice items present the camera button
                // still opens startCamera.
                this.startCamera()
            }
        } else if (v === binding.audioBtn) {
            this.hideKeyboard()
            this.hideRecordPanel(true)
        } else if (v === binding.recordCloseBtn) {
            this.showRecordPanel(true)
        } else if (v === binding.publishBtn) {
            val content: Editable = binding.contentEt.getText()
            val trimContent = content.trim().toString()
            // Sends the current kind, the trimmed text, the list, the visibility and the date to
            // the presenter. finishPage is the callback that closes the page.
            presenter.publishDiary(mediaKind, trimContent, mediaList, visibleType, visibleAt)
        } else if (v === binding.titleLayout) {
            this.hideKeyboard()
            this.showDatePicker()
        } else if (v === binding.visibleTypeBtn) {
            this.showVisibleTypeDialog()
        } else if (v === binding.guideBtn) {
            // The guide button hides the overlay and turns off the preference that showGuide
            // checks. Tapping the overlay itself only hides it for now.
            binding.guideLayout.setVisibility(View.INVISIBLE)
            Prefs.putBoolean(PrefKeys.SHOW_SYNC_LOVE_CIRCLE_GUIDE, false)
        } else if (v === binding.guideLayout) {
            binding.guideLayout.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * The observer is attached before initView. cleanDraftMedia is requested from the presenter
     * last, after the views exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.immersive()
        setContentView(binding.getRoot())

        KeyboardHeightObserver.attachWithListener(this, keyboardListener)

        this.initView()

        presenter.cleanDraftMedia()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the player listener and releases the audio controller so neither outlives the
        // activity.
        PlayerManager.get().setListener(null)
        audioController.release()
    }

    override fun onPause() {
        super.onPause()
        audioController.stopPlayback()
    }

    /**
     * Called by the presenter once recording starts. It shows the animation and a timer reset to
     * "00:00", and fades the mask in from alpha 0.
     */
    override fun onRecordStart() {
        binding.recordLottieView.playAnimation()
        binding.recordLottieView.setVisibility(View.VISIBLE)
        binding.hintText.setVisibility(View.INVISIBLE)

        // 录音时长
        binding.recordDurationText.setVisibility(View.VISIBLE)
        binding.recordDurationText.setText("00:00")

        // 显示录音遮罩
        binding.recordMaskView.animate()
            .alpha(1f)
            .doOnAnimation(onStart = {
                binding.recordMaskView.setAlpha(0f)
                binding.recordMaskView.setVisibility(View.VISIBLE)
            })
            .start()
    }

    override fun createPresenter(): DiaryCreatePresenter {
        return DiaryCreatePresenter()
    }

    // 调整底部栏的下边距
    fun updateBottomPadding(isKeyboardShow: Boolean) {
        if (!isKeyboardShow && ScreenHelper.getInstance().hasNavigationBar()) {
            LayoutHelper.setBottomMargin(binding.bottomLayout, dpToPx(58))
        } else {
            LayoutHelper.setBottomMargin(binding.bottomLayout, 0)
        }
    }

    /**
     * Shows the overlay only while the preference is still true and the media kind is images or
     * video. With a navigation bar, the icon moves down to 173dp from the top.
     */
    fun showGuide() {
        val show = Prefs.getBoolean(PrefKeys.SHOW_SYNC_LOVE_CIRCLE_GUIDE, true)
        if (!show) {
            return
        }

        if (mediaKind != 3 && mediaKind != 1) {
            return
        }

        // 显示引导
        if (ScreenHelper.getInstance().hasNavigationBar()) {
            LayoutHelper.setTopMargin(binding.guideIconImg, dpToPx(173))
        }
        binding.guideLayout.setVisibility(View.VISIBLE)

        binding.guideLayout.listener = object : GuideLayout.DrawCallback {
            override fun drawOverlay(canvas: Canvas, paint: Paint) {
                // Nothing is drawn until the root has been laid out. After that, the rounded
                // rectangle is 279dp wide and 109dp tall, with its top 115dp above the root's
                // bottom, or 173dp above it when a navigation bar is present.
                if (binding.getRoot().getHeight() == 0) {
                    return
                }

                // 绘制高亮区域
                val x = dpToPx(789)
                val y: Int
                if (ScreenHelper.getInstance().hasNavigationBar()) {
                    y = binding.getRoot().getHeight() - dpToPx(58) - dpToPx(115)
                } else {
                    y = binding.getRoot().getHeight() - dpToPx(115)
                }
                val radius = dpToPx(20).toFloat()
                canvas.drawRoundRect(
                    x.toFloat(),
                    y.toFloat(),
                    (x + dpToPx(279)).toFloat(),
                    (y + dpToPx(109)).toFloat(),
                    radius.toFloat(),
                    radius.toFloat(),
                    paint
                )
            }
        }
    }

    /**
     * Returns recordLayout to zero translation, which makes isRecordPanelOpen false, and sets the
     * grid's bottom margin back to 58dp. The animated path applies the margin when the animation
     * ends.
     */
    fun showRecordPanel(isAnimation: Boolean) {
        if (isAnimation) {
            binding.recordLayout.animate()
                .translationY(0f)
                .doOnAnimation(onEnd = {
                    val params =
                        binding.mediaRecycler.getLayoutParams() as ViewGroup.MarginLayoutParams
                    params.bottomMargin = dpToPx(58)
                    binding.mediaRecycler.setLayoutParams(params)
                })
                .start()
        } else {
            binding.recordLayout.setTranslationY(0f)

            val params = binding.mediaRecycler.getLayoutParams() as ViewGroup.MarginLayoutParams
            params.bottomMargin = dpToPx(58)
            binding.mediaRecycler.setLayoutParams(params)
        }
    }

    /**
     * True whenever recordLayout is translated at all, which is the state hideRecordPanel leaves
     * behind.
     */
    val isRecordPanelOpen: Boolean
        get() = binding.recordLayout.getTranslationY() != 0f

    /**
     * Posted so that the scroll runs after pending layout changes, such as new margins or added
     * items.
     */
    fun scrollToBottom() {
        binding.scrollView.post(Runnable {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        })
    }
}
