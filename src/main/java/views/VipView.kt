package views

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.PayInfoBean
import zone.gardazo.gardazo.entity.VipBenefitsEntity
import zone.gardazo.gardazo.entity.VipGoodsEntity

/** VIP page: goods and benefits, the order to pay, the payment to start and its result. */
interface VipView : BaseView {
    fun onNoData()
    fun showGoods(vipGoodsEntity: VipGoodsEntity)
    fun showError(failMsg: String)
    fun showBenefits(vipBenefitsEntity: VipBenefitsEntity)
    fun showPayDialog(vipGood: VipGoodsEntity.VipGood, orderNo: String)
    fun startPayment(payInfo: PayInfoBean, payment: OrderInitiatePayEntity.Payment)
    fun onPaySuccess(isSuccess: Boolean, message: String)
}
