/*
 * Runs a space-recovery screen: it loads the space recovery info, creates a payment order for a
 * chosen payment type, and polls an order's payment status. Every request is composed with
 * asyncTransform and a progress dialog on the attached view. It is then subscribed with an
 * ApiCallback built on the presenter's disposables. Outcomes go to the view cast as
 * RecoverySpaceView.
 */
package app.recovery

import app.core.RxTransformers
import app.net.ApiCallback
import app.recovery.view.RecoverySpaceView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.PayRecoveryOrderBody
import zone.gardazo.gardazo.entity.RechargeStatusEntity
import zone.gardazo.gardazo.entity.RecoverySpaceInfoEntity

class RecoverySpacePresenter : BasePresenter<RecoverySpaceView>() {

    //轮询请求支付状态接口
    fun queryPayStatus(order: String) {
        // 订单状态不是 3 或 4 时抛出异常，由 retryWhen 重试
        val checkPayStatus = { entity: BaseEntity<RechargeStatusEntity> ->
            if (entity.data.order_status != 3 && entity.data.order_status != 4) {
                throw RuntimeException("getPayStatus fail")
            }
        }
        // retryWhen wraps the request together with the status check, so each retry issues a new
        // status request.
        val j = dataSource.api().getRechargeStatus(order)
                .doOnNext(checkPayStatus)
                .retryWhen(RxTransformers.RetryWithDelay(10, 1000))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
        j.subscribe(object : ApiCallback<BaseEntity<RechargeStatusEntity>>(disposables) {

            // Fires once the retry policy gives up. The error itself is not passed on, and the
            // view gets a fixed toast.
            override fun onError(e: Throwable) {
                (view as RecoverySpaceView).showToast("获取支付状态失败")
            }

            override fun onSuccess(rechargeStatusEntityBaseEntity: BaseEntity<RechargeStatusEntity>) {
                // Status 3 maps to true and status 4 maps to false. For example, a status 4
                // response calls showPayStatus(false, message).
                val isSuccess = rechargeStatusEntityBaseEntity.data.order_status == 3
                (view as RecoverySpaceView).showPayStatus(isSuccess, rechargeStatusEntityBaseEntity.message)
            }
        })
    }

    //查询空间还原信息
    fun loadSpaceInfo() {
        val j = dataSource.api().recoverySpaceInfo
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
        j.subscribe(object : ApiCallback<BaseEntity<RecoverySpaceInfoEntity>>(disposables) {
            override fun onError(e: Throwable) {
                // ApiCallback's onError runs first. The view then shows the same space error used
                // for an unsuccessful response.
                super.onError(e)
                (view as RecoverySpaceView).showSpaceError()
            }

            override fun onSuccess(t: BaseEntity<RecoverySpaceInfoEntity>) {
                // Only the space_recovery part of the data is handed to the view.
                if (t.isSuccess) {
                    (view as RecoverySpaceView).showSpaceInfo(t.data.space_recovery)
                } else {
                    (view as RecoverySpaceView).showSpaceError()
                }
            }
        })
    }

    // 下单
    fun submitSpaceOrder(paymentType: Int) {
        // PayRecoveryOrderBody carries just the payment type. No order type or record list is sent
        // in this request.
        val j = dataSource.api().payRecoveryOrder(PayRecoveryOrderBody(paymentType))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
        j.subscribe(object : ApiCallback<BaseEntity<OrderInitiatePayEntity>>(disposables) {
            override fun onSuccess(orderInitiatePayEntity: BaseEntity<OrderInitiatePayEntity>) {
                if (orderInitiatePayEntity.isSuccess) {
                    // payment is asserted non-null with !!. A successful response without payment
                    // therefore throws inside onSuccess instead of reaching showPayment.
                    val payment = orderInitiatePayEntity.data.payment
                    (view as RecoverySpaceView).showPayment(orderInitiatePayEntity.data.order_lb_no, payment!!)
                } else {
                    (view as RecoverySpaceView).showError(orderInitiatePayEntity.message)
                }
            }
        })
    }
}
