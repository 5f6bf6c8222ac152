/*
 * Backs an editable list of backlog items in which each data row has a checkbox, a delete button,
 * a text field and a drag handle, followed by one extra row holding an add button. getItemCount
 * adds one to the data size, and getItemType returns type 1 only for that last position, so data
 * rows go to ItemDelegate and the final row goes to AddItemDelegate. Row listeners are attached
 * once per holder in initViewHolder and read the holder's current adapter position when they fire.
 * Check, delete, add and drag-handle touches are reported to the owner through listener, while
 * typed text is written straight into items. Strike-through and text color follow the same rule in
 * bindItemView and in the text watcher.
 */
package zone.gardazo.gardazo.backlog.adapter

import android.graphics.Paint
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import app.core.KeyboardUtils
import app.core.ResourceUtils
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.base.BaseAdapter.BindingItem as BaseBindingItem
import zone.gardazo.gardazo.databinding.ItemBacklogCreateAddBinding
import zone.gardazo.gardazo.databinding.ItemBacklogCreateBinding
import zone.gardazo.gardazo.entity.BacklogColorEnum
import zone.gardazo.gardazo.entity.BacklogItemBean

/** 待办编辑适配器 */
class BacklogCreateAdapter(data: MutableList<BacklogItemBean>, val color: BacklogColorEnum) : BaseAdapter<BacklogItemBean?>(data) {

    /**
     * Callbacks to the owner. For check, delete and add, the adapter does not change items itself;
     * it only reports the position or the click.
     */
    interface Listener {
        fun onDataChanged()
        fun onCheckChanged(position: Int)
        fun onDeleteItem(deletePosition: Int)
        fun onAddClick()

        /**
         * onSlideStart fires on ACTION_DOWN on the drag handle, and onSlideEnd fires on ACTION_UP
         * or ACTION_CANCEL.
         */
        fun onSlideStart()
        fun onSlideEnd()
    }

    var listener: Listener? = null

    init {
        addItemType(ItemDelegate())
        addItemType(AddItemDelegate())
    }

    /**
     * With 3 items, positions 0–2 give type 0 (an item row) and position 3 gives type 1 (the add
     * row). These numbers match the ids passed to the two delegates.
     */
    override fun getItemType(position: Int): Int {
        return if (position == items.size) {
            1
        } else {
            0
        }
    }

