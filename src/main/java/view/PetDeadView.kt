package view

import zone.gardazo.gardazo.base.BaseView

/** The dead pet's revive page (PetDeadActivity). */
interface PetDeadView : BaseView {
    /** Too few coins to revive (code 40102): offers the recharge page. */
    fun showReviveDialog(lbCount: Int)
}
