package U6

import android.content.Context
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog
import zone.gardazo.gardazo.entity.InviteInfoEntity

/** Asks whether to pair with the owner of the entered code; "配对" runs [onAccept]. */
class InviteDialog(context: Context, info: InviteInfoEntity, onAccept: () -> Unit) : SimpleMsgDialog(context) {
    init {
        setTitleText("配对邀请")
        setMessage("确认与 ${info.nickname ?: ""} ${info.phone ?: ""} 配对成为情侣吗？")
        setCancelButton("取消") { dialog, _ -> dialog.dismiss() }
        setOkButton("配对") { dialog, _ ->
            onAccept()
            dialog.dismiss()
        }
    }
}
