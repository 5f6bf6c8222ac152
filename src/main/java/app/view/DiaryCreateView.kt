package app.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.DiaryDraft
import zone.gardazo.gardazo.entity.MediaInfoBean

/**
 * The diary editor: voice recording as it goes, the restored draft, and a published diary.
 */
interface DiaryCreateView : BaseView {
    fun onRecordStart()
    fun updateRecordDuration(mills: Long)
    fun onRecordComplete(mediaInfo: MediaInfoBean?)
    fun restoreDraft(diaryDraft: DiaryDraft)
    fun finishPage()
}
