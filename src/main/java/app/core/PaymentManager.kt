package app.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.PayInfoBean

/**
 * Starts payments and hands their results (1 paid, 0 cancelled, -1 failed) to the listening screens.
 * WeChat Pay goes through the WeChat SDK; its result comes back in WXPayEntryActivity, and when WeChat can't
 * take the request the payment fails. Alipay's SDK is not part of this build, so an Alipay payment fails at
 * once and the order stays unpaid.
 */
object PaymentManager {

    interface PaymentListener {
        fun onPayResult(payInfo: PayInfoBean, result: Int)
    }

    private val listeners = LinkedHashMap<Any, PaymentListener>()

    @JvmStatic
    fun register(owner: Any, listener: PaymentListener) {
        listeners[owner] = listener
    }

    @JvmStatic
    fun unregister(owner: Any) {
        listeners.remove(owner)
    }

    @JvmStatic fun registerListener(owner: Any, listener: PaymentListener) = register(owner, listener)
    @JvmStatic fun addPayListener(owner: Any, listener: PaymentListener) = register(owner, listener)
    @JvmStatic fun addPaymentListener(owner: Any, listener: PaymentListener) = register(owner, listener)
    @JvmStatic fun unregisterListener(owner: Any) = unregister(owner)
    @JvmStatic fun removePayListener(owner: Any) = unregister(owner)
    @JvmStatic fun removePaymentListener(owner: Any) = unregister(owner)

    /** A payment's result, for every listening screen. */
    @JvmStatic
    fun onPayResult(orderNo: String?, payInfo: PayInfoBean?, result: Int) {
        val info = payInfo ?: PayInfoBean().apply { this.orderNo = orderNo }
        listeners.values.toList().forEach { it.onPayResult(info, result) }
    }

    /**
     * Opens WeChat Pay with the server's payload. The order number and payInfo travel in extData as
     * "orderNo#json" for WXPayEntryActivity; when WeChat can't be opened the payment fails.
     */
    @JvmStatic
    fun payWithPayload(owner: Any, context: Context, payInfo: PayInfoBean, payload: OrderInitiatePayEntity.Payload) {
        val api = WXAPIFactory.createWXAPI(context, payload.appid)
        api.registerApp(payload.appid)
        val request = PayReq().apply {
            appId = payload.appid
            partnerId = payload.partnerid
            prepayId = payload.prepayid
            nonceStr = payload.noncestr
            timeStamp = payload.timestamp
            packageValue = payload.wxPackage
            sign = payload.sign
            extData = payInfo.orderNo + "#" + payInfo.toJson()
        }
        if (!api.sendReq(request)) failLater(payInfo)
    }

    /** Alipay with the server's order string: not available in this build, so the payment fails. */
    @JvmStatic
    fun payWithOrderInfo(owner: Any, context: Context, payInfo: PayInfoBean, orderInfo: String?) = failLater(payInfo)

    private fun failLater(payInfo: PayInfoBean) {
        Handler(Looper.getMainLooper()).post { onPayResult(payInfo.orderNo, payInfo, -1) }
    }

    @JvmStatic fun payByWeChat(owner: Any, context: Context, payInfo: PayInfoBean, payload: OrderInitiatePayEntity.Payload) =
        payWithPayload(owner, context, payInfo, payload)
    @JvmStatic fun payByWechat(owner: Any, context: Context, payInfo: PayInfoBean, payload: OrderInitiatePayEntity.Payload) =
        payWithPayload(owner, context, payInfo, payload)
    @JvmStatic fun payWechat(owner: Any, context: Context, payInfo: PayInfoBean, payload: OrderInitiatePayEntity.Payload) =
        payWithPayload(owner, context, payInfo, payload)
    @JvmStatic fun payByPayload(owner: Any, context: Context, payInfo: PayInfoBean, payload: OrderInitiatePayEntity.Payload) =
        payWithPayload(owner, context, payInfo, payload)
    @JvmStatic fun payByAlipay(owner: Any, context: Context, payInfo: PayInfoBean, orderInfo: String?) =
        payWithOrderInfo(owner, context, payInfo, orderInfo)
    @JvmStatic fun payAlipay(owner: Any, context: Context, payInfo: PayInfoBean, orderInfo: String?) =
        payWithOrderInfo(owner, context, payInfo, orderInfo)
    @JvmStatic fun payByOrderInfo(owner: Any, context: Context, payInfo: PayInfoBean, orderInfo: String?) =
        payWithOrderInfo(owner, context, payInfo, orderInfo)
}
