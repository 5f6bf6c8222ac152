package views

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.VipBenefitsEntity

/** Settings hub: the VIP benefits arrived, or the logout went through. */
interface SettingsView : BaseView {
    fun showVipBenefits(vipBenefitsEntity: VipBenefitsEntity)
    fun onLogoutSuccess()
}
