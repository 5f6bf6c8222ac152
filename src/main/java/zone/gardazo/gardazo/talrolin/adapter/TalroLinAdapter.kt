/*
 * Binds each feed entry into a row showing avatar, nickname, relative time with area, formatted
 * body text, comment and like counts, and an attached photo, video or fallback view. The adapter
 * registers one ItemDelegate that binds the rows. Click handlers are attached once per view holder
 * in initViewHolder and look up the row position only at click time before calling the optional
 * OnTalroLinActionListener. A refresh whose last payload is 1000 rewrites only the like count and
 * icon, so callers changing likes_count or is_like can notify with that payload instead of a full
 * rebind. The resources container holds a single child, swapped only when the row's type needs a
 * different view class.
 */
package zone.gardazo.gardazo.talrolin.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.ui.listener.ClickListener
import click.ClickMovementMethod
import com.bumptech.glide.Glide
import content.ContentFormatter
import app.ui.view.dpToPx
import app.ui.view.getDrawable2
import app.ui.view.getString3
import app.richtext.MentionSpan
import app.richtext.TopicSpan
import app.core.AuthRequest
import app.core.DateUtil
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemTalroLinBinding
import zone.gardazo.gardazo.entity.TalroLinListEntity
import zone.gardazo.gardazo.widget.DiaryNotSupportView
import zone.gardazo.gardazo.widget.DiaryPhotoView
import zone.gardazo.gardazo.widget.DiaryVideoView

