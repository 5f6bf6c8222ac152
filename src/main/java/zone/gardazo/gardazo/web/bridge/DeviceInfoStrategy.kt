/*
 * Reports safe-area sizes to the page as JSON with the keys safeTop and safeBottom, returning the
 * same map from both paths.
 */
package zone.gardazo.gardazo.web.bridge

import app.core.DensityUtils
import bridge.BridgeView
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.utils.ScreenHelper

class DeviceInfoStrategy<T : BridgeView>(view: T) : BridgeStrategy<T>(view) {

    override fun getSupportedMethods(): List<String> {
        return listOf("getDeviceInfo")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        val map = mapOf(
            "safeTop" to DensityUtils.px2dp(ScreenHelper.getInstance().statusBarHeight.toFloat()),
            "safeBottom" to DensityUtils.dp2px(58f)
        )
        return gson.toJson(map)
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {
        result.invoke(invokeSync(data))
    }
}
