package views

import zone.gardazo.gardazo.base.BaseView

/** Own profile page: the couple was unpaired, or the profile was saved. */
interface ProfileView : BaseView {
    fun onCoupleUnbound()
    fun onUserInfoUpdated()
}
