/*
 * Callers set a callback, add the actions in the order they should appear, then call show with the
 * anchor view and the pressed item's data. show stores that data, measures the row and places it
 * centred above the anchor. Each entry's click reads the stored data, so it always reflects the
 * latest show.
 */
package zone.lovebook.lovebook.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The long-press menu over a chat message or a custom sticker: one labelled entry per added
 * action, shown above the pressed view. A tap hands the popup, the action and the pressed item's
 * data to the callback, which dismisses the popup.
 */
class MessageMenuView<T>(val context: Context) : PopupWindow(context) {

    enum class MenuAction(val label: String) {
        Copy("复制"), Revoke("撤回"), Delete("删除"), MultipleCheck("多选"), SaveEmoji("添加"), StickyOnTop("置顶")
    }

    fun interface Callback<T> {
        fun onMenuClick(popupWindow: PopupWindow?, action: MenuAction, data: T)
    }

    private val itemWidth by lazy(DimensionPxSupplier(this))
    private val itemHeight by lazy(FloatDimensionSupplier(this))

    private val layout = LinearLayout(context)
    private var callback: Callback<T>? = null

    var currentData: T? = null
        private set

    init {
        layout.orientation = LinearLayout.HORIZONTAL
        layout.background = GradientDrawable().apply {
            setColor(Color.parseColor("#E6333333"))
            // The corners are rounded at a quarter of the entry height, e.g. a 40 px entry gives a
            // 10 px radius.
            cornerRadius = itemHeight / 4
        }
        contentView = layout
        // The popup has no background of its own, so only the layout's rounded drawable shows.
        setBackgroundDrawable(null)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Touches outside are delivered to the popup so it can close on them, and focusability
        // lets it take key events.
        isOutsideTouchable = true
        isFocusable = true
    }

    fun setCallback(callback: Callback<T>?) {
        this.callback = callback
    }

    /**
     * Entries pile up across addMenu calls, so clear them before building a different set or the
     * old entries stay.
     */
    fun clearMenus() {
        layout.removeAllViews()
    }

    fun addMenu(action: MenuAction) {
        val item = TextView(context)
        item.text = action.label
        item.setTextColor(Color.WHITE)
        item.gravity = Gravity.CENTER
        // currentData is read at tap time; the cast is unchecked, and before any show the value is
        // null.
        item.setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            callback?.onMenuClick(this, action, currentData as T)
        }
        layout.addView(item, LinearLayout.LayoutParams(itemWidth, itemHeight.toInt()))
    }

    fun show(anchor: View, data: T) {
        currentData = data
        // Measured before showing because the offsets need the row's size. An anchor 300 by 100
        // with a 200 by 40 menu gives x 50 and y −140, which puts the menu's bottom edge on the
        // anchor's top.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val x = (anchor.width - layout.measuredWidth) / 2
        showAsDropDown(anchor, x, -(anchor.height + layout.measuredHeight))
    }
}
