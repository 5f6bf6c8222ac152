/*
 * Drives the chat-background screen through three API calls: listing the backgrounds, fetching one
 * by id and making one the active background. Each request runs through asyncTransform and a
 * progress dialog bound to the view, and each callback is built with the presenter's disposables
 * and reports to ChatBackgroundView. Setting a background completes in steps: the API call, then
 * removal of the current user's stored background in ChatBackgroundRepository, and only then the
 * local setting, an EventBus event and the view update.
 */
package chat.presenter

import org.greenrobot.eventbus.EventBus
import app.chat.ChatBackgroundRepository
import app.chat.ChatSettings
import app.chat.ResultCallback
import app.core.RxTransformers
import app.core.UserSession
import app.net.ApiCallback
import chat.view.ChatBackgroundView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.ChatBackgroundListEntity
import zone.gardazo.gardazo.entity.SimpleEvent

class ChatBackgroundPresenter : BasePresenter<ChatBackgroundView>() {



    /**
     * 获取聊天背景列表
     */
    fun loadBackgrounds() {
        dataSource.api().chatBackgrounds
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<ChatBackgroundListEntity>>(disposables, false) {
                // A transport error and a null or unsuccessful response both end in
                // onBackgroundsLoadFailed, so the view has a single failure path.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    view.onBackgroundsLoadFailed()
                }

                override fun onNext(o: BaseEntity<ChatBackgroundListEntity>?) {
                    if (o != null && o.isSuccess) {
                        view.onBackgroundListLoaded(o.data)
                    }else{
                        view.onBackgroundsLoadFailed()
                    }
                }
            })
    }

    /**
     * 获取单个背景
     */
    fun loadBackground(id: Int) {
        dataSource.api().receiveChatBackground(id)
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    view.showToast("获取失败")
                }

                override fun onNext(o: BaseEntity<*>?) {
                    // The outcome depends on the response. Success calls onBackgroundDeleted(id),
                    // code 40102 calls onBackgroundUploadComplete and any other code shows the
                    // server's message. A null body calls onBackgroundSaved and then shows a
                    // failure toast.
                    if (o != null) {
                        if (o.isSuccess) {
                            view.onBackgroundDeleted(id)
                        } else if (o.code == 40102) {
                            view.onBackgroundUploadComplete()
                        } else {
                            view.showToast(o.message)
                        }
                    } else {
                        view.onBackgroundSaved()
                        view.showToast("获取失败")
                    }
                }
            })
    }

    /**
     * 设置聊天背景
     */
    fun setBackground(id: Int) {
        dataSource.api().useChatBackground(id)
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                override fun onNext(t: BaseEntity<*>) {
                    if (t.isSuccess) {
                        // The current user's stored background, keyed by the user id as a string,
                        // is removed first. Only when that succeeds is the new id saved, the event
                        // posted and the view told.
                        ChatBackgroundRepository.instance.deleteBackground(
                            UserSession.getUserId().toString(),
                            object : ResultCallback<Unit> {
                                override fun onSuccess(data: Unit) {
                                    // The id is saved to ChatSettings before the event is posted,
                                    // so a subscriber that reads backgroundId while handling the
                                    // event sees the new value.
                                    ChatSettings.instance.backgroundId = id
                                    EventBus.getDefault()
                                        .post(
                                            SimpleEvent(
                                                22,
                                                id
                                            )
                                        )
                                    view.onBackgroundChanged(id)
                                }

                                // If removal fails the chain stops here: the setting, the event
                                // and the view stay as they were even though the server call
                                // succeeded.
                                override fun onError(e: Throwable) {
                                }
                            })
                    } else {
                        // A rejected request only shows the server's message and changes nothing
                        // locally.
                        view.showToast(t.message)
                    }
                }
            })
    }
}
