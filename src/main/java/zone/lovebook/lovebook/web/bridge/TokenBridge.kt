/*
 * Answers getToken and getRequestHeader with JSON holding the stored authorization, session id,
 * device id and an ad style number.
 */
package zone.lovebook.lovebook.web.bridge

import app.core.PrefKeys
import app.core.Prefs
import network.ApiSession
import app.ui.view.AdConfig
import bridge.BridgeView
import zone.gardazo.gardazo.web.bridge.BridgeStrategy
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.BridgeTokenBean

/**
 * 获取token跳转策略
 */
class TokenBridge<T : BridgeView>(view: T) : BridgeStrategy<T>(view) {
    
    override fun getSupportedMethods(): List<String> = listOf("getToken", "getRequestHeader")
    
    override fun invokeSync(data: BridgeDataBean): String? {
        // The first style check that holds wins, and when neither holds the style is 3.
        val adStyle = when {
            AdConfig.isFirstStyle() -> 1
            AdConfig.isSecondStyle() -> 2
            else -> 3
        }
        
        // When no authorization is stored, it is sent as an empty string.
        return gson.toJson(
            BridgeTokenBean(
                Prefs.getString(PrefKeys.AUTHORIZATION, ""),
                ApiSession.getSessionId(),
                ApiSession.getDeviceId(),
                adStyle
            )
        )
    }
    
    /**
     * This body is empty, so async calls for these actions never complete.
     */
    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {
    }
}
