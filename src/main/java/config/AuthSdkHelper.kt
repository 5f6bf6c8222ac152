package config

import android.app.Application
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/** Resets the one-click login SDK before the login page sets it up again after consent. */
object AuthSdkHelper {
    @JvmStatic
    fun clearCache(app: Application) {
        PhoneNumberAuthHelper.getInstance(app, null).removeAuthRegisterXmlConfig()
    }

    @JvmStatic
    fun release(app: Application) {
        PhoneNumberAuthHelper.getInstance(app, null).setAuthListener(null)
    }
}
