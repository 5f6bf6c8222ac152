/*
 * Shows a reminder message: title and content come from RemindData, while msg_type picks an icon
 * drawable and a label. The icon is loaded with Glide, center-cropped and given 23dp rounded
 * corners.
 */
package app.chat.holder

import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.chat.listener.ChatItemListener
import app.core.ResourceUtils
import app.ui.view.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter.BindingViewHolder
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.chat.model.RemindData

abstract class RemindItem<T : ViewBinding> constructor(itemType: Int, data: List<ChatMessageBean>, listener: ChatItemListener) :
    ChatMessageItem<T>(itemType, data, listener) {
    override fun bindContent(holder: BindingViewHolder<T>, item: ChatMessageBean) {
        if (item.data !is RemindData) {
            return
        }
        val data = item.data as RemindData
        getTitleView(holder).text = data.title
        getContentView(holder).text = data.content
        // Types 100, 101 and 105 only set an icon and keep this initial label; types outside 100
        // to 107 clear the label and leave iconResourceId at 0.
        var labelText: String? = "小目标"
        var iconResourceId = 0
        when (item.msg_type) {
            100 -> iconResourceId = R.drawable.ic_remind_habbit
            // Types 101 and 105 share the same icon and label.
            101, 105 -> iconResourceId = R.drawable.ic_remind_memory
            102 -> {
                iconResourceId = R.drawable.ic_remind_calendar
                labelText = "日历待办"
            }

            103 -> {
                iconResourceId = R.drawable.ic_remind_meno
                labelText = "甜蜜守护"
            }

            104 -> {
                iconResourceId = R.drawable.ic_remind_drama
                labelText = "情侣追剧"
            }

            106 -> {
                iconResourceId = R.drawable.ic_remind_game
                labelText = "你画我猜"
            }

            107 -> {
                iconResourceId = R.drawable.ic_remind_community
                labelText = "恋爱圈"
            }

            else -> labelText = ""
        }
        // Glide.with(view) ties the load to that view's lifecycle, and CenterCrop runs before
        // RoundedCorners, so the corners are cut on the cropped bitmap.
        Glide.with(getIconView(holder))
            .load(ResourceUtils.getDrawable(iconResourceId))
            .transform(CenterCrop(), RoundedCorners(dpToPx(23f)))
            .into(getIconView(holder))
        // The label is assigned on every bind, so a recycled row never keeps the label of a
        // previous reminder type.
        getLabelView(holder).text = labelText
    }

    abstract fun getIconView(holder: BindingViewHolder<T>): ImageView

    abstract fun getTitleView(holder: BindingViewHolder<T>): TextView

    abstract fun getContentView(holder: BindingViewHolder<T>): TextView

    abstract fun getLabelView(holder: BindingViewHolder<T>): TextView
}
