/*
 * Edits an existing backlog entry on top of the shared edit screen. The launcher puts a target
 * type and a DayBacklogItem into the intent. The base onCreate calls loadIntentData before
 * building views, so the entry's reminder time, color and task copies are in place when the list
 * is first set up. Saving sends only the non-blank tasks to the presenter. Back navigation
 * compares the edited time and tasks with the original entry and asks for confirmation when they
 * differ.
 */
package zone.gardazo.gardazo.backlog.ui

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.content.Intent
import android.view.View
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.entity.BacklogColorEnum
import zone.gardazo.gardazo.entity.BacklogItemBean
import zone.gardazo.gardazo.entity.BacklogListEntity.DayBacklogItem
import zone.gardazo.gardazo.entity.SimpleEvent

/**
 * 更新备忘录
 */
class BacklogUpdateActivity : BaseBacklogEditActivity() {

    companion object Launcher {
        /**
         * [BacklogUpdateActivity] 的启动器
         */
        fun start(context: Context, targetType: Int, data: DayBacklogItem) {
            // loadIntentData reads both extras back under these same keys, "targetType" and
            // "data".
            val intent = Intent(context, BacklogUpdateActivity::class.java)
            intent.putExtra("targetType", targetType)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    /**
     * 要更新的备忘录数据
     */
    var backlogItem: DayBacklogItem? = null

    override fun loadIntentData() {
        val serializableExtra = intent.getSerializableExtra("data")
        // When the extra is missing or has another type, nothing is loaded and backlogItem stays
        // null, so saveBacklog and hasUnsavedChanges do nothing.
        if (serializableExtra is DayBacklogItem) {
            targetType = intent.getIntExtra("targetType", 1)
            backlogItem = serializableExtra
            // reminded_at is multiplied by 1000 because remindTime is held in milliseconds and
            // compared with System.currentTimeMillis(); for example 1700000000 becomes
            // 1700000000000.
            remindTime = serializableExtra.reminded_at * 1000L
            color = BacklogColorEnum.get(serializableExtra.color)
            // Each task is copied into a new BacklogItemBean, so edits to items leave
            // calendar_tasks untouched as the baseline for hasUnsavedChanges. Only status and
            // description are copied.
            for (i in 0 until serializableExtra.calendar_tasks.size) {
                val backlogItemBean = BacklogItemBean()
                backlogItemBean.status = serializableExtra.calendar_tasks[i].status
                backlogItemBean.description = serializableExtra.calendar_tasks[i].description
                items.add(backlogItemBean)
            }
        }
    }

    override fun initView() {
        super.initView()
        // The target type cannot be changed when updating. INVISIBLE hides the button but keeps
        // its space in the layout.
        binding.targetTypeBtn.visibility = View.INVISIBLE
        binding.confirmBtn.isEnabled = true
    }

    /**
     * 点击保存按钮时
     */
    override fun saveBacklog() {
        // The property is copied to a local value so the null check smart-casts it.
        val backlogItem = backlogItem
        if (backlogItem != null) {
            // 去除内容为空的待办事项
            val backlogItems = items.filter { !it.description.isNullOrBlank() }
            // The original reminder time, converted to milliseconds, is passed alongside the
            // edited remindTime, together with the tasks that have text.
            presenter.updateBacklog(
                targetType, 1000L * backlogItem.reminded_at, remindTime, backlogItems
            )
        }
    }

    /**
     * No action is needed when items are edited, because changes are only detected when leaving,
     * through hasUnsavedChanges.
     */
    override fun onItemEditRequested() {}

    /**
     * When the update succeeds, an event is posted and the screen closes.
     */
    override fun onBacklogUpdated() {
        // Posts a SimpleEvent with code 14 on the default bus, so subscribers elsewhere can react,
        // and then closes.
        EventBus.getDefault().post(SimpleEvent<Any>(14))
        finish()
    }

    override fun onBackPressed() {
        // "Cancel" leaves without saving and "OK" keeps the user on the screen.
        if (hasUnsavedChanges()) {
            SimpleMsgDialog(context)
                .setMessage("已编辑内容暂未保存，是否直接退出？")
                .setCancelButton("直接退出") { dialog, _ ->
                    dialog.dismiss()
                    // Calls the superclass directly, which skips this override and so does not
                    // reopen the dialog.
                    super.onBackPressed()
                }
                .setOkButton("暂不退出") { dialog, _, ->
                    dialog.dismiss()
                }.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 是否存在未保存的修改
     */
    private fun hasUnsavedChanges(): Boolean {
        // Returns false when no entry was loaded. Tasks are compared only when the reminder time
        // is unchanged.
        var edit = false
        backlogItem?.let {
            val oldTime = it.reminded_at * 1000L
            if (oldTime != remindTime) {
                edit = true
            } else {
                // 比较原始数据和修改后的数据是否相同
                val list1 = items.filter { i -> !i.description.isNullOrBlank() } // 去除空白事项
                val list2 = it.calendar_tasks
                if (!isSameItemList(list1, list2)) {
                    edit = true
                }
            }
        }
        return edit
    }

    /**
     * 比较两个待办列表里各元素是否相同
     */
    fun isSameItemList(list1: List<BacklogItemBean>, list2: List<BacklogItemBean>): Boolean {
        // Elements are compared pairwise, in order, with equals. A reordered list therefore counts
        // as different even if it holds the same tasks.
        if (list1.size != list2.size) return false
        for (i in list1.indices) {
            if (list1[i] != list2[i]) return false
        }
        return true
    }

}
