package network

import zone.gardazo.gardazo.LoveApplication

/**
 * What the token bridge tells pages about this client besides the token: the app's version and
 * the user agent its requests carry.
 */
object ApiSession {
    fun getSessionId(): String {
        val context = LoveApplication.getAppContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    fun getDeviceId(): String = System.getProperty("http.agent") ?: ""
}
