/*
 * Handles the page's challengePay call by creating a recharge order for the chosen item and asking
 * the server to start its payment. The returned payload goes to WeChat or Alipay through
 * PaymentManager. PaymentManager reports the outcome to payListener, and on result 1 the order
 * status is polled. Only a final status of 3 answers the page, through the stored resultCallback.
 * The listener is registered in init and removed in dispose, so every instance has to be disposed.
 */
package zone.gardazo.gardazo.web.bridge

import android.app.Activity
import api.ApiService
import app.core.PaymentManager
import app.core.RxTransformers
import app.net.ApiCallback
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import bridge.BridgeView
import io.reactivex.Observable
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.BridgePayBean
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.PayInfoBean
import zone.gardazo.gardazo.entity.PayRechargeOrderBody
import zone.gardazo.gardazo.entity.RechargeStatusEntity

//调用支付
class ChallengePayBridge<T>(view: T) : BridgeStrategy<T>(view) where T : BridgeView {

    /**
     * Holds the callback of the latest invokeAsync call. It is invoked only when the status query
     * ends with status 3, so cancel, failure and refund outcomes never answer the page.
     */
    private var resultCallback: ((String) -> Unit)? = null
    private val payListener = object : PaymentManager.PaymentListener {
        override fun onPayResult(payInfo: PayInfoBean, result: Int) {
            when (result) {
                1 -> {
                    //支付成功后，查询订单结果
                    queryPayStatus(payInfo.orderNo)
                }
                0 -> {
                    view.showToast("支付已取消")
                }
                else -> {
                    view.showToast("支付失败")
                }
            }
        }
    }

    init {
        // Registered with this instance as the key, which dispose later uses to remove it.
        PaymentManager.addPayListener(this, payListener)
    }

    override fun getSupportedMethods(): List<String> {
        return listOf("challengePay")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        // challengePay works only asynchronously, so sync calls get no result.
        return null
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {
        data.parseData(BridgePayBean::class.java)?.let {
            // A request whose data fails to parse or lacks paySelect is dropped, and result is
            // never called.
            it.paySelect ?: return
            submitPayOrder(it)
            // Overwrites the callback of any earlier call that is still in progress.
            resultCallback = result
        }
    }

    private fun queryPayStatus(order: String?) {
        // Waits one second before the first query. Because retryWhen resubscribes from this
        // source, every retry waits this second again before it re-queries.
        Observable.just("")
                .delay(1, TimeUnit.SECONDS)
                .flatMap {
                    ApiService.getInstance()
                            .getApi()
                            .getRechargeStatus(order)
                }
                .doOnNext {
                    //订单尚未完成时抛出异常以触发重试
                    if (it.data.order_status != 3 && it.data.order_status != 4) {
                        // Only statuses 3 and 4 end the polling; any other status throws so that
                        // retryWhen queries again.
                        throw UnexpectedStatusException()
                    }
                }
                .retryWhen(RxTransformers.RetryWithDelay(20, 0))
                .compose(RxTransformers.asyncTransform<BaseEntity<RechargeStatusEntity>>())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<RechargeStatusEntity>>(lifecycle) {
                    override fun onSuccess(t: BaseEntity<RechargeStatusEntity>) {
                        // Status 3 answers the page with a Gson-serialized BaseEntity whose code
                        // is 200.
                        if (t.data.order_status == 3) {
                            BaseEntity<Any>().let {
                                it.code = 200
                                resultCallback?.invoke(Gson().toJson(it))
                            }
                        } else if (t.data.order_status == 4) {
                            view.showToast("未能支付成功，已退款")
                        }
                    }

                    override fun onFailure(e: Throwable?) {
                        // Reached when the status stayed non-final through the retries. Other
                        // errors go to the default ApiCallback handling.
                        if (e is UnexpectedStatusException) {
                            view.showToast("获取支付状态失败")
                        } else {
                            super.onFailure(e)
                        }
                    }
                })

    }

    //支付失败
    private class PayErrorException(message: String) : RuntimeException(message)

    //查询订单在延迟时间内可能失败
    private class UnexpectedStatusException : RuntimeException()

    //提交支付订单
    private fun submitPayOrder(data: BridgePayBean) {
        /**
         * Captured by both closures: flatMap fills it from the created order, and onSuccess reads
         * it to build the PayInfoBean.
         */
        var orderNo = ""
        ApiService.getInstance()
                .getApi()
                .createRechargeOrder(data.paySelect.id)
                .flatMap {
                    if (it.isSuccess) {
                        orderNo = it.data.order_lb_no
                        ApiService.getInstance()
                                .getApi()
                                .payRechargeOrder(orderNo, PayRechargeOrderBody(data.payType))
                    } else {
                        // Turns a failed order creation into an error, so payRechargeOrder is
                        // skipped and onFailure shows the server's message.
                        Observable.error<BaseEntity<OrderInitiatePayEntity>>(PayErrorException(it.message))
                    }
                }
                .compose(RxTransformers.asyncTransform<BaseEntity<OrderInitiatePayEntity>>())
                .subscribe(object : ApiCallback<BaseEntity<OrderInitiatePayEntity>>(lifecycle) {

                    override fun onFailure(e: Throwable?) {
                        if (e is PayErrorException) {
                            view.showToast(e.message)
                        } else {
                            super.onFailure(e)
                        }
                    }

                    override fun onSuccess(t: BaseEntity<OrderInitiatePayEntity>) {
                        // The payment-start response can still report failure, and then only its
                        // message is shown.
                        if (t.isSuccess) {
                            val payment = t.data.payment
                            PayInfoBean().run {
                                this.orderNo = orderNo
                                amount = data.paySelect.amount
                                goodsName = data.paySelect.title
                                dispatchPayment(this, payment)
                            }
                        } else {
                            view.showToast(t.message)
                        }
                    }
                })
    }

    private fun dispatchPayment(payInfo: PayInfoBean, payment: OrderInitiatePayEntity.Payment) {
        // Type 1 goes to WeChat with the whole payload, and type 2 goes to Alipay with only
        // order_info. The Alipay branch requires view.context to be an Activity, and any other
        // type starts no payment.
        when (payment.type) {
            1 -> {
                PaymentManager.payByWeChat(this, view.context, payInfo, payment.payload)
            }
            2 -> {
                PaymentManager.payByAlipay(this, view.context as Activity, payInfo, payment.payload.order_info)
            }
        }
    }

    /**
     * 必须调用该方法，移除绑定的监听者
     */
    override fun dispose() {
        super.dispose()
        PaymentManager.removePayListener(this)
    }

}
