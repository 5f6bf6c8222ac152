/*
 * Shows a seven-column grid of sticker strings from EmojiRepository, and writes the picked one
 * into the EditText of the host activity's chat fragment. onFinishInflate builds the views and
 * starts the load, and setupViews must run before anything reads the lateinit binding. While the
 * delete button is held, DEL key events go to that same EditText, repeated through a main-looper
 * Handler. On every scroll and layout pass, grid items near the delete button are faded. The panel
 * interface methods report values read from the XML attributes.
 */
package zone.gardazo.gardazo.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtils
import app.chat.EmojiRepository
import app.chat.ResultCallback
import com.effective.android.panel.view.panel.IPanelView as Panel
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.chat.adapter.EmojiAdapter
import zone.lovebook.lovebook.chat.ui.BaseChatFragment
import zone.gardazo.gardazo.databinding.PanelEmojiLayout2Binding

class EmojiPanelView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), Panel {
    private val TAG = EmojiPanelView2::class.java.simpleName

    lateinit var binding: PanelEmojiLayout2Binding

    private var bindingTriggerViewId = -1
    private var autoShow = true
    private val emojiAdapter = EmojiAdapter(ArrayList())
    /**
     * The main looper keeps the repeated deletes on the UI thread that owns the EditText.
     */
    private val handler = EmojiPanelHandler(Looper.getMainLooper())


    init {
        // Attributes are read by index: index 1 gives the trigger view id, with -1 when unset, and
        // index 0 gives the auto-show flag, with true by default.
        val array = context.obtainStyledAttributes(attrs, R.styleable.EmojiPanelView2)
        bindingTriggerViewId = array.getResourceId(1, -1)
        autoShow = array.getBoolean(0, autoShow)
        array.recycle()
    }

    override fun isTriggerViewCanToggle(): Boolean {
        return autoShow
    }

    override fun getBindingTriggerViewId(): Int {
        return bindingTriggerViewId
    }

