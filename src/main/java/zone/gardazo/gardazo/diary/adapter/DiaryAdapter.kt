/*
 * Binds a list of LoveDiaryEntity records to diary cards in a RecyclerView through a single
 * BindingItem delegate registered on BaseAdapter. bindItem fills a recycled card from one entity:
 * author, time, visibility markers, the day-count header, comment count, and a media child chosen
 * by the entry's type. Deleted entries go down a separate path that shows a fixed label and clears
 * the media container. Click handlers are attached once per holder in initViewHolder and forwarded
 * to DiaryItemListener. showHeader is shared adapter state read by both bindItem and
 * isHeaderPosition.
 */
package zone.gardazo.gardazo.diary.adapter

import app.core.AvatarLoader
import app.core.DateUtil
import app.core.DateUtils
import app.core.DensityUtils
import app.core.LayoutHelper
import app.core.UserSession
import app.richtext.RichTextConfig
import app.richtext.RichTextManager
import app.ui.view.dpToPx
import app.ui.view.getColor
import app.ui.view.getString
import app.ui.listener.ClickListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropTransform
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemDiaryBinding
import zone.gardazo.gardazo.entity.LoveDiaryEntity
import zone.gardazo.gardazo.entity.SpaceInfoBean
import zone.gardazo.gardazo.utils.RecyclerAudioController
import zone.gardazo.gardazo.widget.DiaryNotSupportView
import zone.gardazo.gardazo.widget.DiaryPhotoView
import zone.gardazo.gardazo.widget.DiaryVideoView
import zone.gardazo.gardazo.widget.DiaryVoiceView