    inner class ItemDelegate : BaseBindingItem<ItemBacklogCreateBinding?>(0) {

        override fun bindItem(holder: BaseAdapter.BindingViewHolder<ItemBacklogCreateBinding?>, position: Int) {
            val binding: ItemBacklogCreateBinding? = holder.binding
            val item = items.get(position)
            // Calling setText can run this row's TextWatcher, which writes the same text back into
            // the item and calls onDataChanged.
            binding!!.descriptionText.setText(item!!.description)
            bindItemView(item, binding)
        }

        override fun bindItemWithPayloads(
            holder: BaseAdapter.BindingViewHolder<ItemBacklogCreateBinding?>,
            position: Int,
            payloads: MutableList<Any>
        ) {
            val binding: ItemBacklogCreateBinding? = holder.binding
            val item = items.get(position)
            // Payload 10 refreshes only the check state and text style and leaves the field's text
            // alone, so text being typed is kept. Any other non-empty payload does nothing.
            if (payloads.isEmpty()) {
                super.bindItemWithPayloads(holder, position, payloads)
            } else if (payloads[0] == 10) {
                bindItemView(item, binding)
            }
        }

        override fun initViewHolder(holder: BaseAdapter.BindingViewHolder<ItemBacklogCreateBinding?>) {
            super.initViewHolder(holder)
            val binding: ItemBacklogCreateBinding? = holder.binding
            binding!!.descriptionText.setHintTextColor(ResourceUtils.getColor(color.hintColor))

            binding.contentLayout.setBackgroundTintList(ResourceUtils.getColorStateList(color.color))

            // The position is read when the click happens rather than captured at bind time,
            // because rows shift after deletes and moves.
            binding.checkBtn.setOnClickListener(View.OnClickListener { v: View? ->
                if (isValidPosition(holder.getBindingAdapterPosition())) {
                    listener?.onCheckChanged(holder.getBindingAdapterPosition())
                }
            })

            binding.deleteBtn.setOnClickListener(View.OnClickListener { v: View? ->
                if (isValidPosition(holder.getBindingAdapterPosition())) {
                    listener?.onDeleteItem(holder.getBindingAdapterPosition())
                }
                // onDataChanged runs after onDeleteItem, so the owner sees the delete first. It
                // also runs when the position check fails.
                if (listener != null) {
                    listener!!.onDataChanged()
                }
            })

            binding.descriptionText.setImeOptions(EditorInfo.IME_ACTION_DONE)
            binding.descriptionText.setRawInputType(InputType.TYPE_CLASS_TEXT)
            // Done only hides the soft keyboard and consumes the action. Other actions return
            // false so the default handling still applies.
            binding.descriptionText.setOnEditorActionListener(OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideSoftInput(v!!)
                    return@OnEditorActionListener true
                }
                false
            })
            binding.descriptionText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val position = holder.getBindingAdapterPosition()
                    if (isValidPosition(position)) {
                        // The edited text is stored straight into the item at the current
                        // position, so items holds the typed text without a rebind.
                        items.get(position)!!.setDescription(if (s != null) s.toString() else null)
                        // This mirrors bindItemView: strike-through and the assist color apply
                        // only to a checked item (status not 0) with non-empty text. For example,
                        // clearing a checked item's text removes the strike-through.
                        if (items.get(position)!!.status == 0 || s == null || s.length == 0) {
                            binding.descriptionText.setPaintFlags(binding.descriptionText.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
                            binding.descriptionText.setTextColor(ResourceUtils.getColor(color.textColor))
                        } else {
                            binding.descriptionText.setPaintFlags(binding.descriptionText.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                            binding.descriptionText.setTextColor(ResourceUtils.getColor(R.color.textAssistColor))
                        }
                    }
                    // This runs on every text change, even when the position check fails.
                    if (listener != null) {
                        listener!!.onDataChanged()
                    }
                }
            })
            // Returning true consumes every touch on the handle. The owner is only told when a
            // press starts and when it ends or is cancelled.
            binding.slideBtn.setOnTouchListener(View.OnTouchListener { v: View?, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (listener != null) {
                        listener!!.onSlideStart()
                    }
                } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    if (listener != null) {
                        listener!!.onSlideEnd()
                    }
                }
                true
            })
        }
    }

    inner class AddItemDelegate : BaseBindingItem<ItemBacklogCreateAddBinding?>(1) {
        override fun bindItem(holder: BaseAdapter.BindingViewHolder<ItemBacklogCreateAddBinding?>, position: Int) {
        }

        override fun initViewHolder(holder: BaseAdapter.BindingViewHolder<ItemBacklogCreateAddBinding?>) {
            super.initViewHolder(holder)
            // The add row has nothing to bind. Its button only calls onAddClick, which leaves
            // adding data to the owner.
            holder.binding!!.addBtn.setOnClickListener(View.OnClickListener { v: View? -> if (null != listener) listener!!.onAddClick() })
        }
    }

    /**
     * One more than the data size, to make room for the trailing add row.
     */
    override fun getItemCount(): Int {
        return items.size + 1
    }

    /**
     * Any status other than 0 counts as checked. The check drawable is set from color on every
     * bind, and strike-through also needs a non-empty description.
     */
    private fun bindItemView(item: BacklogItemBean?, binding: ItemBacklogCreateBinding?) {
        val checked = item!!.status != 0
        binding!!.checkBtn.setBackground(ResourceUtils.getDrawable(color.checkDrawableId))
        binding.checkBtn.setChecked(checked)
        if (checked && item.description.length > 0) {
            binding.descriptionText.setPaintFlags(binding.descriptionText.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            binding.descriptionText.setTextColor(ResourceUtils.getColor(R.color.textAssistColor))
        } else {
            binding.descriptionText.setPaintFlags(binding.descriptionText.getPaintFlags() and Paint.STRIKE_THRU_TEXT_FLAG.inv())
            binding.descriptionText.setTextColor(ResourceUtils.getColor(color.textColor))
        }
    }
}
