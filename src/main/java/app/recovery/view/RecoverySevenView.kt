package app.recovery.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.RecoverySevenInfoEntity

/** Seven-day recovery page: the records, the order to pay and the result. */
interface RecoverySevenView : BaseView {
    fun showRecoveryInfo(info: RecoverySevenInfoEntity)
    fun showLoadError()
    fun showPayment(orderNo: String, payment: OrderInitiatePayEntity.Payment)
    fun showOrderCreated()
    fun showNotFound()
    fun showError(error: String?)
    fun showPayStatus(isSuccess: Boolean, message: String)
}
