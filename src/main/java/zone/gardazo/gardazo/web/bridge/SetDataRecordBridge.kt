/*
 * Sends a tracking event named by the page for setDataRecord calls.
 */
package zone.gardazo.gardazo.web.bridge

import bridge.BridgeView
import app.core.EventTracker
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.BridgeLogEventBean

class SetDataRecordBridge<T>(view: T) : BridgeStrategy<T>(view) where T : BridgeView {
    override fun getSupportedMethods(): List<String> {
        return listOf("setDataRecord")
    }
    override fun invokeSync(data: BridgeDataBean): String? {
        data.parseData(BridgeLogEventBean::class.java)?.let {
            EventTracker.create(it.eventId).apply {
                // Each parameter entry is a map, and only its first key and first value become a
                // param. A null parameter list sends the event without params.
                it.parameter?.forEach {entry->
                    param(entry.keys.first(),entry.values.first())
                }
            }.send()
        }

        return null
    }

    /**
     * Async calls do nothing and never invoke result.
     */
    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {}
}
