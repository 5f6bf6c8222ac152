/*
 * Shows one summary row for a batch of album photo uploads, and only while some photo is waiting,
 * uploading or failed. updateItems stores the list, recomputes hasActiveUploads and refreshes the
 * adapter. getItemCount reads that flag, so the row appears only after updateItems reports active
 * work. The row counts successes and failures to fill a progress bar and to show either an
 * in-progress message or a failure message.
 */
package zone.gardazo.gardazo.photoAlbum.adapter

import androidx.core.content.ContextCompat
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemPhotoAlbumUploadBinding
import zone.gardazo.gardazo.entity.AlbumPhotoUploadBean
import zone.gardazo.gardazo.entity.PhotoUploadState

class PhotoAlbumUploadAdapter: BaseAdapter<Unit>() {

    private var uploadList: List<AlbumPhotoUploadBean>? = null

    @get:JvmName("hasActiveUploads")
    var hasActiveUploads: Boolean = false
        private set

    inner class UploadSummaryDelegate: BindingItem<ItemPhotoAlbumUploadBinding>() {
        override fun bindItem(holder: BindingViewHolder<ItemPhotoAlbumUploadBinding>, position: Int) {
            val binding = holder.binding
            // Nothing is bound until updateItems has supplied a list.
            val photos = uploadList ?: return

            val total = photos.size
            val successCount = photos.count { bean: AlbumPhotoUploadBean ->
                bean.uploadState == PhotoUploadState.UPLOAD_SUCCESS
            }
            val failCount = photos.count { bean: AlbumPhotoUploadBean ->
                bean.uploadState == PhotoUploadState.UPLOAD_FAIL
            }

            binding.progressBar.max = total
            binding.progressBar.progress = successCount

            // Every photo has finished when the success and failure counts add up to the total.
            // With failures, the row switches to the error style: for example, 5 photos with 3
            // successes and 2 failures give progress 3 of 5 and a message built from 3 and 2. With
            // no failures the row is left untouched, but getItemCount is 0 in that case.
            if (successCount + failCount == total) {
                if (failCount > 0) {
                    binding.root.setBackgroundResource(R.drawable.bg_radius_14_btn_error)
                    binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_red)
                    binding.uploadImg.setImageResource(R.drawable.statistics_pic_refresh)
                    binding.uploadText.text = String.format("已经上传%d张，%d张上传失败", successCount, failCount)
                }
            } else {
                // While any photo is still pending, the bar is green and the text shows successes
                // over the total, for example 2 and 5.
                binding.root.setBackgroundResource(R.drawable.bg_radius_14_secondary_dark)
                binding.progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_bar_green)
                binding.uploadImg.setImageResource(R.drawable.paizhaobig)
                binding.uploadText.text = String.format("照片上传中（%d/%d）...", successCount, total)
            }
        }
    }

    init {
        addItemType(UploadSummaryDelegate())
    }

    fun updateItems(data: List<AlbumPhotoUploadBean>?) {
        this.uploadList = data
        // 检查是否有等待上传、上传中或上传失败的项目
        hasActiveUploads = data?.any {
            it.uploadState in listOf(
                PhotoUploadState.UPLOAD_WAITING,
                PhotoUploadState.UPLOADING,
                PhotoUploadState.UPLOAD_FAIL
            )
        } ?: false
        notifyDataSetChanged()
    }

    // 仅在存在未完成的上传时显示汇总行
    override fun getItemCount(): Int {
        return if (hasActiveUploads) 1 else 0
    }
}
