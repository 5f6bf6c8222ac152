/*
 * A DWebView that reports each scroll-position change to one optional listener, calling it after
 * the base class has handled the change.
 */
package zone.lovebook.lovebook.widget

import android.content.Context
import android.util.AttributeSet
import wendu.dsbridge.DWebView

class ObservableScrollDWebView : DWebView {

    private var scrollChangedListener: ScrollChangedListener? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?) : super(context)

    fun getScrollChangedListener(): ScrollChangedListener? {
        return scrollChangedListener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The arguments are the new horizontal and vertical offsets, then the old ones; if no
        // listener is set, nothing is reported.
        scrollChangedListener?.onScrolled(l, t, oldl, oldt)
    }

    /**
     * Replaces any earlier listener; passing null stops reporting.
     */
    fun setScrollChangedListener(scrollChangedListener: ScrollChangedListener?) {
        this.scrollChangedListener = scrollChangedListener
    }

    fun interface ScrollChangedListener {
        fun onScrolled(x: Int, y: Int, oldX: Int, oldY: Int)
    }
}
