/*
 * Draws a radar chart on a fixed-size square: a background bitmap, a closed polygon filled with a
 * vertical two-color gradient and outlined in white, and a white dot at each vertex. Each entry of
 * values is one axis, given as a fraction of half the height. onDraw rebuilds points from values
 * on every frame, and drawPolygon and drawDots both read those flattened x,y pairs. setData swaps
 * the values and requests a redraw.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import app.core.DensityUtils
import app.core.DrawableBitmapUtil
import app.core.ResourceUtils
import kotlin.math.cos
import kotlin.math.sin
import zone.gardazo.gardazo.R

class RadarChartView : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Fixed 501dp size in pixels, used for the background bitmap, the reported measurement and the
     * chart's center and radius.
     */
    private var width = DensityUtils.dpToPx(context, 501f)
    private var height = DensityUtils.dpToPx(context, 501f)
    private lateinit var background: Bitmap
    var values = mutableListOf<Float>()
    /**
     * Flattened vertex coordinates, x then y for each vertex, so five values give ten floats;
     * rebuilt from values on each draw.
     */
    var points = mutableListOf<Float>()
    lateinit var fillPaint: Paint
    lateinit var strokePaint: Paint
    var dotRadius = DensityUtils.dpToPx(context, 8f)
    lateinit var dotPaint: Paint
    var path = Path()
    var gradientStart = ResourceUtils.getColor(context, R.color.app_color_A2)
    var gradientEnd = ResourceUtils.getColor(context, R.color.app_color_A1)
    var bounds = RectF()

    init {

        background = DrawableBitmapUtil.toBitmapSized(
            ResourceUtils.getDrawable(context, R.drawable.personal_corner),
            width,
            height
        )
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }

        //多边形面框
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ResourceUtils.getColor(context, R.color.color_FFFFFF)
            strokeWidth = DensityUtils.dpToPx(context, 2f).toFloat()
            style = Paint.Style.STROKE
        }
        dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ResourceUtils.getColor(context, R.color.color_FFFFFF)
        }
        // Five sample values shown until setData replaces them.
        values.add(0.9f)
        values.add(0.7f)
        values.add(0.5f)
        values.add(0.8f)
        values.add(0.8f)
    }

    /**
     * Spreads the vertices evenly clockwise from the top: the angle is index * 360 / count, x = cx
     * + sin(angle) * r and y = cy - cos(angle) * r, where r = height / 2 * value. With five
     * values, index 1 sits at 72 degrees, and the index-0 branch gives the same top point that
     * angle 0 would. A value of 1 reaches the view edge, so values above 1 land outside the view.
     */
    private fun computePoints() {
        points.clear()
        values.forEachIndexed { index, value ->
            val arc = index * (360.0 / values.size)
            val radius = height / 2f * value
            if (index == 0) {
                points.add(width / 2f)
                points.add(height / 2f - radius)
            } else {
                points.add(width / 2f + (sin(Math.toRadians(arc)) * radius).toFloat())
                points.add(height / 2f - (cos(Math.toRadians(arc)) * radius).toFloat())
            }
        }
    }

    private fun drawPolygon(canvas: Canvas) {
        path.reset()
        for (i in 0 until points.size step 2) {
            var x = points[i]
            var y = points[i + 1]
            if (i == 0) {
                path.moveTo(x, y)
            } else {
                path.lineTo(x, y)
            }
        }
        path.close()

        // The gradient spans only the polygon's own bounding box, so gradientStart sits at its
        // highest vertex and gradientEnd at its lowest whatever the values are; it is rebuilt on
        // every draw because the bounds follow the data.
        path.computeBounds(bounds, true)
        fillPaint.shader = LinearGradient(
            0f,
            bounds.top,
            0f,
            bounds.bottom, intArrayOf(gradientStart, gradientEnd),
            null, Shader.TileMode.REPEAT
        )
        // Fill comes before stroke so the white outline stays visible on top of the gradient.
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)
    }

    /**
     * Called after drawPolygon, so each dot covers the outline at its vertex.
     */
    private fun drawDots(canvas: Canvas) {
        for (i in 0 until points.size step 2) {
            var x = points[i]
            var y = points[i + 1]
            canvas.drawCircle(x, y, dotRadius.toFloat(), dotPaint)
        }
    }

    /**
     * The order matters: the background goes first, and points must be computed before the polygon
     * and the dots read them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawBitmap(background, 0f, 0f, fillPaint)
        computePoints()
        drawPolygon(canvas)
        drawDots(canvas)


    }

    /**
     * Ignores the parent's measure specs and always asks for the fixed width and height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(
                width,
                MeasureSpec.EXACTLY
            ), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Copies data into values, so later changes to the caller's list do not show. invalidate makes
     * onDraw rebuild points; changing values directly needs a manual invalidate.
     */
    fun setData(data: List<Float>) {
        values.clear()
        values.addAll(data)
        invalidate()
    }
}
