/*
 * Clickable span that logs each click and passes it to the optional listener. Its text is drawn in
 * the image-comment color with no underline, and a null listener makes a click only log.
 */
package app.richtext

import zone.gardazo.gardazo.R
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.core.Logger
import app.core.ResourceUtils

class ImageCommentSpan(private val clickListener: View.OnClickListener?) : ClickableSpan() {
    override fun onClick(widget: View) {
        Logger.log("点击图片评论")
        clickListener?.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ResourceUtils.getColor(R.color.imageCommentColor)
        ds.isUnderlineText = false
    }
}
