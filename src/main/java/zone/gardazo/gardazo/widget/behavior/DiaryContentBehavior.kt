package zone.gardazo.gardazo.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.callback.ResultCallback
import app.core.DensityUtils
import zone.gardazo.gardazo.utils.ScreenHelper

/**
 * The diary content panel under the cover. Scrolling the list up first lifts the panel to just
 * under the title bar (the collapsed offset); pulling the list down at its top lowers the panel
 * back to its laid-out place (STATE_NORMAL), and the rest of the pull goes to the refresh layout.
 * setState(STATE_EXPAND) (a tap on the cover) lowers it to the expanded offset, where the whole
 * cover shows. A released drag below the normal place settles on the nearer of the two.
 * Offsets are the panel's translationY; the bounds are in the same terms once extraOffset() is
 * added to the panel's visual top.
 */
class DiaryContentBehavior : CoordinatorLayout.Behavior<View> {
    enum class State { STATE_NORMAL, STATE_EXPAND, STATE_DRAGGING }

    private var child: View? = null
    private var topInset = 0F
    private var expandedOffset = 0F
    private var state = State.STATE_NORMAL
    private var stateCallback: ResultCallback<State>? = null

    constructor()
    constructor(context: Context, att: AttributeSet?) : super(context, att) {
        // Status bar and the layout's 56 dp title bar (as StatusBarPaddingLayout pads it); the
        // expanded span matches DiaryHeaderBehavior's, so the header is fully shown when expanded.
        topInset = ScreenHelper.getInstance().statusBarHeight + 56f * context.resources.displayMetrics.density
        expandedOffset = (DensityUtils.dpToPx(context, 1624f) - DensityUtils.dpToPx(context, 806f)).toFloat()
    }

    fun getState(): State = state

    fun setState(newState: State) {
        val target = if (newState == State.STATE_EXPAND) expandedOffset else 0F
        val view = child
        if (view == null) {
            changeState(newState)
            return
        }
        view.animate().cancel()
        view.animate().translationY(target).withEndAction { changeState(newState) }
            .start()
    }

    fun setStateCallback(callback: ResultCallback<State>?) {
        stateCallback = callback
    }

    fun getExpandedOffset(): Float = expandedOffset

    /** Negative: the panel lifted from its laid-out top to just under the title bar. */
    fun getCollapsedOffset(): Float = minOf(0F, topInset - (child?.top ?: 0))

    fun lowerBound(): Float = getCollapsedOffset()

    fun upperBound(): Float = 0F

    /** Turns the panel's visual top (top plus translation) into its translation. */
    fun extraOffset(): Float = -(child?.top ?: 0).toFloat()

    private fun changeState(newState: State) {
        if (state != newState) {
            state = newState
            stateCallback?.onResult(newState)
        }
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        this.child = child
        return false
    }

    override fun onMeasureChild(parent: CoordinatorLayout, child: View, parentWidthMeasureSpec: Int, widthUsed: Int,
                                parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        // As tall as the window under the title bar, so that the lifted panel reaches its bottom.
        val height = View.MeasureSpec.getSize(parentHeightMeasureSpec) - topInset.toInt()
        child.measure(parentWidthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        return true
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        if (axes and ViewCompat.SCROLL_AXIS_VERTICAL == 0) return false
        this.child = child
        child.animate().cancel()
        return true
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Scrolling up lifts the panel before the list moves; an expanded panel is lowered
        // back only by the list's own scrolling, never lifted past the collapsed offset.
        if (dy > 0 && child.translationY > getCollapsedOffset()) {
            val translation = maxOf(getCollapsedOffset(), child.translationY - dy)
            consumed[1] = (child.translationY - translation).toInt()
            move(child, translation, type)
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // The list is at its top and still pulled down: lower a lifted panel to its normal
        // place; what is left of the pull goes on to the refresh layout, so it refreshes.
        if (dyUnconsumed < 0 && child.translationY < 0F) {
            val translation = minOf(0F, child.translationY - dyUnconsumed)
            consumed[1] += (child.translationY - translation).toInt()
            move(child, translation, type)
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
        // A released drag below the normal place settles on the nearer state.
        if (type == ViewCompat.TYPE_TOUCH && state == State.STATE_DRAGGING) {
            if (child.translationY > 0F) {
                setState(if (child.translationY > expandedOffset / 2) State.STATE_EXPAND else State.STATE_NORMAL)
            } else {
                changeState(State.STATE_NORMAL)
            }
        }
    }

    private fun move(child: View, translation: Float, type: Int) {
        child.translationY = translation
        if (type == ViewCompat.TYPE_TOUCH && translation > 0F) {
            changeState(State.STATE_DRAGGING)
        }
    }
}
