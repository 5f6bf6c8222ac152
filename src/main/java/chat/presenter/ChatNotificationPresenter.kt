/*
 * Changes chat notification settings for ChatNoticeView. The push-detail switch is sent to the
 * server and saved in ChatSettings only after the server reports success. Ring and vibrate are
 * changed on the IMManager notification config with no network call.
 */
package chat.presenter

import app.chat.ChatSettings
import app.core.RxTransformers
import app.im.IMManager
import app.net.ApiCallback
import chat.view.ChatNoticeView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.SetChatInfoBody

class ChatNotificationPresenter : BasePresenter<ChatNoticeView>() {

    fun setPushDetailSwitch(enable: Boolean) {
        view.showProgressDialog()

        val body = SetChatInfoBody()
        body.push_detail_switch = enable

        dataSource.coupleApi().setChatInfo(body)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object: ApiCallback<BaseEntity<*>>(disposables) {

                    override fun onResult(t: BaseEntity<*>) {
                        if (t.isSuccess) {
                            ChatSettings.instance.setPushDetailSwitch(enable)
                            view.onNoticeEnabledChanged(enable)
                        } else {
                            // On failure the server message is shown, the progress dialog is
                            // dismissed here, and ChatSettings keeps the old value.
                            view.showToast(t.message)
                            view.dismissProgressDialog()
                        }
                    }
                })
    }

    fun setRingEnabled(enable: Boolean) {

        val imManager = IMManager.instance
        // The current config is read, one flag is changed and the whole config is written back, so
        // its other fields keep their values.
        val config = imManager.logLevel.getNotificationConfig()
        config.ring = enable
        imManager.logLevel.setConfig(config)
    }

    fun setVibrateEnabled(enable: Boolean) {
        val imManager = IMManager.instance
        val config = imManager.logLevel.getNotificationConfig()
        config.vibrate = enable
        imManager.logLevel.setConfig(config)
    }
}
