/*
 * Lists dress-up goods split by divider rows: getItemType sends rows with isTitle set to the empty
 * divider binder and all others to the ware binder. Each ware row shows an image, a price or
 * ownership text, a VIP badge, a tag and a check frame. The image and check frame depend on type,
 * which must be set before binding and triggers no refresh by itself. Ownership text is checked
 * against the default map and the check frame against the selected map, both read on every bind.
 */
package zone.gardazo.gardazo.widget.dressupstore.adapter

import app.core.UserSession
import android.view.View
import app.syvinex.ui.SyviNexType
import model.EquipmentSlot
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemSyviNexWaresBinding
import zone.gardazo.gardazo.databinding.ItemSyviNexWaresDividerBinding
import zone.gardazo.gardazo.entity.SyviNexDetailEntity
import zone.gardazo.gardazo.entity.SyviNexWareBean
import com.bumptech.glide.Glide

/**
 * 装扮商店商品适配器
 * @param defaultSyviNexMap 默认装扮映射
 * @param checkSyviNexMap 已选择装扮映射
 */
class SyviNexWaresAdapter(private val defaultSyviNexMap: Map<EquipmentSlot, SyviNexDetailEntity.FashionEquipment>, private val checkSyviNexMap: Map<EquipmentSlot, SyviNexDetailEntity.FashionEquipment>) :
    BaseAdapter<SyviNexWareBean>() {
    // 当前装扮类型
    var type: SyviNexType? = null

    /**
     * 注册商品绑定器和分隔线绑定器
     */
    init {
        addItemType(WareBinder())
        // Each binder is registered with the same constant that getItemType returns for its rows.
        addItemType(DividerBinder())
    }

    /**
     * 分隔线绑定器
     * 负责绑定和管理分隔线的UI元素
     */
    inner class DividerBinder :
        BindingItem<ItemSyviNexWaresDividerBinding>(ITEM_DIVIDER) {
        /**
         * 绑定分隔线视图
         * @param holder 分隔线ViewHolder
         * @param position 分隔线位置
         */
        override fun bindItem(
            holder: BindingViewHolder<ItemSyviNexWaresDividerBinding>,
            position: Int
        ) {
        }
    }

    /**
     * 商品绑定器
     * 负责绑定和管理商品项的UI元素
     */
    inner class WareBinder :
        BindingItem<ItemSyviNexWaresBinding>(ITEM_WARES) {
        /**
         * 绑定商品项视图
         * @param holder 商品项ViewHolder
         * @param position 商品项位置
         */
        override fun bindItem(holder: BindingViewHolder<ItemSyviNexWaresBinding>, position: Int) {
            // Rows without wareData return here and skip all of the binding below.
            val wareData = items[position].wareData ?: return
            var image = wareData.image_url
            // 如果是衣服类装扮且当前登录用户和情侣的性别相同
            if (type == SyviNexType.TYPE_CLOTHES_SELF || type == SyviNexType.TYPE_CLOTHES_COUPLE) {
                val selfSex = UserSession.getSex()
                val coupleSex = UserSession.getCoupleSex()
                // 当前用户id
                val selfUserId = UserSession.getUserId()
                val coupleUserId: Int = UserSession.getCoupleUserId()
                // The alternate image can replace image_url only when both partners have the same
                // sex value and extra_image_url is present; every other case keeps image_url.
                if (selfSex == coupleSex && wareData.extra_image_url != null) {
                    when (selfSex) {
                        // Since && binds tighter than ||, sex 1 picks the alternate for
                        // TYPE_CLOTHES_SELF when the own id is larger, and for TYPE_CLOTHES_COUPLE
                        // when it is smaller. For example, own id 20 and partner 10 show it only
                        // under TYPE_CLOTHES_SELF, and equal ids never pick it.
                        1 -> if (selfUserId > coupleUserId && type == SyviNexType.TYPE_CLOTHES_SELF || selfUserId < coupleUserId && type == SyviNexType.TYPE_CLOTHES_COUPLE) {
                            image = wareData.extra_image_url
                        }

                        // Sex 2 reverses the id comparisons, so own id 20 and partner 10 show the
                        // alternate only under TYPE_CLOTHES_COUPLE. Any other sex value keeps
                        // image_url.
                        2 -> if (selfUserId < coupleUserId && type == SyviNexType.TYPE_CLOTHES_SELF || selfUserId > coupleUserId && type == SyviNexType.TYPE_CLOTHES_COUPLE) {
                            image = wareData.extra_image_url
                        }

                        else -> {}
                    }
                }
            }

            Glide.with(holder.binding.waresImg).load(image).into(holder.binding.waresImg)

            // 已拥有时按是否在默认装扮中显示不同文案
            if (wareData.is_possessed) {
                // Owned goods show desc_owned when the ware id matches the fashion_good_id of any
                // default equipment, and dress_up_not_equip otherwise. Map keys play no part, and
                // unowned goods show the amount with L币 appended, for example 300L币.
                val fashionGoodsIdList = defaultSyviNexMap.values
                    .map { it.fashion_good_id }
                holder.binding.waresPriceText.text = context.getString(
                    if (fashionGoodsIdList.contains(wareData.id)
                    ) R.string.desc_owned
                    else R.string.dress_up_not_equip
                )
            } else {
                // 显示L币价格
                holder.binding.waresPriceText.text =
                    String.format("%sL币", wareData.amount.toString())
            }
            // 已拥有不显示VIP折扣
            if (wareData.is_possessed) holder.binding.vipDiscountText.visibility =
                View.INVISIBLE
            else if (wareData.vip_discount in 1..99) {
                // Reached only for unowned goods with vip_discount from 1 to 99. Integer division
                // turns 85 into 8, shown as 8折 under VIP.
                holder.binding.vipDiscountText.visibility = View.VISIBLE
                val discount = wareData.vip_discount / 10
                holder.binding.vipDiscountText.text =
                    String.format("VIP\n%s折", discount)
            } else {
                holder.binding.vipDiscountText.visibility = View.INVISIBLE
            }
            // 标签
            if (wareData.tag != null) {
                holder.binding.tagText.visibility = View.VISIBLE
                holder.binding.tagText.text = wareData.tag!!.text
            } else {
                holder.binding.tagText.visibility = View.INVISIBLE
            }

            // 当前装扮类型对应的装备类型
            val previewEquipType: Int? = when (type) {
                // These numbers are compared against FashionEquipment.type in checkSyviNexMap. Any
                // other dress-up type yields null.
                SyviNexType.TYPE_CLOTHES_SELF -> 2
                SyviNexType.TYPE_CLOTHES_COUPLE -> 3
                SyviNexType.TYPE_FURNITURE -> 1
                SyviNexType.TYPE_ORNAMENT -> 4
                else -> null
            }
            // 已选装扮中包含此商品时显示选中框
            val checked = checkSyviNexMap.values
                .any {
                    // An entry counts only if both its type and its fashion_good_id match, so the
                    // same good id saved under another equipment type leaves this row unchecked.
                    it.type == previewEquipType &&
                            it.fashion_good_id == wareData.id
                }
            holder.binding.checkFrame.visibility =
                if (checked) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * 获取项类型
     * @param position 项位置
     * @return 项类型
     */
    override fun getItemType(position: Int): Int {
        // Rows are told apart only by isTitle, and the returned constant must match one passed to
        // a binder in init.
        return if (items[position].isTitle) ITEM_DIVIDER else ITEM_WARES
    }

    companion object {
        // 商品项类型常量
        private const val ITEM_WARES = 1

        // 分隔线类型常量
        private const val ITEM_DIVIDER = 2
    }
}
