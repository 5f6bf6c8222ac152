/*
 * Loads messages of types 4 and 6 from ChatRepository and turns them into a list for
 * ChatMediaRecordView, adding a header entry before each message whose day differs from the one
 * before it. A non-null beforeTime asks for an older page, and beforeTime == null is passed to the
 * view as the first-page flag on both success and failure.
 */
package chat.presenter

import app.chat.ChatRepository
import app.chat.ResultCallback
import app.core.DateUtils
import chat.view.ChatMediaRecordView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.chat.model.ChatMessageBean
import zone.gardazo.gardazo.entity.ChatMediaRecordBean

class ChatMediaRecordPresenter : BasePresenter<ChatMediaRecordView>() {

    fun loadMediaRecords(beforeTime: Long?) {

        // 要加载的消息类型
        val types = listOf(4, 6)

        ChatRepository.instance.loadByType(types, beforeTime, object : ResultCallback<List<ChatMessageBean>>{

            override fun onError(e: Throwable) {
                e.printStackTrace()
                view.onMediaLoadFailed(beforeTime == null)
            }

            override fun onSuccess(data: List<ChatMessageBean>) {

                val list = ArrayList<ChatMediaRecordBean>()
                var lastTime = 0L
                for (bean in data) {
                    // 过了这一天
                    val orderTime = bean.order_time
                    // Each message is compared only with the previous message's day, so times on
                    // days A, A, B give header, A, A, header, B; the first message is compared
                    // with the day of time 0.
                    if (!DateUtils.isSameDay(DateUtils.toDay(orderTime), DateUtils.toDay(lastTime))) {
                        list.add(ChatMediaRecordBean(
                                true,
                                orderTime,
                                null
                        ))
                    }
                    lastTime = orderTime
                    list.add(ChatMediaRecordBean(
                            false,
                            orderTime,
                            bean
                    ))
                }

                view.onMediaRecordsLoaded(beforeTime == null, list)
            }

        })
    }
}
