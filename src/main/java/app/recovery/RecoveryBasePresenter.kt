package app.recovery

import zone.gardazo.gardazo.base.BasePresenter

/**
 * Typed on Any, so any view can attach without a specific contract.
 */
class RecoveryBasePresenter : BasePresenter<Any>()
