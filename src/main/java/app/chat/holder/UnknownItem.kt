/*
 * Replaces the body of a message type the app cannot display with a notice whose middle phrase is
 * a link that calls UpdateManager.getInstance().checkUpdate().
 */
package app.chat.holder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.viewbinding.ViewBinding
import app.chat.listener.ChatItemListener
import app.core.ResourceUtils
import app.core.UpdateManager
import zone.gardazo.gardazo.base.BaseAdapter.BindingViewHolder
import zone.gardazo.gardazo.chat.model.ChatMessageBean

//未知消息类型提醒
abstract class UnknownItem<T : ViewBinding> constructor(
    itemType: Int,
    @param:ColorRes val textColor: Int,
    data: List<ChatMessageBean>,
    listener: ChatItemListener
) : ChatMessageItem<T>(itemType, data,listener) {
    /**
     * A single span instance per item is reused for every row that this item binds.
     */
    private val linkSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            UpdateManager.getInstance().checkUpdate()
        }

        // super is not called, so the link takes textColor and none of the default link styling
        // such as the underline.
        override fun updateDrawState(ds: TextPaint) {
            ds.setColor(ResourceUtils.getColor(textColor))
        }
    }

    override fun bindContent(holder: BindingViewHolder<T>, item: ChatMessageBean) {
        val textView = getTextView(holder)
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the link on the middle phrase only, so the surrounding
        // text is not clickable.
        val ssb = SpannableStringBuilder()
            .append("未知消息类型，请")
            .append("升级最新版本", linkSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append("后查看")
        textView.text = ssb;
    }

    abstract fun getTextView(holder: BindingViewHolder<T>): TextView
}
