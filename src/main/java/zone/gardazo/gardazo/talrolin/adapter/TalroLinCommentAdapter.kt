/*
 * Renders a RecyclerView list of TweetsComment rows and turns taps on them into
 * CommentActionListener callbacks. There are three row kinds. CommentDelegate binds the avatar,
 * nickname, time, like count, rich text, first media thumbnail and sub-comments. EmptyHolder and
 * ErrorHolder are placeholder rows that stretch to fill the space left under any earlier rows.
 * Each row click handler reads the holder's adapter position when the click happens and checks it
 * with isValidPosition before calling the listener. The listener, showSubComments and maxLines
 * fields are read at bind or click time, so they can be set after construction.
 */
package zone.gardazo.gardazo.talrolin.adapter

import app.ui.listener.ClickListener
import click.ClickMovementMethod
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import content.ContentFormatter
import app.ui.view.dpToPx
import app.ui.view.getDrawableCompat
import app.ui.view.toPixels
import app.richtext.MentionSpan
import app.richtext.TopicSpan
import app.core.DateUtil
import app.core.AuthRequest

import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemTalroLinCommentBinding
import zone.gardazo.gardazo.databinding.ItemTalroLinCommentEmptyBinding
import zone.gardazo.gardazo.databinding.ItemTalroLinCommentErrorBinding
import zone.gardazo.gardazo.entity.TalroLinDetailsEntity

class TalroLinCommentAdapter(data: List<TalroLinDetailsEntity.TweetsComment>) : BaseAdapter<TalroLinDetailsEntity.TweetsComment>(data) {

    /**
     * Negative view types for the empty and error placeholder rows, passed to BindingItem by
     * EmptyHolder and ErrorHolder.
     */
    companion object {
        const val ERROR_HOLDER_TYPE = -2
        const val EMPTY_HOLDER_TYPE = -1
    }

    /**
     * Callbacks the host implements. Most methods receive an index into items that has already
     * passed isValidPosition. onUserClick receives the mentioned user's name and UID instead.
     */
    interface CommentActionListener {

        fun onItemClick(position: Int)

        fun onAvatarClick(position: Int)

        fun onNicknameClick(position: Int)

        fun onLikeClick(position: Int)

        fun onCommentClick(position: Int)

        fun onMoreClick(position: Int)

        /**
         * The returned value is passed back as the long-click result, so true means the host
         * consumed the gesture.
         */
        fun onContentLongClick(position: Int): Boolean

        fun onUserClick(userName: String, userUID: String)

        fun onMediaClick(position: Int)

        fun onReload()
    }

    /**
     * Binds one comment row. Views are reset in both branches of each condition because recycled
     * holders keep state from the last item they showed.
     */
    inner class CommentDelegate : BindingItem<ItemTalroLinCommentBinding>() {

        override fun bindItem(holder: BindingViewHolder<ItemTalroLinCommentBinding>, position: Int) {
            val binding = holder.binding
            val item = this@TalroLinCommentAdapter.items[position]

            Glide.with(context).load(AuthRequest.fromUrl(item.user.avatar_url))
                .placeholder(R.drawable.ic_100_profile_placeholder)
                .into(binding.avatarImg)
            if (item.user.is_vip) {
                binding.avatarCrownImg.visibility = View.VISIBLE
                binding.avatarImg.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.avatar_vip_border_color))
            } else {
                binding.avatarCrownImg.visibility = View.INVISIBLE
                binding.avatarImg.strokeColor = null
            }
            binding.nicknameText.text = item.user.nickname
            // created_at is multiplied by 1000L, so the product is computed as a Long before
            // formatting. The IP area is appended after a space.
            binding.dateText.text = String.format("%s %s", DateUtil.formatTimeAgo(item.created_at * 1000L), item.ip_area)

