/*
 * Shows the user's own six-character pairing code with a copy button, and sends a partner's code
 * that the user types in. onCreate inflates the binding, wires the views, then asks the presenter
 * for initial data. The presenter then drives the screen through the BindView callbacks:
 * showPairCode fills the code boxes, showInviteDialog offers an invite, and onBindFinished
 * refreshes the session and closes the activity.
 */
package zone.gardazo.gardazo.main.ui

import app.core.AvatarLoader
import app.core.KeyboardUtils
import app.core.UserSession
import app.ui.listener.ClickListener
import T6.BindPresenter
import U6.InviteDialog
import contract.BindView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.databinding.ActivityBindBinding
import zone.gardazo.gardazo.entity.InviteInfoEntity

class BindActivity : BaseActivity<BindPresenter>(), BindView, View.OnClickListener {

    val binding: ActivityBindBinding by lazy {
        ActivityBindBinding.inflate(layoutInflater)
    }

    /**
     * Holds the last code given to showPairCode, and is what the copy button copies.
     */
    private var bindCode = ""

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context, BindActivity::class.java))
        }
    }

    override fun showPairCode(code: String) {
        bindCode = code
        val codeCharArray = code.toCharArray()
        // A code of any other length is still stored for copying but is not shown, so the six
        // boxes keep their earlier text.
        if(codeCharArray.size == 6){
            binding.cpidText1.setText(codeCharArray[0].toString())
            binding.cpidText2.setText(codeCharArray[1].toString())
            binding.cpidText3.setText(codeCharArray[2].toString())
            binding.cpidText4.setText(codeCharArray[3].toString())
            binding.cpidText5.setText(codeCharArray[4].toString())
            binding.cpidText6.setText(codeCharArray[5].toString())
        }
    }

    override fun createPresenter(): BindPresenter {
        return BindPresenter()
    }

    override fun onClick(v: View?) {
        if(v == binding.bindText){
            // The empty check comes before the length check, so an empty field and a wrong-length
            // entry such as "123" get different toasts; only exactly six characters reach
            // bindWithCode.
            if(binding.cpidEt.length() == 0){
                showToast("请输入另一半的配对码")
            }else{
                if(binding.cpidEt.length() != 6){
                    showToast("配对码错误，请重新输入")
                }else{
                    presenter.bindWithCode(binding.cpidEt.text.toString())
                }
            }
        }else if(v == binding.cpidCopyText){
            KeyboardUtils.copyText(this, bindCode)
            showToast("复制成功")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersive()
        // Must run before initView, which reaches into the views of the inflated binding.
        setContentView(binding.root)
        initView()
        requestInitialData()
    }

    override fun onBindFinished() {
        // Session user info is refreshed before closing, so screens that read UserSession can pick
        // up the new pairing.
        UserSession.fetchUserInfo()
        finish()
    }

    override fun showInviteDialog(info: InviteInfoEntity) {
        // The trailing lambda sends this invite's code to acceptInvite.
        InviteDialog(this, info){
            presenter.acceptInvite(info.inviteCode)
        }.show()
    }

    private fun requestInitialData(){
        presenter.fetchInitialData()
    }

    private fun initView(){
        AvatarLoader.loadAvatar(binding.selfAvatarImg)
        binding.bindText.setOnClickListener(ClickListener(this))
        binding.cpidCopyText.setOnClickListener(this)
    }


}
