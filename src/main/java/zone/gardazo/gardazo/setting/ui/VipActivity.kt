/*
 * Shows the VIP purchase screen: the member's status and avatars, a horizontal list of VIP goods,
 * benefit images and the agreement links. On create it asks the presenter for goods and benefits
 * and registers payCallback with PaymentManager, which is unregistered in onDestroy. A buy tap
 * goes to presenter.buy, the pay dialog's choice goes to presenter.pay, and startPayment hands the
 * order to PaymentManager. A result of 1 in payCallback goes to presenter.checkPayResult, and
 * onPaySuccess then sets RESULT_OK. The status header is rebuilt by refreshVipUi whenever the
 * UserSession user-info LiveData emits.
 */
package zone.gardazo.gardazo.setting.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.ui.view.AdConfig
import app.core.AvatarLoader
import app.core.DateUtil
import app.core.DensityUtils
import app.core.PaymentManager
import app.core.UserSession
import presenters.VipPresenter
import app.ui.listener.ClickListener
import views.VipView

import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.PayDialog
import zone.gardazo.gardazo.common.ui.QwyWebActivity
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityVipBinding
import zone.gardazo.gardazo.entity.OrderInitiatePayEntity
import zone.gardazo.gardazo.entity.PayInfoBean
import zone.gardazo.gardazo.entity.VipBenefitsEntity
import zone.gardazo.gardazo.entity.VipGoodsEntity
import zone.gardazo.gardazo.login.ui.VerifyLoginActivity
import zone.gardazo.gardazo.setting.adapter.VipGoodsAdapter
import zone.gardazo.gardazo.utils.ScreenHelper

class VipActivity : BaseActivity<VipPresenter>(), VipView, View.OnClickListener {
    private val binding: ActivityVipBinding by lazy {
        ActivityVipBinding.inflate(layoutInflater)
    }
    /**
     * Holds the goods list and the selected position that onClick reads when buying.
     */
    private val goodsAdapter = VipGoodsAdapter()

    override fun createPresenter() = VipPresenter()
    override fun onNoData() {}
    override fun showGoods(vipGoodsEntity: VipGoodsEntity) {
        // Replaces the whole list, so a repeated load never appends duplicate goods.
        goodsAdapter.replaceData(vipGoodsEntity.vip_goods)
    }

    override fun showError(failMsg: String) {
        SimpleMsgDialog(this).setMessage(failMsg).setOkButton("知道啦") { dialog, _ -> dialog.dismiss() }.show()
    }

    /**
     * On success the activity stays open; RESULT_OK only tells a caller that used startForResult
     * that a payment went through.
     */
    override fun onPaySuccess(isSuccess: Boolean, message: String) {
        if (!isSuccess) {
            showError(message)
            return
        }
        // 加载一次个人信息
        UserSession.fetchUserInfo()
        setResult(RESULT_OK)
    }

    /**
     * The callback captures orderNo and vipGood, so every payment started from this dialog is for
     * the order it was opened with; the dialog dismisses itself once presenter.pay is called.
     */
    override fun showPayDialog(vipGood: VipGoodsEntity.VipGood, orderNo: String) {
        val dialog = PayDialog(this)
        dialog.show()
        dialog.setAmount(vipGood.amount)
        dialog.setCallback { payType ->
            val payInfo = PayInfoBean()
            payInfo.orderNo = orderNo
            payInfo.goodsName = "VIP订阅--非永久"
            payInfo.amount = vipGood.amount
            presenter.pay(payInfo, payType.code)
            dialog.dismiss()
        }
        // For goods of type 13 the Wx payment option is hidden, leaving only the other methods.
        if (vipGood.type == 13) {
            dialog.setWxPayVisible(false)
        }
    }

    /**
     * Dispatches on payment.type: 1 passes the whole payload, 2 passes only payload.order_info;
     * any other value starts no payment.
     */
    override fun startPayment(payInfo: PayInfoBean, payment: OrderInitiatePayEntity.Payment) {
        when (payment.type) {
            1 -> PaymentManager.payWithPayload(this, context, payInfo, payment.payload)
            2 -> PaymentManager.payWithOrderInfo(this, this, payInfo, payment.payload.order_info)
        }
    }

    override fun showBenefits(vipBenefitsEntity: VipBenefitsEntity) {
        binding.benefitsSubtitleText.text = vipBenefitsEntity.title
        // Old images are cleared first, so calling this again does not stack a second set of
        // benefits.
        binding.benefitsLayout.removeAllViews()
        vipBenefitsEntity.rights.forEach { right ->
            val imageView = ImageView(context)
            // Each benefit image gets a fixed size of 965 by 1146 design units and a 58-unit top
            // gap, converted by DensityUtils, and Glide loads its url.
            val params = ViewGroup.MarginLayoutParams(DensityUtils.designToPx(965f), DensityUtils.designToPx(1146f))
            params.topMargin = DensityUtils.designToPx(58f)
            imageView.layoutParams = params
            Glide.with(context).load(right.url).into(imageView)
            binding.benefitsLayout.addView(imageView)
        }
    }

