/*
 * Moves a header child at half the speed of the contentLayout sibling, giving a parallax effect.
 * Its distances are set in the attribute constructor. The no-argument constructor leaves them at
 * zero, so the header then only tracks half the content's translation.
 */
package zone.gardazo.gardazo.widget.behavior

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.core.DensityUtils
import zone.gardazo.gardazo.R

class DiaryHeaderBehavior : CoordinatorLayout.Behavior<View> {
    private var topOffset = 0F
    private var scrollStart = 0F
    private var scrollEnd = 0F

    constructor()
    constructor(context: Context, att: AttributeSet?) : super(context, att) {
        topOffset =
            statusBarHeight(context).toFloat() + DensityUtils.dpToPx(context, 167f)

        // Only the difference between these two is used: halved, it becomes a fixed 409dp upward
        // shift.
        scrollStart = DensityUtils.dpToPx(context, 806f).toFloat()
        scrollEnd = DensityUtils.dpToPx(context, 1624f).toFloat()
    }

    /**
     * System status bar height in pixels, or 25dp through dpToPxAlt when the system dimension is
     * missing (getIdentifier returns 0) or reports 0.
     */
    fun statusBarHeight(context: Context): Int {
        val resourceId =
            Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        val result = if (resourceId > 0) {
            Resources.getSystem().getDimensionPixelSize(resourceId)
        } else {
            0
        }

        return if (result == 0) {
            DensityUtils.dpToPxAlt(context, 25f)
        } else result
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return dependency == parent.findViewById<View>(R.id.contentLayout)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Half the content's translation, lifted by 409dp: content at translationY -400 puts the
        // header at -200 minus 409dp.
        child.translationY = dependency.translationY * 0.5f - (scrollEnd - scrollStart) / 2
        return true
    }
}
