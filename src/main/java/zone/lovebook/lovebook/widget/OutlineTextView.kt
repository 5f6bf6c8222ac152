/*
 * A text view that can draw its text with a colored outline. When the stroke width is positive,
 * each draw paints the text twice: first as a stroke in the outline color, then as a normal fill
 * in the text color. The color and width come from XML attributes or from the setters. invalidate
 * is blocked while the text color is swapped during drawing.
 */
package zone.lovebook.lovebook.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import zone.lovebook.lovebook.R

class OutlineTextView : AppCompatTextView {

    /**
     * True only between the start and end of the two-pass draw; invalidate checks it.
     */
    private var drawingStroke: Boolean = false
    private var strokeColor: Int = 0
    private var strokeWidth: Float = 0f

    /**
     * Never changed from 0, so without an outlineStrokeWidth attribute or a setter call, no
     * outline is drawn.
     */
    private var defaultStrokeWidth: Float = 0f

    constructor(context: Context) : super(context) {
        applyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView)
            strokeColor = a.getColor(
                R.styleable.OutlineTextView_outlineStrokeColor,
                currentTextColor
            )
            // Read as a plain float, not a dimension, so the value is applied to the paint
            // directly as pixels.
            strokeWidth = a.getFloat(
                R.styleable.OutlineTextView_outlineStrokeWidth,
                defaultStrokeWidth
            )
            a.recycle()
        } else {
            strokeColor = currentTextColor
            strokeWidth = defaultStrokeWidth
        }
        setStrokeWidth(strokeWidth)
    }

    override fun invalidate() {
        // setTextColor while drawing the outline must not trigger a redraw
        if (drawingStroke) {
            return
        }
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0f) {
            drawingStroke = true
            val paint = paint
            val textColor = currentTextColor

            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            super.onDraw(canvas)

            // Restoring the saved color before the fill pass keeps the visible text in its own
            // color and not the outline color.
            setTextColor(textColor)
            paint.style = Paint.Style.FILL
            super.onDraw(canvas)

            drawingStroke = false
        } else {
            super.onDraw(canvas)
        }
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
    }

    fun setStrokeWidth(width: Float) {
        strokeWidth = width
    }
}
