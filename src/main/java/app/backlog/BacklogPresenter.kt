/*
 * Creates and updates backlog tasks on the server and keeps local drafts per user and day in
 * LitePal. Times arrive in milliseconds and are divided by 1000 before they go into request
 * bodies. Drafts are keyed by uid plus the remind time passed through DateUtils.adjustField(…, 3).
 * saveDraft, deleteDraftsForDate and getDraft must derive that key the same way to find each
 * other's rows. After a successful create for target types 2 or 3, a reminder message is sent at
 * most once per day per process.
 */
package app.backlog

import backlog.BacklogListView
import app.chat.MessageSender
import app.core.DateUtil
import app.core.DateUtils
import app.core.RxTransformers
import app.core.UserSession
import app.net.ApiCallback
import org.litepal.LitePal
import org.litepal.extension.saveAll
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BacklogCreateBody
import zone.gardazo.gardazo.entity.BacklogDraft
import zone.gardazo.gardazo.entity.BacklogItemBean
import zone.gardazo.gardazo.entity.BacklogUpdateBody
import zone.gardazo.gardazo.entity.BaseEntity

/**
 * 待办 Presenter：创建、更新待办，以及本地草稿的读写。
 */
class BacklogPresenter : BasePresenter<BacklogListView>() {

    /**
     * Because the set lives in the companion, it is shared by every presenter instance and is held
     * in memory only.
     */
    companion object {
        /** 已发送过待办消息的日期集合，避免重复发送。格式：yyyyMMdd */
        private val notifiedDates = HashSet<String>()
    }

    fun createBacklog(
        color: String, remindTime: Long, targetType: Int,
        items: List<BacklogItemBean>,
    ) {
        // Dividing by 1000 converts millis to seconds, for example 1_700_000_000_000 becomes
        // 1_700_000_000.
        dataSource.service().createBacklogTask(BacklogCreateBody(color, remindTime / 1000, targetType, items))
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .doOnNext { t ->
            if (!t.isSuccess) return@doOnNext
            // doOnNext runs before the subscriber's onSuccess, so the reminder is sent before
            // view.onBacklogCreated.
            if (targetType == 2 || targetType == 3)
                // The day is recorded only after a message is sent. If createBacklogRemind returns
                // null, nothing is recorded, so a later create on the same day tries again.
                if (!notifiedDates.contains(DateUtil.format2("yyyyMMdd", remindTime))) {
                    val remindTime1 = String.format("%s的待办", DateUtil.format("MM/dd", remindTime))
                    val sender = MessageSender
                    val item = sender.createBacklogRemind(remindTime1, remindTime / 1000) ?: return@doOnNext
                    sender.sendMessage2(item)
                    notifiedDates.add(DateUtil.format2("yyyyMMdd", remindTime))
                }
        }.subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
            override fun onSuccess(t: BaseEntity<*>) {
                if (t.isSuccess) {
                    view.onBacklogCreated()
                } else {
                    view.showToast(t.message)
                }
            }
        })
    }

    fun saveDraft(
        color: String, remindTime: Long, targetType: Int,
        items: List<BacklogItemBean>,
    ) {
        val date = DateUtils.calendarOf(remindTime).apply { DateUtils.adjustField(this, 3) }
        // Earlier drafts for the same day are removed first, so getDraft finds only this one.
        deleteDraftsForDate(remindTime)
        BacklogDraft().apply {
            this.date = date.timeInMillis
            uid = UserSession.getUserId()
            this.color = color
            this.remindTime = remindTime
            this.targetType = targetType
            this.items = items
            // Clearing the saved state makes saveAll insert the items as new rows instead of
            // updating rows from an earlier draft.
            items.forEach { it.clearSavedState() }
            items.saveAll()
            save()
        }
    }

    fun deleteDraftsForDate(remindTime: Long) {
        val date = DateUtils.calendarOf(remindTime).apply { DateUtils.adjustField(this, 3) }
        // The uid and date go in as strings to fill the two placeholders in the condition.
        LitePal.deleteAll(BacklogDraft::class.java,
            "uid=? and date=?", "${UserSession.getUserId()}", "${date.timeInMillis}"
        )
    }

    fun updateBacklog(targetType: Int, remindTime: Long, newRemindTime: Long, items: List<BacklogItemBean>) {
        // Both the old and the new remind time are sent, converted to seconds.
        dataSource.service().updateBacklog(
            BacklogUpdateBody(
                targetType,
                remindTime / 1000,
                newRemindTime / 1000,
                items
            )
        )
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                override fun onSuccess(t: BaseEntity<*>) {
                    if (t.isSuccess) {
                        view.onBacklogUpdated()
                    } else {
                        view.showToast(t.message)
                    }
                }
            })
    }

    fun getDraft(remindTime: Long): BacklogDraft? {
        val date = DateUtils.calendarOf(remindTime).apply { DateUtils.adjustField(this, 3) }
        // With eager loading the associated items come back too. If several rows match, the last
        // one is returned, and null is returned when none match.
        return LitePal.where("uid=? and date=?",  "${UserSession.getUserId()}", "${date.timeInMillis}").findLast(
            BacklogDraft::class.java, true
        )
    }
}
