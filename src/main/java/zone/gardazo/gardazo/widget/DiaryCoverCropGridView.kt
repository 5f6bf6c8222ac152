/*
 * Draws two white, 2dp, anti-aliased horizontal guide lines across a crop rectangle set by the
 * owner. Nothing is drawn until setCropRect supplies a rectangle and requests a redraw.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.core.DensityUtils

class DiaryCoverCropGridView : View{
    constructor(context: Context) : super(context) {
        paint.color = Color.WHITE
        paint.strokeWidth = DensityUtils.dipToPx(context, 2f).toFloat()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.color = Color.WHITE
        paint.strokeWidth = DensityUtils.dipToPx(context, 2f).toFloat()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        paint.color = Color.WHITE
        paint.strokeWidth = DensityUtils.dipToPx(context, 2f).toFloat()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var cropRect: RectF? = null
    /**
     * Keeps the passed RectF object itself, so later changes to it appear on the next redraw.
     */
    fun setCropRect(rectF: RectF) {
        cropRect = rectF
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Two horizontal guide lines at the same distance from the top and bottom edges.
        cropRect?.let { rect ->
            val v = (rect.height() * 0.27557755f).toInt()
            canvas.drawLine(rect.left, rect.top + v, rect.right, rect.top + v, paint)
            canvas.drawLine(rect.left, rect.bottom - v, rect.right, rect.bottom - v, paint)
        }
    }
}
