/*
 * Fetches the hot emoji items for an id through EmojiRepository and reports the outcome to the
 * attached EmojiHotView, passing on the item list on success and a failure signal on any error.
 */
package chat.presenter

import app.chat.EmojiRepository
import app.chat.ResultCallback
import chat.view.EmojiHotView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.EmojiHotDetailsEntity

class EmojiHotDetailsPresenter: BasePresenter<EmojiHotView>() {
    fun loadEmojiHotDetails(id: Int) {
        EmojiRepository.loadHotEmojis(id, callback = object : ResultCallback<List<EmojiHotDetailsEntity.Item>> {
            override fun onError(e: Throwable) {
                view.onEmojiHotLoadFailed()
            }

            override fun onSuccess(data: List<EmojiHotDetailsEntity.Item>) {
                view.onEmojiHotLoaded(data)
            }
        })
    }
}
