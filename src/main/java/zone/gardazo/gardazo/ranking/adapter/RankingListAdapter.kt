/*
 * Binds ranking rows, each showing a pair of users with their avatars, names, a shared rank number
 * and a count, and highlights the row whose id matches myId. A row whose user_infos does not hold
 * exactly two users is bound in a placeholder state and returns early. Otherwise both avatars are
 * loaded through AuthRequest, with VIP styling chosen from is_vip. setMyId stores the id and
 * rebinds every row.
 */
package zone.gardazo.gardazo.ranking.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import app.core.AuthRequest
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemRankingBinding
import zone.gardazo.gardazo.entity.RankingEntity

class RankingListAdapter(data: List<RankingEntity.SweetnessesEntity>) : BaseAdapter<RankingEntity.SweetnessesEntity>(data) {

  /**
   * Stays -1 until setMyId is called; the highlight only appears on a row whose id equals it.
   */
  private var myId: Int = -1

  init {
    addItemType(RankingItemDelegate())
  }

  inner class RankingItemDelegate() : BindingItem<ItemRankingBinding>() {

    @SuppressLint("SetTextI18n")
    override fun bindItem(
      holder: BindingViewHolder<ItemRankingBinding>,
      position: Int
    ) {
      val binding = holder.binding
      // Rank numbers start at 4: position 0 shows 4, and position 5 shows 9.
      val rank = position + 4
      val item = items[position]

      val users = item.rank.user_infos

      // Because views are recycled, both images are cleared and every field is reset here; without
      // this, a placeholder row could show a previous row's avatars, names or crowns.
      if (users.size != 2) {
        Glide.with(context).clear(binding.avatarImg1)
        Glide.with(context).clear(binding.avatarImg2)
        binding.avatarImg1.setImageResource(R.drawable.ic_baseline_account_circle_24)
        binding.avatarImg2.setImageResource(R.drawable.ic_baseline_account_circle_24)
        binding.avatarCrownImg1.visibility = View.INVISIBLE
        binding.avatarCrownImg2.visibility = View.INVISIBLE
        binding.nameText1.text = ""
        binding.nameText2.text = ""
        binding.oursRankingText.text = rank.toString()
        // Large counts are capped for display: 100000 shows "99999+", while 99999 shows as is.
        binding.oursSweetNumText.text = if (item.rank.count > 99999) "99999+" else item.rank.count.toString()
        binding.myLocationLayout.visibility = if (myId == item.id) View.VISIBLE else View.INVISIBLE
        return
      }

      val user1 = users[0]
      val user2 = users[1]

        Glide.with(context)
          .load(
            AuthRequest.fromUrl(user1.avatar_url)
          )
          .placeholder(R.drawable.ic_baseline_account_circle_24)
          .error(R.drawable.ic_baseline_account_circle_24)
          .into(binding.avatarImg1)

        Glide.with(context)
          .load(
            AuthRequest.fromUrl(user2.avatar_url)
          )
          .placeholder(R.drawable.ic_baseline_account_circle_24)
          .error(R.drawable.ic_baseline_account_circle_24)
          .into(binding.avatarImg2)

        // Stroke color and crown visibility are set in both branches, so a recycled view never
        // keeps the other state.
        if (item.rank.is_vip) {
          binding.avatarImg1.strokeColor =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.vip_avatar_stroke))
          binding.avatarImg2.strokeColor =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.vip_avatar_stroke))
          binding.avatarCrownImg1.visibility = View.VISIBLE
          binding.avatarCrownImg2.visibility = View.VISIBLE
        }
        else {
          binding.avatarImg1.strokeColor =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.no_vip_avatar_stroke))
          binding.avatarImg2.strokeColor =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.no_vip_avatar_stroke))
          binding.avatarCrownImg1.visibility = View.INVISIBLE
          binding.avatarCrownImg2.visibility = View.INVISIBLE
        }

        binding.nameText1.text = user1.nickname
        binding.nameText2.text = user2.nickname
        binding.oursRankingText.text = rank.toString()
        binding.oursSweetNumText.text = if (item.rank.count > 99999) "99999+" else item.rank.count.toString()

        if (myId == item.id) {
          binding.myLocationLayout.visibility = View.VISIBLE
        }
        else {
          binding.myLocationLayout.visibility = View.INVISIBLE
        }
    }
  }

  fun setMyId(id: Int) {
    myId = id
    // The highlighted row can be anywhere in the list, so the whole list is rebound rather than a
    // single item.
    notifyDataSetChanged()
  }
}
