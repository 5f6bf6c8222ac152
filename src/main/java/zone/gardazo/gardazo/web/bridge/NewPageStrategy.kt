/*
 * Opens the payload's url in a new page through the view's openUrl; only the sync path acts and it
 * returns null, while the async path does nothing.
 */
package zone.gardazo.gardazo.web.bridge

import bridge.BridgeView
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.BridgeJumpBean

class NewPageStrategy<T : BridgeView>(view: T) : BridgeStrategy<T>(view) {

    override fun getSupportedMethods(): List<String> {
        return listOf("newPageFromUrl")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        val pageBean = data.parseData(BridgeJumpBean::class.java)
        // An unparsable payload is ignored and the page gets no reply.
        if (pageBean != null) {
            view.openUrl(pageBean.url)
        }
        return null
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {

    }
}
