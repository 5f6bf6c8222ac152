/*
 * Lists the photos queued for upload into albumId, each with a thumbnail, a state label and, while
 * uploading, a byte progress bar. Tapping a row's cancel icon passes that photo to
 * PhotoAlbumUploadManager.removePhoto, and items changes only when it is replaced from outside. A
 * second delegate reports view type -1 and binds from the manager's photos for this album rather
 * than from items. emptyEnabled is set alongside it.
 */
package zone.gardazo.gardazo.photoAlbum.adapter

import android.view.View
import com.bumptech.glide.Glide
import app.core.ResourceUtils
import app.ui.listener.ClickListener
import photoalbum.PhotoAlbumUploadManager
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemEmptyBinding
import zone.gardazo.gardazo.databinding.ItemPhotoUploadBinding
import zone.gardazo.gardazo.entity.AlbumPhotoUploadBean
import zone.gardazo.gardazo.entity.PhotoUploadState

class PhotoUploadAdapter(val albumId: Int): BaseAdapter<AlbumPhotoUploadBean>() {


    inner class PhotoItemDelegate: BindingItem<ItemPhotoUploadBinding>() {
        override fun bindItem(holder: BindingViewHolder<ItemPhotoUploadBinding>, position: Int) {
            val binding = holder.binding
            val bean = items[position]

            Glide.with(binding.uploadImg).load(bean.mediaInfoBean.path).into(binding.uploadImg)

            // UPLOADING and UPLOAD_SUCCESS share the progress branch. Every other state apart from
            // UPLOAD_FAIL falls to the waiting branch, which hides the bar and shows the cancel
            // icon.
            when (bean.uploadState) {
                PhotoUploadState.UPLOADING, PhotoUploadState.UPLOAD_SUCCESS -> {
                    binding.cancelImg.visibility = View.INVISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                    // Both sizes are converted to Int for the bar's max and progress, so 2048 of
                    // 4096 draws the bar half full.
                    binding.progressBar.max = bean.totalSize.toInt()
                    binding.progressBar.progress = bean.currentSize.toInt()
                    binding.stateText.text = "上传中..."
                    binding.stateText.setTextColor(ResourceUtils.getColor(R.color.colorTertiaryDark))
                }

                PhotoUploadState.UPLOAD_FAIL -> {
                    binding.cancelImg.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.stateText.text = "上传失败"
                    binding.stateText.setTextColor(ResourceUtils.getColor(R.color.btnWarningDark))
                }

                else -> {
                    binding.cancelImg.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.stateText.text = "等待上传..."
                    binding.stateText.setTextColor(ResourceUtils.getColor(R.color.colorTertiaryDark))
                }
            }

            // The listener captures bean from this bind. The position check only confirms that the
            // holder still has a valid adapter position before the photo is removed.
            binding.cancelImg.setOnClickListener(ClickListener {
                if (isValidPosition(holder.bindingAdapterPosition)) {
                    PhotoAlbumUploadManager.removePhoto(bean)
                }
            })
        }
    }

    inner class EmptyStateDelegate: BindingItem<ItemEmptyBinding>() {
        override fun getViewType(): Int {
            return -1
        }

        override fun bindItem(holder: BindingViewHolder<ItemEmptyBinding>, position: Int) {
            // When the manager still has photos for this album, the same count fills both numbers,
            // so 4 photos show 4 and 4. A null or empty list shows the cleared-queue message
            // instead.
            val list = PhotoAlbumUploadManager.getAlbumPhotos(albumId)
            if (!list.isNullOrEmpty()) {
                holder.binding.emptyImg.setImageResource(R.drawable.empty_finish)
                holder.binding.emptyText.text = String.format("已全部上传完成（%d/%d）", list.size, list.size)
            } else {
                holder.binding.emptyImg.setImageResource(R.drawable.empty_queue)
                holder.binding.emptyText.text = "上传队列已清空"
            }
        }
    }

    init {
        addItemType(PhotoItemDelegate())
        addItemType(EmptyStateDelegate())
        emptyEnabled = true
    }
}
