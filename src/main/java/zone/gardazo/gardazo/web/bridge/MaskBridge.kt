/*
 * Shows or hides the page mask for madeShade calls, passing the parsed visibility flag and
 * background value to the view. Only the sync path acts.
 */
package zone.gardazo.gardazo.web.bridge

import bridge.BridgeView
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.BridgeMaskBean

class MaskBridge<T>(view: T) : BridgeStrategy<T>(view) where T : BridgeView {
    override fun getSupportedMethods(): List<String> {
        return listOf("madeShade")
    }
    override fun invokeSync(data: BridgeDataBean): String? {
        data.parseData(BridgeMaskBean::class.java)?.let {
            view.setMaskVisible(it.isHaveShade,it.bgc)
        }

        return null
    }

    /**
     * Async calls do nothing and never invoke result.
     */
    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {}
}
