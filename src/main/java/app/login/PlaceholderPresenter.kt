package app.login

import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.base.BaseView

/** 空 Presenter，不实现具体逻辑 */
class PlaceholderPresenter : BasePresenter<BaseView>()
