/*
 * A centered, single-line text badge that starts INVISIBLE when created with blank text and is
 * shown or hidden through setNumber. onMeasure keeps it at least as wide as it is tall.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

class BadgeView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        gravity = Gravity.CENTER
        isSingleLine = true
        // Runs after the superclass constructor, so text set from XML attributes is already
        // present when checked.
        if (text == null || text.isBlank()) {
            this.visibility = INVISIBLE
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        gravity = Gravity.CENTER
        isSingleLine = true
        if (text == null || text.isBlank()) {
            this.visibility = INVISIBLE
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        gravity = Gravity.CENTER
        isSingleLine = true
        if (text == null || text.isBlank()) {
            this.visibility = INVISIBLE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // When the badge is narrower than it is tall, it is measured again with the width fixed to
        // the measured height, so one-digit text yields a square box.
        if (measuredWidth < measuredHeight) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        }
    }

    fun setNumber(number: Int) {
        // Zero or a negative number hides the badge, and INVISIBLE keeps its layout space. Values
        // above 99 show as 99+, so 150 displays 99+ and 7 displays 7.
        if (number <= 0) {
            visibility = INVISIBLE
            return
        }
        visibility = VISIBLE
        text = if (number > 99) {
            "99+"
        } else {
            number.toString()
        }
    }
}
