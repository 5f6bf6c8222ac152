/*
 * Opens a URL in a web view for openWebViewController calls.
 */
package zone.gardazo.gardazo.web.bridge

import bridge.BridgeView
import zone.gardazo.gardazo.entity.BridgeDataBean

//打开web视图
class OpenWebViewBridge<T>(view: T) : BridgeStrategy<T>(view) where T : BridgeView {
    override fun getSupportedMethods(): List<String> {
        return listOf("openWebViewController")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        data.parseData(Map::class.java)?.let {
            val url = it["url"]
            val animation = it["animation"]
            // The call is skipped unless url is a String.
            if (url is String) {
                // An animation that isn't a String is passed as null.
                view.openUrl(url, animation as? String)
            }
        }
        return null
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {
        // The callback always receives null.
        result(invokeSync(data))
    }
}
