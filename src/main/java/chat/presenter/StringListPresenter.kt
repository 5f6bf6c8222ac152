package chat.presenter

import app.chat.EmojiRepository
import app.chat.ResultCallback
import chat.view.ChatSelectionView
import zone.gardazo.gardazo.base.BasePresenter

class StringListPresenter: BasePresenter<ChatSelectionView>() {
    fun loadStringList(id: Int) {
        EmojiRepository.loadStickerList(id, callback = object : ResultCallback<List<String>> {
            override fun onError(e: Throwable) {
                // A failed load clears the selection rather than keeping the previous list.
                view.onSelectionCleared()
            }

            override fun onSuccess(data: List<String>) {
                view.onSelectionChanged(data)
            }
        })
    }
}
