package chat.presenter

import zone.gardazo.gardazo.base.BasePresenter

/**
 * A presenter with no behaviour, typed on Any so any view type can attach.
 */
class DefaultChatPresenter : BasePresenter<Any>() {

}
