/*
 * Gives the page ServerTime's current time as a string of whole seconds, for sync and async calls
 * alike.
 */
package zone.lovebook.lovebook.web.bridge

import app.core.ServerTime
import bridge.BridgeView
import zone.gardazo.gardazo.web.bridge.BridgeStrategy
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.BridgeTimestampBean

/**
 * 获取时间戳桥接策略
 */
class TimestampBridge<T : BridgeView>(view: T) : BridgeStrategy<T>(view) {
    
    override fun getSupportedMethods(): List<String> = listOf("getTimestamp")
    
    override fun invokeSync(data: BridgeDataBean): String? {
        // Integer division drops the milliseconds, e.g. 12345678 ms gives "12345".
        return gson.toJson(BridgeTimestampBean("${ServerTime.currentTime() / 1000}"))
    }
    
    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {
        result(invokeSync(data))
    }
}
