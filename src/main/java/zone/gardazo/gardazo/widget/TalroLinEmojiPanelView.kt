/*
 * Shows an 8-column grid of emoji strings and a delete button, acting as a panel through
 * IPanelView. The emojis come from a newline-separated string resource, and a click passes the
 * chosen string to EmojiListener. The delete button sends onDelete once per tap and repeatedly
 * while held, using a main-looper Handler. Grid items that scroll under the area around the delete
 * button fade out, using window coordinates recomputed on the button's layout changes and on every
 * scroll.
 */
package zone.gardazo.gardazo.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtils.dp
import app.ui.view.getString3
import com.effective.android.panel.view.panel.IPanelView
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.chat.adapter.EmojiAdapter
import zone.gardazo.gardazo.databinding.PanelTalroLinEmojiBinding

/**
 * WHAT is the message code of the repeating delete. CONTINUOUS_DELETE_DELAY_TIME is the gap in
 * milliseconds between repeats.
 */
private const val WHAT = 1000
private const val CONTINUOUS_DELETE_DELAY_TIME = 70L

class TalroLinEmojiPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IPanelView {

    /**
     * The binding is inflated and attached to this view on first access.
     */
    private val binding by lazy { PanelTalroLinEmojiBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Both defaults can be overridden by XML attributes in init. The trigger id stays -1 if no
     * attribute is given.
     */
    private var enabled = true
    private var triggerViewId = -1

    private val emojis = arrayListOf<String>()

    private var deleteRect: Rect? = null

    private val adapter = EmojiAdapter(emojis)

    private val handler = DeleteHandler(Looper.getMainLooper())

    var callback: EmojiListener?  = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TalroLinEmojiPanelView).apply {
            triggerViewId = getResourceId(
                R.styleable.TalroLinEmojiPanelView_panel_emojiTriggerViewId,
                triggerViewId
            )
            enabled = getBoolean(R.styleable.TalroLinEmojiPanelView_panel_emojiEnabled, enabled)
            recycle()
        }
    }

    override fun isTriggerViewCanToggle(): Boolean {
        return enabled
    }

    override fun getBindingTriggerViewId(): Int {
        return triggerViewId
    }

    /**
     * isShown is true only when this view and all its ancestors are visible.
     */
    override fun isShowing() = isShown

    /**
     * setupViews runs from here, so it happens automatically only when the view is inflated from
     * XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending repeat so that deletes stop once the panel leaves the window.
        handler.removeCallbacksAndMessages(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupViews() {

        binding.recyclerView.layoutManager = GridLayoutManager(context, 8)
        binding.recyclerView.adapter = adapter

        adapter.setItemClickListener { view, position ->
            callback?.onEmojiSelected(emojis[position])
        }

        // Each line of the resource becomes one grid item.
        getString3(R.string.emojis).split("\n").forEach {
            emojis.add(it)
        }
        adapter.notifyDataSetChanged()

        // DOWN schedules the first repeat after 500ms. On UP or CANCEL the pending repeat is
        // removed, so the check finds none and one more delete is sent. A short tap therefore
        // deletes once, and a hold deletes every 70ms plus once on release. Returning true
        // consumes every event, so the button's own click handling never runs.
        binding.deleteBtn.setOnTouchListener { _, event ->
            // 长按删除按钮实现连续删除
            when(event.action) {
                MotionEvent.ACTION_DOWN -> {
                    handler.sendEmptyMessageDelayed(WHAT, 500L)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    handler.removeMessages(WHAT)
                    if (!handler.hasMessages(WHAT)) {
                        dispatchDelete()
                    }
                }
            }
            true
        }

        // The delete zone is the button's window rectangle widened 43dp to the right and 86dp
        // downward.
        binding.deleteBtn.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val locationArr = IntArray(2)
            binding.deleteBtn.getLocationInWindow(locationArr)
            deleteRect = Rect(
                locationArr[0],
                locationArr[1],
                locationArr[0] + binding.deleteBtn.width + dp(context, 43f),
                locationArr[1] + binding.deleteBtn.height + dp(context, 86f)
            )

            updateItemAlpha()

        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateItemAlpha()

            }
        })

    }

    private inner class DeleteHandler(looper: Looper): Handler(looper) {

        /**
         * After normal dispatch, each WHAT message sends a delete and schedules the next one. The
         * chain runs until removeMessages or removeCallbacksAndMessages clears it.
         */
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == WHAT) {
                dispatchDelete()
                sendEmptyMessageDelayed(WHAT, CONTINUOUS_DELETE_DELAY_TIME)
            }
        }

    }

    private fun dispatchDelete() {
        callback?.onDelete()
    }

    /**
     * Each attached child fades by how far its bottom reaches below the zone's top. At density 3,
     * 43dp is 129px, so a bottom 64px past the top gives alpha 1 - 64/129 ≈ 0.50. A null child
     * ends the pass early. Until the button is first laid out, deleteRect is null and every child
     * is set to alpha 1.
     */
    private fun updateItemAlpha() {
        val recyclerView = binding.recyclerView
        val layoutManager = recyclerView.layoutManager?: return
        val n = layoutManager.childCount
        for (i in 0 until n) {
            val childView = layoutManager.getChildAt(i)?: return
            val arr = IntArray(2)
            childView.getLocationInWindow(arr)
            val mEmojiRect = Rect(
                arr[0],
                arr[1],
                arr[0] + childView.width,
                arr[1] + childView.height
            )
            val rect = deleteRect
            if (rect != null && Rect.intersects(rect, mEmojiRect)) {
                val visibleHeight = mEmojiRect.bottom - rect.top
                childView.alpha = 1f - visibleHeight.toFloat() / dp(context, 43f)
            } else {
                childView.alpha = 1f
            }
        }

    }

    /**
     * onEmojiSelected receives the string at the clicked grid position. onDelete is called for
     * each tap and each repeat.
     */
    interface EmojiListener {
        fun onEmojiSelected(emoji: String)
        fun onDelete()
    }

}
