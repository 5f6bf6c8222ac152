/*
 * Renders each row of a message list: the sender's avatar with a VIP crown and stroke, a relative
 * time with a label, the row's own comment content, a quoted block for the related model, and like
 * and comment buttons. The adapter-wide type and each item's model_type together decide which
 * labels, texts and views appear. ItemHolder does a full bind from the data list, plus a cheap
 * partial bind that only redraws the heart icon. Taps are forwarded to an OnItemActionListener as
 * adapter positions, so the receiver has to look the row up in the same data list.
 */
package zone.gardazo.gardazo.talrolin.adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.listener.ClickListener
import click.ClickMovementMethod
import com.bumptech.glide.Glide
import app.ui.view.getColor
import app.ui.view.getDrawable2
import app.ui.view.getDrawable3
import app.ui.view.getString3
import app.richtext.ImageCommentSpan
import app.richtext.MentionSpan
import app.richtext.TopicSpan
import content.ContentFormatter
import app.core.AuthRequest
import app.core.DateUtil
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.common.ui.MediaBrowserActivity
import zone.gardazo.gardazo.databinding.ItemTalroLinMessageBinding
import zone.gardazo.gardazo.entity.TalroLinMessageListEntity
import zone.gardazo.gardazo.talrolin.ui.TalroLinUserActivity

/**
 * type selects the display mode for every row: 1 shows the comment text and the like and comment
 * buttons, while 2 and 3 hide them and differ only in the label after the date.
 */
