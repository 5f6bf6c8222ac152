package app.syvinex.view

import app.syvinex.ui.SyviNexType
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.BuySyviNexBody
import zone.gardazo.gardazo.entity.PetBean
import zone.gardazo.gardazo.entity.PetPropBean
import zone.gardazo.gardazo.entity.SyviNexStoreEntity

/**
 * The home screen PetPresenter reports to: the launcher home (main.ui.MainActivity) and the legacy
 * home (home.ui.MainActivity).
 */
interface PetView : BaseView {
    /** The props of bag tab [type] were loaded. */
    fun onShowPosture(type: Int)

    /** A prop was used on the pet. */
    fun onPetPropChanged(prop: PetPropBean)

    /** An interaction reached the partner. */
    fun onInteractionSent()

    /** The pet changed (after cleaning). */
    fun onPetChanged(pet: PetBean)

    /** The figure posture was saved. */
    fun hidePosture()

    /** Dress-up goods were bought. */
    fun refreshSyviNexStore()

    /** Buying failed: 40102 balance too low, 40901 prices changed (with the new prices in [body]). */
    fun onRequestFailed(code: Int, msg: String, body: BuySyviNexBody?)

    /** The outfit was saved. */
    fun resetSyviNexStore()

    /** A store category was loaded. */
    fun showSyviNexStoreItem(syviNexType: SyviNexType, syviNexStoreEntity: SyviNexStoreEntity)
}
