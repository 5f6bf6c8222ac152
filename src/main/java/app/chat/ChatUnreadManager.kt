package app.chat

import androidx.lifecycle.MutableLiveData
import app.im.IMManager
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.chat.model.ReceiptData

/**
 * The partner's read receipt time and the count of unread received messages, for the chat's read
 * marks and the home screen's badge.
 */
object ChatUnreadManager {
    /** The send_time of the newest own message the partner has read. */
    val receiptTime = MutableLiveData<Long>()

    val unreadCountLiveData = MutableLiveData<Int>()

    fun register() {
        IMManager.friendManager.addListObserver { refreshUnreadCount() }
        IMManager.friendManager.addReceiptObserver { list -> list.forEach(::onReceipt) }
    }

    fun onLoginSuccess() {
        ChatRepository.getLastReceiptTime(object : ResultCallback<Long> {
            override fun onSuccess(data: Long) {
                if (data > 0) receiptTime.value = data
            }

            override fun onError(e: Throwable) {}
        })
        refreshUnreadCount()
    }

    fun refreshUnreadCount() {
        ChatRepository.getUnreadCount(object : ResultCallback<Int> {
            override fun onSuccess(data: Int) {
                unreadCountLiveData.value = data
            }

            override fun onError(e: Throwable) {}
        })
    }

    private fun onReceipt(message: ChatMessageBean) {
        val time = (message.data as? ReceiptData)?.receipt_time ?: return
        ChatRepository.updateLastReceipt(time)
        if (time > (receiptTime.value ?: 0L)) receiptTime.postValue(time)
    }
}
