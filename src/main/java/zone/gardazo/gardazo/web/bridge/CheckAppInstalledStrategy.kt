/*
 * Tells the page whether an Android package is installed, answering synchronously with JSON of
 * CheckAppInstalledResultBean; the async path does nothing.
 */
package zone.gardazo.gardazo.web.bridge

import app.core.ProcessNames
import bridge.BridgeView
import zone.gardazo.gardazo.LoveApplication
import zone.gardazo.gardazo.entity.BridgeCheckAppInstalledBean
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.CheckAppInstalledResultBean

class CheckAppInstalledStrategy<T : BridgeView>(view: T) : BridgeStrategy<T>(view) {

    override fun getSupportedMethods(): List<String> {
        return listOf("checkAppInstalled")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        val bean = data.parseData(BridgeCheckAppInstalledBean::class.java)
        // A missing or unparsable payload reports false instead of failing.
        var installed = false
        if (bean != null) {
            val packageName = bean.androidPackageName
            // The check uses the application context, so it does not depend on the bridge view's
            // activity.
            installed = ProcessNames.isPackageInstalled(
                LoveApplication.appContext, packageName)
        }
        return gson.toJson(CheckAppInstalledResultBean(installed))
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {

    }
}
