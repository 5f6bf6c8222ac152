package app.recovery

import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.base.BaseView

/**
 * Typed on BaseView, so any view can attach without a specific contract.
 */
class RecoveryBasePresenter : BasePresenter<BaseView>()
