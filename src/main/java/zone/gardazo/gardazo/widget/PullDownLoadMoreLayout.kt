/*
 * Acts as a FrameLayout that can be the parent in AndroidX nested scrolling, taking scroll
 * callbacks from a nested-scrolling child. The framework calls onStartNestedScroll first. If that
 * returns true, it calls onNestedScrollAccepted, then pairs of onNestedPreScroll and
 * onNestedScroll while the gesture or fling runs, and finally onStopNestedScroll; type tells touch
 * scrolling from non-touch scrolling.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingParent2

class PullDownLoadMoreLayout : FrameLayout, NestedScrollingParent2 {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        TODO("Not yet implemented")
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Whatever part of dx and dy the parent takes must be written into consumed[0] and
     * consumed[1], so the child scrolls only the remainder.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        TODO("Not yet implemented")
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        TODO("Not yet implemented")
    }

}
