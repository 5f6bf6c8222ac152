/*
 * Binds a tip row whose text ignores the message content and is built from three appended parts.
 * The first and last parts are clickable links drawn in the primary color. The first opens
 * VipActivity and the last opens ChatBackupActivity, each started from the clicked widget's
 * context; the middle part is plain text.
 */
package app.chat.holder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter.BindingViewHolder
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.chat.ui.ChatBackupActivity
import zone.gardazo.gardazo.databinding.ItemChatBackupTipBinding
import zone.gardazo.gardazo.setting.ui.VipActivity

class BackupTipItem(
    type: Int,
    data: List<ChatMessageBean>,
    listener: ChatItemListener
) : ChatMessageItem<ItemChatBackupTipBinding>(type, data, listener) {
    override fun bindContent(
        holder: BindingViewHolder<ItemChatBackupTipBinding>,
        item: ChatMessageBean
    ) {
        // Without LinkMovementMethod, the TextView does not pass touches to ClickableSpan, so
        // neither link would respond to clicks.
        holder.binding.tipText.movementMethod = LinkMovementMethod.getInstance()

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span to its own appended text, so the plain middle
        // part appended afterwards does not become clickable.
        holder.binding.tipText.text = SpannableStringBuilder()
            .append("开通VIP", VipLinkSpan(holder), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append("即享聊天记录备份至云端服务，了解")
            .append("功能详情", BackupLinkSpan(holder), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private class VipLinkSpan(
        private val holder: BindingViewHolder<ItemChatBackupTipBinding>
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            val context = widget.context

            VipActivity.start(context)
        }

        /**
         * Overriding without calling super replaces the default link styling, so the link gets the
         * primary color but no underline; BackupLinkSpan below does the same.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(holder.binding.root.context, R.color.primary)
        }
    }

    private class BackupLinkSpan(
        private val holder: BindingViewHolder<ItemChatBackupTipBinding>
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            val context = widget.context

            ChatBackupActivity.start(context)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(holder.binding.root.context, R.color.primary)
        }
    }
}
