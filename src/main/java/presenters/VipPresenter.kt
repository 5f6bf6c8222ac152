package presenters

import app.core.RxTransformers
import app.net.ApiCallback
import views.VipView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.CreateRechargeOrderEntity
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.PayInfoBean
import zone.gardazo.gardazo.entity.PayRechargeOrderBody
import zone.gardazo.gardazo.entity.RechargeStatusEntity
import zone.gardazo.gardazo.entity.VipBenefitsEntity
import zone.gardazo.gardazo.entity.VipGoodsEntity

/**
 * VIP page: loads the goods and benefits, creates an order for the chosen goods, starts its
 * payment and then asks the server whether the order was paid.
 */
class VipPresenter : BasePresenter<VipView>() {
    fun loadGoods() {
        dataSource.coupleApi().getVipGoods()
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<VipGoodsEntity>>(disposables) {
                override fun onNext(t: BaseEntity<VipGoodsEntity>) {
                    if (!t.isSuccess) view.showError(t.message)
                    else if (t.data?.vip_goods.isNullOrEmpty()) view.onNoData()
                    else view.showGoods(t.data)
                }
            })
    }

    fun loadBenefits() {
        dataSource.userApi().getVipBenefits(1)
            .observable()
            .compose(RxTransformers.asyncTransform())
            .subscribe(object : ApiCallback<BaseEntity<VipBenefitsEntity>>(disposables) {
                override fun onNext(t: BaseEntity<VipBenefitsEntity>) {
                    if (t.isSuccess) view.showBenefits(t.data)
                }
            })
    }

    fun buy(vipGood: VipGoodsEntity.VipGood) {
        dataSource.coupleApi().createRechargeOrder(vipGood.id)
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<CreateRechargeOrderEntity>>(disposables) {
                override fun onNext(t: BaseEntity<CreateRechargeOrderEntity>) {
                    if (t.isSuccess) view.showPayDialog(vipGood, t.data.order_lb_no) else view.showError(t.message)
                }
            })
    }

    fun pay(payInfo: PayInfoBean, payType: Int) {
        dataSource.coupleApi().payRechargeOrder(payInfo.orderNo, PayRechargeOrderBody(payType))
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<OrderInitiatePayEntity>>(disposables) {
                override fun onNext(t: BaseEntity<OrderInitiatePayEntity>) {
                    if (t.isSuccess) view.startPayment(payInfo, t.data.payment) else view.showError(t.message)
                }
            })
    }

    /** Asks until the order is paid (3) or closed (4), as the recovery pages do. */
    fun checkPayResult(orderNo: String) {
        dataSource.coupleApi().getRechargeStatus(orderNo)
            .doOnNext { if (it.data.order_status != 3 && it.data.order_status != 4) throw RuntimeException("getPayStatus fail") }
            .retryWhen(RxTransformers.RetryWithDelay(10, 1000))
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<RechargeStatusEntity>>(disposables) {
                override fun onNext(t: BaseEntity<RechargeStatusEntity>) {
                    view.onPaySuccess(t.data.order_status == 3, t.message)
                }

                override fun onError(e: Throwable) {
                    view.showToast("获取支付状态失败")
                }
            })
    }
}
