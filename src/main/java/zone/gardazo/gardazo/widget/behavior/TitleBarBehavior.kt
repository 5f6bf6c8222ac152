/*
 * Fades in a title bar child as the AppBarLayout sibling collapses. The collapsed fraction drives
 * the background alpha, the settings button's alpha and whether the bar is clickable.
 */
package zone.gardazo.gardazo.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import zone.gardazo.gardazo.R

/**
 * 功能描述：标题栏过渡动画处理
 *
 */
class TitleBarBehavior : CoordinatorLayout.Behavior<View> {
    constructor()
    constructor(context: Context, att: AttributeSet?) : super(context, att)

    /**
     * 是否对依赖的view感兴趣
     */
    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        return dependency is AppBarLayout
    }

    /**
     * 如果依赖的view发生了变化
     */
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        val range = (dependency as AppBarLayout).totalScrollRange
        // Top runs from 0 to -totalScrollRange while collapsing: range 300 and top -150 give 0.5,
        // clamped to 0..1, so the background alpha becomes 127.
        val alpha = -dependency.getTop().toFloat() / range
        val percent = if (alpha > 1) 1F else if (alpha < 0) 0F else alpha
        // mutate keeps this alpha change off other drawables that share the same state.
        child.background
            ?.mutate()
            ?.alpha = (255 * percent).toInt()

        val leftIcon = child.findViewById<View>(R.id.main_page_setting_button)
        leftIcon?.alpha = percent

        // Clickable only when fully collapsed.
        child.isClickable = percent >= 1
        return true
    }
}
