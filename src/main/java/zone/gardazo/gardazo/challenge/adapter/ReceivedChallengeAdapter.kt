/*
 * Adapter that lists CurrentChallengeBean items using one binding-based item type, registered in
 * init. Binding an item fills in its title and description texts. It also wires two click targets,
 * and both report to the single optional itemClickListener2 with the clicked view and the bean.
 */
package zone.gardazo.gardazo.challenge.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemReceivedChallengeBinding
import zone.gardazo.gardazo.entity.CurrentChallengeBean

class ReceivedChallengeAdapter(data: MutableList<CurrentChallengeBean>) :
    BaseAdapter<CurrentChallengeBean>(data) {

    init {
        addItemType(ChallengeItemDelegate())
    }

    inner class ChallengeItemDelegate :
        BindingItem<ItemReceivedChallengeBinding>() {
        override fun inflateBinding(parent: ViewGroup): ItemReceivedChallengeBinding {
            // The item is inflated without a parent, so its layout params are set here to fill the
            // parent in both directions.
            val binding = ItemReceivedChallengeBinding.inflate(LayoutInflater.from(context))
            binding.root.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            return binding
        }

        override fun bindItem(
            holder: BindingViewHolder<ItemReceivedChallengeBinding>, position: Int
        ) {
            val binding = holder.binding
            // The bean comes from the adapter's shared data list, indexed by the bound position.
            val challengeBean = data[position]

            binding.challengeTitleText.text = challengeBean.title
            binding.challengeDescriptionText.text = challengeBean.description

            // The clear button and the record background call the same listener method, so the
            // receiver has to tell them apart by the view passed in.
            binding.clearChallengeBtn.setOnClickListener {
                onClearClick(challengeBean, it)
            }
            binding.recordChallengeBg.setOnClickListener {
                onRecordClick(challengeBean, it)
            }

        }

        private fun onRecordClick(challengeBean: CurrentChallengeBean, it: View?) {
            itemClickListener2?.onItemClick(it!!, challengeBean)
        }

        private fun onClearClick(challengeBean: CurrentChallengeBean, it: View?) {
            itemClickListener2?.onItemClick(it!!, challengeBean)
        }

    }

    interface OnChallengeClickListener {
        fun onItemClick(v: View, challengeCase: CurrentChallengeBean?)
    }

    /**
     * While this is null, item clicks are ignored because of the safe call.
     */
    var itemClickListener2: OnChallengeClickListener? = null

}
