/*
 * Shows one received ranking gift, found by the gift id passed in the intent. onCreate closes the
 * screen when that id is missing (-1). Otherwise it builds the rule text and asks the presenter to
 * load the record, which answers through showGiftRecord or showLoadError. Type 2 gifts also show
 * one of three things: the delivery address, a button to add one before the expiry time, or an
 * expired notice. Picking an address opens AddressManageActivity with request code 1000, and the
 * returned address id goes back to the presenter together with the gift id.
 */
package zone.gardazo.gardazo.ranking.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import app.ui.view.AdConfig
import contract.GiftRecordView
import app.ui.listener.ClickListener
import ranking.GiftRecordPresenter
import app.core.AuthRequest
import app.core.DateUtil
import app.core.ServerTime
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.AddressManageActivity
import zone.gardazo.gardazo.common.ui.QwyWebActivity
import zone.gardazo.gardazo.databinding.ActivityRankingReceivedGiftBinding
import zone.gardazo.gardazo.entity.RankGiftReceiveRecordDetailEntity

class RankingReceivedGiftActivity : BaseActivity<GiftRecordPresenter>(), GiftRecordView, View.OnClickListener {

    private val binding by lazy {
        ActivityRankingReceivedGiftBinding.inflate(layoutInflater)
    }
    /**
     * Read once on first use; -1 means the extra was absent, which onCreate treats as a reason to
     * finish.
     */
    private val giftId by lazy { intent.getIntExtra(Companion.GIFT_ID, -1) }

    companion object Companion {

        private const val GIFT_ID: String = "GIFT_ID"

        /**
         * The request code is not set here. Only the gift id travels with the intent; the period
         * comes with the loaded record.
         */
        fun start(context: Context, giftId: Int) {
            val intent = Intent(context, RankingReceivedGiftActivity::class.java)
            intent.putExtra(GIFT_ID, giftId)
            context.startActivity(intent)
        }

    }


