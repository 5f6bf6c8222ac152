/*
 * Feeds a list that mixes date header rows (type 1) and photo rows (type 2), plus an empty row
 * (-1) and an error row. In batch management, a tap on a photo toggles its id in selectedIds, and
 * a header's button selects or deselects every photo of that day. Every change to the selection
 * reports the whole set to the listener and redraws all rows, so headers recompute their labels.
 * Outside batch mode, a photo tap is passed to listener.onItemClicked. albumDeleted only changes
 * what the empty row shows.
 */
package zone.gardazo.gardazo.photoAlbum.adapter

import android.view.View
import android.view.ViewGroup
import app.core.DateUtil
import app.core.DateUtils
import app.core.DensityUtils
import app.core.AuthRequest
import com.bumptech.glide.Glide
import java.util.Calendar
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemEmptyBinding
import zone.gardazo.gardazo.databinding.ItemPhotoAlbumDetailsItemBinding
import zone.gardazo.gardazo.databinding.ItemPhotoAlbumDetailsTitleBinding
import zone.gardazo.gardazo.entity.PhotoAlbumDetailEntity

/**
 * isBatchManagement is fixed at construction and decides both the header button and the photo tap
 * behaviour.
 */
class PhotoAlbumDetailAdapter(val isBatchManagement: Boolean) :
    BaseAdapter<PhotoAlbumDetailAdapter.DataItem>() {

    interface SelectionListener {
        /**
         * Receives the adapter's own selectedIds set, not a copy, so it changes with later
         * selections.
         */
        fun onSelectionChanged(selectedIds: Set<Int>)
        fun onItemClicked(position: Int)
    }

    /**
     * Read only when the empty row is bound, so a change shows after the next rebind.
     */
    var albumDeleted = false
    var listener: SelectionListener? = null
    /**
     * Holds photo ids, not positions; the set ignores duplicates.
     */
    val selectedIds = HashSet<Int>()

    init {
        addItemType(TitleItemDelegate())
        addItemType(PhotoItemDelegate())
        enableEmpty(true, EmptyItemDelegate())

        val errorItem = DefErrorItem()
        // The error row gets the same 127dp bottom margin as the empty row.
        errorItem.bottomMargin = DensityUtils.dp(127f)
        enableError(true, errorItem)
    }

    /**
     * Header rows use createDate for their label, and photo rows carry photoListBean; the grouping
     * by day uses the photo's created_at, not its createDate.
     */
    class DataItem(val isTitle: Boolean, val createDate: Long, val photoListBean: PhotoAlbumDetailEntity.PhotoListBean?)

    inner class EmptyItemDelegate : BindingItem<ItemEmptyBinding>(-1) {
        override fun bindItem(holder: BindingViewHolder<ItemEmptyBinding>, position: Int) {
            val binding = holder.binding

            // Picks the deleted-album image and text or the no-photos image and text.
            if (albumDeleted) {
                binding.emptyImg.setImageResource(R.drawable.ic_album_deleted)
                binding.emptyText.text = "此相册已被删除"
            } else {
                binding.emptyImg.setImageResource(R.drawable.ic_photo_empty)
                binding.emptyText.text = "这里暂时没有照片哦"
            }
            val layoutParams: ViewGroup.LayoutParams? = binding.root.layoutParams
            val marginLayoutParams: ViewGroup.MarginLayoutParams? =
                layoutParams as? ViewGroup.MarginLayoutParams
            if (marginLayoutParams == null) {
                binding.root.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            marginLayoutParams?.bottomMargin = DensityUtils.dp(127f)
            binding.root.layoutParams = marginLayoutParams
        }
    }

    inner class TitleItemDelegate : BindingItem<ItemPhotoAlbumDetailsTitleBinding>(1) {
        override fun bindItem(
            holder: BindingViewHolder<ItemPhotoAlbumDetailsTitleBinding>,
            position: Int
        ) {
            val binding = holder.binding
            val item = data[position]

            // The label is month/day when the date falls in the current year; otherwise the year
            // is put in front.
            val isSameYear =
                DateUtils.isSameYear(Calendar.getInstance(), DateUtils.toCalendar(item.createDate))
            binding.dateText.text = DateUtil.format2(
                if (isSameYear) "MM/dd" else "yyyy/MM/dd",
                item.createDate
            )

            // INVISIBLE keeps the button's space, so the header layout matches in both modes.
            binding.selectBtn.visibility = if (isBatchManagement) View.VISIBLE else View.INVISIBLE
            if (isBatchManagement) {
                binding.selectBtn.text = if (isDaySelected(position)) "取消" else "选择"
            }
        }

        /**
         * all() is true on an empty list, so a header with no matching photos counts as selected;
         * a photo without an id makes its day count as unselected.
         */
        fun isDaySelected(position: Int): Boolean {
            return getPhotosOnDay(position)
                .all { t ->
                    val id: Int? = t.photoListBean?.id
                    id != null && selectedIds.contains(id)
                }
        }

        /**
         * Scans every row on each call, comparing each photo's parsed created_at with the header's
         * calendar day; a click runs this scan twice, once here and once inside isDaySelected.
         */
        fun getPhotosOnDay(position: Int): List<DataItem> {
            val item = data[position]
            val day = DateUtils.toCalendar(item.createDate)

            return data.filter {
                !it.isTitle
            }.filter {
                val photo = it.photoListBean
                val date = DateUtil.parseDate(photo?.created_at)
                val day2 = DateUtils.toCalendar(date.time)
                DateUtils.isSameDay(day2, day)
            }
        }

        override fun initViewHolder(holder: BindingViewHolder<ItemPhotoAlbumDetailsTitleBinding>) {
            super.initViewHolder(holder)
            val binding = holder.binding

            binding.selectBtn.setOnClickListener {
                // The holder position is checked with isValidPosition before data is indexed.
                val position = holder.bindingAdapterPosition
                if (isValidPosition(position)) {
                    val photosOnDay = getPhotosOnDay(position)
                    val ids = photosOnDay.map {
                        val id: Int? = it.photoListBean?.id
                        id
                    }.filterNotNull().toSet()
                    // A fully selected day has all its ids removed; otherwise the missing ids are
                    // added, so a partly selected day becomes fully selected.
                    if (isDaySelected(position)) {
                        deselectIds(ids)
                    } else {
                        selectIds(ids)
                    }
                }
            }
        }


    }

    inner class PhotoItemDelegate : BindingItem<ItemPhotoAlbumDetailsItemBinding>(2) {
        override fun bindItem(
            holder: BindingViewHolder<ItemPhotoAlbumDetailsItemBinding>,
            position: Int
        ) {
            val binding = holder.binding
            val item = data[position]

            // A photo row without a bean is left unbound.
            val photo = item.photoListBean ?: return

            Glide.with(context).load(AuthRequest.fromUrl(photo.resource.thumb)).into(binding.imageView)

            if (isBatchManagement) {
                binding.selectImg.visibility = View.VISIBLE
                // In batch mode the favourite marker is hidden and the selection icon shows
                // whether this id is in the set; outside it, GONE removes the favourite marker's
                // space.
                binding.selectImg.setImageResource(if (selectedIds.contains(photo.id)) R.drawable.ic_photo_select2 else R.drawable.ic_photo_unselect)
                binding.collectionImg.visibility = View.INVISIBLE
            } else {
                binding.selectImg.visibility = View.INVISIBLE
                binding.collectionImg.visibility =
                    if (photo.isIs_favourite) View.VISIBLE else View.GONE
            }
        }

        override fun initViewHolder(holder: BindingViewHolder<ItemPhotoAlbumDetailsItemBinding>) {
            super.initViewHolder(holder)
            val binding = holder.binding

            binding.root.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (isValidPosition(position)) {
                    val item = data[position]
                    // Rows without a bean ignore taps.
                    val photo = item.photoListBean ?: return@setOnClickListener

                    if (isBatchManagement) {
                        if (selectedIds.contains(photo.id)) {
                            deselectId(photo.id)
                        } else {
                            selectId(photo.id)
                        }
                    } else {
                        listener?.onItemClicked(position)
                    }
                }
            }
        }
    }

    /**
     * These numbers must match the ones passed to the title and photo delegate constructors.
     */
    override fun getItemType(position: Int): Int {
        val item = data[position]
        return if (item.isTitle) 1 else 2
    }

    /**
     * Each selection method follows the same order: change the set, report it to the listener,
     * then redraw every row.
     */
    fun selectIds(ids: Set<Int>) {
        selectedIds.addAll(ids)
        listener?.onSelectionChanged(selectedIds)
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedIds.clear()
        listener?.onSelectionChanged(selectedIds)
        notifyDataSetChanged()
    }

    fun selectId(id: Int) {
        selectedIds.add(id)
        listener?.onSelectionChanged(selectedIds)
        notifyDataSetChanged()
    }

    fun deselectId(id: Int) {
        selectedIds.remove(id)
        listener?.onSelectionChanged(selectedIds)
        notifyDataSetChanged()
    }

    fun deselectIds(ids: Set<Int>) {
        selectedIds.removeAll(ids)
        listener?.onSelectionChanged(selectedIds)
        notifyDataSetChanged()
    }

    /**
     * Adds the id of every photo row and skips null ids; ids already selected stay.
     */
    fun selectAll() {
        selectedIds.addAll(data
            .filter { !it.isTitle }
            .map { t ->
                t.photoListBean?.id
            }
            .filterNotNull())
        listener?.onSelectionChanged(selectedIds)
        notifyDataSetChanged()
    }
}
