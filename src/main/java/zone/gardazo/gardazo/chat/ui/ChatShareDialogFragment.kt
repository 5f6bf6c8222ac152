/*
 * Renders a list of chat messages into an image and shares it to one of four targets through
 * ShareManager. On view creation, loadMessages binds the messages from the arguments to a
 * RecyclerView, measures it, draws it into a bitmap and shows that bitmap in chatRecordImg. A
 * button click copies that image into screenshotLayout, measures the layout at the root's width,
 * draws it into a second bitmap and passes it to ShareManager, storing the returned flag in
 * shareDone. The next onStart after a successful share reports through the callback and closes the
 * dialog.
 */
package zone.gardazo.gardazo.chat.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.ResultCallback as ResultListener
import app.chat.ChatSettings
import app.core.ShareManager
import app.core.UserSession
import app.ui.listener.ClickListener
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseDialogFragment
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.chat.adapter.ChatAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.FragmentChatShareBinding
import zone.gardazo.gardazo.utils.ScreenHelper

class ChatShareDialogFragment : BaseDialogFragment<BasePresenter<BaseView>>(), View.OnClickListener {
    companion object {
        /**
         * The list is stored under "data", the key loadMessages reads back; it is a
         * java.util.ArrayList so the bundle can hold it as Serializable.
         */
        fun newInstance(data: java.util.ArrayList<ChatMessageBean>): ChatShareDialogFragment {
            val fragment = ChatShareDialogFragment()
            fragment.arguments = bundleOf("data" to data)
            return fragment
        }
    }

    /**
     * Lazy inflation lets onCreateView and every capture helper work on one shared view tree.
     */
    private val binding: FragmentChatShareBinding by lazy {
        FragmentChatShareBinding.inflate(layoutInflater)
    }
    private lateinit var chatAdapter: ChatAdapter
    /**
     * Set from ShareManager's return value after a click and read in onStart to decide whether to
     * report and dismiss.
     */
    private var shareDone: Boolean = false
    private var callback: ResultListener<Void>? = null
    private val messages = mutableListOf<ChatMessageBean>()