    private fun initView() {
        binding.receiveRuleText.movementMethod = LinkMovementMethod.getInstance()
        // Plain prefix plus a clickable span that opens the rule help page; the LinkMovementMethod
        // set just above is what lets the span receive taps.
        binding.receiveRuleText.text = SpannableStringBuilder()
            .append("如有疑问可查看")
            .append("《领奖规则》", object : ClickableSpan() {
                override fun onClick(widget: View) {
                    QwyWebActivity.startWithAnimation(
                        activity,
                        AdConfig.RANKING_GIFT_HELP
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Colors the span from resources and removes the underline, so it reads as
                    // highlighted text rather than a default link.
                    ds.color = ContextCompat.getColor(this@RankingReceivedGiftActivity.activity, R.color.security_text_color)
                    ds.isUnderlineText = false
                }

            }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.networkErrorLayout.setOnReloadClickListener {
            // Reload reads the same GIFT_ID extra that giftId was taken from and repeats the
            // initial load.
            val id = intent.getIntExtra(GIFT_ID, -1)
            presenter.loadGiftRecord(id)
        }
        binding.addAddressText.setOnClickListener(ClickListener(this))
    }

    override fun showGiftRecord(rankGiftReceiveRecordDetailEntity: RankGiftReceiveRecordDetailEntity) {
        // Success hides the error layout and shows the content; showLoadError does the reverse.
        binding.networkErrorLayout.visibility = View.INVISIBLE
        binding.contentLayout.visibility = View.VISIBLE
        val gift = rankGiftReceiveRecordDetailEntity.sweetness_gift_reception
        Glide.with(this)
            .load(AuthRequest.fromUrl(gift.detail_image_url))
            .into(binding.giftImg)
        // created_at is in seconds, and -1 means there is no date, so the text is then left as it
        // was; the value is multiplied by 1000 for milliseconds, e.g. 60 becomes 60000.
        gift.created_at?.let {
            if (it != -1L) {
                binding.receiveDateText.text = DateUtil.format2("yyyy/MM/dd HH:mm 领取", it * 1000)
            }
        }
        // The avatar is loaded only when its URL is non-null, and is cropped to a circle.
        gift.avatar_url?.let {
            Glide.with(this)
                .load(AuthRequest.fromUrl(gift.avatar_url))
                .circleCrop()
                .into(binding.receiveAvatarImg)
        }
        binding.periodText.text = gift.phase
        binding.giftTipText.text = gift.tip
        // Only type 2 shows the section with the delivery rules and address; every other type
        // hides it.
        if (gift.type == 2) {
            binding.physicalGiftLayout.visibility = View.VISIBLE
            // The expiry date, formatted as month and day, is wrapped in a span so it takes the
            // highlight color like the other links.
            val ruleTitle = SpannableStringBuilder()
                .append("实物奖品请在")
                .append(DateUtil.format2("M月d日", gift.expired_at * 1000), object : ClickableSpan() {
                    override fun onClick(widget: View) {

                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(this@RankingReceivedGiftActivity.activity, R.color.security_text_color)
                        ds.isUnderlineText = false
                    }

                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append("前填写您的收货地址，逾期未填写将视为自动放弃礼品领取资格")

            // trimIndent drops the blank first line and the common indentation of each raw string,
            // so "联系客服" sits inline between "请" and "咨询；" instead of on its own line.
            val ruleContent = SpannableStringBuilder()
                .append("""
                1.收货信息一经提交无法修改，请确认无误后提交。
                2.提交收货信息后，云朵书将于14个工作日内安排发货，如需获取物流进度信息，请""".trimIndent())
                .append("联系客服", object : ClickableSpan() {
                    override fun onClick(widget: View) {

                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(this@RankingReceivedGiftActivity.activity, R.color.security_text_color)
                        ds.isUnderlineText = false
                    }

                }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append("""
                咨询；
                3.如由于收货信息错误导致礼品无法正常投递而被退回等情况，退回后将视为用户主动放弃礼品领取资格，礼品也不再继续安排投递，如用户仍需继续投递，云朵书不承担由此产生的额外快递费用，请您理解；
                4.收货地址需为中国大陆地区，非中国大陆地区不发货；
            """.trimIndent())
            binding.ruleTitleText.text = ruleTitle
            binding.ruleContentText.text = ruleContent
            // This text holds the clickable "联系客服" span, so it needs LinkMovementMethod for taps
            // to reach it.
            binding.ruleContentText.movementMethod = LinkMovementMethod.getInstance()
            // With an address on record, it is shown and both the add button and the expired
            // notice are hidden; location and location_detail are joined with no separator.
            if (gift.address != null) {
                binding.addressLayout.visibility = View.VISIBLE
                binding.addAddressText.visibility = View.GONE
                binding.expiredText.visibility = View.GONE
                binding.consigneeText.text = gift.address.realname
                binding.phoneText.text = gift.address.phone
                binding.addressText.text = gift.address.location + gift.address.location_detail
            } else {
                binding.addressLayout.visibility = View.GONE
                // With no address, the expiry (seconds × 1000) is compared with server time:
                // expired_at 100 gives 100000 ms, so 99999 still shows the add button and 100000
                // shows the expired notice.
                if (gift.expired_at * 1000 > ServerTime.currentTime()) {
                    binding.addAddressText.visibility = View.VISIBLE
                    binding.expiredText.visibility = View.GONE
                } else {
                    binding.addAddressText.visibility = View.GONE
                    binding.expiredText.visibility = View.VISIBLE
                }
            }
        } else {
            binding.physicalGiftLayout.visibility = View.GONE
        }
    }

    override fun createPresenter(): GiftRecordPresenter {
        return GiftRecordPresenter()
    }

    override fun showLoadError() {
        binding.networkErrorLayout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.INVISIBLE
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.addAddressText -> {
                // Request code 1000 is the value onActivityResult matches to pick up the chosen
                // address.
                AddressManageActivity.start(this, true, 1000)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on request 1000 with RESULT_OK; a null intent or a missing ADDRESS_ID (-1) is
        // ignored, otherwise the presenter links that address to this gift.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            val address = data?.getIntExtra("ADDRESS_ID", -1)
            if (address != null && address != -1) {
                presenter.updateAddress(giftId, address)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        // The id is checked after the layout is set, so a missing id simply closes the screen.
        if (giftId == -1) {
            finish()
            return
        }
        // initView runs before the load so the reload handler and rule text are in place when the
        // presenter replies.
        initView()
        presenter.loadGiftRecord(giftId)
    }

}
