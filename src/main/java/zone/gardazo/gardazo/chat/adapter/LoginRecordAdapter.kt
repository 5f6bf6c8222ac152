/*
 * Shows one row per online event, with the couple's avatar and the time the partner came online,
 * formatted as "上线时间：HH:mm" from the entry's created_at seconds.
 */
package zone.gardazo.gardazo.chat.adapter

import app.core.AvatarLoader
import app.core.DateUtil
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemLoginRecordBinding
import zone.gardazo.gardazo.entity.LoginRecordEntity

class LoginRecordAdapter(data: List<LoginRecordEntity.UserOnlinesGroupEntity.UserOnlinesEntity>) :
    BaseAdapter<LoginRecordEntity.UserOnlinesGroupEntity.UserOnlinesEntity>(
        data
    ) {
    inner class LoginRecordItem : BindingItem<ItemLoginRecordBinding>() {
        override fun bindItem(
            holder: BindingViewHolder<ItemLoginRecordBinding>,
            position: Int
        ) {
            val entity: LoginRecordEntity.UserOnlinesGroupEntity.UserOnlinesEntity = items.get(position)
            val binding = holder.binding
            AvatarLoader.loadCoupleAvatar(binding.headImg)

            // created_at is in seconds and DateUtil.format takes milliseconds. Multiplying by
            // 1000L makes the product a Long, for example 3600 gives 3,600,000.
            val online_at: String =
                DateUtil.format("HH:mm", entity.created_at * 1000L)
            binding.loginText.text = "上线时间：$online_at"
        }
    }

    init {
        addItemType(LoginRecordItem())
    }
}
