/*
 * Applies a navigation bar setup sent by the page to the view, under either of two action names.
 */
package zone.lovebook.lovebook.web.bridge

import android.os.Handler
import android.os.Looper
import bridge.BridgeView
import zone.gardazo.gardazo.web.bridge.BridgeStrategy
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.BridgeTitleBarBean

/**
 * 标题栏配置桥接策略
 */
class TitleBarBridge<T : BridgeView>(view: T) : BridgeStrategy<T>(view) {

    override fun getSupportedMethods(): List<String> = listOf("madeNavigation", "configNavigation")

    override fun invokeSync(data: BridgeDataBean): String? {
        val bean = data.parseData(BridgeTitleBarBean::class.java)
        // The update is posted to the main thread because bridge calls arrive off it, so null
        // returns before the bar changes. Unparsable data changes nothing.
        bean?.let { Handler(Looper.getMainLooper()).post { updateTitleBar(it) } }
        return null
    }

    /**
     * This body is empty, so async calls for these actions never complete.
     */
    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {
    }

    private fun updateTitleBar(bean: BridgeTitleBarBean) {
        view.applyTitleBar(bean)
    }
}
