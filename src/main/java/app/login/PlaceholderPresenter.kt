package app.login

import zone.gardazo.gardazo.base.BasePresenter

/** 空 Presenter，不实现具体逻辑 */
class PlaceholderPresenter : BasePresenter<Any?>()
