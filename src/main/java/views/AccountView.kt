package views

import zone.gardazo.gardazo.base.BaseView

/** Account and security page: the code to reset or set the password was sent. */
interface AccountView : BaseView {
    fun goToVerifyCode()
}
