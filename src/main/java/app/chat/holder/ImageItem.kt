/*
 * Shows an image message in four steps. It sizes the view from the stored dimensions, then chooses
 * a source among a local path, a thumbnail and the full URL. It loads that source with Glide
 * through a BorderTransform and finally toggles an optional loading indicator from the send
 * status. Concrete subclasses supply the image view and the loading view for their layout, and
 * messages whose data is not ImageData are left unbound.
 */
package app.chat.holder

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.chat.listener.ChatItemListener
import app.core.ConstantKey
import app.core.DensityUtils
import app.core.LayoutHelper
import app.core.ResourceUtils
import app.core.AuthRequest
import app.image.BorderTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlin.math.max
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter.BindingViewHolder
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.chat.model.ChatMessageStatusEnum
import zone.gardazo.gardazo.chat.model.ImageData

abstract class ImageItem<T : ViewBinding> constructor(
    itemType: Int,
    data: List<ChatMessageBean>,
    listener: ChatItemListener
) :
    ChatMessageItem<T>(itemType, data,listener) {
    override fun bindContent(holder: BindingViewHolder<T>, item: ChatMessageBean) {
        val data = item.data as? ImageData ?: return
        val imageView = getImageView(holder)
        val context=imageView.context
        var finalWidth = 0
        var finalHeight = 0
        val srcWidth = data.width
        val srcHeight = data.height
        // Same sizing as the emoji row: the longer side is set to 389dp, the shorter one is scaled
        // with integer division, and both are raised to at least 144dp; unknown sizes give a 389dp
        // square. Example at density 1 with 300x900: height 389, width 389*300/900 = 129, raised
        // to 144.
        if (srcWidth > 0 && srcHeight > 0) {
            if (srcHeight > srcWidth) {
                finalHeight = DensityUtils.dp2px(context, 389f)
                finalWidth = finalHeight * srcWidth / srcHeight
            } else {
                finalWidth = DensityUtils.dp2px(context, 389f)
                finalHeight = finalWidth * srcHeight / srcWidth
            }
            finalWidth = max(
                finalWidth.toDouble(),
                DensityUtils.dp2px(context, 144f).toDouble()
            ).toInt()
            finalHeight = max(
                finalHeight.toDouble(),
                DensityUtils.dp2px(context, 144f).toDouble()
            ).toInt()
        } else {
            finalWidth = DensityUtils.dp2px(context, 389f)
            finalHeight = DensityUtils.dp2px(context, 389f)
        }
        LayoutHelper.setSize(imageView, finalWidth, finalHeight)
        // local file first, then the thumbnail (not for gifs), else the full url
        val imageRequest = if (data.path != null) {
            // A local path is loaded as is, without AuthRequest, and wins even when a thumb or url
            // is also present.
            data.path
        } else if (data.thumb != null && data.extension != "gif") {
            AuthRequest.getUrlRequest(data.thumb)
        } else {
            AuthRequest.getUrlRequest(data.url)
        }
        Glide.with(context)
            .load(imageRequest)
            .apply(
                RequestOptions()
                    .transform(
                        BorderTransform(
                            DensityUtils.dp2px(context, 23f),
                            ResourceUtils.getColor(R.color.image_mask),
                            DensityUtils.dp2px(context, 1f)
                        )
                    )
            )
            .signature(ConstantKey.bookHeader)
            .placeholder(ResourceUtils.getDrawable(R.drawable.image_doing))
            .error(ResourceUtils.getDrawable(R.drawable.image_download_fail))
            .into(imageView);

        // Only the success status hides the loading view; every other status, failures included,
        // keeps it visible, and INVISIBLE keeps its space. A null loading view skips this step.
        if (item.status == ChatMessageStatusEnum.success) {
            getLoadingView(holder)?.let {
                it.visibility = View.INVISIBLE;
            }

        } else {
            getLoadingView(holder)?.let {
                it.visibility = View.VISIBLE;
            }
        }


    }

    abstract fun getImageView(holder: BindingViewHolder<T>): ImageView;
    /**
     * May return null when the layout has no loading indicator.
     */
    abstract fun getLoadingView(holder: BindingViewHolder<T>): View?;
}
