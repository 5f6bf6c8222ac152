/*
 * Maps the page's urlJumpToApp call to native screens: the url "login" starts VerifyLoginActivity
 * and "bind" starts BindActivity.
 */
package zone.gardazo.gardazo.web.bridge

import bridge.BridgeView
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.BridgeJumpNativeBean
import zone.gardazo.gardazo.login.ui.VerifyLoginActivity
import zone.gardazo.gardazo.main.ui.BindActivity

class UrlJumpToAppStrategy<T : BridgeView>(view: T) : BridgeStrategy<T>(view) {

    override fun getSupportedMethods(): List<String> {
        return listOf("urlJumpToApp")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        val pageBean = data.parseData(BridgeJumpNativeBean::class.java)
        if (pageBean != null) {
            val url = pageBean.url
            // Any other url, or a payload that fails to parse, opens nothing; the call always
            // returns null and the async path does nothing.
            if (url == "login") {
                VerifyLoginActivity.start(view.context)
            } else if (url == "bind") {
                BindActivity.start(view.context)
            }
        }
        return null
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {

    }
}
