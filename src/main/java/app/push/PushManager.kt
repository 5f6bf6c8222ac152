package app.push

import android.content.Context
import android.os.Build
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

    /** Picks the vendor push service of this device; its SDK then hands the token to a PushClient. */
    fun register(context: Context) {
        platform = when (Build.MANUFACTURER.lowercase()) {
            "huawei" -> PushPlatform.HUAWEI
            "honor" -> PushPlatform.HONOR
            "xiaomi", "redmi" -> PushPlatform.XIAOMI
            else -> null
        }
    }

    fun onNewToken(platform: PushPlatform, token: String) {
        this.platform = platform
        this.token = token
        PetPresenter().registerPushToken()
    }
}
