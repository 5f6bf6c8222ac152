/*
 * Shows the signed-in user's profile and, when UserSession.isAffectionZero() is true, a second
 * block with the couple's profile. Every emission of the UserSession user-info LiveData redraws
 * all fields through refreshUserInfoViews. Clicks open dialogs or screens whose results go to
 * ProfilePresenter calls. The presenter answers through the ProfileView callbacks:
 * onUserInfoUpdated closes the edit dialogs held in the fields, and onCoupleUnbound refetches the
 * user info and closes the screen.
 */
package zone.gardazo.gardazo.setting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.core.AvatarLoader
import app.core.KeyboardUtils
import app.core.UserSession
import user.dialog.BirthdayDialog
import user.dialog.NicknameDialog
import user.dialog.SexDialog
import app.ui.listener.ClickListener as ClickListenerWrapper
import presenters.ProfilePresenter
import views.ProfileView
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.common.ui.PickMediaDialog
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityUserInfoBinding
import zone.gardazo.gardazo.login.ui.VerifyLoginActivity
import zone.gardazo.gardazo.main.ui.BindActivity
import java.util.Date

/**
 * 个人资料
 */
class UserInfoActivity : BaseActivity<ProfilePresenter>(), View.OnClickListener, ProfileView {
    /**
     * Lazily inflated, so the view tree is built on first access, which is the setContentView call
     * in onCreate.
     */
    private val binding by lazy { ActivityUserInfoBinding.inflate(layoutInflater) }
    /**
     * Set on each nickname click and kept only so onUserInfoUpdated can dismiss it; sexDialog and
     * birthdayDialog follow the same pattern.
     */
    private var nicknameDialog: SafeDialog? = null
    private var sexDialog: SafeDialog? = null
    private var birthdayDialog: BirthdayDialog? = null

    /**
     * The presenter built here is the one reached as presenter in onClick for uploads, profile
     * updates and unbinding.
     */
    override fun createPresenter(): ProfilePresenter {
        return ProfilePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        // The content view must be set before initView, because initView attaches listeners to the
        // binding's views.
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // The observer is bound to this activity's lifecycle, so no manual removal is needed. Each
        // change redraws every field rather than only the changed one.
        UserSession.getUserInfoLiveData().observe(this) {
            refreshUserInfoViews()
        }
        binding.changeAvatarText.setOnClickListener(ClickListenerWrapper(this))
        binding.stateText.setOnClickListener(ClickListenerWrapper(this))
        binding.selfNicknameText.setOnClickListener(ClickListenerWrapper(this))
        binding.selfSexLayout.setOnClickListener(ClickListenerWrapper(this))
        binding.selfBirthdayLayout.setOnClickListener(ClickListenerWrapper(this))
        // The two copy buttons register the activity directly, while the other clickable views go
        // through the wrapper.
        binding.selfUidCopyText.setOnClickListener(this)
        binding.coupleUidCopyText.setOnClickListener(this)
    }

    private fun refreshUserInfoViews() {
        // 我的个人资料
        AvatarLoader.loadAvatar(binding.selfAvatarImg)
        binding.selfNicknameText.text = UserSession.getNickname()
        // Only the value 1 maps to 男; 0 or any other value shows 女. The couple's sex on the later
        // line uses the same mapping.
        binding.selfSexText.text = if (UserSession.getSex() == 1) "男" else "女"
        binding.selfBirthdayText.text = UserSession.getUserInfo()?.user_info?.birthdayStr
        binding.selfUidText.text = UserSession.getUserInfo()?.user_info?.uid

        // 我的伴侣资料
        if (UserSession.isAffectionZero()) {
            binding.coupleUserInfoLayout.visibility = View.VISIBLE
            AvatarLoader.loadCoupleAvatar(binding.coupleAvatarImg)
            binding.coupleNicknameText.text = UserSession.getCoupleNickname()
            binding.coupleSexText.text = if (UserSession.getCoupleSex() == 1) "男" else "女"
            binding.coupleBirthdayText.text = UserSession.getUserInfo()?.couple_info?.birthdayStr
            binding.coupleUidText.text = UserSession.getUserInfo()?.couple_info?.uid
        } else {
            binding.coupleUserInfoLayout.visibility = View.GONE
        }

        // 状态显示
        if (UserSession.hasToken()) {
            binding.selfSexIntoImg.visibility = View.VISIBLE
            binding.selfBirthdayIntoImg.visibility = View.VISIBLE
            if (UserSession.isAffectionZero()) {
                binding.stateText.text = "解除配对"
            } else {
                binding.stateText.text = "与Ta配对"
            }
        } else {
            binding.selfSexIntoImg.visibility = View.GONE
            binding.selfBirthdayIntoImg.visibility = View.GONE
            binding.stateText.text = "立即登录"
        }
    }

    /**
     * Called through ProfileView. Each click replaces the stored dialog, so only the latest
     * dialog of each kind is dismissed here.
     */
    override fun onUserInfoUpdated() {
        nicknameDialog?.dismiss()
        sexDialog?.dismiss()
        birthdayDialog?.dismiss()
    }

