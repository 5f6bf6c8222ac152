/*
 * Treats the first child as body text and the second as a toggle that switches the body between
 * its inflated maxLines and no limit. setText shows the toggle only after layout, and only when
 * the text is cut short.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.listener.ClickListener

class ExpandableTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {


    var textView: TextView? = null
    private var toggleView: TextView? = null
    private var collapsedMaxLines = 4

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both children must be TextViews, and a missing child or one of another type throws here.
        textView = getChildAt(0) as TextView
        toggleView = getChildAt(1) as TextView
        collapsedMaxLines = textView?.maxLines ?: Int.MAX_VALUE
        toggleView?.text = "展开"
        toggleView?.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View) {
                super.onSingleClick(v)
                // Int.MAX_VALUE marks the expanded state, so collapsing restores the maxLines read
                // at inflate.
                if (textView?.maxLines == Int.MAX_VALUE) {
                    toggleView?.text = "展开"
                    textView?.maxLines = collapsedMaxLines
                } else {
                    toggleView?.text = "收起"
                    textView?.maxLines = Int.MAX_VALUE
                }
            }
        })
    }

    fun setText(text: CharSequence?) {
        textView?.text = text
        // Posting waits for the layout. For example, with a limit of 4, six lines or an ellipsized
        // last line show the toggle, while three lines hide it.
        textView?.post {
            val layout = textView?.layout ?: return@post
            val lines = layout.lineCount
            if (lines > 0 && (layout.getEllipsisCount(lines - 1) > 0 || lines > collapsedMaxLines)) {
                toggleView?.visibility = View.VISIBLE
            } else {
                toggleView?.visibility = View.GONE
            }
        }
    }
}
