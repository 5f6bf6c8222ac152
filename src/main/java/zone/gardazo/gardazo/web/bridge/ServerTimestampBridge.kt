/*
 * Answers getServerTimestampMS with the current server time as JSON.
 */
package zone.gardazo.gardazo.web.bridge

import bridge.BridgeView
import app.core.ServerTime
import zone.gardazo.gardazo.entity.BridgeDataBean

class ServerTimestampBridge<T>(view: T) : BridgeStrategy<T>(view) where T : BridgeView {
    override fun getSupportedMethods(): List<String> {
        return listOf("getServerTimestampMS")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        val map = mapOf("serverTimestampMS" to ServerTime.currentTime())
        // Gives a JSON object with the single key serverTimestampMS. gson comes from
        // BridgeStrategy.
        return gson.toJson(map)
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {
        // Async callers get the same JSON through the callback.
        result(invokeSync(data))
    }


}
