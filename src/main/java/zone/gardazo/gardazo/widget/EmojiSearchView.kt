/*
 * Shows a horizontal strip of sticker search results. Tapping an item passes it to callback and
 * dismisses popupWindow. The items list goes by reference to the lazily built adapter, so both
 * read the same entries. Touches hold off dismissal: a press cancels the pending timer, and a
 * release restarts a 10 second countdown on a main-looper Handler. A keyboard show or hide in the
 * host Activity also dismisses the popup, and detaching clears the timer.
 */
package zone.gardazo.gardazo.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtils
import app.core.KeyboardUtils
import app.callback.ResultCallback as OnResultListener
import com.bumptech.glide.Glide
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemEmojiSearchBinding
import zone.lovebook.lovebook.databinding.PopupEmojiSearchBinding
import zone.gardazo.gardazo.entity.EmojiHotDetailsEntity

/**
 * 表情搜索
 */
class EmojiSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {


    private var items: MutableList<EmojiHotDetailsEntity.Item> = ArrayList()
    var callback: OnResultListener<EmojiHotDetailsEntity.Item>? = null
    private val emojiAdapterLazy = lazy { EmojiSearchAdapter(items) }
    private val emojiAdapter get() = emojiAdapterLazy.value
    private var popupWindow: PopupWindow? = null
    private val dismissHandler = DismissHandler(Looper.getMainLooper())

    private inner class DismissHandler(looper: Looper) : Handler(looper) {
        // Message 1000 is the dismissal signal, and nothing happens while popupWindow is null.
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == 1000) {
                popupWindow?.dismiss()
            }
        }
    }

    init {
        val binding = PopupEmojiSearchBinding.inflate(LayoutInflater.from(context), this, true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = emojiAdapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Every item gets 29 dp on its left, and the last item also gets 29 dp on its right.
            // With three items the offsets are (29,0), (29,0), (29,29) dp.
            val itemSpacing = DensityUtils.dp2px(29f)
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val adapter = parent.adapter ?: return
                val count = adapter.itemCount
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                if (position == count - 1) {
                    outRect.set(itemSpacing, 0, itemSpacing, 0)
                } else {
                    outRect.set(itemSpacing, 0, 0, 0)
                }
            }
        })
        // The position indexes items directly, so it must follow the adapter's data order.
        emojiAdapter.setItemClickListener { view, position ->
            callback?.onResult(items[position])
            popupWindow?.dismiss()
        }
        if (context is Activity) {
            // The listener is registered only when the view's context is an Activity.
            KeyboardUtils.registerListener(context, object : KeyboardUtils.OnKeyboardChangeListener {
                override fun onKeyboardShown(height: Int) {
                    popupWindow?.dismiss()
                }

                override fun onKeyboardHidden(height: Int) {
                    popupWindow?.dismiss()
                }
            })
        }
    }

    class EmojiSearchAdapter(data: List<EmojiHotDetailsEntity.Item>) :
        BaseAdapter<EmojiHotDetailsEntity.Item>(data) {
        init {
            addItemType(EmojiItemBinder())
        }

        inner class EmojiItemBinder : BaseAdapter.BindingItem<ItemEmojiSearchBinding>() {
            override fun bindItem(holder: BaseAdapter.BindingViewHolder<ItemEmojiSearchBinding>, position: Int) {
                // Glide loads the thumbnail, and the safe-call chain passes null when the item or
                // its image is absent.
                items[position].also {
                    Glide.with(holder.itemView.context)
                        .load(it?.image?.thumb)
                        .into(holder.binding.imageView)
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelDismiss()
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            -> {
                scheduleDismiss()
            }
        }
        // The event always goes on to the children, so the timer changes never block clicks.
        return super.dispatchTouchEvent(ev)
    }

    fun scheduleDismiss() {
        // Removing first leaves at most one pending dismissal, so each release restarts the full
        // 10 seconds.
        dismissHandler.removeMessages(1000)
        dismissHandler.sendEmptyMessageDelayed(1000, 10_000)
    }

    fun cancelDismiss() {
        dismissHandler.removeMessages(1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears every pending message so that no dismissal runs after the view leaves the window.
        dismissHandler.removeCallbacksAndMessages(null)
    }
}
