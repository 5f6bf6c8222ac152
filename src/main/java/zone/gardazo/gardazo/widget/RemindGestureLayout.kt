/*
 * Lets the user swipe the first child of this FrameLayout upward, then either slides it fully off
 * the top or springs it back. onInterceptTouchEvent records the down point and claims the gesture
 * once a move is more vertical than horizontal and began within interceptHeight of the bottom
 * edge. After that, onTouchEvent follows one active pointer and shifts the child's translationY
 * through dragBy. On release or cancel, the drag distance and fling velocity choose between
 * animateOut and animateBack. A child at index 0 must exist before any of this runs.
 */
package zone.gardazo.gardazo.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.FrameLayout

import kotlin.math.abs
import kotlin.math.min

import zone.gardazo.gardazo.utils.ScreenHelper

class RemindGestureLayout : FrameLayout {
    var callback : Callback?
        get() = null
        set(value) {}

    var downX: Float = 0.toFloat()
    var downY: Float = 0.toFloat()
    /**
     * Height of the bottom band, measured up from the bottom edge, in which a touch must start to
     * be claimed; at its default of 0 the band is empty.
     */
    var interceptHeight: Float = 0.toFloat()
    /**
     * Both touch handlers return this value, so it decides whether the gesture is claimed and
     * whether later events keep arriving here.
     */
    var intercepting: Boolean = false
    /**
     * Y of the active pointer at the previous event; each move drags by the difference and then
     * stores the new y.
     */
    var lastY: Float = 0.toFloat()
    var velocityTracker: VelocityTracker? = null
    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }
    /**
     * Set to -1 when no pointer is tracked; it is set on down, switched on pointer down or up, and
     * cleared on release.
     */
    private var activePointerId: Int = -1

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Clamps the offset at 0, so the child can move up (negative) but never below its resting
     * place; e.g. at -30, a dy of +50 gives min(0, 20) = 0.
     */
    fun dragBy(dy: Float) {
        val translationY = min(0f, getChildAt(0).translationY + dy)
        getChildAt(0).translationY = translationY
    }

    fun translateTo(y: Float) {
        getChildAt(0).translationY = y
    }

    fun animateBack() {
        val animator = ValueAnimator.ofFloat(
            getChildAt(0).translationY,
            0f
        )
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            translateTo(value)
        }
        animator.start()
    }

    /**
     * The target of -height moves the child entirely above this layout's top edge.
     */
    fun animateOut() {
        val animator = ValueAnimator.ofFloat(
            getChildAt(0).translationY,
            -height.toFloat()
        )
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            translateTo(value)
        }
        animator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                callback
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        animator.start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Reset on every call so that any event not matching the rule below reports false.
        intercepting = false

        // 当按下的触摸点位于底部栏内部且为纵向滑动时，进行拦截
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                activePointerId = ev.getPointerId(0)
                lastY = ev.y
            }
            // Example: a down at y=950 in a 1000 px view with interceptHeight 100 lies in the
            // band, since 950 > 900; a move with dx=5, dy=20 is claimed, while one with dx=30,
            // dy=20 is not.
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                val dy = abs(ev.y - downY)
                if (downY > height - interceptHeight && dy > dx) {
                    intercepting = true
                }
            }
        }
        return intercepting
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A tracker is obtained lazily for each gesture and released on up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                lastY = event.y
                // When no child consumed the down, it arrives here directly, so the band test is
                // repeated to decide whether to keep receiving the gesture.
                intercepting = event.y > height - interceptHeight
            }
            // A new finger becomes the tracked one, and lastY is rebased to its y so the child
            // does not jump.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val pointerIndex = event.actionIndex
                activePointerId = event.getPointerId(pointerIndex)
                lastY = event.getY(pointerIndex)
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = event.findPointerIndex(activePointerId)
                // An index of -1 means the tracked pointer is not in this event, so the move is
                // ignored.
                if (pointerIndex != -1) {
                    val y = event.getY(pointerIndex)
                    val dy = y - lastY
                    dragBy(dy)
                    lastY = y
                }
            }

            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = event.actionIndex
                val pointerId = event.getPointerId(pointerIndex)
                // If the tracked finger lifts, tracking moves to the other index (1 if it was 0,
                // else 0) and lastY is rebased.
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    // TODO: Make this decision more intelligent.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastY = event.getY(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Units of 1000 give pixels per second; upward flings are negative.
                velocityTracker?.computeCurrentVelocity(1000)
                val velocity = velocityTracker?.yVelocity ?: 0f
                activePointerId = -1
                // Example: with height 1000, an offset of -520 goes out because 520 >= 500
                // (integer half); with a screen width of 1080, a velocity of -2500 px/s gives
                // 2500/1080 ≈ 2.31 >= 2, which also goes out.
                if (-getChildAt(0).translationY >= height / 2 || (-velocity / ScreenHelper.getInstance().screenWidth) >= 2f) {
                    animateOut()
                } else {
                    animateBack()
                }
                velocityTracker?.recycle()
                velocityTracker = null
            }
        }
        return intercepting
    }

    interface Callback
}