// 定义动态列表适配器
class TalroLinAdapter(data: List<TalroLinListEntity.TalroLin>)
     : BaseAdapter<TalroLinListEntity.TalroLin>(data) {

    // 动态点击事件监听器接口
    interface  OnTalroLinActionListener {
        // 根布局点击
        fun onRootClick(position: Int)
        // 更多按钮点击
        fun onMoreClick(position: Int)
        // 正文长按
        fun onContentLongClick(position: Int): Boolean
        // 用户信息点击
        fun onUserInfoClick(position: Int)
        // 点赞按钮点击
        fun onLikeClick(position: Int)
        // 评论按钮点击
        fun onCommentClick(position: Int)
        // 用户名点击
        fun onUserNameClick(userName: String, userUID: String)
        // 展开全文点击
        fun onExpandClick(position: Int)
    }

    /**
     * Every callback is invoked through a safe call, so while this is null, clicks are simply
     * ignored.
     */
    var listener: OnTalroLinActionListener? = null
    /**
     * Read in bindItem: together with a null user uid it makes dateText carry an extra string
     * after the time and area.
     */
    val likeEnabled: Boolean = false
    /**
     * Applied to contentText on each full bind, so a new value shows only on rows bound after the
     * change.
     */
    var maxLines: Int = 6 // 默认最大显示 6 行
    val moreBtnVisible: Boolean = true // 控制更多按钮可见性
    val avatarVisible: Boolean = true // 控制头像可见性

    // 构造代码块
    init {
        // Registers the delegate with the base adapter; the delegate reads this adapter's fields
        // and items through the inner-class reference.
        addItemType(ItemDelegate())
    }

    /**
     * Inner so it can reach items, context, listener and the display switches of the enclosing
     * adapter.
     */
    inner class ItemDelegate :BindingItem<ItemTalroLinBinding>() {

        /**
         * Reuses the container's first child when it is already a DiaryPhotoView; otherwise it
         * clears whatever a recycled row left there, such as a video view, and adds a fresh one
         * spanning the full width.
         */
        private fun ensurePhotoView(holder: BindingViewHolder<ItemTalroLinBinding>): DiaryPhotoView {
            val parentView = holder.binding.resourcesLayout
            var view: DiaryPhotoView
            if (parentView.getChildAt(0) is DiaryPhotoView) {
                view = parentView.getChildAt(0) as DiaryPhotoView
            } else {
                parentView.removeAllViews()
                view = DiaryPhotoView(context)
                parentView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            return view
        }

        /**
         * Same reuse-or-replace rule as ensurePhotoView, but the new view wraps its content in
         * both directions.
         */
        private fun ensureVideoView(holder: BindingViewHolder<ItemTalroLinBinding>): DiaryVideoView {
            val parentView = holder.binding.resourcesLayout
            if (parentView.getChildAt(0) is DiaryVideoView) {
                return parentView.getChildAt(0) as DiaryVideoView
            } else {
                parentView.removeAllViews()
                val view = DiaryVideoView(context)
                parentView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                return view
            }
        }

        /**
         * Fallback for unrecognised types; a recycled photo or video child is removed so stale
         * media never shows under this row.
         */
        private fun ensureNotSupportView(holder: BindingViewHolder<ItemTalroLinBinding>): DiaryNotSupportView {
            val parentView = holder.binding.resourcesLayout
            if (parentView.getChildAt(0) is DiaryNotSupportView) {
                return parentView.getChildAt(0) as DiaryNotSupportView
            } else {
                parentView.removeAllViews()
                val view = DiaryNotSupportView(context)
                parentView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                return view
            }
        }

        /**
         * Performs a full rebind of every part of the row from items[position]; nothing is kept
         * from the previous item, which matters because holders are recycled.
         */
        override fun bindItem(holder: BindingViewHolder<ItemTalroLinBinding>, position: Int) {
            val a = holder.binding
            val circleItem = items[position]
            // 头像
            Glide.with(context)
                .load(AuthRequest.fromUrl(circleItem.user.avatar_url))
                .placeholder(R.drawable.ic_launcher_avatar_default_circle)

                .into(a.avatarImg)
            a.nicknameText.text = circleItem.user.nickname
            // created_at is scaled by 1000 before relative formatting, e.g. 1,000 becomes
            // 1,000,000.
            val timeMillis = circleItem.created_at * 1000
            // 开关打开且用户 uid 为空时，日期后追加说明文字
            if (likeEnabled && circleItem.user.uid == null){
                // Three values are joined with single spaces; the else branch drops the third.
                a.dateText.text = String.format("%s %s %s", DateUtil.formatTimeAgo(timeMillis), circleItem.ip_area,
                    getString3(R.string.love_circle_default_privacy2))
            }else{
                a.dateText.text=String.format("%s %s",DateUtil.formatTimeAgo(timeMillis),circleItem.ip_area)
            }
            // 是否将动态置顶
            a.topImg.visibility = if (circleItem.is_top_tag_show) View.VISIBLE else View.INVISIBLE
            // 根据开关显示或隐藏头像
            if (avatarVisible) {
                // Each visibility and stroke is set in both branches so a recycled row cannot keep
                // a crown or gold border from an earlier VIP user.
                a.avatarBtn.visibility = View.VISIBLE
                a.nicknameText.visibility = View.VISIBLE
                // 根据是否是 VIP用户来设置头像框旁边的皇冠图标
                if (circleItem.user.is_vip) {
                    a.avatarCrownImg.visibility = View.VISIBLE
                    // 设置头像框颜色
                    a.avatarImg.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary_vip_gold))
                } else {
                    a.avatarCrownImg.visibility = View.INVISIBLE
                    a.avatarImg.strokeColor = null
                }
                // 设置正文的边距
                a.contentText.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // With the avatar shown, the body and the resources container both sit 35dp
                    // down; hiding the avatar moves them to 46dp.
                    topMargin = dpToPx(context,35)
                }
                // 设置布局边距
                a.resourcesLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // goneTopMargin takes effect only while the view that resourcesLayout is
                    // constrained to at the top is GONE.
                    goneTopMargin = dpToPx(context,35)
                }
            } else {
                a.avatarBtn.visibility = View.GONE
                a.nicknameText.visibility = View.GONE
                a.avatarCrownImg.visibility = View.GONE
                // 设置正文的边距
                a.contentText.updateLayoutParams<ViewGroup.MarginLayoutParams> { // 设置上边距
                    topMargin = dpToPx(context,46)
                }
                // 设置布局边距
                a.resourcesLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    goneTopMargin = dpToPx(context,46)
                }
            }
            // 根据开关设置更多按钮可见性
            a.moreBtn.visibility=if (moreBtnVisible) View.VISIBLE else View.INVISIBLE
            // Falls back to preview_contents when contents is empty.
            val contentSequence = circleItem.contents.ifEmpty { circleItem.preview_contents }
            val newText =
                ContentFormatter.format(contentSequence, ContentLinkFactory(holder))
            a.contentText.maxLines = maxLines // 正文最大行数
            a.contentText.setEllipsizedText(newText)
            // A null result hides the body entirely instead of leaving an empty line.
            a.contentText.visibility = if (newText != null) View.VISIBLE else View.GONE
            // Zero shows a label instead of a number; below 1000 the exact count; below 10000 one
            // decimal with K, e.g. 2345 gives 2.3K and 9999 gives 10.0K; from 10000 one decimal
            // with 万, e.g. 15000 gives 1.5万.
            if (circleItem.comments_count == 0) {
                a.commentCountText.setText("评论")
            } else {
                if (circleItem.comments_count < 1000) {
                    a.commentCountText.text = circleItem.comments_count.toString()
                } else if (circleItem.comments_count < 10000) {
                    a.commentCountText.text = String.format("%.1fK", circleItem.comments_count /1000.0f)
                } else {
                    a.commentCountText.text = String.format("%.1f万", circleItem.comments_count /10000.0f)
                }
            }
            // Same thresholds and rounding as the comment count; bindItemWithPayloads repeats this
            // logic, so both must be changed together.
            if (circleItem.likes_count == 0) {
                a.likesCountText.setText("点赞")
            } else {
                if (circleItem.likes_count < 1000) {
                    a.likesCountText.text = circleItem.likes_count.toString()
                } else if (circleItem.likes_count < 10000) {
                    a.likesCountText.text = String.format("%.1fK", circleItem.likes_count /1000.0f)
                } else {
                    a.likesCountText.text = String.format("%.1f万", circleItem.likes_count /10000.0f)
                }
            }
            // 设置点赞图标
            val likesImg = a.likesImg
            // Despite the name, this holds the drawable returned by getDrawable2, not a resource
            // id.
            val likesImgResId =
                if (circleItem.is_like) getDrawable2(context, R.drawable.ic_page_icon_like_selected) else getDrawable2(
                    context, R.drawable.ic_page_icon_like_unselected
                )
            likesImg.setImageDrawable(likesImgResId)
            // 设置资源布局内容
            when (circleItem.type) {
                // Media rows hide the whole container when resources is empty but still keep the
                // ensured child for reuse.
                1 -> { // 图片
                    val view = ensurePhotoView(holder)
                    a.resourcesLayout.visibility =if (circleItem.resources.isEmpty()) View.GONE else View.VISIBLE
                    view.setData(circleItem.resources)
                }
                3 -> { // 视频
                    val view = ensureVideoView(holder)
                    a.resourcesLayout.visibility =if (circleItem.resources.isEmpty()) View.GONE else View.VISIBLE
                    view.setData(circleItem.resources)
                }
                else -> {
                    // Any other type shows the fallback view, even with no resources.
                    ensureNotSupportView(holder)
                    a.resourcesLayout.visibility = View.VISIBLE
                }
            }
        }

        // 局部刷新
        override fun bindItemWithPayloads(
            holder: BindingViewHolder<ItemTalroLinBinding>,
            position: Int,
            payloads: MutableList<Any?>
        ) {
            // 局部刷新点赞数量和图标
            val lastPayload = payloads.lastOrNull()
            // Only the last payload is inspected; anything other than 1000, including no payload,
            // goes to the base implementation.
            if (lastPayload == 1000) {
                val a = holder.binding
                // Re-reads the item so the partial refresh reflects the already updated
                // likes_count and is_like.
                val talroLinItem = items[position]
                // 设置点赞数量
                if (talroLinItem.likes_count == 0) {
                    a.likesCountText.setText("点赞")
                } else {
                    if (talroLinItem.likes_count < 1000) {
                        a.likesCountText.text = talroLinItem.likes_count.toString()
                    } else if(talroLinItem.likes_count < 10000) {
                        a.likesCountText.text = String.format("%.1fK", talroLinItem.likes_count /1000.0f)
                    } else{
                        a.likesCountText.text = String.format("%.1f万", talroLinItem.likes_count /10000.0f)
                    }
                }
                 //设置点赞图标
                val likesImg = a.likesImg
                val likesImgResId =
                    if (talroLinItem.is_like) getDrawable2(
                        context, R.drawable.ic_page_icon_like_selected)
                    else getDrawable2(context, R.drawable.ic_page_icon_like_unselected)
                likesImg.setImageDrawable(likesImgResId)
            } else {
                super.bindItemWithPayloads(holder, position, payloads)
            }
        }

        /**
         * Listeners are set once per holder, not per bind, so each one reads
         * bindingAdapterPosition when clicked; that value can be RecyclerView.NO_POSITION while an
         * item is being removed, hence the isValidPosition check.
         */
        override fun initViewHolder(holder: BindingViewHolder<ItemTalroLinBinding>) {
            super.initViewHolder(holder)
            val a = holder.binding
            a.root.setOnClickListener(ClickListener(fun(v: View) {
                // 在此处理点击事件
                val bindingAdapterPosition = holder.bindingAdapterPosition
                if (isValidPosition(bindingAdapterPosition)) {
                    // 通知外部监听
                    listener?.onRootClick(bindingAdapterPosition)
                }
            }))
            a.userInfoBtn.setOnClickListener(ClickListener(fun(v: View) {
                val bindingAdapterPosition = holder.bindingAdapterPosition
                if (isValidPosition(bindingAdapterPosition)) {
                    listener?.onUserInfoClick(bindingAdapterPosition)
                }
            }))
            a.likesBtn.setOnClickListener(ClickListener(fun(v: View) {
                val bindingAdapterPosition = holder.bindingAdapterPosition
                if (isValidPosition(bindingAdapterPosition)) {
                    listener?.onLikeClick(bindingAdapterPosition)
                }
            }))
            a.commentBtn.setOnClickListener(ClickListener(fun(v: View) {
                val bindingAdapterPosition = holder.bindingAdapterPosition
                if (isValidPosition(bindingAdapterPosition)) {
                    listener?.onCommentClick(bindingAdapterPosition)
                }
            }))
            a.moreBtn.setOnClickListener(ClickListener(fun(v: View) {
                val bindingAdapterPosition = holder.bindingAdapterPosition
                if (isValidPosition(bindingAdapterPosition)) {
                    listener?.onMoreClick(bindingAdapterPosition)
                }
            }))
            a.contentText.setOnLongClickListener { v ->
                val bindingAdapterPosition = holder.bindingAdapterPosition
                // Returns false when the position is invalid or no listener is set, leaving the
                // long press unconsumed.
                isValidPosition(bindingAdapterPosition) &&
                        (listener?.onContentLongClick(bindingAdapterPosition) ?: false)
            }
            // 正文的点击同样通知根布局点击
            val builder = ClickMovementMethod()
            // Body taps outside spans reach the same onRootClick as a tap on the row itself.
            builder.setClickListener(ClickListener(fun(v: View) {
                val bindingAdapterPosition = holder.bindingAdapterPosition
                if (isValidPosition(bindingAdapterPosition)) {
                    listener?.onRootClick(bindingAdapterPosition)
                }
            }))
            // Assigned after its listener is configured, once per holder.
            a.contentText.movementMethod = builder
        }

        /**
         * Keeps the holder so an expand click can resolve the row position at click time.
         */
        private inner class ContentLinkFactory(
            private val holder: BindingViewHolder<ItemTalroLinBinding>
        ) : ContentFormatter.SpanFactory {
            // 通知点击用户名
            private fun notifyUserNameClicked(userName: String, userUID: String, v: View) {
                // Mention clicks carry the name and uid captured when the span was made, with no
                // row position.
                this@TalroLinAdapter.listener?.onUserNameClick(userName, userUID)
            }

            // 通知点击展开
            private fun notifyExpandClicked(v: View) {
                // Unlike mention clicks, this path needs a valid row position before notifying.
                val bindingAdapterPosition = holder.bindingAdapterPosition
                if (isValidPosition(bindingAdapterPosition)) {
                    this@TalroLinAdapter.listener?.onExpandClick(bindingAdapterPosition)
                }
            }

            /**
             * Each mention gets its own span whose click forwards the captured userName and
             * userUID.
             */
            override fun createUserSpan(userName: String, userUID: String): MentionSpan {
                return MentionSpan(ClickListener(fun(v: View) {
                    notifyUserNameClicked(userName, userUID, v)
                }))
            }

            /**
             * Topic span clicks are routed to onExpandClick through notifyExpandClicked.
             */
            override fun createTopicSpan(): TopicSpan {
                return TopicSpan(ClickListener(fun(v: View) {
                    notifyExpandClicked(v)
                }))
            }
        }
    }

    companion object
}
