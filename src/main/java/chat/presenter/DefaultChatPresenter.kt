package chat.presenter

import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.base.BaseView

/**
 * A presenter with no behaviour, typed on BaseView so any view can attach.
 */
class DefaultChatPresenter : BasePresenter<BaseView>() {

}
