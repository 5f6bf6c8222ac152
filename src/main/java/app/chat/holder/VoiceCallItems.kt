/*
 * Two chat items, one for each side of a voice call record, share the companion's duration
 * formatter. Each casts the message's data to VoiceCallData and turns its numeric status into a
 * side-specific notice. It then applies text colour, icon and bubble background from
 * ThemeProvider. Icon and bubble are only set while the recycled view still lacks them, and the
 * bubble is set so that the layout's padding is kept.
 */
package app.chat.holder

import theme.ThemeProvider
import app.chat.listener.ChatItemListener
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.chat.model.VoiceCallData
import zone.gardazo.gardazo.databinding.ItemChatVoiceCallReceiveBinding
import zone.gardazo.gardazo.databinding.ItemChatVoiceCallSendBinding

/**
 * 语音通话
 */
class VoiceCallItems {

    /** 接收方：语音通话 */
    class VoiceCallReceiveItem : ChatMessageItem<ItemChatVoiceCallReceiveBinding> {
        constructor(itemType: Int, data: List<ChatMessageBean>, listener: ChatItemListener) : super(
            itemType,
            data,
            listener
        )

        override fun bindContent(
            holder: BaseAdapter.BindingViewHolder<ItemChatVoiceCallReceiveBinding>,
            item: ChatMessageBean
        ) {
            // If data is not VoiceCallData or is null, binding stops here and a recycled holder
            // keeps its previous text and styling.
            val message = item.data as? VoiceCallData ?: return
            val binding = holder.binding

            // Status 1 shows the formatted call length, and 2 and 4 show the same cancelled notice
            // on this side. Any status outside 1 to 5 leaves the text from the holder's previous
            // bind.
            when (message.status) {
                1 -> {
                    binding.msgText.text =
                        "聊天时长 ${formatDuration(message.duration)}"
                }

                2 -> {

                    binding.msgText.text = "对方已取消"
                }

                3 -> {

                    binding.msgText.text = "已拒绝"
                }

                4 -> {

                    binding.msgText.text = "对方已取消"
                }

                5 -> {

                    binding.msgText.text = "忙线未接听"
                }
            }

            // Text colour is applied on every bind, unlike the icon and bubble below.
            val colors = ThemeProvider.colorsFor(holder.binding.root.context)
            binding.msgText.setTextColor(colors.receiveTextColor())
            // Only filled while empty, so a holder keeps the first icon it received.
            if (binding.voiceCallIconImg.drawable == null) {
                binding.voiceCallIconImg.setImageDrawable(colors.receiveIcon())
            }
            if (binding.msgLayout.background == null) {
                // Setting the background may replace the padding, so it is restored afterwards
                val paddingLeft = binding.msgLayout.paddingLeft
                val paddingTop = binding.msgLayout.paddingTop
                val paddingRight = binding.msgLayout.paddingRight
                val paddingBottom = binding.msgLayout.paddingBottom
                // newDrawable gives each row its own drawable instance. If constantState is null,
                // the background stays null and the next bind tries again.
                binding.msgLayout.background = colors.receiveBubble().constantState?.newDrawable()
                // Puts back the four padding values captured just before the background was set.
                binding.msgLayout.setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    paddingBottom
                )
            }
        }
    }

    /** 发送方：语音通话 */
    class VoiceCallSendItem : ChatMessageItem<ItemChatVoiceCallSendBinding> {
        constructor(itemType: Int, data: List<ChatMessageBean>, listener: ChatItemListener) : super(
            itemType,
            data,
            listener
        )

        override fun bindContent(
            holder: BaseAdapter.BindingViewHolder<ItemChatVoiceCallSendBinding>,
            item: ChatMessageBean
        ) {
            // Data of any other type, or null, ends the bind and leaves the holder as it was.
            val message = item.data as? VoiceCallData ?: return
            val binding = holder.binding
            // The send side knows status 6 as well, and its texts for 2 to 4 differ from the
            // receive side's. Unknown values keep the old text.
            when (message.status) {
                1 -> {
                    binding.msgText.text =
                        "聊天时长 ${formatDuration(message.duration)}"
                }

                2 -> {
                    binding.msgText.text = "已取消"
                }

                3 -> {

                    binding.msgText.text = "对方已拒绝"
                }

                4 -> {

                    binding.msgText.text = "对方无应答"
                }

                5 -> {

                    binding.msgText.text = "忙线未接听"
                }

                6 -> {

                    binding.msgText.text = "拨打失败"
                }
            }

            // Send-side colours: the text colour is reapplied every time, while icon and bubble
            // are set only once per view.
            val colors = ThemeProvider.colorsFor(holder.binding.root.context)
            binding.msgText.setTextColor(colors.sendTextColor())
            if (binding.voiceCallIconImg.drawable == null) {
                binding.voiceCallIconImg.setImageDrawable(colors.sendIcon())
            }
            if (binding.msgLayout.background == null) {
                // Setting the background may replace the padding, so it is restored afterwards
                val paddingLeft = binding.msgLayout.paddingLeft
                val paddingTop = binding.msgLayout.paddingTop
                val paddingRight = binding.msgLayout.paddingRight
                val paddingBottom = binding.msgLayout.paddingBottom
                // A new drawable per row. A null constantState yields a null background, which the
                // next bind retries.
                binding.msgLayout.background = colors.sendBubble().constantState?.newDrawable()
                binding.msgLayout.setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    paddingBottom
                )
            }
        }
    }

    companion object {

        /** 通话时长格式化 */
        private fun formatDuration(duration: Int): String {
            // Treats duration as seconds. Example: 3725 gives minute 62, hour 1, minute 2 and
            // second 5, so the result is 01:02:05.
            var minute = duration / 60

            // Hours come from the whole minute count before it is reduced below 60.
            val hour = minute / 60
            minute %= 60
            val second = duration % 60

            // The hour part appears only when nonzero, and every part is zero-padded to two
            // digits, so 59 gives 00:59. Hours of 100 or more print all their digits.
            return if (hour > 0) {
                (if (hour >= 10) "$hour" else "0$hour") +
                        ":" +
                        (if (minute >= 10) "$minute" else "0$minute") +
                        ":" +
                        (if (second >= 10) "$second" else "0$second")
            } else {
                (if (minute >= 10) "$minute" else "0$minute") +
                        ":" +
                        (if (second >= 10) "$second" else "0$second")
            }
        }
    }
}
