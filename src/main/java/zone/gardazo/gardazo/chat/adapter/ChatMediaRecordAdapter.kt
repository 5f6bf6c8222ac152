/*
 * Shows chat images and videos grouped under month titles. getItemType returns 1 for title entries
 * and 2 for media, matching the ids given to TitleItem and MediaItem. Media rows prefer a local
 * path and otherwise load the thumb through AuthRequest.fromUrl. Video rows also show their
 * duration. Empty display is turned on with a dedicated empty row.
 */
package zone.gardazo.gardazo.chat.adapter

import android.view.View
import com.bumptech.glide.Glide
import app.core.AuthRequest
import app.core.ConstantKey
import app.core.DateUtil
import app.core.ResourceUtils
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.BaseData
import zone.gardazo.gardazo.chat.model.ImageData
import zone.gardazo.gardazo.chat.model.VideoData
import zone.gardazo.gardazo.databinding.ItemChatMediaRecordBinding
import zone.gardazo.gardazo.databinding.ItemChatMediaRecordTitleBinding
import zone.gardazo.gardazo.entity.ChatMediaRecordBean

class ChatMediaRecordAdapter(data: MutableList<ChatMediaRecordBean>) :
    BaseAdapter<ChatMediaRecordBean>(data) {
    init {
        // The flag turns on empty display. The empty row is registered as an ordinary item type
        // without an explicit id.
        emptyEnabled = true
        addItemType(MediaItem())
        addItemType(TitleItem())
        addItemType(
            DefEmptyItem(
                ResourceUtils.getDrawable(
                    R.drawable.no_chat_img_icon
                ), "暂无图片及视频"
            )
        )
    }

    override fun getItemType(position: Int): Int {
        // The returned ids must equal the numbers passed to the BindingItem constructors below.
        return if (items[position].isTitle) 1 else 2
    }

    inner class MediaItem : BindingItem<ItemChatMediaRecordBinding>(2) {
        override fun bindItem(
            holder: BindingViewHolder<ItemChatMediaRecordBinding>, position: Int
        ) {
            val binding: ItemChatMediaRecordBinding = holder.binding

            val data: BaseData = items[position].message.data
            // Stays null when the data is neither image nor video. Glide then shows the
            // loading_failed error drawable.
            var path: Any? = null
            if (data is ImageData) {
                binding.durationText.visibility = View.INVISIBLE
                // The thumb URL is used only when no local path is set.
                path = if ((data as ImageData).path != null) (data as ImageData).path else AuthRequest.fromUrl(
                    (data as ImageData).thumb
                )
            } else if (data is VideoData) {
                // Only video rows show the duration text. The other branches hide it, so a
                // recycled row never keeps an old duration.
                binding.durationText.text = DateUtil.format2(
                    "mm:ss",
                    (data as VideoData).duration
                )
                binding.durationText.visibility = View.VISIBLE

                path = if ((data as VideoData).path != null) (data as VideoData).path else AuthRequest.fromUrl(
                    (data as VideoData).thumb
                )
            } else {
                binding.durationText.visibility = View.INVISIBLE
            }
            // Loads through the adapter's context, showing loading while the image arrives and
            // loading_failed if the load fails.
            Glide.with(context)
                .load(path)
                .apply(ConstantKey.getRequestOptions())
                .placeholder(R.drawable.loading)
                .error(R.drawable.loading_failed)
                .into(binding.imageView)
        }
    }

    inner class TitleItem : BindingItem<ItemChatMediaRecordTitleBinding>(1) {
        override fun bindItem(
            holder: BindingViewHolder<ItemChatMediaRecordTitleBinding>,
            position: Int
        ) {
            val binding: ItemChatMediaRecordTitleBinding = holder.binding
            // The date is passed to format2 as is, with no seconds-to-milliseconds scaling, and
            // formatted as a year-and-month label.
            binding.dateText.text =
                DateUtil.format2("yyyy年MM月", items[position].date)
        }
    }

    companion object
}
