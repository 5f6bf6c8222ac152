/*
 * Forwards online-status updates from ChatOnlineManager to ChatOnlineView, adding one callback in
 * onCreate and removing that same instance in onDestroy.
 */
package chat.presenter

import app.chat.Callback
import app.chat.ChatOnlineManager
import chat.view.ChatOnlineView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.ChatOnlineEntity

class ChatOnlinePresenter : BasePresenter<ChatOnlineView>() {

    /**
     * This is held in a field so that removeListener gets the same object that addListener was
     * given.
     */
    val onlineCallback : Callback<ChatOnlineEntity> = Callback {
        view.onOnlineStatusLoaded(it)
    }

    override fun onCreate() {
        super.onCreate()
        ChatOnlineManager.addListener(onlineCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatOnlineManager.removeListener(onlineCallback)
    }

    override fun onStart() {
        super.onStart()
    }
}
