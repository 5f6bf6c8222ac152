package app.ui.view

import android.app.Application
import app.ads.AdManager
import app.im.IMManager
import com.umeng.commonsdk.UMConfigure

/**
 * The third-party SDKs that may start only after the user accepted the agreement: statistics,
 * the IM SDK and the ad SDKs. Both entries run the set up once per process.
 */
object SdkInitializer {
    private var initialized = false

    @JvmStatic
    fun init(application: Application) {
        if (initialized) return
        initialized = true
        UMConfigure.init(application, AdConfig.getAppKey(), AdConfig.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null)
        IMManager.init(application)
        AdManager.init(application)
    }

    // LaunchActivity calls this once the agreement is known to be accepted.
    @JvmStatic
    fun initOnLaunch(application: Application) = init(application)
}