            // Like count buckets: 0 shows nothing, 999 shows "999", 1500 shows "1.5K" and 12345
            // shows "1.2万". Because %.1f rounds, 9999 shows as "10.0K".
            if (item.likes_count == 0) {
                binding.likesCountText.text = ""
            } else if (item.likes_count < 1000) {
                binding.likesCountText.text = item.likes_count.toString()
            } else if (item.likes_count < 10_000) {
                binding.likesCountText.text = String.format("%.1fK", item.likes_count / 1000f)
            } else {
                binding.likesCountText.text = String.format("%.1f万", item.likes_count / 10_000f)
            }
            binding.likesImg.setImageDrawable(
                if (item.is_like) {
                    context.getDrawableCompat(R.drawable.ic_24_like_fill)
                } else {
                    context.getDrawableCompat(R.drawable.ic_24_like_outline)
                }
            )

            // maxLines is read on every bind, so a change only reaches rows bound afterwards.
            binding.contentText.maxLines = this@TalroLinCommentAdapter.maxLines
            val spannableStringBuilder = SpannableStringBuilder()
            // For replies, a clickable "@nickname" mention of the replied-to user is placed before
            // the body text.
            item.to_user?.let {
                spannableStringBuilder.append("回复 ")
                spannableStringBuilder.append(
                    "@${it.nickname}",
                    MentionSpan(ClickListener { view -> onUserLinkClick(item, view) }),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                spannableStringBuilder.append("：")
            }
            // Falls back to preview_contents when contents is empty.
            val contents = item.contents.ifEmpty { item.preview_contents }
            spannableStringBuilder.append(
                ContentFormatter.format(contents, object : ContentFormatter.SpanFactory {
                    override fun createUserSpan(userName: String, userUID: String): MentionSpan {
                        return MentionSpan(ClickListener { view -> onUserLinkClicked(userName, userUID, view) })
                    }

                    override fun createTopicSpan(): TopicSpan? {
                        return null
                    }
                }) ?: ""
            )
            binding.contentText.setEllipsizedText(spannableStringBuilder)
            // The text view is hidden only when there is neither a reply prefix nor formatted
            // content.
            if (spannableStringBuilder.isEmpty()) {
                binding.contentText.visibility = View.GONE
            } else {
                binding.contentText.visibility = View.VISIBLE
            }

            // Only the first resource is shown. CenterCrop runs before RoundedCorners, so the 12dp
            // corners are cut from the cropped image.
            val mediaResource = item.resources.firstOrNull()
            if (mediaResource != null) {
                binding.mediaImg.visibility = View.VISIBLE
                Glide.with(context).load(AuthRequest.fromUrl(mediaResource.thumb)).apply(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(context.dpToPx(12)))
                ).into(binding.mediaImg)
            } else {
                binding.mediaImg.visibility = View.GONE
            }

