/*
 * Shows and enables a child only while the contentLayout sibling's top lies within the bounds its
 * DiaryContentBehavior reports. The child is also kept 29dp above the content's visible top, as in
 * the change-cover behavior.
 */
package zone.gardazo.gardazo.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.core.DensityUtils
import zone.gardazo.gardazo.R

class DiaryUnreadBehavior : CoordinatorLayout.Behavior<View> {
    constructor()
    constructor(context: Context, att: AttributeSet?) : super(context, att)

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
        child.translationY =
            dependency.translationY + dependency.top - child.measuredHeight - DensityUtils.dpToPx(29f)

        val params = dependency.layoutParams
        if (params is CoordinatorLayout.LayoutParams) {
            val behavior = params.behavior
            if (behavior is DiaryContentBehavior) {
                val top = behavior.lowerBound()
                val bottom = behavior.upperBound()
                // Inclusive check on the content top plus extraOffset, less 1: with bounds
                // 100..500, top 520, translationY -20 and extraOffset 0, btn is 499 and the child
                // is enabled.
                val btn = dependency.top + dependency.translationY + behavior.extraOffset() - 1

                //在范围内时可用且可见
                val enable = (btn in top..bottom)
                child.isEnabled = enable
                // Alpha 0 hides the child without changing its visibility, so it keeps its layout
                // slot; being disabled, it ignores clicks while hidden.
                child.alpha = if (enable) 1f else 0f
            }

        }
        return true
    }
}