class TalroLinMessageAdapter(
    val type: Int,
    data: MutableList<TalroLinMessageListEntity.Data>
) : BaseAdapter<TalroLinMessageListEntity.Data>(data) {

    /**
     * Optional callback sink; while it is null, every tap handler skips the call through the safe
     * call.
     */
    var listener: OnItemActionListener? = null

    init {
        // Registers an empty-state item built from the empty-comment drawable and string, for when
        // the data list has no rows.
        enableEmpty(true, DefEmptyItem(getDrawable3(R.drawable.empty_comment), getString3(R.string.load_empty_comment)))

        // Only one item type is registered, so every row is bound by ItemHolder.
        addItemType(ItemHolder())
    }

    inner class ItemHolder : BindingItem<ItemTalroLinMessageBinding>() {

        /**
         * Only the first payload is examined. A payload of exactly 1000 redraws likesImg from
         * tweet_comment_is_like and touches nothing else. An empty payload list, or any other
         * value, goes to the base class handling instead.
         */
        override fun bindItemWithPayloads(
            holder: BindingViewHolder<ItemTalroLinMessageBinding>,
            position: Int,
            payloads: List<Any>
        ) {
            val payload = payloads.firstOrNull()
            when {
                // A caller that flips tweet_comment_is_like and notifies this position with
                // payload 1000 gets a new heart image without reloading the avatar or rebuilding
                // spans. It uses the same two drawables as the full bind.
                payload == 1000 -> {
                    // 更新点赞按钮图片
                    if (this@TalroLinMessageAdapter.data[position].tweet_comment_is_like) {
                        holder.binding.likesImg.setImageDrawable(getDrawable2(this@TalroLinMessageAdapter.context, R.drawable.icon_heart_s))
                    } else {
                        holder.binding.likesImg.setImageDrawable(getDrawable2(this@TalroLinMessageAdapter.context, R.drawable.icon_heart_n))
                    }
                }

                else -> {
                    super.bindItemWithPayloads(holder, position, payloads)
                }
            }
        }

        /**
         * Full bind for a recycled holder. Most views are set on both sides of each branch, so a
         * reused row does not keep a previous item's crown, stroke, text or thumbnail.
         */
        override fun bindItem(holder: BindingViewHolder<ItemTalroLinMessageBinding>, position: Int) {
            val binding = holder.binding

            val item = this@TalroLinMessageAdapter.data[position]

            Glide.with(this@TalroLinMessageAdapter.context)
                .load(item.user.avatar_url)
                .into(binding.avatarImg)

            // INVISIBLE keeps the crown's space in the layout, so the avatar does not shift
            // between VIP and non-VIP rows.
            if (item.user.is_vip) {
                binding.avatarCrownImg.visibility = View.VISIBLE
                binding.avatarImg.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(this@TalroLinMessageAdapter.context, R.color.talrolin_yellow))
            } else {
                binding.avatarCrownImg.visibility = View.INVISIBLE
                // The stroke is cleared explicitly, because a holder last bound to a VIP user
                // would otherwise keep the yellow outline.
                binding.avatarImg.strokeColor = null
            }

            //昵称
            binding.nicknameText.text = item.user.nickname

            //消息类型
            var modelTypeString = ""
            // Label table: with type 1, model_type 1 and 2 map to the status and comment strings;
            // with type 2, model_type 1, 2 and 3 each map to a like string. Type 3 always uses the
            // mention string, and any other combination leaves the label empty. created_at is
            // multiplied by 1000 before formatting, so a value of 1,700,000,000 becomes
            // 1,700,000,000,000 milliseconds. The label follows after a single space.
            if (this@TalroLinMessageAdapter.type == 1) {
                if (item.model_type == 1) {
                    modelTypeString = getString3(R.string.love_circle_message_list_model_type_status)
                } else if (item.model_type == 2) {
                    modelTypeString = getString3(R.string.love_circle_message_list_model_type_comment)
                }
            } else if (this@TalroLinMessageAdapter.type == 2) {
                if (item.model_type == 1) {
                    modelTypeString = getString3(R.string.love_circle_message_list_like_model_type_moment)
                } else if (item.model_type == 2) {
                    modelTypeString = getString3(R.string.love_circle_message_list_like_model_type_status_comment)
                } else if (item.model_type == 3) {
                    modelTypeString = getString3(R.string.love_circle_message_list_like_model_type_comment)
                }
            } else if (this@TalroLinMessageAdapter.type == 3) {
                modelTypeString = getString3(R.string.love_circle_status_item_mention_me)
            }
            //日期
            binding.dateText.text = String.format("%s %s", DateUtil.formatTimeAgo(item.created_at * 1000), modelTypeString)

            // The row's own content is shown only in mode 1; in the other modes contentText is
            // GONE and its old text is left as it was.
            if (this@TalroLinMessageAdapter.type == 1) {
                binding.contentText.visibility = View.VISIBLE
                // A null deleted_at means the comment is live. Otherwise, the red deleted notice
                // replaces the content.
                if (item.deleted_at == null) {
                    //内容
                    binding.contentText.setTextColor(getColor(this@TalroLinMessageAdapter.context, R.color.talrolin_message_text))

                    // The builder collects the formatted text first and then the optional image
                    // marker, so the marker always comes after the text.
                    val builder = SpannableStringBuilder()
                    // The factory turns topics into TopicSpan and mentions into a MentionSpan that
                    // opens the user page for userUID. userName is not used.
                    val commentContentSpanned = ContentFormatter.format(item.contents,
                        object : ContentFormatter.SpanFactory {
                            override fun createTopicSpan(): TopicSpan? {
                                return TopicSpan()
                            }

                            override fun createUserSpan(userName: String, userUID: String): MentionSpan? {
                                return MentionSpan(ClickListener {
                                    TalroLinUserActivity.Launcher.start(this@TalroLinMessageAdapter.context, userUID)
                                })
                            }
                        })
                    // format can return null; in that case the builder stays empty, and any image
                    // marker picks its no-text string.
                    if (commentContentSpanned != null) {
                        builder.append(commentContentSpanned)
                    }

                    // Only the first attached resource is shown, and it is also the one the marker
                    // opens.
                    val resources = item.tweet_comment_resources.firstOrNull()
                    if (resources != null) {
                        // The marker string depends on whether text came first. With an empty
                        // builder it is talrolin_comment_sent_image; otherwise it is the with_text
                        // variant. SPAN_EXCLUSIVE_EXCLUSIVE means the span does not spread to the
                        // zero-width space appended next.
                        builder.append(
                            this@TalroLinMessageAdapter.context.getString(if (builder.isEmpty()) R.string.talrolin_comment_sent_image else R.string.talrolin_comment_sent_image_with_text),
                            ImageCommentSpan(ClickListener {
                                // The media browser needs an Activity, so a tap does nothing when
                                // the adapter context is not one.
                                if (this@TalroLinMessageAdapter.context is Activity) {
                                    MediaBrowserActivity.openSingleResource(this@TalroLinMessageAdapter.context as Activity, resources)
                                }
                            }),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // 在图片标记后追加零宽空格
                        builder.append("\u200B")
                    }
                    // The text is assigned only after both parts are appended, so the view gets
                    // the finished spans in one step.
                    binding.contentText.text = builder
                } else {
                    binding.contentText.setTextColor(getColor(this@TalroLinMessageAdapter.context, R.color.talrolin_red))
                    binding.contentText.text = getString3(R.string.love_circle_comment_text_deleted) // 已删除
                }
            } else {
                binding.contentText.visibility = View.GONE
            }

            // The name is cleared when the model or its user is null.
            val modelUserNickname = item.model?.user?.nickname
            // The quoted author name falls back to an empty string, so a recycled row does not
            // show a stale name.
            if (modelUserNickname != null) {
                binding.itemNicknameText.text = modelUserNickname
            } else {
                binding.itemNicknameText.text = ""
            }

            // model_type 1 quotes a moment: formatted preview text, plus a thumbnail when the
            // moment has resources.
            if (item.model_type == 1) {
                binding.itemTypeText.text = getString3(R.string.love_circle_message_model_type_moment)
                binding.itemContentLayout.visibility = View.VISIBLE

                // With a null model, the quoted text is cleared and the image and video icon hidden.
                if (item.model != null) {
                    if (item.model.deleted_at == null) {
                        binding.itemContentText.setTextColor(getColor(this@TalroLinMessageAdapter.context, R.color.talrolin_message_item_text))
                        // A moment whose preview is empty is shown with the image-only placeholder
                        // text.
                        if (item.model.preview_contents.isNotEmpty()) {
                            binding.itemContentText.text = ContentFormatter.format(item.model.preview_contents,
                                object : ContentFormatter.SpanFactory {
                                    override fun createTopicSpan(): TopicSpan? {
                                        return TopicSpan()
                                    }

                                    override fun createUserSpan(userName: String, userUID: String): MentionSpan? {
                                        return MentionSpan(ClickListener {
                                            TalroLinUserActivity.Launcher.start(this@TalroLinMessageAdapter.context, userUID)
                                        })
                                    }
                                })
                        } else {
                            binding.itemContentText.text = getString3(R.string.talrolin_content_sent_image_without_text)
                        }
                        // 图片
                        if (item.model.resources.isNotEmpty()) {
                            // The play overlay appears only when model.type is 3. For example,
                            // type 2 with resources shows the thumbnail without the overlay.
                            binding.itemImg.visibility = View.VISIBLE
                            if (item.model.type != 3) {
                                binding.videoPlayImg.visibility = View.GONE
                            } else {
                                binding.videoPlayImg.visibility = View.VISIBLE
                            }
                            // The thumbnail comes from the first resource's thumb, wrapped by
                            // AuthRequest.fromUrl rather than loaded as a plain URL.
                            Glide.with(this@TalroLinMessageAdapter.context)
                                .load(AuthRequest.fromUrl(item.model.resources.first().thumb))
                                .into(binding.itemImg)
                        } else {
                            binding.itemImg.visibility = View.GONE
                            binding.videoPlayImg.visibility = View.GONE
                        }
                    } else {
                        binding.itemContentText.setTextColor(getColor(this@TalroLinMessageAdapter.context, R.color.talrolin_red))
                        binding.itemContentText.text = getString3(R.string.love_circle_content_text_deleted) // 已删除
                        // A deleted moment shows the red notice and hides both the thumbnail and
                        // the play overlay.
                        binding.itemImg.visibility = View.GONE
                        binding.videoPlayImg.visibility = View.GONE
                    }
                } else {
                    binding.itemContentText.text = ""
                    binding.itemImg.visibility = View.GONE
                    binding.videoPlayImg.visibility = View.GONE
                }
            } else if (item.model_type == 2) {
                // model_type 2 quotes a comment. Here the thumbnail is always hidden, and any
                // attachment appears as a clickable marker span, built the same way as the row
                // content above but from model.preview_contents and model.resources.
                binding.itemTypeText.text = getString3(R.string.love_circle_message_model_type_comment)
                binding.itemContentLayout.visibility = View.VISIBLE
                binding.itemImg.visibility = View.GONE
                binding.videoPlayImg.visibility = View.GONE

                if (item.model != null) {
                    if (item.model.deleted_at == null) {
                        binding.itemContentText.setTextColor(getColor(this@TalroLinMessageAdapter.context, R.color.talrolin_message_item_text))
                        val builder = SpannableStringBuilder()
                        val commentContentSpanned = ContentFormatter.format(item.model.preview_contents,
                            object : ContentFormatter.SpanFactory {
                                override fun createTopicSpan(): TopicSpan? {
                                    return TopicSpan()
                                }

                                override fun createUserSpan(userName: String, userUID: String): MentionSpan? {
                                    return MentionSpan(ClickListener {
                                        TalroLinUserActivity.Launcher.start(this@TalroLinMessageAdapter.context, userUID)
                                    })
                                }
                            })
                        if (commentContentSpanned != null) {
                            builder.append(commentContentSpanned)
                        }

                        // As with the row content, only the first resource of the quoted comment
                        // gets a marker.
                        val resources = item.model.resources.firstOrNull()
                        if (resources != null) {
                            builder.append(
                                this@TalroLinMessageAdapter.context.getString(if (builder.isEmpty()) R.string.talrolin_comment_sent_image else R.string.talrolin_comment_sent_image_with_text),
                                ImageCommentSpan(ClickListener {
                                    if (this@TalroLinMessageAdapter.context is Activity) {
                                        MediaBrowserActivity.openSingleResource(this@TalroLinMessageAdapter.context as Activity, resources)
                                    }
                                }),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // 在图片标记后追加零宽空格
                            builder.append("\u200B")
                        }
                        binding.itemContentText.text = builder
                    } else {
                        binding.itemContentText.setTextColor(getColor(this@TalroLinMessageAdapter.context, R.color.talrolin_red))
                        binding.itemContentText.text = getString3(R.string.love_circle_comment_text_deleted) // 已删除
                    }
                } else {
                    // With a null model, the quoted text is cleared, so an earlier item's quote is
                    // not shown.
                    binding.itemContentText.text = ""
                }
            } else if (item.model_type == 3) {
                // model_type 3 shows only the type label and hides the whole quoted block.
                binding.itemTypeText.text = getString3(R.string.love_circle_message_model_type_status_comment)
                binding.itemContentLayout.visibility = View.GONE
            }

            // 按钮
            if (this@TalroLinMessageAdapter.type == 1) {
                // Both buttons appear only in mode 1. The heart follows tweet_comment_is_like, the
                // same rule as the payload-1000 path, so partial and full binds agree.
                binding.commentImg.visibility = View.VISIBLE
                binding.likesImg.visibility = View.VISIBLE

                if (item.tweet_comment_is_like) {
                    holder.binding.likesImg.setImageDrawable(getDrawable2(this@TalroLinMessageAdapter.context, R.drawable.icon_heart_s))
                } else {
                    holder.binding.likesImg.setImageDrawable(getDrawable2(this@TalroLinMessageAdapter.context, R.drawable.icon_heart_n))
                }
            } else {
                binding.commentImg.visibility = View.GONE
                binding.likesImg.visibility = View.GONE
            }
        }

        /**
         * Listeners are attached once per holder and read bindingAdapterPosition when tapped, not
         * when bound. This keeps them pointing at the right row after moves. A holder that is no
         * longer bound reports NO_POSITION (-1), which is then checked by isValidPosition.
         */
        override fun initViewHolder(holder: BindingViewHolder<ItemTalroLinMessageBinding>) {
            super.initViewHolder(holder)
            val binding = holder.binding

            // The movement method is needed for taps on the mention and image spans in the content
            // text to reach their ClickListeners. No row-level listener is attached here.
            binding.contentText.movementMethod = ClickMovementMethod()

            // The quoted text gets its own movement method, whose clickListener sends onItemClick,
            // the same action as tapping itemLayout.
            val itemContentTextMoveMenthod = ClickMovementMethod()
            itemContentTextMoveMenthod.clickListener = ClickListener {
                val position = holder.bindingAdapterPosition
                if (isValidPosition(position)) {
                    listener?.onItemClick(position)
                }
            }
            binding.itemContentText.movementMethod = itemContentTextMoveMenthod

            // The comment button reports the current position to onCommentClick.
            binding.commentImg.setOnClickListener(ClickListener {
                val position = holder.bindingAdapterPosition
                if (isValidPosition(position)) {
                    listener?.onCommentClick(position)
                }
            })

            // The like button only reports the position to onLikeClick. Any heart change waits
            // until the data changes and the row is rebound.
            binding.likesImg.setOnClickListener(ClickListener {
                val position = holder.bindingAdapterPosition
                if (isValidPosition(position)) {
                    listener?.onLikeClick(position)
                }
            })

            // A tap on the row body opens the item through onItemClick.
            binding.itemLayout.setOnClickListener(ClickListener {
                val position = holder.bindingAdapterPosition
                if (isValidPosition(position)) {
                    listener?.onItemClick(position)
                }
            })

            // userInfoBtn reports the position to onUserInfoClick.
            binding.userInfoBtn.setOnClickListener(ClickListener {
                val position = holder.bindingAdapterPosition
                if (isValidPosition(position)) {
                    listener?.onUserInfoClick(position)
                }
            })
        }
    }

    /**
     * Every callback receives an adapter position that has already passed isValidPosition at tap
     * time, so it indexes the adapter's data list.
     */
    interface OnItemActionListener {
        fun onItemClick(position: Int)
        fun onLikeClick(position: Int)
        fun onCommentClick(position: Int)
        fun onUserInfoClick(position: Int)
    }

    companion object
}
