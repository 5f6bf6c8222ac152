/*
 * Clips a FrameLayout's children to a rounded rectangle the size of the view. Radii are read from
 * XML attributes at construction. onSizeChanged rebuilds the clip path from them, and dispatchDraw
 * applies that path around child drawing, so the clip uses the radii as they were when the size
 * last changed.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import zone.gardazo.gardazo.R

open class CornersFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val path = Path()
    private val rect = RectF()
    var cornerRadius: Float = 0f
    var topLeftRadius: Float = 0f
    var topRightRadius: Float = 0f
    var bottomLeftRadius: Float = 0f
    var bottomRightRadius: Float = 0f

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.CornersFrameLayout)
        cornerRadius = arr.getDimension(R.styleable.CornersFrameLayout_cornerRadius, 0f)
        topLeftRadius = arr.getDimension(R.styleable.CornersFrameLayout_topLeftRadius, 0f)
        topRightRadius = arr.getDimension(R.styleable.CornersFrameLayout_topRightRadius, 0f)
        bottomLeftRadius = arr.getDimension(R.styleable.CornersFrameLayout_bottomLeftRadius, 0f)
        bottomRightRadius = arr.getDimension(R.styleable.CornersFrameLayout_bottomRightRadius, 0f)
        arr.recycle()
    }

    /**
     * Saves the canvas, clips to the prepared path and draws the children inside it; restore
     * removes the clip so later drawing on this canvas is not clipped.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.run {
            save()
            clipPath(path)
            super.dispatchDraw(this)
            restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        path.reset()

        // A positive cornerRadius takes precedence and rounds all four corners alike. Otherwise
        // the per-corner values apply; for example, topLeft 8 with the rest at 0 rounds only the
        // top-left corner.
        if (cornerRadius > 0) {
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        } else {
            // addRoundRect expects x and y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left.
            val radii = floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
            )
            path.addRoundRect(rect, radii, Path.Direction.CW)
        }
    }
}
