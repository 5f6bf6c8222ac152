/*
 * Sets the view's width to that of a clock-style string made of the widest digit, so the width
 * stays fixed as the digits change. formatIndex 0 picks the mm:ss width; any other value picks the
 * hh:mm:ss width.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView

class DurationTextView : AppCompatTextView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var formatIndex = 0

    var minFormatWidth = 0
    var hourFormatWidth = 0

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        val widths = FloatArray(10)
        paint.getTextWidths("0123456789", widths)
        // Strict comparison keeps the first of equally wide digits.
        var maxIndex = 0
        var maxWidth = 0f
        for (i in widths.indices) {
            if (maxWidth < widths[i]) {
                maxWidth = widths[i]
                maxIndex = i
            }
        }

        val text = "0123456789".substring(maxIndex, maxIndex + 1)
        val minFormat = "$text$text:$text$text"
        val hourFormat = "$text$text:$text$text:$text$text"

        // Measured once here, with the text size and typeface in effect at construction; later
        // changes to either do not update these widths.
        minFormatWidth = paint.measureText(minFormat).toInt()
        hourFormatWidth = paint.measureText(hourFormat).toInt()

        Log.e("minFormatWidth", minFormatWidth.toString())
        Log.e("hourFormatWidth", hourFormatWidth.toString())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's width constraint and forces the chosen width exactly; the height
        // spec passes through unchanged.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                if (formatIndex == 0) minFormatWidth else hourFormatWidth,
                MeasureSpec.EXACTLY
            ), heightMeasureSpec
        )
    }

    companion object
}
