package app.push

import app.syvinex.PetPresenter

/**
 * Keeps the vendor push platform of this device and the token its service handed over, and reports
 * the token to the backend as soon as it arrives.
 */
object PushManager {
    var platform: PushPlatform? = null
        private set
    var token: String? = null
        private set

    fun onNewToken(platform: PushPlatform, token: String) {
        this.platform = platform
        this.token = token
        PetPresenter().registerPushToken()
    }
}
