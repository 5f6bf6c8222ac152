package contract

import zone.gardazo.gardazo.base.BaseView

/** The pet's gift card (PetGiftActivity). */
interface PetGiftView : BaseView {
    /** Shows [message] and closes the card: after the gift was received, or when receiving failed. */
    fun showError(message: String)
}
