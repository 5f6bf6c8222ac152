/*
 * Shows a three-place leaderboard podium as one list row. The adapter requires exactly three
 * entries, any of which may be null, and reports a single item, so the one TopThreeItem binds all
 * three slots in one pass. For each slot it packs the matching generated views into a
 * RankingBinding and hands it, with that entry's rank, to bindRank. bindRank fills in either a
 * pair of avatars and names with a capped count, or an empty placeholder. A tap on a slot goes to
 * the listener given to setOnTopThreeItemClickListener.
 */
package zone.gardazo.gardazo.ranking.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import app.core.AuthRequest
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemRankingTopThreeBinding
import zone.gardazo.gardazo.entity.RankingEntity

class RankingTopThreeAdapter(data: List<RankingEntity.SweetnessesEntity?>) :
    BaseAdapter<RankingEntity.SweetnessesEntity?>(data) {
    /**
     * Groups one podium slot's views so the same bindRank code can fill first, second and third
     * place.
     */
    data class RankingBinding(
        val sweetNumLayout: View,
        val nameLayout: View,
        val grabTheSofaText: View,
        val avatar1Img: ImageView,
        val avatar2Img: ImageView,
        val avatar1CrownImg: ImageView,
        val avatar2CrownImg: ImageView,
        val name1Text: TextView,
        val name2Text: TextView,
        val sweetNumText: TextView
    )

    interface OnTopThreeItemClickListener {
        fun onItemClick(rankingInfo: RankingEntity.SweetnessesEntity?)
    }

    /**
     * This is read when a slot is tapped, not when it is bound, so a listener set after binding
     * still works; while it is null, taps do nothing.
     */
    private var itemClickListener: OnTopThreeItemClickListener? = null

    init {
        // bindItem reads indexes 0 to 2 directly, so any other size fails here with an
        // IllegalArgumentException at construction.
        require(data.size == 3) { "data size != 3" }
        addItemType(TopThreeItem())
    }

    /**
     * There is always exactly one row, whatever the data, because the whole podium is a single
     * view.
     */
    override fun getItemCount(): Int = 1

    fun setOnTopThreeItemClickListener(onTopThreeItemClickListener: OnTopThreeItemClickListener) {
        itemClickListener = onTopThreeItemClickListener
    }

    inner class TopThreeItem : BindingItem<ItemRankingTopThreeBinding>() {
        override fun bindItem(
            holder: BindingViewHolder<ItemRankingTopThreeBinding>,
            position: Int
        ) {
            val binding = holder.binding

            // Index 0 is first place, 1 is second and 2 is third.
            val topFirstInfo = data[0]
            val topSecondInfo = data[1]
            val topThirdInfo = data[2]

            // 隐藏布局
            if (topFirstInfo == null && topSecondInfo == null && topThirdInfo == null) {
                // isInvisible keeps the space the layouts take, so the row does not collapse; if
                // any entry exists, all three slots show, and the null ones show the empty state.
                binding.topFirstLayout.isInvisible = true
                binding.topSecondLayout.isInvisible = true
                binding.topThirdLayout.isInvisible = true
            } else {
                binding.topFirstLayout.isVisible = true
                binding.topSecondLayout.isVisible = true
                binding.topThirdLayout.isVisible = true
            }

            val topFirstBinding = RankingBinding(
                binding.topFirstSweetNumLayout,
                binding.topFirstNameLayout,
                binding.topFirstGrabTheSofaText,
                binding.topFirstAvatar1Img,
                binding.topFirstAvatar2Img,
                binding.topFirstAvatar1CrownImg,
                binding.topFirstAvatar2CrownImg,
                binding.topFirstName1Text,
                binding.topFirstName2Text,
                binding.topFirstSweetNumText
            )

            // A null entry and an entry with a null rank both lead to the empty state.
            bindRank(topFirstBinding, topFirstInfo?.rank)

            val topSecondBinding = RankingBinding(
                binding.topSecondSweetNumLayout,
                binding.topSecondNameLayout,
                binding.topSecondGrabTheSofaText,
                binding.topSecondAvatar1Img,
                binding.topSecondAvatar2Img,
                binding.topSecondAvatar1CrownImg,
                binding.topSecondAvatar2CrownImg,
                binding.topSecondName1Text,
                binding.topSecondName2Text,
                binding.topSecondSweetNumText
            )

            bindRank(topSecondBinding, topSecondInfo?.rank)

            val topThirdBinding = RankingBinding(
                binding.topThirdSweetNumLayout,
                binding.topThirdNameLayout,
                binding.topThirdGrabTheSofaText,
                binding.topThirdAvatar1Img,
                binding.topThirdAvatar2Img,
                binding.topThirdAvatar1CrownImg,
                binding.topThirdAvatar2CrownImg,
                binding.topThirdName1Text,
                binding.topThirdName2Text,
                binding.topThirdSweetNumText
            )

            bindRank(topThirdBinding, topThirdInfo?.rank)

            // Click listeners are set again on every bind and pass the entry even when it is null,
            // so the receiver must handle empty places.
            binding.topFirstLayout.setOnClickListener { itemClickListener?.onItemClick(topFirstInfo) }

            binding.topSecondLayout.setOnClickListener { itemClickListener?.onItemClick(topSecondInfo) }

            binding.topThirdLayout.setOnClickListener { itemClickListener?.onItemClick(topThirdInfo) }
        }

        /**
         * The crown lines at the end run for both branches. When the user count is wrong, the
         * recursive call with null sets the crowns to hidden and then returns, which skips the
         * outer crown lines.
         */
        fun bindRank(binding: RankingBinding, rank: RankingEntity.RankEntity?) {
            if (rank == null) {
                binding.sweetNumLayout.isVisible = false
                binding.nameLayout.isVisible = false
                binding.grabTheSofaText.isVisible = true
                // Resetting both avatars stops pictures from an earlier pair from staying visible
                // after a rebind.
                Glide.with(context).load(R.drawable.ic_default_avatar_24).circleCrop().into(binding.avatar1Img)
                Glide.with(context).load(R.drawable.ic_default_avatar_24).circleCrop().into(binding.avatar2Img)
            } else {
                // If the user count is not two, the recursive call below reverses these three
                // settings.
                binding.sweetNumLayout.isVisible = true
                binding.nameLayout.isVisible = true
                binding.grabTheSofaText.isVisible = false
                // Any count other than two shows the empty-place state, with default avatars
                // and no crown.
                if (rank.user_infos.size != 2) {
                    bindRank(binding, null)
                    return
                }
                val avatar1Info = rank.user_infos[0]
                val avatar2Info = rank.user_infos[1]
                // The placeholder shows while loading and the error image shows on failure, so a
                // slot never ends up without an avatar.
                Glide.with(context).load(AuthRequest.toLoadModel(avatar1Info.avatar_url))
                    .placeholder(R.drawable.ic_default_avatar_24).error(R.drawable.ic_default_avatar_24).circleCrop().into(binding.avatar1Img)
                Glide.with(context).load(AuthRequest.toLoadModel(avatar2Info.avatar_url))
                    .placeholder(R.drawable.ic_default_avatar_24).error(R.drawable.ic_default_avatar_24).circleCrop().into(binding.avatar2Img)
                binding.name1Text.text = avatar1Info.nickname
                binding.name2Text.text = avatar2Info.nickname
                // The display is capped: 100000 shows "99999+", while 99999 still shows "99999".
                binding.sweetNumText.text = if (rank.count > 99999) "99999+" else rank.count.toString()
            }
            // isInvisible keeps each crown's space so the avatar layout does not shift; a crown is
            // hidden when rank is null or is_vip is false or null.
            binding.avatar1CrownImg.isInvisible = rank?.is_vip != true
            binding.avatar2CrownImg.isInvisible = rank?.is_vip != true
        }
    }
}
