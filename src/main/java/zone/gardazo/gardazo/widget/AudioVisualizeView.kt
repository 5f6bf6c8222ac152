/*
 * Draws a row of vertical bars, mirrored about the view's vertical center, whose heights follow a
 * volume level. setVolume scales a raw volume into an amplitude from 0 to 7. A main-thread Handler
 * loop, driven by tick, moves every bar height one fixed step toward the target for that amplitude
 * and then redraws. The loop starts on attach and on size change, reposts itself while attached,
 * and is cancelled in onDetachedFromWindow. barHeights is written by the handler and read by
 * onDraw.
 */
package zone.gardazo.gardazo.widget

import app.core.DensityUtils
import app.core.ResourceUtils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.View

import zone.gardazo.gardazo.R

class AudioVisualizeView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val minHeight: Int = DensityUtils.dp2px(context, 3f)

    private val maxHeight: Int = DensityUtils.dp2px(context, 104f)

    private val barWidth: Int = DensityUtils.dp2px(context, 3f)

    private val barSpacing: Int = DensityUtils.dp2px(context, 3f)

    private val barCount: Int = 84

    private val edgePadding: Int = DensityUtils.dp2px(context, 6f)

    private var centerY = 0f

    private var barColor: Int = ResourceUtils.getColor(R.color.white_ffffff)

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Half-heights in pixels. onDraw extends each bar this far above and below centerY, so a bar's
     * drawn height is twice its entry.
     */
    private val barHeights: IntArray = IntArray(barCount)

    var amplitude = 0

    @SuppressLint("HandlerLeak")
    private val refreshHandler: Handler = object : Handler() {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            var index = 0
            for (height in barHeights) {
                // Every bar gets the same target. With minHeight 3 and maxHeight 104, (104 - 3) /
                // 7 is 14 in integer math, so amplitude 7 gives 3 + 98 = 101.
                val newHeight = minHeight + (maxHeight - minHeight) / 7 * amplitude
                // Within one step the bar snaps to the target. Otherwise it moves one step, so
                // heights never overshoot.
                if (Math.abs(newHeight - height) < DensityUtils.dp2px(context, 3f)) {
                    barHeights[index] = newHeight
                } else if (newHeight > height) {
                    barHeights[index] += DensityUtils.dp2px(context, 3f)
                } else {
                    barHeights[index] -= DensityUtils.dp2px(context, 3f)
                }
                index++
            }
            invalidate()
            // Reschedules itself, so while attached the view redraws about every 16 ms.
            if (isAttachedToWindow) {
                tick()
            }
        }
    }

    init {
        paint.color = barColor
    }

    private fun tick() {
        // Clearing the pending message first keeps at most one refresh queued, however often tick
        // is called.
        refreshHandler.removeMessages(0)
        refreshHandler.sendEmptyMessageDelayed(0, 16)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var startX = 0f
        for (height in barHeights) {
            val left = startX
            val top = centerY - height
            val right = left + barWidth
            val bottom = centerY + height
            canvas.drawRect(left, top, right, bottom, paint)
            startX = right + barSpacing
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerY = (h / 2f)
        tick()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tick()
    }

    override fun onDetachedFromWindow() {
        refreshHandler.removeMessages(0)
        super.onDetachedFromWindow()
    }

    fun setVolume(volume: Int) {
        // Maps 0..32767 onto 0..15 before clamping, so every volume from 15292 upward gives 7. For
        // example, 16384 * 15 / 32767 is 7.
        amplitude = volume * 15 / 32767
        Log.e("amplitude", amplitude.toString() + "")
        if (amplitude < 0) {
            amplitude = 0
        } else if (amplitude > 7) {
            amplitude = 7
        }
        tick()
    }
}
