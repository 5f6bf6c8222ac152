/*
 * Shows a native toast with the text the page passes as "message", and replies with nothing.
 */
package zone.lovebook.lovebook.web.bridge

import bridge.BridgeView
import zone.gardazo.gardazo.web.bridge.BridgeStrategy
import zone.gardazo.gardazo.entity.BridgeDataBean

/**
 * showToast桥接策略
 */
class ShowToastBridge<T : BridgeView>(view: T) : BridgeStrategy<T>(view) {
    
    override fun getSupportedMethods(): List<String> = listOf("showToast")
    
    override fun invokeSync(data: BridgeDataBean): String? {
        // An unparsable map or a missing "message" key shows no toast; any other value is shown
        // through toString.
        data.parseData(Map::class.java)?.let { params ->
            params["message"]?.let { message ->
                view.showToast(message.toString())
            }
        }
        return null
    }
    
    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {
        result(invokeSync(data))
    }
}
