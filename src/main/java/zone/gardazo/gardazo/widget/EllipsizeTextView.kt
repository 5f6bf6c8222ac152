/*
 * Shows text cut to at most maxLines lines with "..." appended. It lays the text out in a
 * StaticLayout at the view's width and recurses on shorter prefixes until the layout fits.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class EllipsizeTextView : AppCompatTextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setEllipsizedText(content: CharSequence?, end: Int? = null) {
        if (content.isNullOrEmpty()) {
            text = content
            return
        }

        try {
            // Before layout the width is 0, so the call is retried once the view has been laid
            // out.
            if (width == 0) {
                post { setEllipsizedText(content) }
                return
            }
            val layout =
                StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL, 0f, 0f, false)

            // Example with maxLines 2 and line two ending at offset 40: the first pass keeps 40
            // chars plus dots. Later passes keep 39, 38 and so on, each dropping the previous
            // dots.
            if (layout.lineCount > maxLines) {
                // Shorten by one character per pass until the text fits
                val lineEnd = if (end == null) layout.getLineEnd(maxLines - 1) else end - 1
                setEllipsizedText(SpannableStringBuilder(content.subSequence(0, lineEnd)).append("..."), lineEnd)
            } else {
                text = content
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            text = content
        }
    }
}