    override fun onCoupleUnbound() {
        UserSession.fetchUserInfo()
        finish()
    }

    /**
     * Dispatch compares the clicked view by identity against each binding view. A view that
     * matches no branch does nothing.
     */
    override fun onClick(v: View?) {

        if (v == binding.changeAvatarText) {
            val dialog = PickMediaDialog()
            // The picker allows a single image cropped to a 1:1 ratio.
            dialog.setCropEnabled(true)
            dialog.setPreviewSelection(false)
            dialog.setAspectRatio(1, 1)
            dialog.setSingleSelection(true)
            dialog.setOnMediaPickListener {
                // The `!!` throws if the picker reports a null list. An empty list returns without
                // uploading.
                val mediaBean = it!!.firstOrNull()
                    ?: return@setOnMediaPickListener
                presenter.uploadAvatar(mediaBean)
            }
            dialog.showNowAllowingStateLoss(supportFragmentManager, UserInfoActivity::class.java.name)
        } else if (v == binding.stateText) {
            // The stateText branch repeats the same token and isAffectionZero checks that
            // refreshUserInfoViews used to pick the label, so the action matches the shown text.
            if (!UserSession.hasToken()) {
                VerifyLoginActivity.start(context)
            } else {
                if (UserSession.isAffectionZero()) {
                    // The destructive 解除 action sits on the cancel button and calls unbindCouple().
                    // The OK button 我再想想 only closes the dialog.
                    SimpleMsgDialog(this)
                        .setTitleText("确认解除配对？")
                        .setMessage("解除配对后将无法查看或使用如下内容：\n" +
                                "\n" +
                                "1.情侣空间中的聊天记录；\n" +
                                "2.双方发布的恋爱动态；\n" +
                                "3.情侣双方的520打卡记录；\n" +
                                "4.情侣空间中开通的VIP权益；\n" +
                                "5.情侣空间中的金币；\n" +
                                "6.情侣空间中的宠物；\n" +
                                "7.情侣空间中已购买的装扮；\n" +
                                "8.情侣空间中已购买的聊天背景；\n" +
                                "9.情侣空间中的经期记录数据；\n" +
                                "10.情侣空间中的桌面秀图记录；\n" +
                                "11.情侣空间中的情侣相册照片；\n" +
                                "12.情侣空间中的纪念日数据；\n" +
                                "13.情侣空间中的心愿清单数据；\n" +
                                "14.情侣圈中发布的动态；\n" +
                                "\n" +
                                "请谨慎操作，避免造成重要信息丢失哦～")
                        .setMessageGravity(Gravity.START)
                        .setCancelButton("解除") { _, _ -> presenter.unbindCouple() }
                        .setOkButton("我再想想") { dialog, _ -> dialog.dismiss() }
                        .show()
                } else if (!UserSession.isAffectionZero()) {
                    BindActivity.start(context)
                }
            }
        } else if (v == binding.selfNicknameText) {                 // 修改昵称
            // A new dialog is built on every click and replaces the stored reference, and the
            // callback passes only the name to updateProfile.
            nicknameDialog = NicknameDialog(context) { name ->
                presenter.updateProfile(name)
            }
            nicknameDialog?.show()
        } else if (v == binding.selfSexLayout) {                    // 修改性别
            sexDialog = SexDialog(context) {
                presenter.updateProfile(sex = it)
            }
            sexDialog?.show()
        } else if (v == binding.selfBirthdayLayout) {               // 修改生日
            birthdayDialog = BirthdayDialog(this) { date, isLunar ->
                presenter.updateProfile(birthday = date, birthIsLunar = isLunar)
            }
            // The stored birthday is read as seconds and multiplied by 1000 for the millisecond
            // Date constructor; 86400 becomes 86400000 ms. When it is null, the dialog opens
            // without a preset date.
            var birthday = UserSession.getUserInfo()?.user_info?.birthday
            if (birthday != null) {
                // A birthday_type of 2 is passed as the dialog's lunar flag. Any other value, or a
                // null type, is passed as false.
                birthdayDialog?.setBirthday(Date(birthday.toLong() * 1000), UserSession.getUserInfo()?.user_info?.birthday_type == 2)
            }
            birthdayDialog?.show()
        } else if (v == binding.selfUidCopyText) {                  // 复制ID
            var userDetail = UserSession.getUserDetail()
            // The ID to copy comes from getUserDetail, while the displayed ID came from
            // getUserInfo()?.user_info. A null uid is passed through as is, and the toast shows
            // either way.
            KeyboardUtils.copyText(context, userDetail?.uid)
            showToast("复制成功")
        } else if (v == binding.coupleUidCopyText) {
            var coupleInfo = UserSession.getCoupleInfo()
            KeyboardUtils.copyText(context, coupleInfo?.uid)
            showToast("复制成功")
        }
    }

    companion object {
        /**
         * Starts the screen with a plain Intent that carries no extras, because all data is read
         * from UserSession.
         */
        fun start(context: Context) {
            val starter = Intent(context, UserInfoActivity::class.java)
            context.startActivity(starter)
        }
    }
}
