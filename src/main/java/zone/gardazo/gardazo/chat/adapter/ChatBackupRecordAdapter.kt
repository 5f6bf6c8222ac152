/*
 * Lists chat backup records, one row per entry. init turns on an empty placeholder and a default
 * error row. Each row converts the record's second-based timestamps to milliseconds before
 * formatting the completion time, the covered date range and the message count.
 */
package zone.gardazo.gardazo.chat.adapter

import app.core.DateUtil
import app.core.ResourceUtils
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemChatBackupRecordBinding
import zone.gardazo.gardazo.entity.ChatBackupEntity

class ChatBackupRecordAdapter(data: List<ChatBackupEntity.Data>) : BaseAdapter<ChatBackupEntity.Data>(data) {
    init {
        addItemType(RecordItem())
        enableEmpty(
            true, DefEmptyItem(
                ResourceUtils.getDrawable(R.drawable.empty_record_img),
                "暂无备份记录噢～"
            )
        )
        enableError(true, DefErrorItem())
    }

    inner class RecordItem : BindingItem<ItemChatBackupRecordBinding>() {
        override fun bindItem(
            holder: BindingViewHolder<ItemChatBackupRecordBinding>,
            position: Int
        ) {
            val binding: ItemChatBackupRecordBinding = holder.binding
            val record: ChatBackupEntity.Data = items[position]
            // Converting to Long before multiplying by 1000 avoids Int overflow. For example,
            // 1,700,000,000 seconds becomes 1,700,000,000,000 ms, which exceeds the Int range.
            binding.titleText.text = DateUtil.format2(
                "yyyy/MM/dd HH:mm 完成了备份",
                record.created_at.toLong() * 1000
            )
            // Shows only the dates, joined by " - ", from started_at to ended_at.
            binding.timeText.text = (
                    DateUtil.format2(
                        "yyyy/MM/dd",
                        record.started_at.toLong() * 1000
                    )
                            + " - " +
                            DateUtil.format2("yyyy/MM/dd", record.ended_at.toLong() * 1000))
            binding.countText.text = record.messages_count.toString() + "条"
        }
    }
}
