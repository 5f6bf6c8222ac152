package chat.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.EmojiHotDetailsEntity

interface EmojiHotView : BaseView {

    fun onEmojiHotLoaded(list: List<EmojiHotDetailsEntity.Item>)

    /**
     * Kept separate from onEmojiHotLoaded so an empty result can be handled apart.
     */
    fun onEmojiHotEmpty()
}
