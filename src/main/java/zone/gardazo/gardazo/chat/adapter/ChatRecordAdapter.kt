/*
 * Shows chat search results, one row per message with its time of day, the sender's avatar and
 * nickname, and the content with the keyword highlighted. The caller sets keyword on the adapter,
 * and each bind reads it. The highlight runs in a posted Runnable because it needs the TextView's
 * layout to find where the last line is cut off. The init turns on emptyEnabled and registers a
 * default empty item with a paw picture and a not-found message.
 */
package zone.gardazo.gardazo.chat.adapter

import android.text.SpannableStringBuilder
import app.core.AvatarLoader
import app.core.DateUtil
import app.core.ResourceUtils
import app.core.TextHighlighter
import app.core.UserSession
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.databinding.ItemChatRecordBinding

class ChatRecordAdapter(data: MutableList<ChatMessageBean>) :
    BaseAdapter<ChatMessageBean>(data) {
    inner class ChatRecordItem : BindingItem<ItemChatRecordBinding>() {
        private fun applyEllipsisHighlight(
            binding: ItemChatRecordBinding,
            bean: ChatMessageBean,
            adapter: ChatRecordAdapter
        ) {
            // Plain content is set first, so that if there is no layout yet the row still shows
            // the whole unhighlighted message.
            binding.contentText.text = bean.content

            // With no layout there is no ellipsis data, so the method stops and the plain text
            // stays.
            val layout = binding.contentText.layout ?: return

            // If the keyword falls into the ellipsized part, show the text from the keyword on
            val finalText: String = if (layout.lineCount > 0 &&
                layout.getEllipsisCount(layout.lineCount - 1) > 0
            ) {
                // The ellipsis offset is relative to its line, so the line's start is added to get
                // an index into the whole content. Example: the last line starts at 40 and is cut
                // 12 characters in, so ellipsisStart is 52; a keyword at index 70 then gives "…"
                // followed by the content from index 70.
                val ellipsisStart: Int = layout.getLineStart(layout.lineCount - 1) +
                    layout.getEllipsisStart(layout.lineCount - 1)
                // A missing keyword gives -1 and an empty keyword gives 0, so neither is greater
                // than ellipsisStart and the full content is kept.
                if (bean.content.indexOf(adapter.keyword) >
                    ellipsisStart
                ) {
                    "…" + bean.content.substring(
                        bean.content.indexOf(adapter.keyword)
                    )
                } else {
                    bean.content
                }
            } else {
                bean.content
            }

            // The highlight is applied to a fresh builder over the chosen text, so when the text
            // was trimmed the spans match its new offsets.
            val spannable: SpannableStringBuilder = SpannableStringBuilder(finalText)

            //拿到spannable修改部分格式
            TextHighlighter.highlight(
                spannable,
                adapter.keyword,
                ResourceUtils.getColor(2131099715)
            )

            binding.contentText.text = spannable
        }

        override fun bindItem(
            holder: BindingViewHolder<ItemChatRecordBinding>,
            position: Int
        ) {
            val binding = holder.binding
            val bean: ChatMessageBean = items.get(position)
            binding.timeText.text = DateUtil.formatTimeOfDay(bean.order_time)
            // Posting defers the work until after the view's pending layout, which is when
            // contentText.layout and its ellipsis counts are filled in.
            binding.contentText.post(Runnable {
                applyEllipsisHighlight(
                    binding,
                    bean,
                    this@ChatRecordAdapter
                )
            })

            // isSend picks the current user's avatar and nickname; otherwise the row shows the
            // couple's.
            if (bean.isSend) {
                AvatarLoader.loadMyAvatar(binding.avatarImg)
                binding.nicknameText.setText(UserSession.getNickname())
            } else {
                AvatarLoader.loadCoupleAvatar(binding.avatarImg)
                binding.nicknameText.setText(UserSession.getCoupleNickname())
            }
        }
    }

    /**
     * Changing the keyword redraws nothing by itself; rows use the new value on their next bind.
     */
    var keyword: String = ""

    init {
        this.emptyEnabled = true
        addItemType(ChatRecordItem())
        addItemType(
            DefEmptyItem(ResourceUtils.getDrawable(R.drawable.paw), "未找到符合的内容(>﹏<)")
        )
    }
}
