package chat.view

import zone.gardazo.gardazo.base.BaseView

interface ChatPlaceholderView :BaseView {

    /**
     * Takes no arguments; it only signals that loading the custom stickers failed.
     */
    fun onCustomEmojisLoadFailed()
}