    companion object {
        /**
         * Use this form when the caller needs to know a payment succeeded, since onPaySuccess sets
         * RESULT_OK.
         */
        fun startForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, VipActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }

        fun start(context: Context) {
            context.startActivity(Intent(context, VipActivity::class.java))
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.orderText) {
            QwyWebActivity.start(context, AdConfig.VIP_ORDER)
        } else if (v == binding.buyText || v == binding.bottomBuyText) {
            // While isGuest is true, both buy buttons open login instead of buying, which
            // matches their "立即登录" label.
            if (UserSession.isGuest()) VerifyLoginActivity.start(context)
            else {
                // getOrNull makes a tap with an empty list or an out-of-range selection do nothing
                // instead of throwing.
                val vipGood = goodsAdapter.data.getOrNull(goodsAdapter.selectedPosition)
                vipGood?.let { presenter.buy(it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView so the window flags are set before the layout is attached.
        immersive()
        setContentView(binding.root)
        initView()
        presenter.loadGoods()
        presenter.loadBenefits()
        // payCallback is a property, so it is already built when onCreate runs; the matching
        // unregister in onDestroy keeps PaymentManager from holding this activity after it closes.
        PaymentManager.register(this, payCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        PaymentManager.unregister(this)
    }

    /**
     * Runs on every user-info emission, so each branch sets both the shown and the hidden state of
     * every view it touches rather than relying on earlier values.
     */
    private fun refreshVipUi() {
        binding.selfNicknameText.text = UserSession.getNickname()
        binding.coupleNicknameText.text = UserSession.getCoupleNickname()
        // The label prefix depends on isAffectionZero: true gives the couple wording, false the
        // single wording.
        if (UserSession.isVip()) {
            val vipStateText = if (UserSession.isAffectionZero()) {
                "恋爱会员有效期至："
            } else {
                "单身会员有效期至："
            }
            // an expiry at or beyond this timestamp counts as permanent
            binding.vipStateText.text = if (UserSession.getUserInfo()!!.space_info.vip_expired_at >= 2145888000L) {
                binding.buyLayout.visibility = View.GONE
                "${vipStateText}永久有效"
            } else {
                binding.buyLayout.visibility = View.VISIBLE
                binding.buyText.text = if (UserSession.isGuest()) "立即登录" else "立即续费"
                binding.bottomBuyText.text = if (UserSession.isGuest()) "立即登录" else "立即续费"
                // the prefix is part of the date pattern
                DateUtil.format2("${vipStateText}yyyy/MM/dd",
                    UserSession.getUserInfo()!!.space_info.vip_expired_at * 1000L)
            }
            binding.selfNicknameText.setTextColor(ContextCompat.getColor(context, R.color.text_black))
            binding.coupleNicknameText.setTextColor(ContextCompat.getColor(context, R.color.text_black))
            binding.nicknameConnectionText.setTextColor(ContextCompat.getColor(context, R.color.text_black))
        } else {
            binding.buyLayout.visibility = View.VISIBLE
            binding.buyText.text = if (UserSession.isGuest()) "立即登录" else "立即开通"
            binding.bottomBuyText.text = if (UserSession.isGuest()) "立即登录" else "立即开通"
            binding.vipSelfAvatarCrownImg.visibility = View.GONE
            binding.vipCoupleAvatarCrownImg.visibility = View.GONE
            binding.vipStateText.text = "暂未开通情物语VIP"
            binding.selfNicknameText.setTextColor(ContextCompat.getColor(context, R.color.text_666666))
            binding.coupleNicknameText.setTextColor(ContextCompat.getColor(context, R.color.text_666666))
            binding.nicknameConnectionText.setTextColor(ContextCompat.getColor(context, R.color.text_666666))
        }
        AvatarLoader.loadSelf(binding.selfAvatarImg)
        // When isAffectionZero is true the couple avatar, link text and nickname are shown, with a
        // crown on both avatars only for a VIP; otherwise only the self avatar is shown, crowned
        // if VIP.
        if (UserSession.isAffectionZero()) {
            AvatarLoader.loadCouple(binding.coupleAvatarImg)
            binding.selfAvatarImg.visibility = View.VISIBLE
            binding.coupleAvatarImg.visibility = View.VISIBLE
            binding.nicknameConnectionText.visibility = View.VISIBLE
            binding.coupleNicknameText.visibility = View.VISIBLE
            if (UserSession.isVip()) {
                binding.vipSelfAvatarCrownImg.visibility = View.VISIBLE
                binding.vipCoupleAvatarCrownImg.visibility = View.VISIBLE
            } else {
                binding.vipSelfAvatarCrownImg.visibility = View.GONE
                binding.vipCoupleAvatarCrownImg.visibility = View.GONE
            }
        } else {
            binding.selfAvatarImg.visibility = View.VISIBLE
            binding.coupleAvatarImg.visibility = View.GONE
            binding.nicknameConnectionText.visibility = View.GONE
            binding.coupleNicknameText.visibility = View.GONE
            if (UserSession.isVip()) {
                binding.vipSelfAvatarCrownImg.visibility = View.VISIBLE
                binding.vipCoupleAvatarCrownImg.visibility = View.GONE
            } else {
                binding.vipSelfAvatarCrownImg.visibility = View.GONE
                binding.vipCoupleAvatarCrownImg.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        binding.goodsRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.goodsRv.adapter = goodsAdapter
        binding.goodsRv.itemAnimator = null
        // A tap here only shows or hides the subscription tip; the chosen position itself is read
        // later from goodsAdapter.selectedPosition.
        goodsAdapter.listener = (object : VipGoodsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val vipGood = goodsAdapter.data[position]
                val subscriptionTip = vipGood.subscription_tip
                if (subscriptionTip.isNullOrEmpty()) {
                    binding.goodsTipText.visibility = View.GONE
                } else {
                    binding.goodsTipText.visibility = View.VISIBLE
                    binding.goodsTipText.text = subscriptionTip
                }
            }
        })
        // Caps nickname widths after every layout pass. In couple mode each name gets half the
        // width left beside the link text: a 1000 px layout with a 100 px link gives each name 450
        // px. Widths are set only when they change, to avoid asking for another layout each time.
        binding.nicknameLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (UserSession.isAffectionZero()) {
                val maxWidth = (binding.nicknameLayout.measuredWidth - binding.nicknameConnectionText.measuredWidth) / 2
                if (binding.selfNicknameText.maxWidth != maxWidth
                    || binding.coupleNicknameText.maxWidth != maxWidth) {
                    binding.selfNicknameText.maxWidth = maxWidth
                    binding.coupleNicknameText.maxWidth = maxWidth
                }
            } else {
                if (binding.selfNicknameText.maxWidth != binding.nicknameLayout.measuredWidth) {
                    binding.selfNicknameText.maxWidth = binding.nicknameLayout.measuredWidth
                }
            }
        }

        // Shows the bottom buy button once the top one scrolls up under the header. With a 72 px
        // status bar, 127 dp as 381 px and a 120 px button, the threshold is 72 + 381 - 60 = 393,
        // so a top edge at 390 px reveals the bottom button.
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            val location = IntArray(2)
            binding.buyText.getLocationOnScreen(location)
            if (location[1] < -binding.buyText.height / 2 + ScreenHelper.getInstance().statusBarHeight +
                DensityUtils.dpToPx(context, 127f)
            ) {
                // The visibility check keeps the 300 ms fade-in from restarting on every scroll
                // event while the button is already shown.
                if (binding.bottomBuyText.visibility != View.VISIBLE) {
                    binding.bottomBuyText.visibility = View.VISIBLE
                    binding.bottomBuyText.animate().alpha(1f).setDuration(300).start()
                }
            } else {
                // Alpha is reset to 0 so the next reveal fades in again from transparent.
                binding.bottomBuyText.visibility = View.INVISIBLE
                binding.bottomBuyText.alpha = 0f
            }
        }

        // Tied to this activity's lifecycle, so refreshVipUi stops running once the activity is
        // destroyed.
        UserSession.getUserInfoLiveData().observe(this@VipActivity, Observer {
            refreshVipUi()
        })
        // Without LinkMovementMethod the ClickableSpan taps below would never reach onClick.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementText.text = SpannableStringBuilder()
            .append("购买即同意")
            .append("《情物语VIP服务协议》", object : ClickableSpan() {
                override fun onClick(widget: View) {
                    QwyWebActivity.start(context, AdConfig.VIP_SERVICE_AGREEMENT)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Only the color is set, so the link text stays in the main color and is not
                    // underlined.
                    ds.color = ContextCompat.getColor(context, R.color.qwy_main)
                }
            }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            .append("《自动续费服务协议》", object : ClickableSpan() {
                override fun onClick(widget: View) {
                    QwyWebActivity.start(context, AdConfig.VIP_RENEWAL_SERVICE_AGREEMENT)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context, R.color.qwy_main)
                }
            }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.orderText.setOnClickListener(ClickListener(this))
        binding.buyText.setOnClickListener(ClickListener(this))
        binding.bottomBuyText.setOnClickListener(ClickListener(this))
    }

    private val payCallback = object : PaymentManager.PaymentListener {
        override fun onPayResult(payInfo: PayInfoBean, result: Int) {
            // Result codes: 0 is cancel, 1 is success, and any other value is treated as failure.
            // Only success checks the order with the server, using the order number from the
            // payInfo that came back.
            when (result) {
                0 -> {
                    showToast("支付已取消")
                }
                1 -> {
                    presenter.checkPayResult(payInfo.orderNo)
                }
                else -> {
                    showToast("支付失败")
                }
            }
        }
    }
}