            // Sub-comments need both the adapter flag and a non-empty list. The total count is
            // passed separately from the list.
            if (this@TalroLinCommentAdapter.showSubComments && item.sub_comments.isNotEmpty()) {
                binding.subCommentView.setData(item.sub_comments_count, item.sub_comments)
                binding.subCommentView.visibility = View.VISIBLE
            } else {
                binding.subCommentView.visibility = View.GONE
            }
        }

        /**
         * Partial rebind: when the first payload equals 1000, only the like count and like icon
         * are refreshed. Any other payload goes to the base implementation.
         */
        override fun bindItemWithPayloads(
            holder: BindingViewHolder<ItemTalroLinCommentBinding>,
            position: Int,
            payloads: List<Any>,
        ) {
            if (payloads.firstOrNull() == 1000) {
                val binding = holder.binding
                val item = this@TalroLinCommentAdapter.items[position]

                if (item.likes_count == 0) {
                    binding.likesCountText.text = ""
                } else if (item.likes_count < 1000) {
                    binding.likesCountText.text = item.likes_count.toString()
                } else if (item.likes_count < 10_000) {
                    binding.likesCountText.text = String.format("%.1fK", item.likes_count / 1000f)
                } else {
                    binding.likesCountText.text = String.format("%.1f万", item.likes_count / 10_000f)
                }
                binding.likesImg.setImageDrawable(
                    if (item.is_like) {
                        context.getDrawableCompat(R.drawable.ic_24_like_fill)
                    } else {
                        context.getDrawableCompat(R.drawable.ic_24_like_outline)
                    }
                )
            } else {
                super.bindItemWithPayloads(holder, position, payloads)
            }
        }

        /**
         * Listeners are attached once per holder. They read bindingAdapterPosition when the click
         * happens, so a recycled or shifted holder reports its current position instead of the one
         * it was bound at.
         */
        override fun initViewHolder(holder: BindingViewHolder<ItemTalroLinCommentBinding>) {
            super.initViewHolder(holder)

            val binding = holder.binding

            binding.root.setOnClickListener(ClickListener { view -> onRootClick(holder.bindingAdapterPosition, view) })
            binding.avatarBtn.setOnClickListener(ClickListener { view -> onAvatarClick(holder.bindingAdapterPosition, view) })
            binding.nicknameText.setOnClickListener(ClickListener { view -> onNicknameClick(holder.bindingAdapterPosition, view) })
            binding.likesBtn.setOnClickListener(ClickListener { view -> onLikeClick(holder.bindingAdapterPosition, view) })
            binding.commentBtn.setOnClickListener(ClickListener { view -> onCommentClick(holder.bindingAdapterPosition, view) })
            binding.moreBtn.setOnClickListener(ClickListener { view -> onMoreClick(holder.bindingAdapterPosition, view) })
            binding.contentText.setOnLongClickListener { view -> onContentLongClick(holder.bindingAdapterPosition, view) }
            // Content taps are routed through ClickMovementMethod, which also has a click listener
            // for plain taps. Those plain taps are treated as an item click.
            binding.contentText.movementMethod = ClickMovementMethod().apply {
                setClickListener { view -> onContentClick(holder.bindingAdapterPosition, view) }
            }
            binding.subCommentView.setOnClickListener(ClickListener { view -> onSubCommentClick(holder.bindingAdapterPosition, view) })
            binding.mediaImg.setOnClickListener(ClickListener { view -> onMediaClick(holder.bindingAdapterPosition, view) })
        }
    }

    /**
     * Placeholder row for an empty comment list. bindItem has nothing to bind. The sizing is done
     * by a layout listener.
     */
    class EmptyHolder(private val recyclerView: RecyclerView) : BindingItem<ItemTalroLinCommentEmptyBinding>(
        EMPTY_HOLDER_TYPE
    ) {

        override fun bindItem(
            holder: BindingViewHolder<ItemTalroLinCommentEmptyBinding>,
            position: Int,
        ) {
        }

        override fun initViewHolder(holder: BindingViewHolder<ItemTalroLinCommentEmptyBinding>) {
            super.initViewHolder(holder)

            val root = holder.binding.root
            // Runs on every layout of the row and resizes it to fill the rest of the RecyclerView.
            // The cast requires the RecyclerView to use a LinearLayoutManager and throws
            // otherwise.
            root.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                var height = recyclerView.height
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Heights of earlier rows are subtracted only while position 0 is visible.
                // Otherwise the full RecyclerView height is used. Example: a 2000px list with one
                // 600px header and no decorations leaves 1400px.
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    for (index in 0 until recyclerView.childCount) {
                        val childAt = recyclerView.getChildAt(index)
                        if (childAt == root) {
                            break
                        }
                        height -=
                            (childAt.height + linearLayoutManager.getTopDecorationHeight(childAt) +
                                    linearLayoutManager.getBottomDecorationHeight(childAt))
                    }
                }
                // The result is never smaller than 671.toPixels().
                val targetHeight = max(671.toPixels(), height)
                if (targetHeight != root.height) {
                    root.layoutParams.height = targetHeight
                    // The new height is applied through a posted requestLayout, which moves the
                    // relayout out of the current layout pass. The row is made visible at the same
                    // time.
                    root.post {
                        root.visibility = View.VISIBLE
                        root.requestLayout()
                    }
                } else if (root.visibility != View.VISIBLE) {
                    root.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Error placeholder row. It uses the same fill-remaining-height sizing as EmptyHolder. Its
     * reload button is wired in onCreateViewHolder.
     */
    class ErrorHolder(private val recyclerView: RecyclerView) : BindingItem<ItemTalroLinCommentErrorBinding>(
        ERROR_HOLDER_TYPE
    ) {

        override fun bindItem(
            holder: BindingViewHolder<ItemTalroLinCommentErrorBinding>,
            position: Int,
        ) {
        }

        override fun initViewHolder(holder: BindingViewHolder<ItemTalroLinCommentErrorBinding>) {
            super.initViewHolder(holder)

            val root = holder.binding.root
            root.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                var height = recyclerView.height
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    for (index in 0 until recyclerView.childCount) {
                        val childAt = recyclerView.getChildAt(index)
                        if (childAt == root) {
                            break
                        }
                        height -=
                            (childAt.height + linearLayoutManager.getTopDecorationHeight(childAt) +
                                    linearLayoutManager.getBottomDecorationHeight(childAt))
                    }
                }
                val targetHeight = max(671.toPixels(), height)
                if (targetHeight != root.height) {
                    root.layoutParams.height = targetHeight
                    root.post {
                        root.visibility = View.VISIBLE
                        root.requestLayout()
                    }
                } else if (root.visibility != View.VISIBLE) {
                    root.visibility = View.VISIBLE
                }
            }
        }
    }

    init {
        // Only the comment row type is registered here.
        addItemType(CommentDelegate())
    }

    /**
     * Every forwarder uses a safe call, so while this is null all row interactions are dropped.
     */
    var listener: CommentActionListener? = null
    /**
     * Read at bind time, together with whether item.sub_comments is non-empty.
     */
    var showSubComments = true
    var maxLines: Int = 3

    /**
     * After the base class creates the holder, an error-row binding gets its reload button wired
     * to onReloadClicked. The holder is returned unchanged.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        with(super.onCreateViewHolder(parent, viewType)) {
            val bindingVh = this as? BindingViewHolder<*>
            when (val binding = bindingVh?.binding) {
                is ItemTalroLinCommentErrorBinding -> {
                    binding.reloadBtn.setOnClickListener(ClickListener(this@TalroLinCommentAdapter::onReloadClicked))
                }
            }

            return this
        }
    }

    /**
     * Whole-row taps, content taps and sub-comment taps all report onItemClick.
     */
    private fun onRootClick(position: Int, view: View) {
        if (isValidPosition(position)) {
            listener?.onItemClick(position)
        }
    }

    private fun onContentClick(position: Int, view: View) {
        if (isValidPosition(position)) {
            listener?.onItemClick(position)
        }
    }

    private fun onAvatarClick(position: Int, view: View) {
        if (isValidPosition(position)) {
            listener?.onAvatarClick(position)
        }
    }

    private fun onNicknameClick(position: Int, view: View) {
        if (isValidPosition(position)) {
            listener?.onNicknameClick(position)
        }
    }

    private fun onLikeClick(position: Int, view: View) {
        if (isValidPosition(position)) {
            listener?.onLikeClick(position)
        }
    }

    private fun onCommentClick(position: Int, view: View) {
        if (isValidPosition(position)) {
            listener?.onCommentClick(position)
        }
    }

    private fun onMoreClick(position: Int, view: View) {
        if (isValidPosition(position)) {
            listener?.onMoreClick(position)
        }
    }

    private fun onMediaClick(position: Int, view: View) {
        if (isValidPosition(position)) {
            listener?.onMediaClick(position)
        }
    }

    private fun onSubCommentClick(position: Int, view: View) {
        if (isValidPosition(position)) {
            listener?.onItemClick(position)
        }
    }

    /**
     * Returns true for an invalid position, so the long press is consumed without reaching the
     * listener. With no listener it returns false.
     */
    private fun onContentLongClick(position: Int, view: View): Boolean {
        return if (isValidPosition(position)) {
            listener?.onContentLongClick(position) ?: false
        } else true
    }

    /**
     * Handles the reply-prefix mention. The user comes from to_user, with empty strings used when
     * to_user is absent.
     */
    private fun onUserLinkClick(comment: TalroLinDetailsEntity.TweetsComment, view: View) {
        listener?.onUserClick(comment.to_user?.nickname ?: "", comment.to_user?.uid ?: "")
    }

    /**
     * Handles mentions found inside the comment body by ContentFormatter. They carry their own
     * name and UID and need no position check.
     */
    private fun onUserLinkClicked(userName: String, userUID: String, view: View) {
        listener?.onUserClick(userName, userUID)
    }

    private fun onReloadClicked(view: View) {
        listener?.onReload()
    }
}