class DiaryAdapter(
    data: List<LoveDiaryEntity>,
    val recyclerAudioController: RecyclerAudioController,
    private val emptyItem: BaseAdapter.AdapterItem?
) : BaseAdapter<LoveDiaryEntity>(data) {

    /**
     * Receives every card interaction; when null, clicks are ignored and long clicks report not
     * consumed.
     */
    var listener: DiaryItemListener? = null
    /**
     * When false, isHeaderPosition is always false and bindItem applies top offsets in its place.
     */
    var showHeader = true

    inner class DiaryItemDelegate : BindingItem<ItemDiaryBinding>() {
        override fun bindItem(holder: BindingViewHolder<ItemDiaryBinding>, position: Int) {
            val binding = holder.binding
            val item = items[position]

            // without date headers, only the first item gets a top offset
            if (!showHeader) {
                // Both branches set the offset because holders are recycled, so a card that was
                // first in the list must have its 72dp reset to 0 when rebound lower down.
                if (position == 0) {
                    LayoutHelper.setTopOffset(binding.root, dpToPx(72))
                } else {
                    LayoutHelper.setTopOffset(binding.root, dpToPx(0))
                }
            }

            AvatarLoader.loadAvatar(
                binding.avatarImg, item.user_info,
                CenterCropTransform(),
                RoundedCornersTransform(DensityUtils.dp2px(35f))
            )
            binding.nicknameText.text = item.user_info.nickname
            // Takes created_at when present and otherwise public_at, both treated as seconds and
            // scaled to milliseconds; for example 1700000000 becomes 1700000000000.
            val createdAt = (if (item.created_at == null) item.public_at
                .toLong()
            else
                item.created_at
                    .toLong()) * 1000
            binding.dateText.text = DateUtil.formatSmart(createdAt)

            if (item.deleted_at == null) {
                binding.privateImg.visibility =
                    if (item.status == 1 && UserSession.isAffectionZeroBoxed())
                        View.VISIBLE
                    else
                        View.INVISIBLE
                // The more menu is shown only to the user whose id matches create_uid.
                binding.moreImg.visibility =
                    if (item.create_uid == UserSession.getUserId()) View.VISIBLE else View.INVISIBLE
                binding.contentText.setTextColor(getColor(R.color.text_content))

                // Falls back to summary when content is null or empty; if both are null, the text
                // view is hidden.
                val content =
                    if (!TextUtils.isEmpty(item.content)) item.content else item.summary

                binding.contentText.setEllipsizedText(content)

                binding.contentText.visibility = if (content != null) View.VISIBLE else View.GONE
                // mainly is controlled by showHeader。
                binding.headerLayout.visibility =
                    if (isHeaderPosition(position)) View.VISIBLE else View.GONE

                val spaceInfo: SpaceInfoBean? = UserSession.getSpaceInfo()
                // With no space info the start is 0, which is never after a valid createdAt, so
                // the day count then depends only on isAffectionZeroBoxed().
                val start: Long =
                    if (spaceInfo != null) spaceInfo.start_date.toLong() * 1000 else 0L
                if (start <= createdAt && UserSession.isAffectionZeroBoxed()) {
                    // The day difference plus one gives a one-based count, so a difference of 0
                    // days is shown as 1.
                    binding.headerText.text = context.getString(R.string.diary_like_days).format(
                        DateUtils.daysBetween(
                            DateUtils.toDate(createdAt), DateUtils.toDate(
                                start
                            )
                        ) + 1
                    )
                } else {
                    // Fixed text shown when the entry predates the space start date or
                    // isAffectionZeroBoxed() is false.
                    binding.headerText.text = "等待开启恋爱之旅"
                }

                binding.commentBtn.visibility = View.VISIBLE
                //检查值是否大于99
                if (item.comments_count > 99) {
                    // Counts above 99 show a capped string resource instead of the number, so 150
                    // is displayed the same way as 100.
                    binding.commentCountText.setText(getString(R.string.comment_count_99))
                } else {
                    //否则，显示原始的值
                    binding.commentCountText.text = item.comments_count.toString()
                }

                // Each type reuses its own child view when the recycled container already holds
                // one; switching types replaces the child.
                when (item.type) {
                    "text" -> {
                        // Text entries use the photo view to show any attached resources; the
                        // container is hidden when the list is null or empty.
                        val view = getOrCreatePhotoView(holder)
                        binding.diaryLayout.visibility =
                            if (item.resources == null || item.resources.isEmpty()) View.GONE else View.VISIBLE
                        view.setData(item.resources)
                    }

                    "video" -> {
                        val view = getOrCreateVideoView(holder)
                        binding.diaryLayout.visibility =
                            if (item.resources == null || item.resources.isEmpty()) View.GONE else View.VISIBLE
                        view.setData(item.resources)
                    }

                    "voice" -> {
                        val view = getOrCreateVoiceView(holder)
                        binding.diaryLayout.visibility =
                            if (item.resources == null || item.resources.isEmpty()) View.GONE else View.VISIBLE
                        view.setData(item)
                    }

                    else -> {
                        // Unknown types still show the container with a fallback view, whatever
                        // the resources are.
                        getOrCreateNotSupportView(holder)
                        binding.diaryLayout.visibility = View.VISIBLE
                    }
                }
            } else {
                binding.contentText.visibility = View.VISIBLE
                binding.contentText.setTextColor(getColor(R.color.text_divider))
                binding.contentText.text = getString(R.string.diary_deleted)
                binding.moreImg.visibility = View.INVISIBLE
                binding.privateImg.visibility = View.INVISIBLE
                binding.headerLayout.visibility = View.GONE
                binding.commentBtn.visibility = View.INVISIBLE
                // Clearing the container means the next non-deleted bind builds a fresh child,
                // because the getOrCreate helpers see no matching first child.
                binding.diaryLayout.removeAllViews()
            }
        }

        /**
         * Runs once per created holder, so listeners read bindingAdapterPosition at click time
         * rather than capturing the bind position, which would go stale after recycling or list
         * changes.
         */
        override fun initViewHolder(holder: BindingViewHolder<ItemDiaryBinding>) {
            super.initViewHolder(holder)
            val binding = holder.binding
            binding.root.setOnClickListener(object : ClickListener() {
                public override fun onViewClick(v: View) {
                    val i = holder.bindingAdapterPosition
                    // Guards against positions that are invalid at click time before indexing
                    // items.
                    if (isValidPosition(i)) {
                        listener?.onItemClick(i, items[i])
                    }
                }
            })
            binding.userInfoBtn.setOnClickListener(object : ClickListener() {
                public override fun onViewClick(v: View) {
                    val i = holder.bindingAdapterPosition
                    if (isValidPosition(i)) {
                        listener?.onUserInfoClick(i)
                    }
                }
            })
            binding.moreImg.setOnClickListener(object : ClickListener() {
                public override fun onViewClick(v: View) {
                    val i = holder.bindingAdapterPosition
                    if (isValidPosition(i)) {
                        listener?.onMoreClick(i)
                    }
                }
            })
            binding.contentText.setOnClickListener(ClickListener {
                val i = holder.bindingAdapterPosition
                if (isValidPosition(i)) {
                    listener?.onItemClick(i, items[i])
                }
            })
            binding.contentText.setOnLongClickListener { v ->
                val i = holder.bindingAdapterPosition
                val b = isValidPosition(i)
                if (b) {
                    // Returns the listener's answer so it decides whether the long click is
                    // consumed; with no listener it falls back to false.
                    return@setOnLongClickListener listener?.onItemLongClick(i) ?: false
                }
                return@setOnLongClickListener false
            }
            // Enables topic parsing on the content text once per holder rather than on every bind.
            val richTextConfig = RichTextConfig()
            richTextConfig.supportTopic = true
            RichTextManager.attach(richTextConfig, binding.contentText)
        }

        /**
         * A header starts the list and appears wherever an item's day differs from the previous
         * item's by a positive number of days; items on the same day get none.
         */
        fun isHeaderPosition(p: Int): Boolean {
            if (!showHeader) {
                return false
            }
            if (p == 0) {
                return true
            }
            val item = items[p]
            val pre = items[p - 1]
            // Uses the same created_at or public_at fallback as bindItem, so headers and displayed
            // times agree.
            val createdAt = (if (item.created_at == null) item.public_at
                .toLong()
            else
                item.created_at.toLong()) * 1000
            val preCreatedAt = (if (pre.created_at == null) pre.public_at
                .toLong()
            else
                pre.created_at.toLong()) * 1000
            return DateUtils.daysBetween(
                DateUtils.toDate(createdAt),
                DateUtils.toDate(preCreatedAt)
            ) > 0
        }

        fun getOrCreatePhotoView(holder: BindingViewHolder<ItemDiaryBinding>): DiaryPhotoView {
            val container = holder.binding.diaryLayout
            var view: DiaryPhotoView
            // Only the first child is checked, and the container holds at most one child because
            // every creation path clears it first.
            if (container.getChildAt(0) is DiaryPhotoView) {
                view = container.getChildAt(0) as DiaryPhotoView
            } else {
                container.removeAllViews()
                view = DiaryPhotoView(context)
                // Matches parent width and wraps height; -1 and -2 are MATCH_PARENT and
                // WRAP_CONTENT.
                container.addView(view, ViewGroup.LayoutParams(-1, -2))
            }
            return view
        }

        fun getOrCreateVideoView(holder: BindingViewHolder<ItemDiaryBinding>): DiaryVideoView {
            val container = holder.binding.diaryLayout
            var view: DiaryVideoView
            if (container.getChildAt(0) is DiaryVideoView) {
                view = container.getChildAt(0) as DiaryVideoView
            } else {
                container.removeAllViews()
                view = DiaryVideoView(context)
                container.addView(view, ViewGroup.LayoutParams(-2, -2))
            }
            return view
        }

        fun getOrCreateVoiceView(holder: BindingViewHolder<ItemDiaryBinding>): DiaryVoiceView {
            val container = holder.binding.diaryLayout
            var view: DiaryVoiceView
            if (container.getChildAt(0) is DiaryVoiceView) {
                view = container.getChildAt(0) as DiaryVoiceView
            } else {
                container.removeAllViews()
                view = DiaryVoiceView(context, recyclerAudioController)
                container.addView(view, ViewGroup.LayoutParams(-1, -2))
                // Set only when the view is created; the holder is captured so later clicks
                // resolve the current position of whatever entry it is showing.
                view.setOnBackgroundClickListener(object : ClickListener() {
                    public override fun onViewClick(v: View) {
                        val i = holder.bindingAdapterPosition
                        if (isValidPosition(i)) {
                            listener?.onItemClick(i, items[i])
                        }
                    }
                })
            }
            return view
        }

        fun getOrCreateNotSupportView(holder: BindingViewHolder<ItemDiaryBinding>): DiaryNotSupportView {
            val container = holder.binding.diaryLayout
            var view: DiaryNotSupportView
            if (container.getChildAt(0) is DiaryNotSupportView) {
                view = container.getChildAt(0) as DiaryNotSupportView
            } else {
                container.removeAllViews()
                view = DiaryNotSupportView(context)
                container.addView(view, ViewGroup.LayoutParams(-2, -2))
            }
            return view
        }
    }

    interface DiaryItemListener {
        fun onUserInfoClick(position: Int)
        fun onMoreClick(position: Int)
        fun onItemClick(position: Int, data: LoveDiaryEntity)
        fun onItemLongClick(position: Int): Boolean
    }

    init {
        val errorItem = DefErrorItem()
        // Pushes the error view up by 251dp from the bottom of the list area.
        errorItem.setBottomMargin(dpToPx(251))

        enableError(true, errorItem)
        // The empty state is enabled only when the caller supplies an item for it.
        if (emptyItem != null) {
            enableEmpty(true, emptyItem)
        }

        // Registers the only item type, so every data row is drawn by DiaryItemDelegate.
        addItemType(DiaryItemDelegate())
    }
}
