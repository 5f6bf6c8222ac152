/*
 * Pins a child just above the contentLayout sibling and shows or hides it as that content moves.
 * CoordinatorLayout calls onDependentViewChanged whenever contentLayout shifts. The child follows
 * the content's visible top, and the content's own DiaryContentBehavior supplies the offset and
 * bound that decide visibility.
 */
package zone.gardazo.gardazo.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.core.DensityUtils
import zone.gardazo.gardazo.R

class DiaryChangeCoverBehavior : CoordinatorLayout.Behavior<View> {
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
        // Kotlin's infix and binds tighter than !=, so this tests (axes and VERTICAL) != 0 and
        // accepts only vertical nested scrolls.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Content's visible top minus child height minus 29dp: with top 600, translationY -200,
        // child 80px and 29dp as 87px, translationY becomes 233, so a child laid out at top 0 ends
        // 29dp above the content.
        child.translationY =
            dependency.translationY + dependency.top - child.measuredHeight - DensityUtils.dpToPx(29f)

        val params = dependency.layoutParams
        if (params is CoordinatorLayout.LayoutParams) {
            val behavior = params.behavior
            if (behavior is DiaryContentBehavior) {
                val top = dependency.translationY + dependency.top
                val btn = top + behavior.extraOffset()
                // Shown only while strictly below upperBound; INVISIBLE keeps the child's layout
                // space.
                if (btn > behavior.upperBound()) {
                    child.visibility = View.VISIBLE
                } else {
                    child.visibility = View.INVISIBLE
                }
            }
        }
        return true
    }
}
