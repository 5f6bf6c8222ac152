/*
 * Builds the settings screen: the profile header for the user and, when shown, the couple, the
 * login controls, the VIP benefits card and an unread system message badge, and it sends each tap
 * to another screen or a presenter call. Changes to user info and VIP benefits arriving from the
 * presenter both lead to refreshUi, which redraws every state-dependent view from UserSession.
 * vipBenefits is the only screen state the activity keeps itself, so later user info changes
 * redraw the VIP card from the last entity received. All tappable views report to onClick, which
 * picks the action by comparing the view against binding fields.
 */
package zone.gardazo.gardazo.setting.ui

import app.core.AvatarLoader
import app.core.DateUtil
import app.core.UnreadCountManager
import app.core.UserSession
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.listener.ClickListener
import app.ui.view.AdConfig
import presenters.SettingsPresenter
import views.SettingsView
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.AddressManageActivity
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.common.ui.SimpleWebActivity
import zone.gardazo.gardazo.databinding.ActivitySettingsBinding
import zone.gardazo.gardazo.entity.VipBenefitsEntity
import zone.gardazo.gardazo.login.ui.LoginActivity
import zone.gardazo.gardazo.login.ui.VerifyLoginActivity
import zone.gardazo.gardazo.main.ui.BindActivity
import zone.gardazo.gardazo.recovery.ui.RecoveryActivity
import zone.gardazo.gardazo.setting.adapter.VipBenefitsAdapter

