/*
 * A message dialog for guest mode that offers to open the login screen.
 */
package zone.gardazo.gardazo.common.ui

import android.content.Context
import zone.gardazo.gardazo.login.ui.VerifyLoginActivity

/**
 * 游客模式下提示用户先登录的弹窗。
 */
class GuestLoginDialog(
    context: Context,
) : SimpleMsgDialog(context) {

    init {
        setMessage("当前为游客模式，如需体验全部功能请先登录哦～")
        setCancelButton("取消") { dialog, _ ->
            dialog.dismiss()
        }
        // Opens login with the constructor's context, then dismisses.
        setOkButton("立即登录") { dialog, _ ->
            VerifyLoginActivity.start(context)
            dialog.dismiss()
        }
    }
}
