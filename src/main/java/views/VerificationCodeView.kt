package views

import zone.gardazo.gardazo.base.BaseView

/** Change-phone page: the code for the new phone was sent. */
interface VerificationCodeView : BaseView {
    fun goToVerifyCode()
}
