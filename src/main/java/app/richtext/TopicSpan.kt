/*
 * Clickable span for #topic# text that logs clicks and forwards them to the optional listener. It
 * uses the same mention color as MentionSpan, without underline.
 */
package app.richtext

import zone.gardazo.gardazo.R
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.core.Logger
import app.core.ResourceUtils

class TopicSpan(private val clickListener: View.OnClickListener? = null) : ClickableSpan() {

    override fun onClick(widget: View) {
        Logger.log("点击话题")
        clickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ResourceUtils.getColor(R.color.mentionColor)
        ds.isUnderlineText = false
    }

}
