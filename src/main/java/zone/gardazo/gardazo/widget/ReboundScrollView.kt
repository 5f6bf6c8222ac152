/*
 * Gives a ScrollView an elastic pull at its edges: when the user drags past the top or bottom, the
 * first child is shifted with translationY against growing resistance, and on release it animates
 * back to rest. dispatchTouchEvent sees every event before the normal ScrollView handling, which
 * still runs afterward. It tracks one active pointer so that a second finger can take over the
 * drag. The edge flags are taken on ACTION_DOWN, re-checked during moves that start away from an
 * edge, and cleared after a rebound.
 */
package zone.gardazo.gardazo.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import kotlin.math.abs
import kotlin.math.max

class ReboundScrollView : ScrollView {
    //回弹动画的time
    companion object {
        /**
         * Length in milliseconds of the animation that returns the content to translationY 0.
         */
        const val reboundDuration: Long = 300L
        const val resistance: Float = 0.3f
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * First child, picked up in onFinishInflate; while it is null, touches pass to ScrollView
     * unchanged.
     */
    private var content: View? = null

    //是否在顶部拉
    private var atTop = false

    //是否在底部拉
    private var atBottom = false

    //拖动后是否需要回弹
    private var rebounding = false

    private var lastTouchY = 0f
    private var dragDistance = 0f
    /**
     * -1 means no pointer is being tracked.
     */
    private var activePointerId = -1

    /**
     * Halves the fling speed, so a 4000 px/s fling scrolls as if it were 2000 px/s.
     */
    override fun fling(velocityY: Int) {
        super.fling(velocityY / 2)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    /**
     * Also true whenever the content ends above the viewport's bottom edge, so short content can
     * be pulled from either end.
     */
    private fun isAtTop(): Boolean {
        return scrollY == 0 || content!!.height < scrollY + height
    }

    /**
     * Equal heights count as the bottom, so content that exactly fills the view also counts.
     */
    private fun isAtBottom(): Boolean {
        return content!!.height <= scrollY + height
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (content != null) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    activePointerId = ev.getPointerId(0)
                    atTop = isAtTop()
                    atBottom = isAtBottom()
                    lastTouchY = ev.y
                }
                MotionEvent.ACTION_MOVE -> {
                    if (atTop || atBottom) {
                        // Looks the tracked pointer up by id, because indexes shift as fingers go
                        // down and up; -1 means that pointer is not in this event.
                        val index: Int = ev.findPointerIndex(activePointerId)
                        if (index != -1) {
                            val y = ev.getY(index)
                            dragDistance = y - lastTouchY
                            // Moves the content when pulling down at the top, up at the bottom,
                            // either way when both flags hold, or back toward rest when it is
                            // already shifted.
                            if (atTop && dragDistance > 0
                                || atBottom && dragDistance < 0
                                || atBottom && atTop
                                || content!!.translationY > 0 && dragDistance < 0
                                || content!!.translationY < 0 && dragDistance > 0
                            ) {

                                var apparentDragDistance = dragDistance
                                // Only drags away from rest are damped. With a content height of
                                // 900 the limit is 300, so at translationY 150 the factor is 0.5
                                // and a 20 px drag moves the content 10 px; from 270 on, the
                                // factor stays at the 0.1 floor. Moves back toward 0 are one to
                                // one, and the height check keeps the division off zero.
                                if (content!!.height != 0
                                    && !(content!!.translationY > 0 && dragDistance < 0)
                                    && !(content!!.translationY < 0 && dragDistance > 0)
                                ) {
                                    val damping = max(
                                        0.1f, 1 - abs(
                                            content!!.translationY
                                        ) / (content!!.height / 3)
                                    )
                                    apparentDragDistance *= damping
                                }
                                content!!.translationY += apparentDragDistance
                                //最后不立即停止
                                rebounding = true
                            }
                            // Updated even when nothing moved, so the next delta starts from here.
                            lastTouchY = y
                        }
                    } else {
                        // Not at an edge yet: keep re-checking so that a scroll reaching an edge
                        // mid-gesture can turn into a pull. lastTouchY is kept current so the pull
                        // starts without a jump.
                        atTop = isAtTop()
                        atBottom = isAtBottom()
                        lastTouchY = ev.y
                    }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // Only a gesture that moved the content animates back and resets the flags;
                    // otherwise the flags stay until the next ACTION_DOWN.
                    if (rebounding) {
                        val animator = ObjectAnimator.ofFloat(
                            content,
                            "translationY",
                            content!!.translationY,
                            0f
                        )
                        animator.duration = reboundDuration
                        animator.start()
                        atTop = false
                        atBottom = false
                        rebounding = false
                        activePointerId = -1
                    }
                }
                // The newest finger takes over, and lastTouchY is reset to it so the content does
                // not jump.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    val index = ev.actionIndex
                    activePointerId = ev.getPointerId(index)
                    lastTouchY = ev.getY(index)
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    val pointerIndex = ev.actionIndex
                    val pointerId = ev.getPointerId(pointerIndex)
                    // When the tracked finger lifts, tracking moves to pointer index 0, or to
                    // index 1 if index 0 is the one lifting.
                    if (pointerId == activePointerId) {
                        val newPointerIndex =
                            if (pointerIndex == 0) 1 else 0
                        lastTouchY = ev.getY(newPointerIndex)
                        activePointerId = ev.getPointerId(newPointerIndex)
                    }
                }
                else -> {

                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setScrollListener(l: ScrollListener) {}

    interface ScrollListener

    /**
     * Only the first child is tracked, matching the single direct child a ScrollView holds.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 0) {
            content = getChildAt(0)
        }
    }
}
