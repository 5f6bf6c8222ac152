/*
 * Shared base for the screens that create or edit a backlog entry. onCreate inflates the binding
 * and then calls loadIntentData, initView and refreshViews in that order. Subclasses therefore
 * fill items, color, remindTime and targetType before the lazily created adapter captures items
 * and color. The items list is shared by the subclasses, the adapter listener and the drag
 * callback, and dragging is allowed only while the adapter has set reorderable. Button clicks go
 * to onClick, which opens the reminder time picker or the target type dialog, or calls the
 * subclass's saveBacklog. Both dialogs are created on first use and reused afterwards.
 */
package zone.gardazo.gardazo.backlog.ui

import app.backlog.BacklogPresenter
import app.core.AvatarLoader
import app.core.DateUtil
import app.core.ResourceUtils
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import backlog.BacklogListView
import java.util.Collections
import app.callback.ResultCallback
import app.ui.listener.ClickListener
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.backlog.adapter.BacklogCreateAdapter
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.databinding.ActivityBacklogEditBinding
import zone.gardazo.gardazo.entity.BacklogColorEnum
import zone.gardazo.gardazo.entity.BacklogItemBean

/**
 * 编辑备忘录Activity基类
 */
abstract class BaseBacklogEditActivity : BaseActivity<BacklogPresenter>(), BacklogListView,
    View.OnClickListener {

    /**
     * 视图
     */
    protected lateinit var binding: ActivityBacklogEditBinding

    /**
     * 备忘录的颜色
     */
    lateinit var color: BacklogColorEnum

    /**
     * 时间选择弹窗
     */
    var datePicker: ReminderTimePicker? = null

    /**
     * 目标类型选择弹窗
     */
    var targetTypeDialog: TargetTypeDialog? = null

    /**
     * 整个或部分列表是否可以拖动排序
     */
    var reorderable = false

    /**
     * 待办列表数据
     */
    val items: MutableList<BacklogItemBean> = ArrayList()

    /**
     * Adapter
     */
    val adapter: BacklogCreateAdapter by lazy { BacklogCreateAdapter(items, color) }

    /**
     * 提醒时间
     */
    var remindTime = System.currentTimeMillis()

    /**
     * 目标类型
     */
    var targetType = 1

    override fun onBacklogCreated() {
        TODO("Not yet implemented")
    }

    override fun onBacklogUpdated() {
        TODO("Not yet implemented")
    }

    override fun createPresenter() = BacklogPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBacklogEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run before initView. The first access to adapter there builds it from color,
        // which is lateinit and would throw if not yet set.
        loadIntentData()
        initView()
        refreshViews()
    }

    /**
     * 解析传过来的数据
     */
    abstract fun loadIntentData()

    /**
     * 初始化控件
     */
    open fun initView() {
        immersive()
        // 初始化RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Returns false so the touch still reaches RecyclerView scrolling and the drag helper
        // after the keyboard is hidden.
        binding.recyclerView.setOnTouchListener { _, _ ->
            hideKeyboard()
            false
        }
        // 初始化Adapter
        adapter.listener = (object : BacklogCreateAdapter.Listener {
            // 单项状态改变
            override fun onCheckChanged(position: Int) {
                // Toggles status between 0 and 1: 0 becomes 1, and 1 becomes 2 % 2 = 0. The value
                // 10 is passed to the adapter as the bind payload.
                items[position].status = (items[position].status + 1) % 2
                adapter.notifyItemChanged(position, 10)
            }

            // 删除一项
            override fun onDeleteItem(position: Int) {
                adapter.removeAt(position)
            }

            // 整个或部分列表可以拖动排序
            override fun onSlideStart() {
                // getMovementFlags reads this flag, so a drag can only begin between onSlideStart
                // and onSlideEnd.
                reorderable = true
            }

            // 整个或部分列表不可以拖动排序
            override fun onSlideEnd() {
                reorderable = false
            }

            // 数据改变时
            override fun onDataChanged() {
                onItemEditRequested()
            }

            // 点击新增事项
            override fun onAddClick() {
                // Limits the list to 10 tasks. At 10 a toast is shown and no row is added.
                if (items.size >= 10) {
                    showToast("每个时间点下最多添加10项待办哦～")
                } else {
                    adapter.add(BacklogItemBean())
                }
            }
        })
        // 为RecyclerView设置拖动排序
        val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
                // Returning 0 blocks dragging. When dragging is allowed it is only up or down, and
                // the swipe flags are 0, so onSwiped is never triggered.
                return if (!reorderable) 0 else ItemTouchHelper.Callback.makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
                )
            }

            override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
            }

            override fun onMove(
                recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder
            ): Boolean {
                // Moves the element one step at a time with adjacent swaps. Going from 1 to 3
                // swaps (1,2) and then (2,3), which lands the dragged item at 3 and shifts the
                // items in between up by one. Going from 3 to 1 swaps (3,2) and then (2,1).
                val fromPosition = viewHolder.bindingAdapterPosition
                val toPosition = target.bindingAdapterPosition
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(items, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(items, i, i - 1)
                    }
                }
                // Tells the adapter about the same move, so its rows stay in step with items.
                adapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun canDropOver(
                recyclerView: RecyclerView, current: ViewHolder, target: ViewHolder
            ): Boolean {
                // An item can only be dropped over rows of the same view type.
                return current.itemViewType == target.itemViewType
            }
        })
        touchHelper.attachToRecyclerView(binding.recyclerView)
        // 按钮的点击事件
        binding.remindTimeBtn.setOnClickListener(ClickListener(this))
        binding.targetTypeBtn.setOnClickListener(ClickListener(this))
        binding.confirmBtn.setOnClickListener(ClickListener(this))
        binding.backBtn.setOnClickListener(ClickListener(this))
    }

    /**
     * 刷新视图显示内容
     */
    open fun refreshViews() {
        // 标题
        binding.titleText.text =
            DateUtil.format2("yyyy年MM月dd日", remindTime) + " " + DateUtil.weekdayName(remindTime)
        // The title is set only here, so picking a new time later updates the time text but not
        // the date title.
        updateRemindTime()
        updateTargetTypeText()
        // 双方的头像
        AvatarLoader.loadAvatar(binding.selfAvatarImg)
        AvatarLoader.loadCoupleAvatar(binding.coupleAvatarImg)
    }

    /**
     * 更新选择提醒时间按钮
     */
    fun updateRemindTime() {
        binding.remindTimeText.text = DateUtil.format2("HH:mm", remindTime)
        // A time that has already passed shows a red clock and red text, otherwise blue. The check
        // runs only when this method is called.
        if (remindTime < System.currentTimeMillis()) {
            // 选择的时间点已经过去
            binding.clockIconImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_clock_red))
            binding.remindTimeText.setTextColor(ResourceUtils.getColor(R.color.red_400))
        } else {
            binding.clockIconImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_clock_blue))
            binding.remindTimeText.setTextColor(ResourceUtils.getColor(R.color.blue_100))
        }
    }

    /**
     * 更新选择目标类型按钮
     */
    fun updateTargetTypeText() {
        // 1 shows only the user's own avatar, 2 only the partner's, and 3 both. Any other value
        // leaves the text and avatars as they were.
        when (targetType) {
            1 -> {
                binding.targetTypeText.setText("仅自己")
                binding.selfAvatarImg.visibility = View.VISIBLE
                binding.coupleAvatarImg.visibility = View.GONE
            }

            2 -> {
                binding.targetTypeText.setText("仅另一半")
                binding.selfAvatarImg.visibility = View.GONE
                binding.coupleAvatarImg.visibility = View.VISIBLE
            }

            3 -> {
                binding.targetTypeText.setText("双方")
                binding.selfAvatarImg.visibility = View.VISIBLE
                binding.coupleAvatarImg.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 待办事项发生修改时
     */
    abstract fun onItemEditRequested()

    override fun onClick(v: View) {
        when (v) {
            // Going through onBackPressed lets a subclass override, such as the unsaved-changes
            // prompt, run for the on-screen back button too.
            binding.backBtn -> onBackPressed()
            binding.remindTimeBtn -> {
                hideKeyboard()
                showRemindTimePicker()
            }

            binding.targetTypeBtn -> {
                showTargetTypePicker()
            }

            binding.confirmBtn -> {
                saveBacklog()
            }
        }
    }

    /**
     * 保存备忘录
     */
    abstract fun saveBacklog()

    /**
     * 显示时间选择弹窗
     */
    fun showRemindTimePicker() {
        // The picker and its callback are built once. The callback writes the chosen time into
        // remindTime and refreshes the button.
        if (datePicker == null) {
            datePicker = ReminderTimePicker(this) { date, _ ->
                remindTime = date
                updateRemindTime()
            }
        }
        // Called on every show, so the picker always opens at the current remindTime.
        datePicker?.setDate(remindTime)
        datePicker?.show()
    }

    /**
     * 显示选择目标类型弹窗
     */
    fun showTargetTypePicker() {
        // Created once. Its callback stores the confirmed value in targetType and refreshes the
        // label and avatars.
        if (targetTypeDialog == null) {
            targetTypeDialog = TargetTypeDialog(context)
            targetTypeDialog?.setListener(ResultCallback {
                targetType = it
                updateTargetTypeText()
            })
        }
        // Preselects the current value on every show, so the dialog mirrors targetType.
        targetTypeDialog?.selectTargetType(targetType)
        targetTypeDialog?.show()
    }

}
