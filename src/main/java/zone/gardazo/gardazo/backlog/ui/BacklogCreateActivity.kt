/*
 * Screen for creating a new backlog entry for a chosen date, using presenter, items, color,
 * remindTime, targetType and binding inherited from BaseBacklogEditActivity. loadIntentData
 * restores a stored draft for the date when the presenter returns one; otherwise it sets default
 * values and adds one empty item. Only items with a non-blank description are saved, enable the
 * confirm button or count as content when going back. After a successful create, drafts for
 * remindTime are deleted and SimpleEvent 14 is posted before the screen finishes.
 */
package zone.gardazo.gardazo.backlog.ui

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.content.Intent
import android.view.View
import app.core.DateUtils
import java.util.Calendar
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.entity.BacklogColorEnum
import zone.gardazo.gardazo.entity.BacklogItemBean
import zone.gardazo.gardazo.entity.SimpleEvent

class BacklogCreateActivity : BaseBacklogEditActivity() {

    override fun loadIntentData() {
        // The lookup uses the raw date extra, falling back to the current time when the extra is
        // absent.
        val draftEntity = presenter.getDraft(intent.getLongExtra("date", System.currentTimeMillis()))
        if (null != draftEntity) {
            targetType = draftEntity.targetType
            remindTime = draftEntity.remindTime
            val color = BacklogColorEnum.get(draftEntity.color)
            this.color = color!!
            if (null != draftEntity.items)
                items.addAll(draftEntity.items!!)
        } else {
            // The target type defaults to 1 when the extra is missing.
            targetType = intent.getIntExtra("targetType", 1)
            //创建时间在选中时间基础上加1小时
            val calendar = DateUtils.getCalendar(intent.getLongExtra("date", System.currentTimeMillis()))
            // For example, 14:30 becomes 15:30, but 23:20 becomes 23:59 so the time stays on the
            // same day.
            if (calendar[Calendar.HOUR_OF_DAY] == 23) calendar[Calendar.MINUTE] = 59 else calendar.add(Calendar.HOUR_OF_DAY, 1)
            remindTime = calendar.timeInMillis

            val color = BacklogColorEnum.random()
            this.color = color!!

            // One blank item, so the list opens with a row ready to edit.
            items.add(BacklogItemBean())
        }
    }

    override fun onBacklogCreated() {
        presenter.deleteDraftsForDate(remindTime)
        EventBus.getDefault().post(SimpleEvent<Any>(14))
        finish()
    }

    override fun saveBacklog() {
        val validList: MutableList<BacklogItemBean> = java.util.ArrayList()
        for (item in items) {
            // Blank descriptions are dropped; for example, an item holding only spaces is not sent
            // to createBacklog.
            if (item!!.description != null && !item.description.isBlank()) validList.add(item)
        }
        val color = color.toHexColor()
        presenter.createBacklog(color, remindTime, targetType, validList)
    }

    override fun onItemEditRequested() {
        // The confirm button is enabled only while at least one item has a non-blank description.
        binding.confirmBtn.setEnabled(!items.filter { item: BacklogItemBean? -> item!!.description != null && !item.description.isBlank() }.isEmpty())
    }

    override fun onBackPressed() {
        val validList: MutableList<BacklogItemBean> = java.util.ArrayList()
        for (item in items) {
            if (item!!.description != null && !item.description.isBlank()) validList.add(item)
        }
        // With content, a dialog asks whether to keep a draft. The cancel button deletes drafts
        // for remindTime and leaves; the OK button saves the non-blank items as a draft and
        // leaves. With no content, drafts are deleted and the screen closes directly.
        if (validList.isNotEmpty()) SimpleMsgDialog(context).setMessage("即将退出当前页面，是否暂存已有内容？").setCancelButton("不暂存") { dialog: SimpleMsgDialog, view: View? ->
            presenter.deleteDraftsForDate(remindTime)
            dialog.dismiss()
            super@BacklogCreateActivity.onBackPressed()
        }.setOkButton("暂存") { dialog: SimpleMsgDialog, view: View? ->
            val color = color.toHexColor()
            presenter.saveDraft(color, remindTime, targetType, validList)
            dialog.dismiss()
            super@BacklogCreateActivity.onBackPressed()
        }.show() else {
            presenter.deleteDraftsForDate(remindTime)
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * The "date" and "targetType" extras are the ones read back in loadIntentData.
         */
        fun start(context: Context, date: Long, targetType: Int) {
            val intent = Intent(context, BacklogCreateActivity::class.java)
            intent.putExtra("date", date)
            intent.putExtra("targetType", targetType)
            context.startActivity(intent)
        }
    }
}