    /**
     * Sizes the bitmap from the measure pass done in captureScreenshot rather than from a layout
     * pass, so the image matches the freshly measured screenshotLayout.
     */
    private fun captureScreenshotLayout(fragment: ChatShareDialogFragment, onCaptured: (Bitmap) -> Unit) {
        val bitmap = Bitmap.createBitmap(
            fragment.binding.screenshotLayout.measuredWidth,
            fragment.binding.screenshotLayout.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        fragment.binding.screenshotLayout.draw(canvas)
        // Cleared only after drawing, so the bitmap already holds the record image while the
        // hidden layout drops its copy of the drawable.
        fragment.binding.screenshotChatRecordImg.setImageDrawable(null)
        onCaptured(bitmap)
    }

    private fun bindingOf(fragment: ChatShareDialogFragment): FragmentChatShareBinding {
        return fragment.binding
    }

    /**
     * The width and height come from loadMessages' measure call, whose unspecified height makes
     * this the height of the full list rather than of the visible area.
     */
    private fun captureRecyclerView(fragment: ChatShareDialogFragment, onCaptured: (Bitmap) -> Unit) {
        val width = fragment.binding.recyclerView.measuredWidth
        val height = fragment.binding.recyclerView.measuredHeight
        // Give up on chat records whose bitmap exceeds 100 MB (ARGB_8888 uses 4 bytes per pixel)
        if (width.toLong() * height * 4 > 100 * 1024 * 1024) {
            // Example: at a width of 1080 px the limit of 104857600 bytes allows heights up to
            // 24272 px. Past that, a toast is shown, the progress and the dialog are closed, and
            // onCaptured is never called, so chatRecordImg gets no image.
            fragment.showToast("\u56fe\u7247\u592a\u5927\u5566(\u204e\u204d\u0334\u031b\u1d17\u204d\u0334\u031b\u204e)")
            fragment.dismissProgressDialog()
            fragment.dismissAllowingStateLoss()
        } else {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            fragment.binding.recyclerView.draw(canvas)
            onCaptured(bitmap)
        }
    }

    /**
     * Measures the screenshot layout at exactly the root's current width with unlimited height, so
     * the root must already be laid out; drawing is posted so it runs after the view's pending
     * work.
     */
    private fun captureScreenshot(onCaptured: (Bitmap) -> Unit) {
        binding.screenshotChatRecordImg.setImageDrawable(binding.chatRecordImg.drawable)
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(binding.root.width, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        binding.screenshotLayout.measure(widthMeasureSpec, heightMeasureSpec)
        binding.screenshotLayout.post {
            captureScreenshotLayout(this, onCaptured)
        }
    }

    fun setCallback(callback: ResultListener<Void>?) {
        this.callback = callback
    }

    override fun getPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }

    /**
     * Each branch takes a new screenshot, and the share result is only stored here; the callback
     * waits for onStart. Clicks from any other view are ignored.
     */
    override fun onClick(v: View?) {
        when {
            v == binding.wechatBtn -> {
                captureScreenshot {
                    shareDone = ShareManager.shareBitmapToWeChat(it)
                }
            }
            
            v == binding.wechatMomentsBtn -> {
                captureScreenshot {
                    shareDone = ShareManager.shareBitmapToMoments(it)
                }
            }
            
            v == binding.qqBtn -> {
                captureScreenshot {
                    shareDone = ShareManager.shareBitmapToQq(baseActivity, it)
                }
            }
            
            v == binding.qzoneBtn -> {
                captureScreenshot {
                    shareDone = ShareManager.shareBitmapToQzone(baseActivity, it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called here because the title feature has to be requested before the dialog's content is
        // set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only a share that ShareManager reported as started leads to the callback with null and
        // to dismissal; otherwise the dialog stays open.
        if (shareDone) {
            callback?.onResult(null)
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress is dismissed once the record bitmap is delivered, or by captureRecyclerView
        // when the image is too large.
        showProgressDialog()
        loadMessages {
            bindingOf(this).chatRecordImg.setImageBitmap(it)
            dismissProgressDialog()
        }
        val chatSettings = ChatSettings
        val coupleNickname = chatSettings.coupleNickname
        // The nickname from ChatSettings wins; when it is null or empty the session's couple
        // nickname is used. Both texts are set so the shared image shows the same name as the
        // dialog.
        if (coupleNickname.isNullOrEmpty()) {
            binding.nicknameText.text = "@ %s".format(UserSession.getCoupleNickname())
            binding.screenshotNicknameText.text = "@ %s".format(UserSession.getCoupleNickname())
        } else {
            binding.nicknameText.text = "@ %s".format(chatSettings.coupleNickname)
            binding.screenshotNicknameText.text = "@ %s".format(chatSettings.coupleNickname)
        }
        binding.wechatBtn.setOnClickListener(ClickListener(this))
        binding.wechatMomentsBtn.setOnClickListener(ClickListener(this))
        binding.qqBtn.setOnClickListener(ClickListener(this))
        binding.qzoneBtn.setOnClickListener(ClickListener(this))
    }

    /**
     * The rendered bitmap reaches onCaptured asynchronously, from a posted capture, and only when
     * the arguments hold a usable list.
     */
    private fun loadMessages(onCaptured: (Bitmap) -> Unit) {
        val bundle = arguments
        val args = bundle?.getSerializable("data")
        // Only the first element's type is checked, so an empty or missing list skips everything,
        // including the capture.
        if (args is java.util.ArrayList<*> && args.firstOrNull() is ChatMessageBean) {
            messages.clear()
            messages.addAll(args as java.util.ArrayList<ChatMessageBean>)
            chatAdapter = ChatAdapter(messages)
            // Times and send status are hidden in the rendered record.
            chatAdapter.setShowTime(false)
            chatAdapter.setShowStatus(false)
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = chatAdapter
            // Measures at exactly the screen width with unspecified height so the list's full
            // content height can be captured as one bitmap.
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(ScreenHelper.getInstance().screenWidth, View.MeasureSpec.EXACTLY)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            binding.recyclerView.measure(widthMeasureSpec, heightMeasureSpec)
            binding.recyclerView.post {
                captureRecyclerView(this, onCaptured)
            }
        }
    }
}
