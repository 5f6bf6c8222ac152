/*
 * Screen for a dead pet: it offers a revive priced in gold coins, a help page, and closing by
 * tapping the background. Revive taps go to the presenter, which calls showReviveDialog back when
 * a recharge prompt is needed. The screen watches the user-info live data and closes itself once
 * the pet's state is no longer 6. start and finish pair open and close animations so it shows like
 * a dialog.
 */
package zone.gardazo.gardazo.pet.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.UserSession
import app.ui.view.AdConfig
import app.ui.listener.ClickListener
import presenter.PetDeadPresenter
import view.PetDeadView
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.common.ui.QwyWebActivity
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.databinding.ActivityPetDeadBinding

class PetDeadActivity:BaseActivity<PetDeadPresenter>(),PetDeadView{
    /**
     * Inflated on first use, which is setContentView in onCreate; initView relies on that having
     * happened.
     */
    private val binding: ActivityPetDeadBinding by lazy { ActivityPetDeadBinding.inflate(layoutInflater) }
    private fun initView(){
        // The cost is read once from the current pet; with no pet the string template prints
        // "null".
        binding.reviveText.text = "使用${UserSession.getPet()?.pet_revive_lb_cost}金币复活"
        binding.helpText.setOnClickListener(ClickListener {
            QwyWebActivity.startWithAnimation(context,AdConfig.PET_REVIVE_HELP)
        })
        binding.reviveText.setOnClickListener(ClickListener {
            presenter.revive()
        })
        binding.root.setOnClickListener(ClickListener {
            finish()
        })

        // 宠物不再处于死亡状态时关闭页面
        UserSession.userInfoLiveData.observe(this){
            if (UserSession.getPet()?.state!=6){
                finish()
            }
        }
    }

    companion object{
        /**
         * The opening animation applies only when the caller is an Activity; from other contexts
         * the screen opens with the default transition.
         */
        fun start(context: Context){
            context.startActivity(Intent(context,PetDeadActivity::class.java))
            if (context is Activity){
                context.overridePendingTransition(R.anim.bg_dialog_open,R.anim.push_scale_out)
            }
        }
    }

    override fun createPresenter(): PetDeadPresenter? {
        return PetDeadPresenter()
    }

    override fun finish() {
        super.finish()
        // Every close path, including the background tap and the state observer, plays this
        // closing animation.
        overridePendingTransition(R.anim.push_scale_out,R.anim.bg_dialog_close)
    }

    override fun showReviveDialog(lbCount: Int) {
        // Cancel only dismisses; the other button opens the recharge page and then dismisses.
        SimpleMsgDialog(context).setMessage(getString(R.string.not_enough_lb_dec)).setCancelButton(getString(R.string.cancel)){dialog, _ ->  dialog?.dismiss() }
            .setOkButton(getString(R.string.to_charge)){
                dialog, _ ->
                QwyWebActivity.startWithAnimation(context,AdConfig.RECHARGE)
                dialog?.dismiss()
            }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Immersive setup runs before the content is set, and initView comes last because it uses
        // the bound views.
        setImmersive(0, false)
        setContentView(binding.root)
        initView()
    }
}
