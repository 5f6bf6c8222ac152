/*
 * Answers getStatusBarHeight with the status bar height in dp, converted from the pixel height
 * that ScreenHelper holds.
 */
package zone.lovebook.lovebook.web.bridge

import app.core.DensityUtils
import bridge.BridgeView
import zone.gardazo.gardazo.web.bridge.BridgeStrategy
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.BridgeStatusBarHeightBean
import zone.gardazo.gardazo.utils.ScreenHelper

/**
 * 状态栏高度桥接策略
 */
class StatusBarHeightBridge<T : BridgeView>(view: T) : BridgeStrategy<T>(view) {
    
    override fun getSupportedMethods(): List<String> = listOf("getStatusBarHeight")
    
    override fun invokeSync(data: BridgeDataBean): String? {
        return gson.toJson(BridgeStatusBarHeightBean(DensityUtils.px2dp(view.getContext(), ScreenHelper.getInstance().statusBarHeight)))
    }
    
    /**
     * This body is empty, so an asynchronous call never gets a reply; only the sync path answers.
     */
    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {}
}
