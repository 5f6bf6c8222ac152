/*
 * A full-screen dialog that collects a comment draft made of text, an optional reply target, an
 * optional image and an anonymous flag. Each text edit, image change and reply-target change
 * refreshes the send button and sends the current text, hint and image to
 * CommentInputListener.onDraftChanged, so the host can keep a draft. The send button passes the
 * reply id, trimmed text, anonymous flag and image to onSubmit. An emoji panel writes into the
 * same EditText, and the first show builds a PanelSwitchHelper that switches between the keyboard
 * and that panel. Nothing is reported until setListener is called.
 */
package zone.gardazo.gardazo.talrolin.ui

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.core.DensityUtils
import app.core.UserSession
import app.richtext.RichTextConfig
import app.richtext.RichTextManager
import app.ui.view.dpToPx
import com.bumptech.glide.Glide
import com.effective.android.panel.PanelSwitchHelper
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.ui.listener.ClickListener
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.databinding.DialogTalroLinCommentInputBinding
import zone.gardazo.gardazo.entity.TalroLinDetailsEntity
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.widget.TalroLinEmojiPanelView

/**
 * Most click targets go through onClick below. The album button and the mask are wrapped in
 * ClickListener, while the other buttons use this dialog directly.
 */
class CommentInputDialog(context: Context) : SafeDialog(context, R.style.BottomSheetDialogStyle),
    View.OnClickListener {

    /**
     * A Dialog built with a theme holds a themed wrapper as its own context, so the casts to
     * Activity and AppCompatActivity use this reference instead.
     */
    private val hostContext: Context = context

    companion object {
        /**
         * Default emoji panel height in dp; show() converts it to pixels.
         */
        private const val INPUT_EXPAND_PAGE_HEIGHT = 890f
    }

    interface CommentInputListener {
        /**
         * The text is untrimmed, and the hint is either the reply hint or the default one, so the
         * host can restore both.
         */
        fun onDraftChanged(text: String, hint: String, selectedImage: MediaInfoBean?)
        /**
         * replyCommentId is null when the comment is not a reply; the text is trimmed.
         */
        fun onSubmit(replyCommentId: Int?, text: String, isAnonymous: Boolean, selectedImage: MediaInfoBean?)
    }

    private val bindingLazy = lazy { DialogTalroLinCommentInputBinding.inflate(layoutInflater) }
    private val binding: DialogTalroLinCommentInputBinding by bindingLazy

    private var panelSwitchHelper: PanelSwitchHelper? = null

    private var listener: CommentInputListener? = null

    /**
     * Null means the comment targets the post itself. It changes only through setReplyTarget.
     */
    private var replyComment: TalroLinDetailsEntity.TweetsComment? = null

    init {
        setContentView(binding.root)
        window?.let {
            // ADJUST_RESIZE shrinks the window for the keyboard. MATCH_PARENT on both sides lets
            // maskView cover the rest of the screen, so a tap there dismisses.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
        setupListeners()
    }

    private fun setupListeners() {
        binding.commentEt.requestFocus()
        binding.commentEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // This fires for typing, emoji appends, @ appends and clearInput's setText(""), so
            // every change to the text is reported as a draft.
            override fun afterTextChanged(s: Editable) {
                updateSendButtonState()
                notifyDraftChanged()
            }
        })

        val richTextConfig = RichTextConfig()
        richTextConfig.supportAt = true
        RichTextManager.attach(richTextConfig, binding.commentEt)

        binding.panelEmoji.callback = object : TalroLinEmojiPanelView.EmojiListener {
            override fun onEmojiSelected(emoji: String) {
                // The emoji is always added at the end of the text, wherever the cursor is.
                binding.commentEt.append(emoji)
            }

            override fun onDelete() {
                // A down/up pair of DEL key events makes the EditText delete the same way as a
                // keyboard backspace at the cursor.
                val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                val up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                binding.commentEt.onKeyDown(KeyEvent.KEYCODE_DEL, down)
                binding.commentEt.onKeyUp(KeyEvent.KEYCODE_DEL, up)
            }
        }

        binding.anonymousBtn.setOnClickListener(this)
        binding.atImg.setOnClickListener(this)
        binding.commentBtn.setOnClickListener(this)
        binding.albumImg.setOnClickListener(ClickListener(this))
        binding.deleteImageBtn.setOnClickListener(this)
        binding.maskView.setOnClickListener(ClickListener(this))
    }

    /**
     * Set only through setSelectedImage, which keeps the send button, the draft and the preview in
     * step.
     */
    private var selectedImage: MediaInfoBean? = null

    /**
     * Two drafts are reported: one from the text watcher with empty text, then one from
     * setSelectedImage(null).
     */
    fun clearInput() {
        binding.commentEt.setText("")
        setSelectedImage(null)
    }

    fun updateSendButtonState() {
        val text = binding.commentEt.text.toString()
        // Text made only of spaces with no image leaves the button disabled; the same text with an
        // image enables it.
        binding.commentBtn.isEnabled = !text.isBlank() || selectedImage != null
    }

    fun getReplyComment(): TalroLinDetailsEntity.TweetsComment? = replyComment

    fun getSelectedImage(): MediaInfoBean? = selectedImage

    fun getTrimmedText(): String = binding.commentEt.text.toString().trim()

    private fun notifyDraftChanged() {
        listener?.onDraftChanged(binding.commentEt.text.toString(), binding.commentEt.hint.toString(), selectedImage)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.commentBtn -> {
                binding.commentEt.clearFocus()
                // Submitting neither clears nor dismisses the dialog, so the host decides what
                // happens next.
                listener?.onSubmit(replyComment?.id, getTrimmedText(), isAnonymous(), selectedImage)
            }

            binding.anonymousBtn -> {
                binding.anonymousCb.toggle()
            }

            binding.atImg -> {
                // The nickname from UserSession is added at the end of the text, and the text
                // watcher then reports the draft.
                binding.commentEt.append("@${UserSession.getCoupleNickname()}")
            }

            binding.albumImg -> {
                openImagePicker()
            }

            binding.deleteImageBtn -> {
                setSelectedImage(null)
            }

            binding.maskView -> {
                // Dismissing keeps the fields, so the draft is still there on the next show.
                dismiss()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus returns to the input whenever window focus changes while the dialog is shown, for
        // example after the image picker closes.
        if (isShowing) {
            binding.commentEt.requestFocus()
        }
    }

    fun isAnonymous(): Boolean = binding.anonymousCb.isChecked

    /**
     * The picked image goes through setSelectedImage. If hostContext is not an AppCompatActivity,
     * the picker is not shown.
     */
    private fun openImagePicker() {
        val dialog = TalroLinCommentImagePickerDialog().apply {
            setCallback { setSelectedImage(it) }
        }
        (hostContext as? AppCompatActivity)?.let { activity ->
            dialog.showNowAllowingStateLoss(activity.supportFragmentManager)
        }
    }

    fun setReplyTarget(comment: TalroLinDetailsEntity.TweetsComment?) {
        // The check compares ids, so both-null returns early and nothing is reported. A different
        // object with the same id also leaves the hint unchanged.
        if (comment?.id == replyComment?.id) return
        replyComment = comment
        if (comment != null) {
            binding.commentEt.hint = "回复 @${comment.user.nickname}："
        } else {
            binding.commentEt.hint = this@CommentInputDialog.context.getString(R.string.love_circle_comment_input_hint)
        }
        // Reporting here lets the host store the new hint with the draft.
        notifyDraftChanged()
    }

    override fun show() {
        super.show()
        // The helper is built on the first show only, and later shows reuse it.
        if (panelSwitchHelper == null) {
            // Switches between the soft keyboard and the emoji panel
            panelSwitchHelper = PanelSwitchHelper.Builder(
                (hostContext as Activity).window,
                binding.root,
            ).addPanelChangeListener {
                onKeyboard {
                    binding.panelEmoji.setVisibility(View.INVISIBLE)
                }
                onNone {
                }
                onPanel {
                }
            }.addPanelHeightMeasurer {
                getTargetPanelDefaultHeight {
                    // For example, at a density of 3 this gives 890 × 3 = 2670 px.
                    val inputViewHeight = DensityUtils.dp2px(INPUT_EXPAND_PAGE_HEIGHT)
                    inputViewHeight
                }
                getPanelTriggerId {
                    R.id.panelEmoji
                }
            }.build(false)
        }
    }

    fun setListener(listener: CommentInputListener?) {
        this.listener = listener
    }

    fun setSelectedImage(imageBean: MediaInfoBean?) {
        // The field is set before updateSendButtonState and notifyDraftChanged run, so both see
        // the new image.
        selectedImage = imageBean
        updateSendButtonState()
        notifyDraftChanged()
        if (imageBean == null) {
            binding.imageView.setImageDrawable(null)
            binding.imageLayout.visibility = View.GONE
        } else {
            // The image is center-cropped, then given corners rounded by 12 dp.
            Glide.with(context)
                .load(imageBean.path)
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(dpToPx(12)),
                    )
                )
                .into(binding.imageView)
            binding.imageLayout.visibility = View.VISIBLE
        }
    }
}
