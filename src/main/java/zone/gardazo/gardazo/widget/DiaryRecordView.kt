/*
 * Draws a pulsing record button. While running is true, onDraw paints four rings that each grow
 * from minRadius to maxRadius over duration ms and fade as they grow. It then draws the mic bitmap
 * over the whole view. The rings and icon share one Paint. Each frame posts the next with
 * postOnAnimation, and the chain stops at the first frame that finds running false.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.core.DrawableBitmapUtil
import app.ui.view.dpToPx
import app.ui.view.getColor
import app.ui.view.getDrawable
import zone.gardazo.gardazo.R

class DiaryRecordView : View {
    constructor(context: Context) : super(context) {
        minRadius = dpToPx(context, 95).toFloat()
        maxRadius = dpToPx(context, 180).toFloat()
        duration = 1000
        icon = DrawableBitmapUtil.toBitmap(getDrawable(context, R.drawable.icons_diary_record_mic))

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = getColor(context, R.color.colorPrimary)

        // Offsets of 0, 250, 500 and 750 ms for duration 1000 keep the rings a quarter cycle
        // apart. With startTime 0 the first radiusAt call wraps at once into the steady cycle and
        // keeps these offsets.
        ripples.add(Ripple(0, 0))
        ripples.add(Ripple(0, duration / 4L))
        ripples.add(Ripple(0, duration / 2L))
        ripples.add(Ripple(0, duration * 3L / 4))
    }

    private val bounds = Rect()
    private val ripples: MutableList<Ripple> = ArrayList()
    private var minRadius = 0f
    private var maxRadius = 0f
    private var duration = 0
    private val icon: Bitmap
    private val paint: Paint
    var listener: Listener?
        get() = null
        set(value) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        minRadius = dpToPx(context, 95).toFloat()
        maxRadius = dpToPx(context, 180).toFloat()
        duration = 1000
        icon = DrawableBitmapUtil.toBitmap(getDrawable(context, R.drawable.icons_diary_record_mic))

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = getColor(context, R.color.colorPrimary)

        ripples.add(Ripple(0, 0))
        ripples.add(Ripple(0, duration / 4L))
        ripples.add(Ripple(0, duration / 2L))
        ripples.add(Ripple(0, duration * 3L / 4))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        minRadius = dpToPx(context, 95).toFloat()
        maxRadius = dpToPx(context, 180).toFloat()
        duration = 1000
        icon = DrawableBitmapUtil.toBitmap(getDrawable(context, R.drawable.icons_diary_record_mic))

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = getColor(context, R.color.colorPrimary)

        ripples.add(Ripple(0, 0))
        ripples.add(Ripple(0, duration / 4L))
        ripples.add(Ripple(0, duration / 2L))
        ripples.add(Ripple(0, duration * 3L / 4))
    }

    var running = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (running) {
            val currentTime = SystemClock.elapsedRealtime()
            for (ripple in ripples) {
                val radius = ripple.radiusAt(currentTime)

                // Opacity falls linearly: 255 at minRadius, 0 at maxRadius. Halfway, at 137.5dp
                // between 95dp and 180dp, it is 255 - 127 = 128.
                paint.alpha = 255 - ((radius - minRadius) / (maxRadius - minRadius) * 255).toInt()
                canvas.drawCircle(width / 2f, height / 2f, radius, paint)
            }
        }

        // Reset because the last ring left its fade on the shared paint, so the icon is drawn
        // opaque.
        paint.alpha = 255
        canvas.drawBitmap(icon, null, bounds, paint)

        // Once this chain stops, setting running back to true does not redraw on its own; an
        // invalidate is needed to restart it.
        postOnAnimation { if (running) invalidate() }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        bounds.set(0, 0, width, height)
    }

    /**
     * Returning true claims every touch sequence, so touches here do not reach views behind this
     * one.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        event.action
        return true
    }

    interface Listener

    /**
     * Timing of one ring. radiusAt changes state: on wrap it moves startTime forward and clears
     * delayTime, so later calls measure from the latest cycle start.
     */
    inner class Ripple(var startTime: Long = 0, var delayTime: Long = 0) {
        fun radiusAt(currentTime: Long): Float {
            // Until delayTime has passed since startTime, the ring stays at minRadius and is drawn
            // fully opaque.
            if (delayTime >= currentTime - startTime) {
                return minRadius
            }

            var radius = minRadius + (maxRadius - minRadius) * ((currentTime - startTime - delayTime).toFloat() / duration)
            // Once past maxRadius, the ripple wraps to the same point of its next cycle with no
            // delay, so it repeats every duration ms.
            if (radius > maxRadius) {
                // Example with duration 1000, delay 250 and 5600 ms since start: (5600 - 250) %
                // 1000 = 350. The radius becomes minRadius plus 35% of the range, and startTime
                // moves to currentTime - 350.
                val elapsed = (currentTime - startTime - delayTime) % duration
                radius = minRadius + (maxRadius - minRadius) * (elapsed.toFloat() / duration)
                startTime = currentTime - elapsed
                delayTime = 0
            }

            return radius
        }
    }
}
