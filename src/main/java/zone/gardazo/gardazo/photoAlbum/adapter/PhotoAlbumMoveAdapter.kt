/*
 * Lists albums as move destinations and keeps the picked one's id in selectedAlbumId. Tapping a
 * row stores that album's id and rebinds every row, so each row redraws its check icon by
 * comparing its own id with selectedAlbumId. The album matching currentAlbumId shows a label
 * instead of a check icon and ignores taps.
 */
package zone.gardazo.gardazo.photoAlbum.adapter

import android.view.View
import com.bumptech.glide.Glide
import app.core.AuthRequest
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import app.core.DensityUtils
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemPhotoAlbumMoveBinding
import zone.gardazo.gardazo.entity.AlbumBean

class PhotoAlbumMoveAdapter(val currentAlbumId: Int): BaseAdapter<AlbumBean>() {

    /**
     * Null until a row other than the current album is tapped, so it only ever holds an id
     * different from currentAlbumId.
     */
    var selectedAlbumId: Int? = null

    inner class AlbumMoveDelegate: BindingItem<ItemPhotoAlbumMoveBinding>() {
        override fun bindItem(holder: BindingViewHolder<ItemPhotoAlbumMoveBinding>, position: Int) {
            val binding = holder.binding
            val bean = items[position]

            // The rows form one rounded card: the first row is rounded on top, the last row on the
            // bottom, and middle rows are plain white. With a single item, position 0 matches
            // first, so that row gets the top-rounded background.
            if (position == 0) {
                binding.root.setBackgroundResource(R.drawable.bg_radius_16_top_white)
            } else if (position == items.size - 1) {
                binding.root.setBackgroundResource(R.drawable.bg_radius_16_bottom_white)
            } else {
                binding.root.setBackgroundResource(R.color.white)
            }

            binding.titleText.text = bean.title
            binding.countText.text = String.format("%d张照片", bean.count)

            if (bean.id == currentAlbumId) {
                binding.currentAlbumText.visibility = View.VISIBLE
                binding.checkImg.visibility = View.INVISIBLE
            } else {
                binding.currentAlbumText.visibility = View.INVISIBLE
                binding.checkImg.visibility = View.VISIBLE
                // Only the row whose id equals selectedAlbumId gets the filled check icon, and
                // every other selectable row gets the empty one.
                if (selectedAlbumId == null || selectedAlbumId != bean.id) {
                    binding.checkImg.setImageResource(R.drawable.xuanze)
                } else {
                    binding.checkImg.setImageResource(R.drawable.fff_xuanze)
                }
            }

            // The cover thumbnail is center-cropped with 23dp corners converted to pixels, and the
            // default cover drawable is shown if the load fails.
            Glide.with(context)
                .load(AuthRequest.fromUrl(bean.cover_pic?.thumb))
                .error(R.drawable.morenfengmian)
                .transform(CenterCropTransform(), RoundedCornersTransform(DensityUtils.dp2px(context, 23)))
                .into(binding.imageView)
        }

        override fun initViewHolder(holder: BindingViewHolder<ItemPhotoAlbumMoveBinding>) {
            super.initViewHolder(holder)
            holder.binding.root.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, and
                // isValidPosition checks it before it indexes items.
                val position = holder.bindingAdapterPosition
                if (isValidPosition(position)) {
                    val bean = items[position]
                    if (bean.id != currentAlbumId) {
                        selectedAlbumId = bean.id
                        // A full refresh makes the previously checked row redraw with the empty
                        // icon.
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    init {
        addItemType(AlbumMoveDelegate())
    }
}
