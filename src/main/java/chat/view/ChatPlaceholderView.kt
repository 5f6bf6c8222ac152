package chat.view

import zone.gardazo.gardazo.base.BaseView

interface ChatPlaceholderView :BaseView {

    /**
     * Takes no arguments; it only signals that the placeholder is shown.
     */
    fun onPlaceholderShown()
}
