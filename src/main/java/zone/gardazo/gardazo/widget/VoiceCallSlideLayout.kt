/*
 * Lets the user swipe the first child upward to dismiss it. onTouchEvent follows vertical drags
 * once they pass the touch slop and shifts the child through translationY, which dragBy keeps at
 * or above its rest position. On release the child either animates off the top or springs back to
 * 0. A gesture that never became a drag is reported as a click. Every method reads child 0, so the
 * layout needs at least one child before it is touched.
 */
package zone.gardazo.gardazo.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.min

class VoiceCallSlideLayout : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var lastTouchY: Float = 0f
    private var isDragging: Boolean = false
    var callback: SlideCallback?
        get() = null
        set(value) {}

    private fun onSnapBackAnimationUpdate(valueAnimator: ValueAnimator) {
        setSlideOffset(valueAnimator.animatedValue as Float)
    }
    private fun onDismissAnimationUpdate(valueAnimator: ValueAnimator) {
        setSlideOffset(valueAnimator.animatedValue as Float)
    }

    private fun dragBy(yDiff: Float) {
        // The offset is clamped to at most 0, so dragging down past the rest position has no
        // effect and the child only moves upward.
        val yOffset = min(0f, getChildAt(0).translationY + yDiff)
        getChildAt(0).translationY = yOffset
    }

    private fun setSlideOffset(yOffset: Float) {
        getChildAt(0).translationY = yOffset
    }

    private fun snapBack() {
        val yOffset = getChildAt(0).translationY
        ValueAnimator.ofFloat(yOffset, 0f).apply {
            addUpdateListener(::onSnapBackAnimationUpdate)
        }.start()
    }

    private fun slideOut() {
        val yOffset = getChildAt(0).translationY
        // Animates from the current offset to minus the full height, which leaves the child just
        // above the layout's top edge.
        ValueAnimator.ofFloat(yOffset, -height.toFloat()).apply {
            addUpdateListener(::onDismissAnimationUpdate)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    callback?.let {  }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaY = event.y - lastTouchY
                // Until the slop is crossed, lastTouchY stays at the down point, so the threshold
                // is measured against the total movement since the press.
                if (isDragging || Math.abs(deltaY) > ViewConfiguration.get(context).scaledTouchSlop) {
                    dragBy(deltaY)
                    lastTouchY = event.y
                    isDragging = true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    val yOffset = -getChildAt(0).translationY
                    // Example: with a height of 900 the threshold is 300 (integer division), so a
                    // release at offset 320 slides out and one at 280 snaps back.
                    if (yOffset >= height / 3) {
                        slideOut()
                    } else {
                        snapBack()
                    }
                } else {
                    performClick()
                }
            }
        }
        // Returning true for every action, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view.
        return true
    }

    interface SlideCallback {

    }
}
