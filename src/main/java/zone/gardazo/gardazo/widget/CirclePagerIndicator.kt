/*
 * Draws a horizontally centered row of totalItem circles along the top of the view. The circle at
 * currentItem is filled with currentItemColor and the rest with otherItemColor. Each property
 * setter acts only on a real change: size and margin changes request a new layout, while colour
 * and index changes just redraw. The constructor sets the defaults through those setters.
 */
package zone.gardazo.gardazo.widget

import app.core.DensityUtils
import app.core.ResourceUtils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import zone.gardazo.gardazo.R

class CirclePagerIndicator : View {

    private val paint = Paint()

    /**
     * Diameter in pixels. It is also the height onMeasure uses under an AT_MOST height spec.
     */
    var circleSize = 0
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    var itemMargin = 0
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    var currentItemColor = 0
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var otherItemColor = 0
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var totalItem = 0
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * An index outside 0 until totalItem highlights no circle.
     */
    var currentItem = 0
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        circleSize = DensityUtils.dp2px(getContext(), 20f)
        itemMargin = DensityUtils.dp2px(getContext(), 29f)
        currentItemColor = ResourceUtils.getColor(R.color.red_f72e2e)
        otherItemColor = ResourceUtils.getColor(R.color.white_f0f0f0)
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: circleSize 20, itemMargin 29 and totalItem 3 give 60 + 58 = 118. In a 200-wide
        // view startX is 100 - 59 + 10 = 51, so centers fall at 51, 100 and 149. With totalItem 0
        // the loop draws nothing.
        val allWidth = circleSize * totalItem + (totalItem - 1) * itemMargin
        val startX = width / 2f - allWidth / 2f + circleSize / 2f
        for (i in 0 until totalItem) {
            val cx = startX + i * (circleSize + itemMargin)
            // Circles sit at the top edge, whatever the view's height.
            val cy = circleSize / 2f

            if (i == currentItem) {
                paint.color = currentItemColor
            } else {
                paint.color = otherItemColor
            }
            canvas.drawCircle(cx, cy, circleSize / 2f, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only an AT_MOST height is replaced, by exactly circleSize. EXACTLY and UNSPECIFIED specs
        // pass through unchanged, and the width is always measured by View's default.
        super.onMeasure(
            widthMeasureSpec,
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        )
    }
}
