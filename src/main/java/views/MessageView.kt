package views

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.MessageBean

/** System messages page: a loaded page of messages, or a failed load. */
interface MessageView : BaseView {
    fun showMessages(systemMessageList: List<MessageBean>, isRefresh: Boolean)
    fun onLoadFailed(isRefresh: Boolean)
}
