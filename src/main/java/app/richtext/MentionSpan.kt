/*
 * Clickable span for @ mentions that logs clicks and forwards them to the optional listener.
 * RichTextManager creates it with the default null listener, so there a click only logs.
 */
package app.richtext

import zone.gardazo.gardazo.R
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.core.Logger
import app.core.ResourceUtils

class MentionSpan(private val clickListener: View.OnClickListener? = null) : ClickableSpan() {
    override fun onClick(widget: View) {
        Logger.log("点击@")
        clickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ResourceUtils.getColor(R.color.mentionColor)
        ds.isUnderlineText = false
    }
}
