package app.syvinex.view

import app.syvinex.ui.SyviNexType
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.BuySyviNexBody
import zone.gardazo.gardazo.entity.SyviNexStoreEntity

/** The legacy home (HomeFragment) SyviNexPresenter reports to: clock-in state, dress-up store, buying and saving. */
interface SyviNexView : BaseView {
    /** Whether the free clock-in is open. */
    fun onOpenChanged(isOpen: Boolean)

    /** A store category was loaded. */
    fun showSyviNexItems(type: SyviNexType, syviNexStoreEntity: SyviNexStoreEntity)

    /** Dress-up goods were bought. */
    fun clearSyviNexItems()

    /** Buying failed: 40102 balance too low, 40901 prices changed (with the new prices in [body]). */
    fun onPayError(code: Int, msg: String, body: BuySyviNexBody?)

    /** The outfit was saved. */
    fun onSyviNexSaveSucceeded()
}
