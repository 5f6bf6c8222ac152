/*
 * Lists strategy tasks, one row per entry, each row showing an image, a title, a tip and an
 * optional progress bar.
 */
package zone.gardazo.gardazo.ranking.adapter

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemRankingStrategyTaskBinding
import zone.gardazo.gardazo.entity.RankingStrategyEntity

class StrategyTaskAdapter(data: List<RankingStrategyEntity.StrategiesTaskEntity>) : BaseAdapter<RankingStrategyEntity.StrategiesTaskEntity>(data) {

    init {
        addItemType(StrategyTaskItem())
    }

    inner class StrategyTaskItem : BindingItem<ItemRankingStrategyTaskBinding>() {
        override fun bindItem(holder: BindingViewHolder<ItemRankingStrategyTaskBinding>, position: Int) {
            val binding = holder.binding
            // The position indexes data directly, because there is one row per entry.
            val taskInfo = data[position]

            // No placeholder is set, so an image view reused from another row may show that row's
            // picture until the load finishes.
            Glide.with(context).load(taskInfo.image_url).into(binding.taskImg)
            binding.taskNameText.text = taskInfo.title
            binding.taskDetailsText.text = taskInfo.tip
            // The bar is hidden explicitly because a reused row may still show a bar from an
            // earlier task; the return skips setting progress.
            if (taskInfo.progress == null) {
                binding.taskProgressBar.isVisible = false
                return
            }
            binding.taskProgressBar.isVisible = true
            binding.taskProgressBar.progress = taskInfo.progress
        }
    }
}
