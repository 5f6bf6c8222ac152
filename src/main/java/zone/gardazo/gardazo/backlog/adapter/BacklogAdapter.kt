/*
 * Adapts one day's backlog groups for a RecyclerView. Each DayBacklogItem shows a reminder time
 * and a column of task rows built in code, all tinted by the group's BacklogColorEnum. The init
 * block registers empty and error placeholders next to the group delegate. A tap on a group or on
 * a task's check button goes to `listener`. A payload of 10 updates only the check buttons' states
 * instead of rebuilding the rows.
 */
package zone.gardazo.gardazo.backlog.adapter

import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import app.core.DateUtil
import app.core.DensityUtils
import app.core.ResourceUtils
import zone.gardazo.gardazo.LoveApplication
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.databinding.ItemBacklogBinding
import zone.gardazo.gardazo.entity.BacklogColorEnum
import zone.gardazo.gardazo.entity.BacklogItemBean
import zone.gardazo.gardazo.entity.BacklogListEntity

class BacklogAdapter(data: MutableList<BacklogListEntity.DayBacklogItem>) :
    BaseAdapter<BacklogListEntity.DayBacklogItem>(data) {
    /**
     * Optional; while it is null, group taps and check taps are ignored.
     */
    var listener: ActionListener? = null

    public interface ActionListener {
        fun onItemClick(position: Int)

        /**
         * Receives the requested new state and the task id; the adapter does not toggle the button
         * itself, so its state changes only on a rebind or a payload-10 update.
         */
        fun onCheckChanged(isChecked: Boolean, backlogId: Int)
    }

    inner class BacklogItemDelegate : BindingItem<ItemBacklogBinding>() {
        public override fun bindItem(
            holder: BindingViewHolder<ItemBacklogBinding>,
            position: Int
        ) {
            val binding = holder.binding
            val item: BacklogListEntity.DayBacklogItem = data[position]
            // reminded_at is in seconds; multiplying by 1000L gives milliseconds in Long
            // arithmetic, so values such as 1_700_000_000 do not overflow Int.
            binding.timeText.setText(DateUtil.format("HH:mm", item.getReminded_at() * 1000L))
            // A reminder at or after the current time gets clock_icon and blue text; a past one
            // gets clock_icon_2 and grey.
            if (item.getReminded_at() * 1000L >= System.currentTimeMillis()) {
                binding.clockIconImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.clock_icon))
                binding.timeText.setTextColor(ResourceUtils.getColor(R.color.color_2778E6))
            } else {
                binding.clockIconImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.clock_icon_2))
                binding.timeText.setTextColor(ResourceUtils.getColor(R.color.color_66666CB3))
            }

            // Holders are recycled, so old rows are removed before one row per calendar task is
            // rebuilt.
            binding.itemLayout.removeAllViews()
            val color: BacklogColorEnum = BacklogColorEnum.get(item.getColor())
            for (i in item.getCalendar_tasks().withIndex()) {
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Puts a 12dp gap between rows and none above the first.
                params.topMargin = if (i.index != 0) DensityUtils.dpToPx(context, 12f) else 0
                binding.itemLayout.addView(createTaskRow(color, i.value), params)
            }
            binding.itemLayout.backgroundTintList =
                ResourceUtils.getColorStateList(color.color)
        }

        public override fun bindItemWithPayloads(
            holder: BindingViewHolder<ItemBacklogBinding>,
            position: Int,
            payloads: MutableList<Any?>
        ) {
            // Only the last payload is checked. Child views are matched to calendar_tasks by
            // index, which relies on bindItem adding rows in task order; a non-zero status means
            // checked.
            if (payloads.isNotEmpty() && payloads.last() == 10) {
                for (i in holder.binding.itemLayout.children.withIndex()) {
                    val checkBtn = i.value
                        .findViewWithTag<CheckedTextView?>("checkBtn")
                    if (checkBtn != null) {
                        checkBtn.setChecked(
                            data[position].getCalendar_tasks()
                                .get(i.index).getStatus() != 0
                        )
                    }
                }
            }
            super.bindItemWithPayloads(holder, position, payloads)
        }

        public override fun initViewHolder(holder: BindingViewHolder<ItemBacklogBinding>) {
            super.initViewHolder(holder)
            val itemLayout: View = holder.binding.itemLayout
            // The click listener is attached once per holder rather than on every bind, so the
            // position is read when the tap happens.
            itemLayout.setOnClickListener(View.OnClickListener { v ->
                handleItemClick(
                    holder,
                    v
                )
            })
        }

        private fun handleItemClick(holder: BindingViewHolder<ItemBacklogBinding>, v: View) {
            // getBindingAdapterPosition can return NO_POSITION (-1) while the holder is detached
            // from the data, so the position is validated before it is reported.
            if (isValidPosition(holder.getBindingAdapterPosition())) {
                listener?.onItemClick(holder.getBindingAdapterPosition())
            }
        }

        private fun createTaskRow(
            color: BacklogColorEnum,
            item: BacklogItemBean
        ): View {
            val rootLayout = LinearLayout(context)
            rootLayout.setOrientation(LinearLayout.HORIZONTAL)
            rootLayout.setBaselineAligned(false)

            val checkBtn = CheckedTextView(context)
            // The tag lets bindItemWithPayloads find this button inside each row without keeping
            // references.
            checkBtn.setTag("checkBtn")
            checkBtn.setBackground(ResourceUtils.getDrawable(color.checkDrawableId))
            checkBtn.setChecked(item.getStatus() != 0)
            checkBtn.setOnClickListener(View.OnClickListener { v ->
                handleCheckClick(
                    checkBtn,
                    item,
                    v
                )
            })
            val descText = TextView(context)
            descText.setText(item.getDescription())
            descText.setHintTextColor(ResourceUtils.getColor(color.hintColor))
            // The size is set in pixels after a dp conversion, so the text ignores the user's font
            // scale setting.
            descText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                DensityUtils.dpToPx(descText.getContext(), 43f).toFloat()
            )
            // Completed tasks (non-zero status) get a strikethrough and grey text; otherwise the
            // flag is cleared with `and inv()`, so a reused paint flag cannot leave a stale
            // strikethrough.
            if (item.getStatus() != 0) {
                descText.setPaintFlags(descText.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                descText.setTextColor(ResourceUtils.getColor(R.color.color_66666CB3))
            } else {
                descText.setPaintFlags(descText.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
                descText.setTextColor(ResourceUtils.getColor(color.textColor))
            }


            // The check button is a fixed 75dp square, placed to the left of the description.
            rootLayout.addView(
                checkBtn,
                DensityUtils.dpToPx(context, 75f),
                DensityUtils.dpToPx(context, 75f)
            )
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = DensityUtils.dpToPx(context, 9f)
            rootLayout.addView(descText, params)
            return rootLayout
        }

        private fun handleCheckClick(
            checkBtn: CheckedTextView,
            item: BacklogItemBean,
            v: View
        ) {
            // Sends the opposite of the button's current state, meaning the state the user asked
            // for.
            listener?.onCheckChanged(!checkBtn.isChecked(), item.getId())
        }
    }

    init {
        // Enables the empty and error placeholders registered below.
        this.emptyEnabled = true
        this.errorEnabled = true

        val emptyItem = DefEmptyItem(
            ResourceUtils.getDrawable(R.drawable.def_empty_icon),
            "当天暂未添加待办哦~"
        )
        val errorItem = DefErrorItem()
        // The application context is used for dp conversion because no view context exists while
        // the adapter is being constructed.
        emptyItem.setBottomMargin(DensityUtils.dpToPx(LoveApplication.getAppContext(), 230f))
        errorItem.setBottomMargin(DensityUtils.dpToPx(LoveApplication.getAppContext(), 230f))
        this.addItemType(emptyItem)
        this.addItemType(errorItem)
        this.addItemType(BacklogItemDelegate())
    }
}
