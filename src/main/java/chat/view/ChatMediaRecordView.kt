/*
 * Result callbacks for chat media records, where isRefresh marks refresh results on success and
 * failure alike.
 */
package chat.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.ChatMediaRecordBean

interface ChatMediaRecordView : BaseView {
    fun onMediaRecordsLoaded(isRefresh: Boolean, resultList: List<ChatMediaRecordBean>)
    fun onMediaLoadFailed(isRefresh: Boolean)
}
