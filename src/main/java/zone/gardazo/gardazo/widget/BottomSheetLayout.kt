/*
 * Lets the user drag the first child downward and, on release, either slides it off the bottom or
 * springs it back. onTouchEvent turns finger movement into the translationY of child 0 through
 * offsetSheet. On UP or CANCEL it picks animateDismiss or animateSnapBack by how far the child has
 * moved. All of this reads getChildAt(0), so the layout needs at least one child.
 */
package zone.gardazo.gardazo.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class BottomSheetLayout : FrameLayout {
    /**
     * Y of the previous touch event, so each MOVE applies only the change since the last event.
     */
    private var lastTouchY = 0f

    var callback: BottomSheetCallback?
        get() = null
        set(value) {}

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    interface BottomSheetCallback

    private fun offsetSheet(dy: Float) {
        // Clamped at 0, so the sheet can be dragged down but never above its resting position.
        val newY = Math.max(0f, getChildAt(0).translationY + dy)
        getChildAt(0).translationY = newY
    }

    fun setSheetTranslation(y: Float) {
        getChildAt(0).translationY = y
    }

    private fun animateDismiss() {
        // slide the sheet down out of view, then read the callback
        val anim =
            ValueAnimator.ofFloat(getChildAt(0).translationY, height.toFloat())
        anim.addUpdateListener { setSheetTranslation((it.animatedValue as Float)) }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {
                callback
            }

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {}
        })
        anim.start()
    }

    private fun animateSnapBack() {
        val snapAnim = ValueAnimator.ofFloat(
            getChildAt(0).translationY, 0f
        )
        snapAnim.addUpdateListener { setSheetTranslation((it.animatedValue as Float)) }
        snapAnim.start()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val y = event.y
                val deltaY = y - lastTouchY
                offsetSheet(deltaY)
                lastTouchY = y
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // height / 3 is integer division. With height 900 the threshold is 300, so
                // releasing at 300 or more dismisses.
                if (getChildAt(0).translationY >= height / 3) {
                    animateDismiss()
                } else {
                    animateSnapBack()
                }
            }
        }
        // Consuming every event, including DOWN, keeps the rest of the gesture coming to this
        // view.
        return true
    }
}
