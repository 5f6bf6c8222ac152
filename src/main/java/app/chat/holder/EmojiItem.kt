/*
 * Displays an emoji message as an image sized from its stored dimensions and loaded with Glide
 * into the view that the concrete subclass returns from getImageView. The size is computed first
 * and applied with LayoutHelper.setSize. The URL is then passed through AuthRequest.getUrlRequest
 * and loaded, with or without a BorderTransform depending on isHide_border. Messages whose data is
 * not EmojiData are left unbound.
 */
package app.chat.holder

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
import zone.gardazo.gardazo.chat.model.EmojiData

abstract class EmojiItem<T : ViewBinding> constructor(itemType: Int, data: List<ChatMessageBean>, listener: ChatItemListener) :
    ChatMessageItem<T>(itemType, data,listener) {
    override fun bindContent(holder: BindingViewHolder<T>, item: ChatMessageBean) {
        val data= item.data as? EmojiData ?: return
        val imageView = getImageView(holder)
        val context=imageView.context

        var finalWidth = 0
        var finalHeight = 0
        val srcWidth = data.width
        val srcHeight = data.height
        // The longer source side becomes 389dp and the other side is scaled by the source ratio
        // with integer division; a square source takes the width branch. Each side is then raised
        // to at least 144dp, so very narrow images lose their ratio. Example at density 1 with
        // 1000x200: width 389, height 389*200/1000 = 77, raised to 144.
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
            // Missing or non-positive dimensions fall back to a 389dp square.
            finalWidth = DensityUtils.dp2px(context, 389f)
            finalHeight = DensityUtils.dp2px(context, 389f)
        }
        LayoutHelper.setSize(imageView, finalWidth, finalHeight)

        if (data.isHide_border) {
            // Glide's signature mixes ConstantKey.bookHeader into the cache key, so cached results
            // are keyed on it as well as on the request.
            Glide.with(context)
                .load(AuthRequest.getUrlRequest(data.url))
                .signature(ConstantKey.bookHeader)
                .placeholder(ResourceUtils.getDrawable(R.drawable.image_doing))
                .error(ResourceUtils.getDrawable(R.drawable.image_download_fail))
                .into(imageView);
        } else {
            // Same request as above plus a BorderTransform built from 23dp, the image_mask color
            // and 1dp; both branches show image_doing while loading and image_download_fail on
            // error.
            Glide.with(context)
                .load(AuthRequest.getUrlRequest(data.url))
                .signature(ConstantKey.bookHeader)
                .apply(
                    RequestOptions()
                        .transform(BorderTransform(
                            DensityUtils.dp2px(context, 23f),
                            ResourceUtils.getColor(R.color.image_mask),
                            DensityUtils.dp2px(context, 1f))
                        )
                )
                .placeholder(ResourceUtils.getDrawable(R.drawable.image_doing))
                .error(ResourceUtils.getDrawable(R.drawable.image_download_fail))
                .into(imageView);
        }
    }

    abstract fun getImageView(holder: BindingViewHolder<T>): ImageView;
}
