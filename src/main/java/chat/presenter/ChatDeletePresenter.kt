package chat.presenter

import app.chat.EmojiRepository
import app.chat.ResultCallback
import chat.view.ChatPlaceholderView
import zone.gardazo.gardazo.base.BasePresenter

class ChatDeletePresenter : BasePresenter<ChatPlaceholderView>() {

    /**
     * Deletes through EmojiRepository.deleteCustomEmojis by id. An error shows the placeholder, and
     * success does nothing here.
     */
    fun deleteMessage(id: Int) {

        EmojiRepository.deleteCustomEmojis(listOf(id), callback = object : ResultCallback<Void?> {

            override fun onError(e: Throwable) {
                // TODO: 失败是否要弹出 toast
                view.onPlaceholderShown()
            }

            override fun onSuccess(data: Void?) {

            }
        })
    }

}
