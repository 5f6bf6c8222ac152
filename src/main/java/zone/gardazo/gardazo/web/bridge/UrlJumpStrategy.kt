/*
 * Routes to the payload's url through openRoute, using the animation carried on the request; the
 * sync path returns null and the async path does nothing.
 */
package zone.gardazo.gardazo.web.bridge

import bridge.BridgeView
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.BridgeJumpBean

class UrlJumpStrategy<T : BridgeView>(view: T) : BridgeStrategy<T>(view) {

    override fun getSupportedMethods(): List<String> {
        return listOf("urlJump")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        val pageBean = data.parseData(BridgeJumpBean::class.java)
        if (pageBean != null) {
            // The animation is read from the request itself, not from the parsed BridgeJumpBean.
            view.openRoute(pageBean.url, data.getAnimation())
        }
        return null
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {

    }
}