    override fun isShowing(): Boolean {
        return this.isShown
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupViews() {
        binding = PanelEmojiLayout2Binding.inflate(LayoutInflater.from(context), this)

        // Holding the delete button repeats the delete key after a short delay
        binding.deleteBtn.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                // The first repeat waits 500 ms, and EmojiPanelHandler then repeats every 70 ms.
                // For example, holding for one second sends deletes at 500, 570, … 990 ms, eight
                // in all, and releasing adds one more.
                MotionEvent.ACTION_DOWN -> {
                    handler.sendEmptyMessageDelayed(1000, 500)
                }

                // Pending repeats are removed first, so hasMessages is then false and one delete
                // is sent on every release or cancel.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    handler.removeMessages(1000)
                    if (!handler.hasMessages(1000)) {
                        sendDeleteKey()
                    }
                }
            }
            true
        }

        emojiAdapter.setItemClickListener { view, i ->
            insertEmoji(i)
        }

        emojiAdapter.setReloadClickListener {
            loadEmojiData()
        }

        binding.recyclerView.layoutManager = GridLayoutManager(context, 7).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // An item of view type -2 takes the whole row of 7 spans, and every other item
                    // takes one cell.
                    return if (emojiAdapter.getItemViewType(position) == -2) spanCount else 1
                }
            }
        }
        binding.recyclerView.adapter = emojiAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 拖动滑动的时候，更改 alpha
                fadeOverlappingItems()
            }
        })

    }

    /**
     * Finds the input box through the fragment tagged "baseChatFragment". It returns null when the
     * context is not an AppCompatActivity, or when the fragment is missing or of another type, and
     * callers then do nothing.
     */
    private fun getEditText(): EditText? {
        val activity = context as? AppCompatActivity
        val baseChatFragment = activity?.supportFragmentManager?.findFragmentByTag("baseChatFragment")
        if (baseChatFragment != null && baseChatFragment is BaseChatFragment) {
            return baseChatFragment.getEditText()
        }
        return null
    }

    fun sendDeleteKey() {
        val et = getEditText()
        if (et != null) {
            val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            val up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
            et.onKeyDown(KeyEvent.KEYCODE_DEL, down)
            et.onKeyUp(KeyEvent.KEYCODE_DEL, up)
        }
    }

    /**
     * 滑动或布局时，淡化与删除按钮区域相交的表情项。
     */
    fun fadeOverlappingItems() {
        try {
            // 获取 删除button 的屏幕位置信息
            val imgBtnLoc = IntArray(2)
            binding.deleteBtn.getLocationInWindow(imgBtnLoc)
            val targetLeft = imgBtnLoc[0]
            val targetTop = imgBtnLoc[1]
            // The area starts at the button's top-left in window coordinates and reaches past the
            // button's size by 43 dp to the right and 86 dp downward.
            val targetRight = imgBtnLoc[0] + binding.deleteBtn.width + DensityUtils.dip2px(context, 43f)
            val targetBottom = imgBtnLoc[1] + binding.deleteBtn.height + DensityUtils.dip2px(context, 86f)
            val targetRect = Rect(targetLeft, targetTop, targetRight, targetBottom)
            val layoutManager = binding.recyclerView.layoutManager ?: return
            // 获取屏幕中itemView的个数
            val childCount = layoutManager.childCount

            for (i in 0 until childCount) {
                val view = layoutManager.getChildAt(i) ?: return
                val loc = IntArray(2)
                view.getLocationInWindow(loc)

                val viewLeft = loc[0]
                val viewTop = loc[1]
                val viewRight = loc[0].plus(view.width)
                val viewBottom = loc[1].plus(view.height)
                val viewRect = Rect(viewLeft, viewTop, viewRight, viewBottom)
                if (Rect.intersects(targetRect, viewRect)) {
                    // 设置相交区域的透明度
                    val transparency =
                        1f - (viewRect.bottom - targetRect.top).toFloat() / DensityUtils.dip2px(context, 43f)

                    view.alpha = transparency
                } else {
                    view.alpha = 1f
                }
            }
        } catch (e: Exception) {
            // Any failure is only logged, such as reading the binding before setupViews has set
            // it.
            e.printStackTrace()
        }
    }

    fun loadEmojiData() {
        // On failure, loaded data is kept, and only an empty list is flagged end-reached and
        // redrawn. On success, the list is replaced and the flag is cleared.
        EmojiRepository.loadStickerList(1, callback = object : ResultCallback<List<String>> {
            override fun onError(e: Throwable) {
                if (emojiAdapter.getData().isEmpty()) {
                    emojiAdapter.setEndReached(true)
                    emojiAdapter.notifyDataSetChanged()
                }
            }

            override fun onSuccess(data: List<String>) {
                emojiAdapter.setEndReached(false)
                emojiAdapter.replaceData(data)
            }
        })
    }

    fun insertEmoji(position: Int) {
        var et = getEditText()
        if (et != null) {
            var selectionStart = et.selectionStart
            var selectionEnd = et.selectionEnd
            if (selectionStart < 0 || selectionEnd < 0) { // 未曾获取焦点等情况
                selectionStart = 0
                selectionEnd = 0
            }
            // The current selection is replaced by the chosen string. min/max handle a reversed
            // selection, so start 5 and end 2 replace the range 2..5, and equal values insert at
            // the cursor.
            et.text!!.replace(minOf(selectionStart, selectionEnd), maxOf(selectionStart, selectionEnd), emojiAdapter.getData()[position])
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupViews()
        loadEmojiData()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        fadeOverlappingItems()
    }

    private inner class EmojiPanelHandler(looper: Looper) : Handler(looper) {
        /**
         * Message 1000 sends one delete and queues itself again after 70 ms. This loop stops only
         * when the delete button's UP/CANCEL branch removes the message.
         */
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == 1000) {
                sendDeleteKey()
                sendEmptyMessageDelayed(1000, 70)
            }
        }
    }
}