class SettingsActivity : BaseActivity<SettingsPresenter>(), View.OnClickListener, SettingsView {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }
    }

    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so every later binding
     * use shares that one inflated tree.
     */
    private val binding by lazy {
        ActivitySettingsBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until showVipBenefits runs, and while null refreshUi leaves the VIP card in
     * whatever state the layout declares.
     */
    var vipBenefits: VipBenefitsEntity? = null

    private val vipAdapter by lazy {
        VipBenefitsAdapter()
    }

    private fun initView() {
        // Bound to this activity's lifecycle, so refreshUi runs only while the screen is active;
        // LiveData also delivers an already-set value when the observer becomes active.
        UserSession.userInfoLiveData.observe(this) {
            refreshUi()
        }
        // Only the system message count from the unread data is shown here.
        UnreadCountManager.unreadLiveData.observe(this) {
            binding.systemMessageUnreadView.setNumber(it.message_systems_unread_count)
        }
        // Keep the nickname texts within the layout width (split in two when a couple is shown)
        binding.nicknameLayout.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (UserSession.isAffectionZero()) {
                // Two nicknames share the width left after the connection image, e.g. 600 px
                // layout minus a 40 px image gives each text a 280 px maximum.
                val maxWidth =
                    (binding.nicknameLayout.measuredWidth - binding.nicknameConnectionImg.measuredWidth) / 2
                // Assigning maxWidth requests a new layout, which fires this listener again, so
                // writing only on change keeps the listener from looping.
                if (binding.selfNicknameText.maxWidth != maxWidth ||
                    binding.coupleNicknameText.maxWidth != maxWidth
                ) {
                    binding.selfNicknameText.maxWidth = maxWidth
                    binding.coupleNicknameText.maxWidth = maxWidth
                }
            } else {
                // Without the couple views the user's nickname may use the full layout width.
                if (binding.selfNicknameText.maxWidth != binding.nicknameLayout.measuredWidth) {
                    binding.selfNicknameText.maxWidth = binding.nicknameLayout.measuredWidth
                }
            }
        }
        binding.vipRv.run {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = vipAdapter
        }
        // The views listed here are exactly the ones onClick tells apart; a view added to the
        // layout needs both a listener here and a branch there.
        binding.selfAvatarImg.setOnClickListener(ClickListener(this))
        binding.coupleAvatarImg.setOnClickListener(ClickListener(this))
        binding.nicknameLayout.setOnClickListener(ClickListener(this))
        binding.loginText.setOnClickListener(ClickListener(this))
        binding.bindText.setOnClickListener(ClickListener(this))
        binding.logoutText.setOnClickListener(ClickListener(this))
        binding.accountLayout.setOnClickListener(ClickListener(this))
        binding.userAgreementText.setOnClickListener(ClickListener(this))
        binding.privacyPolicyText.setOnClickListener(ClickListener(this))
        binding.contactUsLayout.setOnClickListener(ClickListener(this))
        binding.addressLayout.setOnClickListener(ClickListener(this))
        binding.systemMessageImg.setOnClickListener(ClickListener(this))
        binding.clearCacheLayout.setOnClickListener(ClickListener(this))
        binding.vipLayout.setOnClickListener(ClickListener(this))
        binding.recoveryLayout.setOnClickListener(ClickListener(this))
    }

    override fun createPresenter() = SettingsPresenter()

    /**
     * Called from the presenter side of SettingsView. It opens login in its cancel-account mode.
     */
    override fun onLogoutSuccess() {
        LoginActivity.startWithCancelAccount(activity)
    }

    override fun onClick(v: View?) {
        // Matching is by view identity against binding fields, so a null or unknown view matches
        // no branch and does nothing; the two avatars and the nickname row all open the same
        // profile screen.
        if (v == binding.selfAvatarImg || v == binding.coupleAvatarImg || v == binding.nicknameLayout) {
            UserInfoActivity.start(activity)
        } else if (v == binding.loginText) {
            VerifyLoginActivity.start(activity)
        } else if (v == binding.bindText) {
            BindActivity.start(activity)
        } else if (v == binding.logoutText) {
            // The logout call is wired to the cancel-slot button and dismissal to the ok-slot
            // button; the result comes back through onLogoutSuccess, not here.
            SimpleMsgDialog(activity)
                .setTitleText("提示")
                .setMessage("您确定要退出登录吗？")
                .setCancelButton("退出登录") { _, _ ->
                    presenter.logout()
                }
                .setOkButton("我再想想") { dialog, _ ->
                    dialog.dismiss()
                }.show()
        } else if (v == binding.accountLayout) {
            AccountActivity.launch(activity)
        } else if (v == binding.userAgreementText) {
            SimpleWebActivity.startWithRoute(activity, "用户协议", AdConfig.USER_AGREEMENT_URL)
        } else if (v == binding.privacyPolicyText) {
            SimpleWebActivity.startWithRoute(activity, "隐私政策", AdConfig.PRIVACY_POLICY_URL)
        } else if (v == binding.contactUsLayout) {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
            startActivity(
                Intent.createChooser(
                    Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse("mailto:${AdConfig.CONTACT_EMAIL}")
                    ),
                    "请选择邮件类应用"
                )
            )
        } else if (v == binding.addressLayout) {
            AddressManageActivity.start(activity)
        } else if (v == binding.systemMessageImg) {
            MessageSystemActivity.launch(activity)
        } else if (v == binding.clearCacheLayout) {
            // No view is updated here, so any feedback after clearing is left to the presenter.
            presenter.clearAllCaches()
        } else if (v == binding.vipLayout) {
            VipActivity.start(activity)
        } else if (v == binding.recoveryLayout) {
            RecoveryActivity.start(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        setContentView(binding.root)
        initView()
        // Requested after initView so the adapter is already attached to vipRv when the result
        // arrives through showVipBenefits.
        presenter.loadVipBenefits()
    }

    override fun showVipBenefits(vipBenefitsEntity: VipBenefitsEntity) {
        // Stored before refreshing so that later user info updates can rebuild the VIP card
        // without reloading benefits.
        vipBenefits = vipBenefitsEntity
        refreshUi()
    }

    /**
     * Sets every state-dependent view on each call from scratch, so it gives the same screen no
     * matter how often or in what order the two triggers fire.
     */
    private fun refreshUi() {
        AvatarLoader.loadSelf(binding.selfAvatarImg)
        binding.selfNicknameText.text = UserSession.getNickname()
        binding.versionText.text = "V2.0.0"
        // When UserSession.isAffectionZero() is true the couple avatar, nickname and connection
        // image appear; otherwise they are GONE so the header collapses to the user alone.
        if (UserSession.isAffectionZero()) {
            AvatarLoader.loadCouple(binding.coupleAvatarImg)
            binding.coupleNicknameText.text = UserSession.getCoupleNickname()
            binding.coupleAvatarImg.visibility = View.VISIBLE
            binding.coupleNicknameText.visibility = View.VISIBLE
            binding.nicknameConnectionImg.visibility = View.VISIBLE
            binding.stateText.text = "热恋中"
        } else {
            binding.coupleAvatarImg.visibility = View.GONE
            binding.coupleNicknameText.visibility = View.GONE
            binding.nicknameConnectionImg.visibility = View.GONE
            binding.stateText.text = "单身中"
        }
        // The bind action is shown only when logged in and the couple views are hidden; loginText
        // becomes INVISIBLE rather than GONE, so it still holds its place in the layout.
        if (UserSession.hasToken()) {
            binding.stateText.visibility = View.VISIBLE
            binding.bindText.visibility = if (!UserSession.isAffectionZero()) View.VISIBLE else View.GONE
            binding.loginText.visibility = View.INVISIBLE
            binding.accountLayout.visibility = View.VISIBLE
            binding.logoutText.visibility = View.VISIBLE
        } else {
            binding.stateText.visibility = View.INVISIBLE
            binding.bindText.visibility = View.GONE
            binding.loginText.visibility = View.VISIBLE
            binding.accountLayout.visibility = View.GONE
            binding.logoutText.visibility = View.GONE
        }
        // VIP swaps both avatar strokes to primary_1_1; the couple crown also needs the couple
        // branch, otherwise it stays INVISIBLE.
        if (UserSession.isVip()) {
            binding.selfAvatarImg.strokeColor =
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.primary_1_1))
            binding.coupleAvatarImg.strokeColor =
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.primary_1_1))
            binding.selfAvatarCrownImg.visibility = View.VISIBLE
            binding.coupleAvatarCrownImg.visibility =
                if (UserSession.isAffectionZero()) View.VISIBLE else View.INVISIBLE
        } else {
            binding.selfAvatarImg.strokeColor =
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.primary_1_6))
            binding.coupleAvatarImg.strokeColor =
                ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.primary_1_6))
            binding.selfAvatarCrownImg.visibility = View.INVISIBLE
            binding.coupleAvatarCrownImg.visibility = View.INVISIBLE
        }

        // The card becomes visible only after benefits have loaded, and the adapter's data is
        // replaced on every refresh, not appended.
        vipBenefits?.let {
            binding.vipLayout.visibility = View.VISIBLE
            vipAdapter.replaceData(it.rights)
            if (UserSession.isVip()) {
                binding.discountBgImg.visibility = View.INVISIBLE
                binding.discountText.visibility = View.INVISIBLE
                binding.vipExpiredText.visibility = View.VISIBLE
                binding.vipTitleText.text = it.title
                binding.vipSubtitleText.text = "情物语VIP"
                binding.vipBuyText.text = "立即续费"
                // The prefix for the expiry line depends on the same isAffectionZero check that
                // drives the couple header.
                val temp = if (UserSession.isAffectionZero()) {
                    "恋爱会员有效期至："
                } else {
                    "单身会员有效期至："
                }
                // Expiry times at or beyond this timestamp (seconds) count as permanent
                if (UserSession.getUserInfo()!!.space_info.vip_expired_at.toLong() >= 2145888000L) {
                    binding.vipExpiredText.text = "${temp}永久有效"
                } else {
                    // vip_expired_at is in seconds and is multiplied into milliseconds, e.g.
                    // 1700000000 becomes 1700000000000, and the prefix text is passed inside the
                    // format pattern.
                    binding.vipExpiredText.text =
                        DateUtil.format2(
                            "${temp}yyyy/MM/dd",
                            UserSession.getUserInfo()!!.space_info.vip_expired_at.toLong() * 1000
                        )
                }
            } else {
                // For non-VIP users the entity title moves to the subtitle slot and the discount
                // text and background are shown in place of the expiry line.
                binding.discountBgImg.visibility = View.VISIBLE
                binding.discountText.visibility = View.VISIBLE
                binding.vipExpiredText.visibility = View.INVISIBLE
                binding.vipTitleText.text = "情物语VIP"
                binding.vipSubtitleText.text = it.title
                binding.discountText.text = it.discount
                binding.vipBuyText.text = "立即开通"
            }
        }
    }
}
