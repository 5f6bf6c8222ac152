/*
 * Closes the web view on the page's closeWebViewController call and passes along the optional url
 * and animation values from the payload.
 */
package zone.gardazo.gardazo.web.bridge

import bridge.BridgeView
import zone.gardazo.gardazo.entity.BridgeDataBean

class CloseWebViewStrategy<T : BridgeView>(view: T) : BridgeStrategy<T>(view) {

    override fun getSupportedMethods(): List<String> {
        return listOf("closeWebViewController")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        // Values that are absent or not strings reach closeWebView as null, and an unparsable
        // payload closes nothing; the async path runs the same code and sends back its null
        // result.
        val params = data.parseData(MutableMap::class.java)
        if (params != null) {
            val animation = params["animation"]
            val url = params["url"]
            view.closeWebView((url as? String), (animation as? String))
        }
        return null
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {
        result.invoke(invokeSync(data))
    }
}
