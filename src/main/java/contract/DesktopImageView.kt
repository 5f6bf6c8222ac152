package contract

import zone.gardazo.gardazo.base.BaseView

/**
 * Sending a photo to the partner's home-screen widget.
 */
interface DesktopImageView : BaseView {
    fun onSendSuccess()
}
