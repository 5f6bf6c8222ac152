package contract

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.InviteInfoEntity

/** Couple pairing page: own pairing code, the partner's invite to confirm, pairing done. */
interface BindView : BaseView {
    fun showPairCode(code: String)
    fun showInviteDialog(info: InviteInfoEntity)
    fun onBindFinished()
}
