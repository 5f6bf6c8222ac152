package app.talrolin.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.TalroLinUserHomeEntity

/**
 * A user's room (UserHomePresenter). Null means the user has no room.
 */
interface UserHomeView : BaseView {
    fun showUserHome(b: TalroLinUserHomeEntity?)

    fun onRoomSwitchChanged(isEnable: Boolean)

    fun onLikeSuccess()
}
