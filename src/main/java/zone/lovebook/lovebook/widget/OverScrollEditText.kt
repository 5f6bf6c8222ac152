/*
 * An edit text that keeps a vertical drag for itself while it can still scroll in the drag's
 * direction. It does this by asking its parent not to intercept the rest of the touch stream.
 */
package zone.lovebook.lovebook.widget

import zone.gardazo.gardazo.widget.SimpleEditText
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

open class OverScrollEditText : SimpleEditText {

    private var touchDownY = 0F

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Compares against the ACTION_DOWN position. For example, down at 500 and a move
                // at 520 gives 20, a downward drag, which needs room to scroll up. A difference of
                // zero is treated as an upward drag.
                if (event.rawY - touchDownY > 0) {
                    if (canScrollVertically(-1)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else {
                    if (canScrollVertically(1)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
