/*
 * Binds a video chat message into its row: it sizes the thumbnail from the video's own width and
 * height, loads a picture into it with Glide, writes the duration as minutes and seconds, and
 * shows the status view unless sending succeeded. Subclasses supply only the thumbnail, status and
 * duration views for their own layout binding, and bindContent does all the work through them.
 * Rows whose data is not VideoData are skipped.
 */
package app.chat.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.core.AuthRequest
import app.core.ConstantKey
import app.core.DensityUtils
import app.core.LayoutHelper
import app.core.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.chat.listener.ChatItemListener
import app.image.BorderTransform
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.chat.model.ChatMessageStatusEnum
import zone.gardazo.gardazo.chat.model.VideoData

abstract class BaseVideoHolder<T : ViewBinding>(
    itemType: Int,
    data: List<ChatMessageBean>,
    listener: ChatItemListener
) : ChatMessageItem<T>(itemType, data, listener) {

    abstract fun getThumbView(holder: BaseAdapter.BindingViewHolder<T>): ImageView
    abstract fun getStatusView2(holder: BaseAdapter.BindingViewHolder<T>): View?
    abstract fun getDurationView(holder: BaseAdapter.BindingViewHolder<T>): TextView

    override fun bindContent(holder: BaseAdapter.BindingViewHolder<T>, item: ChatMessageBean) {
        val data = item.data
        // A row whose data is not VideoData gets nothing from this method: no size, image,
        // duration or status is set.
        if (data !is VideoData) {
            return
        }
        val thumbView = getThumbView(holder)
        val context = thumbView.context

        // Longer side scaled to 389dp keeping the aspect ratio, neither side below 144dp
        val width = data.width
        val height = data.height
        val newWidth: Int
        val newHeight: Int
        if (width > 0 && height > 0) {
            // Portrait case, taking 389dp as 1167px: a 1080x1920 video gives height 1167 and width
            // 1167*1080/1920 = 656. Multiplying before dividing keeps integer truncation to the
            // last step. Square videos take the else branch.
            if (height > width) {
                newHeight = DensityUtils.dpToPx(context, 389f)
                newWidth = newHeight * width / height
            } else {
                newWidth = DensityUtils.dpToPx(context, 389f)
                newHeight = height * newWidth / width
            }
        } else {
            // Missing or non-positive dimensions fall back to a 389dp square.
            newWidth = DensityUtils.dpToPx(context, 389f)
            newHeight = DensityUtils.dpToPx(context, 389f)
        }
        // The 144dp floor can override the aspect ratio. Taking 144dp as 432px, a 4000x500 video
        // scales to 1167x145, and the height is then raised to 432.
        LayoutHelper.setSize(thumbView,
            newWidth.coerceAtLeast(DensityUtils.dpToPx(context, 144f)),
            newHeight.coerceAtLeast(DensityUtils.dpToPx(context, 144f))
        )

        // The local path wins over the remote thumbnail, and only the thumbnail is wrapped with
        // AuthRequest.fromUrl. If both are null, url is null.
        val url = if (data.path != null) {
            data.path
        } else {
            data.thumb?.let { AuthRequest.fromUrl(it) }
        }

        // The signature from ConstantKey.imageOptions becomes part of the Glide cache key. The
        // border transform gets 23dp, the highlight colour and 1dp as its arguments.
        Glide.with(context)
            .load(url)
            .signature(ConstantKey.imageOptions)
            .apply(RequestOptions().transform(BorderTransform(DensityUtils.dpToPx(context, 23f), ResourceUtils.getColor(R.color.colorHighLightBg), DensityUtils.dpToPx(context, 1f))))
            .placeholder(ResourceUtils.getDrawable(R.mipmap.friend_list_default_portrait_square))
            .error(ResourceUtils.getDrawable(R.drawable.icon_lbim_pic_error))
            .into(thumbView)

        getDurationView(holder).text = formatDuration(data.duration)
        // Only the success status hides the view. INVISIBLE still keeps its layout space, so the
        // row does not shift. A subclass that returns null for the status view skips this step.
        when (item.status) {
            ChatMessageStatusEnum.success -> {
                getStatusView2(holder)?.visibility = View.INVISIBLE
            }

            else -> {
                getStatusView2(holder)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The duration is in milliseconds and each part is zero-padded to two digits: 125000 gives 125
     * s, which is "02:05". Minutes are not wrapped into hours, so 3725000 gives "62:05".
     */
    fun formatDuration(duration: Long): String {
        val second = duration / 1000L
        val minute = second / 60L
        val s = second % 60L
        val sb = StringBuilder()
        sb.append(if (minute >= 10) minute.toString() else "0$minute")
            .append(":")
            .append(if (s >= 10) s.toString() else "0$s")
        return sb.toString()
    }
}
