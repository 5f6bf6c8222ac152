/*
 * Binds the category labels of a side list, marking one row as checked and hiding the divider
 * under the last row. The checked row starts at index 0 and changes only through
 * setSelectedPosition, which rebinds every row so the previous one is unchecked.
 */
package zone.gardazo.gardazo.widget.dressupstore.adapter

import android.view.View
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemSyviNexCategoryBinding

/**
 * 主题装扮商店页侧边栏的适配器
 * @param data 分类数据列表
 */
class SyviNexIndexAdapter(data: List<String>) : BaseAdapter<String>(data) {
    // 当前选中位置
    private var selectedPosition = 0

    /**
     * 注册分类绑定器
     */
    init {
        addItemType(CategoryBinder())
    }

    /**
     * 设置选中位置并刷新视图
     * @param position 要设置的选中位置
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        // A full refresh is used because both the old and the new row change. The position is not
        // range-checked, so an out-of-range value leaves no row checked.
        notifyDataSetChanged()
    }

    /**
     * 分类绑定器
     * 负责绑定和管理分类项的UI元素
     */
    inner class CategoryBinder : BindingItem<ItemSyviNexCategoryBinding>() {
        /**
         * 绑定分类项视图
         * @param holder 分类项ViewHolder
         * @param position 分类项位置
         */
        override fun bindItem(holder: BindingViewHolder<ItemSyviNexCategoryBinding>, position: Int) {
            holder.binding.sortText.text = items[position]
            // 设置选中状态
            holder.binding.sortText.setChecked(position == selectedPosition)
            // 设置分隔线可见性
            holder.binding.dressLine.visibility =
                if (position == items.size - 1) View.INVISIBLE else View.VISIBLE
        }
    }
}
