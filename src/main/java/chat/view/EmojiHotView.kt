package chat.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.EmojiHotDetailsEntity

interface EmojiHotView : BaseView {

    fun onEmojiHotLoaded(list: List<EmojiHotDetailsEntity.Item>)

    /**
     * A failed load; an empty result comes through onEmojiHotLoaded.
     */
    fun onEmojiHotLoadFailed()
}
