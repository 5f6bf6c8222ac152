/*
 * Fetches the sticker string list for an id through EmojiRepository and passes it to
 * ChatSelectionView on success, or signals a load failure on any error.
 */
package chat.presenter

import app.chat.EmojiRepository
import app.chat.ResultCallback
import chat.view.ChatSelectionView
import zone.gardazo.gardazo.base.BasePresenter

class StringListPresenter: BasePresenter<ChatSelectionView>() {
    fun loadStringList(id: Int) {
        EmojiRepository.loadStickerList(id, callback = object : ResultCallback<List<String>> {
            override fun onError(e: Throwable) {
                view.onStickerListLoadFailed()
            }

            override fun onSuccess(data: List<String>) {
                view.onStickerListLoaded(data)
            }
        })
    }
}
