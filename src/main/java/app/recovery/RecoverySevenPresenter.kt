/*
 * Drives one recovery screen through three server calls: loading record details, placing an order
 * for chosen records, and polling an order's payment status. Each call is composed with
 * asyncTransform and a progress dialog on the attached view. It is then subscribed with an
 * ApiCallback built on the presenter's disposables. Results go back by casting view to
 * RecoverySevenView, so any attached view must implement that contract.
 */
package app.recovery

import app.core.RxTransformers
import app.net.ApiCallback
import app.recovery.view.RecoverySevenView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.RechargeStatusEntity
import zone.gardazo.gardazo.entity.RecoverySevenInfoEntity
import zone.gardazo.gardazo.entity.RecoverySevenOrderInitiatePayBody

class RecoverySevenPresenter : BasePresenter<RecoverySevenView>() {

    //轮询请求支付状态接口
    fun queryPayStatus(order: String) {
        // 订单状态不是 3 或 4 时抛出异常，由 retryWhen 重试
        val checkPayStatus = { entity: BaseEntity<RechargeStatusEntity> ->
            if (entity.data.order_status != 3 && entity.data.order_status != 4) {
                throw RuntimeException("getPayStatus fail")
            }
        }
        // doOnNext sits before retryWhen so its exception causes a fresh getRechargeStatus
        // request. The progress dialog is composed after the retries, so it stays up across the
        // whole polling sequence.
        val j = dataSource.api().getRechargeStatus(order)
            .doOnNext(checkPayStatus)
            .retryWhen(RxTransformers.RetryWithDelay(10, 1000))
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
        j.subscribe(object : ApiCallback<BaseEntity<RechargeStatusEntity>>(disposables) {

            // Reached when the retry policy stops retrying. Unlike loadRecoveryInfo, super.onError
            // is not called here, and the view only gets a fixed toast.
            override fun onError(e: Throwable) {
                (view as RecoverySevenView).showToast("获取支付状态失败")
            }

            override fun onSuccess(rechargeStatusEntityBaseEntity: BaseEntity<RechargeStatusEntity>) {
                // Only status 3 counts as paid. A status 4 response also ends polling, but it
                // reaches the view with isSuccess false and the server message.
                val isSuccess = rechargeStatusEntityBaseEntity.data.order_status == 3
                (view as RecoverySevenView).showPayStatus(
                        isSuccess,
                        rechargeStatusEntityBaseEntity.message
                )
            }
        })
    }

    //请求记录详情
    fun loadRecoveryInfo() {
        val j = dataSource.api().recoverySevenRecords
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
        j.subscribe(object : ApiCallback<BaseEntity<RecoverySevenInfoEntity>>(disposables) {
            override fun onError(e: Throwable) {
                // ApiCallback's own onError runs first, and then the view shows its load error.
                super.onError(e)
                (view as RecoverySevenView).showLoadError()
            }

            override fun onSuccess(entity: BaseEntity<RecoverySevenInfoEntity>) {
                // A response that arrives with isSuccess false is handled like a failed request
                // and shows the same load error.
                if (entity.isSuccess) {
                    (view as RecoverySevenView).showRecoveryInfo(entity.data)
                } else {
                    (view as RecoverySevenView).showLoadError()
                }
            }
        })
    }

    // 下单
    // type 为 1 时返回支付信息，为 2 时只通知下单完成
    fun submitRecoveryOrder(
        type: Int,
        paymentType: Int?,
        recoveryType: List<RecoverySevenInfoEntity.RegretMedicineRecord>
    ) {
        // The body is filled through apply. payment_type may be null, and regret_medicine_records
        // carries the selected record list.
        val j = dataSource.api()
            .payRecoverySevenOrder(RecoverySevenOrderInitiatePayBody().apply {
                this.type = type
                this.payment_type = paymentType
                this.regret_medicine_records = recoveryType
            })
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
        j.subscribe(object : ApiCallback<BaseEntity<OrderInitiatePayEntity>>(disposables) {
            override fun onSuccess(t: BaseEntity<OrderInitiatePayEntity>) {
                if (t.isSuccess) {
                    // Any type other than 1 or 2 leaves the view untouched after a successful
                    // response.
                    when (type) {
                        1 -> // 准备支付
                            (view as RecoverySevenView).showPayment(
                                t.data.order_lb_no,
                                t.data.payment
                            )
                        2 ->
                            (view as RecoverySevenView).showOrderCreated()
                    }
                } else {
                    // A failed response with code 404 gets its own not-found screen, and any other
                    // code shows the server message. onError is not overridden, so request
                    // failures are left to ApiCallback.
                    if (t.code == 404) {
                        (view as RecoverySevenView).showNotFound()
                    } else {
                        (view as RecoverySevenView).showError(t.message)
                    }
                }
            }
        })
    }
}
