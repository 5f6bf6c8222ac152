/*
 * Sends chat setting changes and a report request to the server for ChatSettingsView. Each setter
 * builds a SetChatInfoBody with one field set and sends it through the shared async and
 * progress-dialog transformers. The value is saved into ChatSettings only when the server reports
 * success, and then the view is told. On failure the server message is shown, and some setters
 * also send the view a failure callback.
 */
package chat.presenter

import app.chat.ChatSettings
import app.core.RxTransformers
import app.net.ApiCallback
import chat.view.ChatSettingsView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.SetChatInfoBody

class ChatSettingPresenter : BasePresenter<ChatSettingsView>() {

    fun reportChat() {

        // On success the view is told the chat was reported. On failure only the server message
        // is shown.
        dataSource.coupleApi().flagSecretChat()
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object: ApiCallback<BaseEntity<*>>(disposables) {

                    override fun onResult(t: BaseEntity<*>) {

                        if (t.isSuccess) {
                            view.onChatReported()
                        } else {
                            view.showToast(t.message)
                        }
                    }
                })
    }

    fun setBlacklist(blacklist: Boolean) {

        // No other field of the body is set here, so the request carries only the blacklist
        // change.
        val body = SetChatInfoBody()
        body.blacklist_switch = blacklist

        dataSource.coupleApi().setChatInfo(body)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object: ApiCallback<BaseEntity<*>>(disposables) {

                    override fun onResult(t: BaseEntity<*>) {
                        if (t.isSuccess) {
                            // ChatSettings is written before the view is told, so when the view
                            // callback runs, ChatSettings already holds the new value.
                            ChatSettings.instance.setBlacklistSwitch(blacklist)
                            view.onBlacklistChanged(blacklist)
                        } else {
                            view.showToast(t.message)
                            // The view also gets a failure callback here, which reportChat and
                            // setCoupleNickname do not send.
                            view.onBlacklistChangeFailed()
                        }
                    }
                })

    }


    fun setCoupleOnlineRemind(coupleOnlineRemind: Boolean) {
        val body = SetChatInfoBody()
        body.couple_online_remind = coupleOnlineRemind

        dataSource.coupleApi().setChatInfo(body)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object: ApiCallback<BaseEntity<*>>(disposables) {

                    override fun onResult(t: BaseEntity<*>) {

                        if (t.isSuccess) {
                            ChatSettings.instance.setCoupleOnlineRemind(coupleOnlineRemind)
                            // The saved value is not passed back to the view, unlike setBlacklist.
                            view.onOnlineRemindSaved()
                        } else {
                            view.showToast(t.message)
                            view.onOnlineRemindSaveFailed()
                        }

                    }
                })
    }

    fun setCoupleNickname(nickname: String) {

        val body = SetChatInfoBody()
        // The nickname is sent as given, and nothing here rejects an empty string.
        body.couple_nickname = nickname

        dataSource.coupleApi().setChatInfo(body)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object: ApiCallback<BaseEntity<*>>(disposables) {

                    override fun onResult(t: BaseEntity<*>) {
                        if (t.isSuccess) {
                            ChatSettings.instance.setCoupleNickname(nickname)
                            view.onNicknameSaved()
                        } else {
                            // On failure only a toast is shown, and ChatSettings keeps the old
                            // nickname.
                            view.showToast(t.message)
                        }
                    }

                })
    }

}
