/*
 * Forwards refreshRouter requests to the rest of the app as an event.
 */
package zone.gardazo.gardazo.web.bridge

import bridge.BridgeView
import org.greenrobot.eventbus.EventBus
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.BridgeRefreshBean
import zone.gardazo.gardazo.entity.SimpleEvent

class RefreshRouterBridge<T>(view: T) : BridgeStrategy<T>(view) where T : BridgeView {
    override fun getSupportedMethods(): List<String> {
        return listOf("refreshRouter")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        data.parseData(BridgeRefreshBean::class.java)?.let {
            // Posts event code 24 with the parsed url on the default EventBus; the receiving
            // subscribers decide what happens next.
            EventBus.getDefault().post(SimpleEvent(24, it.url))
        }

        return null
    }

    /**
     * Async calls do nothing and never invoke result.
     */
    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {}
}
