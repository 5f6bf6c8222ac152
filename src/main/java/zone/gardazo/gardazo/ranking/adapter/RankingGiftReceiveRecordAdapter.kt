/*
 * Binds received-gift records into rows, starting from an empty list. Each row shows the record
 * title, its creation time formatted as a timestamp, the gift image and a circle-cropped avatar.
 */
package zone.gardazo.gardazo.ranking.adapter

import com.bumptech.glide.Glide
import app.core.DateUtil
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemReceivedGiftRecordBinding
import zone.gardazo.gardazo.entity.RankGiftReceiveRecordEntity

class RankingGiftReceiveRecordAdapter : BaseAdapter<RankGiftReceiveRecordEntity.SweetnessGiftReceptionsEntity>(
    ArrayList()
) {

    init {
        addItemType(GiftRecordItemDelegate())
    }

    inner class GiftRecordItemDelegate() :
        BindingItem<ItemReceivedGiftRecordBinding>() {
        override fun bindItem(
            holder: BindingViewHolder<ItemReceivedGiftRecordBinding>,
            position: Int
        ) {
            val binding = holder.binding
            val item = items[position]

            binding.periodText.text = item.title
            // created_at is treated as seconds and multiplied by 1000 to give the milliseconds
            // DateUtil receives, so 90 becomes 90000.
            binding.receivedDateText.text = DateUtil.formatTime("yyyy/MM/dd HH:mm 领取", item.created_at.toLong()*1000)
            Glide.with(context)
                .load(item.image_url)
                .into(binding.giftImg)

            Glide.with(context)
                .load(item.user_avatar_url)
                .circleCrop()
                .into(binding.consigneeHeadImg)

        }

    }
}
