package app.recovery.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.RecoverySpaceInfoEntity

/** Space recovery page: the unbound space, the order to pay and the result. */
interface RecoverySpaceView : BaseView {
    fun showSpaceInfo(recoverySpaceInfoEntity: RecoverySpaceInfoEntity.SpaceRecovery?)
    fun showSpaceError()
    fun showPayment(orderNo: String, payment: OrderInitiatePayEntity.Payment)
    fun showError(message: String?)
    fun showPayStatus(isSuccess: Boolean, message: String)
}
