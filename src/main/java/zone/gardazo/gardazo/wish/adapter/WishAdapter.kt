/*
 * Shows wish cards in one of two modes, fixed when the adapter is built. In NotCompleted mode a
 * card shows a complete button. In any other mode it shows a completed stamp and the date the wish
 * was completed. The click handlers forward the holder's current adapter position to
 * WishActionListener. Outside code may call playCompleteAnimation on a holder to animate the
 * stamp. The init block also sets up the empty and error items, which share one background.
 */
package zone.gardazo.gardazo.wish.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.core.AvatarLoader
import app.core.DateUtil
import app.core.DateUtils
import app.core.ResourceUtils
import app.core.UserSession
import app.ui.listener.ClickListener
import java.util.Calendar
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemWishBinding
import zone.gardazo.gardazo.entity.WishListEntity
import zone.gardazo.gardazo.wish.ui.WishActivity

/**
 * 心愿adapter and viewholder
 */

class WishAdapter(val type: WishActivity.WishType) :
    BaseAdapter<WishListEntity.Wish>() {
    init {
        addItemType(WishItem())
        // The empty state uses a wish drawable and a fixed message, and the error state uses the
        // default error item; both get the same background.
        enableEmpty(true, BaseAdapter.DefEmptyItem(
            ResourceUtils.getDrawable(R.drawable.ic_wish_empty),
            "这里暂时还没有添加心愿哦～"
        ).apply {
            setBackground(ResourceUtils.getDrawable(R.drawable.shape_bg_empty_error))
        })
        enableError(true, BaseAdapter.DefErrorItem().apply {
            setBackground(ResourceUtils.getDrawable(R.drawable.shape_bg_empty_error))
        })
    }

    interface WishActionListener {
        fun onCompletedClicked(position: Int)
        fun onCompleteClicked(position: Int)
        fun onMoreClicked(position: Int)
    }

    var listener: WishActionListener? = null

    inner class WishItem : BaseAdapter.LayoutItem<WishItem.DefaultViewHolder>() {

        override fun getLayoutRes(): Int = R.layout.item_wish

        override fun newViewHolder(itemView: View): DefaultViewHolder {
            return DefaultViewHolder(ItemWishBinding.bind(itemView))
        }

        inner class DefaultViewHolder(val binding: ItemWishBinding) :
            BaseAdapter.BaseViewHolder(binding.root) {
            init {
                binding.completeText.setOnClickListener(ClickListener {
                    // bindingAdapterPosition is read when the click happens rather than when the
                    // view is bound, and it can be NO_POSITION (-1) while updates are pending.
                    // That is why it is checked with isValidPosition before the listener is
                    // called.
                    val position = bindingAdapterPosition
                    if (isValidPosition(position)) {
                        listener?.onCompleteClicked(position)
                    }
                })

                // Unlike the other two handlers, this one is a plain lambda and not wrapped in
                // ClickListener.
                binding.moreImg.setOnClickListener {
                    val position = bindingAdapterPosition
                    if (isValidPosition(position)) {
                        listener?.onMoreClicked(position)
                    }
                }

                binding.completedLayout.setOnClickListener(ClickListener {
                    val position = bindingAdapterPosition
                    if (isValidPosition(position)) {
                        listener?.onCompletedClicked(position)
                    }
                })
            }

            override fun bind(position: Int) {
                val wish = data[position]

                // Chooses the self avatar only when the wish's create_uid equals the session user
                // id.
                if (wish.create_uid == UserSession.getUserId()) {
                    AvatarLoader.showSelfAvatar(binding.avatarImg)
                } else {
                    AvatarLoader.showOtherAvatar(binding.avatarImg)
                }

                // created_at is multiplied by 1000 to turn seconds into milliseconds, so a value
                // of 5 becomes 5000. A wish created on the same day as now gets the MM/dd format,
                // and any other day gets the full yyyy/MM/dd format.
                if (DateUtils.isSameDay(Calendar.getInstance(), DateUtils.toDate(wish.created_at * 1000))) {
                    binding.dateText.text = DateUtil.format2(
                        "MM/dd 许下的小小心愿",
                        wish.created_at * 1000
                    )
                } else {
                    binding.dateText.text = DateUtil.format2(
                        "yyyy/MM/dd 许下的小小心愿",
                        wish.created_at * 1000
                    )
                }
                binding.contentText.text = wish.content

                // INVISIBLE is used rather than GONE, so the hidden views still take their space
                // and the card layout stays the same in both modes.
                if (type == WishActivity.WishType.NotCompleted) {
                    binding.completeText.visibility = View.VISIBLE
                    binding.completedImg.visibility = View.INVISIBLE
                    binding.completedLayout.visibility = View.INVISIBLE
                } else {
                    binding.completeText.visibility = View.INVISIBLE
                    binding.completedImg.visibility = View.VISIBLE
                    binding.completedLayout.visibility = View.VISIBLE

                    // complete_at is converted from seconds to milliseconds and uses the same
                    // same-day check to choose between the short and full formats.
                    val sameDay = DateUtils.isSameDay(
                        Calendar.getInstance(), DateUtils.toDate(wish.complete_at * 1000)
                    )
                    binding.completedText.text = DateUtil.format2(
                        if (sameDay) "MM/dd 心愿已实现" else "yyyy/MM/dd 心愿已实现",
                        wish.complete_at * 1000
                    )
                }
            }

            /**
             * Shows the stamp, hides the complete button, and scales the stamp from 1.8 to 1
             * around its centre, calling the given listener on the animator set's events. The
             * pivot comes from the measured size, so on a view not yet measured it is (0, 0).
             * completedLayout is not made visible here.
             */
            fun playCompleteAnimation(listener: Animator.AnimatorListener) {
                binding.completedImg.visibility = View.VISIBLE
                binding.completeText.visibility = View.INVISIBLE

                val width: Int = binding.completedImg.measuredWidth
                val height: Int = binding.completedImg.measuredHeight
                binding.completedImg.pivotX = width / 2.0f
                binding.completedImg.pivotY = height / 2.0f
                val scaleX = ObjectAnimator.ofFloat(binding.completedImg, "scaleX", 1.8f, 1f)
                val scaleY = ObjectAnimator.ofFloat(binding.completedImg, "scaleY", 1.8f, 1f)

                val set = AnimatorSet()
                set.playTogether(scaleX, scaleY)
                set.addListener(listener)
                set.start()
            }
        }
    }
}
