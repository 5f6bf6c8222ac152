/*
 * Clips a NestedScrollView's scrolled content to a rounded rectangle that stays fixed over the
 * visible area. Corner radii come from XML attributes. updateClipPath rebuilds the path whenever
 * the size or scroll position changes, and dispatchDraw clips child drawing to that path.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import zone.gardazo.gardazo.R

class CornersNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NestedScrollView(context, attrs, defStyleAttr) {
    private val path = Path()
    private val rect = RectF()
    var cornerRadius: Float = 0f
    var topLeftRadius: Float = 0f
    var topRightRadius: Float = 0f
    var bottomLeftRadius: Float = 0f
    var bottomRightRadius: Float = 0f

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.CornersNestedScrollView)
        cornerRadius = arr.getDimension(R.styleable.CornersNestedScrollView_cornerRadius, 0f)
        topLeftRadius = arr.getDimension(R.styleable.CornersNestedScrollView_topLeftRadius, 0f)
        topRightRadius = arr.getDimension(R.styleable.CornersNestedScrollView_topRightRadius, 0f)
        bottomLeftRadius = arr.getDimension(R.styleable.CornersNestedScrollView_bottomLeftRadius, 0f)
        bottomRightRadius = arr.getDimension(R.styleable.CornersNestedScrollView_bottomRightRadius, 0f)
        arr.recycle()
    }

    // The clip follows the visible viewport, so it is rebuilt on every scroll.
    private fun updateClipPath() {
        // Children are drawn in content coordinates, so the rectangle is shifted down by scrollY
        // to cover the viewport. For example, scrollY 300 and height 800 give a clip from 300 to
        // 1100.
        rect.set(0f, scrollY.toFloat(), measuredWidth.toFloat(), scrollY.toFloat() + measuredHeight)
        path.reset()

        // A positive cornerRadius overrides the four per-corner radii. The array below lists x and
        // y pairs clockwise from top-left to bottom-left.
        if (cornerRadius > 0) {
            path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        } else {
            val radii = floatArrayOf(
                    topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius
            )
            path.addRoundRect(rect, radii, Path.Direction.CW)
        }
    }

    /**
     * Save and restore bracket the clip so it applies only to the children drawn by the
     * superclass.
     */
    override fun dispatchDraw(canvas: Canvas) {
        canvas.run {
            save()
            clipPath(path)
            super.dispatchDraw(this)
            restore()
        }
    }

    /**
     * Runs after each scroll so the next draw uses a clip that matches the new viewport.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        updateClipPath()
    }

    /**
     * The viewport height changes with the size, so the clip is rebuilt here as well as on scroll.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateClipPath()
    }
}
