/*
 * Forwards reloadWebViewController requests as an EventBus event.
 */
package zone.gardazo.gardazo.web.bridge

import bridge.BridgeView
import org.greenrobot.eventbus.EventBus
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.SimpleEvent

class ReloadWebViewBridge<T>(view: T) : BridgeStrategy<T>(view) where T : BridgeView {
    override fun getSupportedMethods(): List<String> {
        return listOf("reloadWebViewController")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        data.parseData(Map::class.java)?.let {
            val url = it["url"]
            // Any non-null url value is posted, even if it isn't a String.
            if (url != null) {
                // Event code 34 carries the url to whichever subscriber handles it.
                EventBus.getDefault().post(SimpleEvent(34, url))
            }
        }
        return null
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {
        // The callback always receives null.
        result(invokeSync(data))
    }
}
