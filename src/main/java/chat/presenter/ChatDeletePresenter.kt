package chat.presenter

import app.chat.EmojiRepository
import app.chat.ResultCallback
import chat.view.ChatPlaceholderView
import zone.gardazo.gardazo.base.BasePresenter

class ChatDeletePresenter : BasePresenter<ChatPlaceholderView>() {

    /**
     * Loads the custom sticker set with this id into EmojiRepository.customEmojis, which the view
     * observes. An error shows the placeholder, and success does nothing here.
     */
    fun loadCustomEmojis(id: Int) {

        EmojiRepository.loadCustomEmojis(id, callback = object : ResultCallback<Void?> {

            override fun onError(e: Throwable) {
                // TODO: 失败是否要弹出 toast
                view.onCustomEmojisLoadFailed()
            }

            override fun onSuccess(data: Void?) {

            }
        })
    }

}
