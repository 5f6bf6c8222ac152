/*
 * Opens a native screen chosen by the moduleName entry of the call data, for
 * openModuleViewController calls.
 */
package zone.gardazo.gardazo.web.bridge

import bridge.BridgeView
import zone.gardazo.gardazo.chat.ui.ChatActivity
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.login.ui.VerifyLoginActivity

//打开指定模块
class OpenModuleBridge<T>(view: T) : BridgeStrategy<T>(view) where T : BridgeView {
    override fun getSupportedMethods(): List<String> {
        return listOf("openModuleViewController")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        // The data is parsed as a plain Map. A missing moduleName or failed parse opens nothing.
        data.parseData(Map::class.java)?.get("moduleName")
                ?.let {
                    when (it) {
                        //聊天
                        "chat" -> {
                            ChatActivity.start(view.context)
                        }
                        //验证登录
                        "login" -> {
                            VerifyLoginActivity.start(view.context)
                        }
                        else -> {

                        }
                    }
                }
        return null
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {
        // The async path runs the sync one and passes its result to the callback, which is always
        // null here.
        result(invokeSync(data))
    }
}
