/*
 * Answers getServerTimestampMSDiff with the server clock's offset from the device clock.
 */
package zone.gardazo.gardazo.web.bridge

import bridge.BridgeView
import app.core.ServerTime
import zone.gardazo.gardazo.entity.BridgeDataBean

class ServerTimestampDiffBridge<T>(view: T) : BridgeStrategy<T>(view) where T : BridgeView {
    override fun getSupportedMethods(): List<String> {
        return listOf("getServerTimestampMSDiff")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        // Server minus device time: server 1000500 against device 1000000 gives 500. The value is
        // positive when the server is ahead.
        val map = mapOf("serverTimestampMSDiff" to ServerTime.currentTime() - System.currentTimeMillis())
        return gson.toJson(map)
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {
        result(invokeSync(data))
    }
}
