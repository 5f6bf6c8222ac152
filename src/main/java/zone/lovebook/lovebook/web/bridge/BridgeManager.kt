/*
 * Routes calls that a web page makes through a DSBridge JavaScript interface to strategy objects,
 * each of which answers a set of action names. attach must run first, because it builds every
 * strategy around the given view. The JsBridge object from getJsBridge parses each payload into a
 * BridgeDataBean and picks the first strategy that claims the action. It returns that strategy's
 * reply directly, or later through the completion handler. destroy asks each strategy to dispose
 * itself.
 */
package zone.lovebook.lovebook.web.bridge

import zone.gardazo.gardazo.web.bridge.*
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.core.Logger
import bridge.BridgeView
import org.json.JSONObject
import zone.gardazo.gardazo.entity.BridgeDataBean
import wendu.dsbridge.CompletionHandler

/**
 * H5跳转策略的统一管理器
 */
class BridgeManager<V : BridgeView> {
    
    private val TAG = BridgeManager::class.java.simpleName

    /**
     * Filled only by attach and never cleared, so a second attach appends a second full set.
     * Lookups take the first match, so the earlier set keeps answering.
     */
    private val strategies = mutableListOf<BridgeStrategy<V>>()

    private var view: V? = null
    
    /**
     * 绑定视图并注册所有策略
     */
    fun attach(view: V) {
        // Registration order matters: lookup uses firstOrNull, so when two strategies claim the
        // same action, the one added earlier handles it.
        this.view = view
        // 添加所有跳转策略
        strategies.add(TokenBridge(view))
        strategies.add(ChallengePayBridge(view))
        strategies.add(UrlJumpStrategy(view))
        strategies.add(MaskBridge(view))
        strategies.add(MediaPickerStrategy(view))
        strategies.add(SetImagesBridge(view))
        strategies.add(ShareBridge(view))
        strategies.add(TitleBarBridge(view))
        strategies.add(SetDataRecordBridge(view))
        strategies.add(UrlJumpToAppStrategy(view))
        strategies.add(AdvertisingTaskStrategy(view))
        strategies.add(RefreshRouterBridge(view))
        strategies.add(TimestampBridge(view))
        strategies.add(StatusBarHeightBridge(view))
        strategies.add(GoBackStrategy(view))
        strategies.add(NewPageStrategy(view))
        strategies.add(CheckAppInstalledStrategy(view))
        strategies.add(DownloadAppStrategy(view))
        strategies.add(ServerTimestampBridge(view))
        strategies.add(ServerTimestampDiffBridge(view))
        strategies.add(DeviceInfoStrategy(view))
        strategies.add(OpenModuleBridge(view))
        strategies.add(OpenWebViewBridge(view))
        strategies.add(CloseWebViewStrategy(view))
        strategies.add(ReloadWebViewBridge(view))
        strategies.add(ShowToastBridge(view))
    }
    
    /**
     * 解绑视图
     */
    fun detach() {
        this.view = null
    }

    /**
     * Created on the first getJsBridge call, so every caller gets the same JsBridge instance.
     */
    private val jsBridgeLazy = lazy {
        JsBridge()
    }

    /**
     * JS Bridge
     */
    fun getJsBridge() = jsBridgeLazy.value

    /**
     * JS Bridge的内部类
     */
    inner class JsBridge {

        /**
         * 同步调用
         */
        // 同步调用
        @JavascriptInterface
        fun activityBridgeToMB(data: Any?): Any? {
            Logger.debug(TAG, "js同步调用: ${data}")
            val req = BridgeDataBean.fromJson(data)
            var result: String? = null
            req?.let {
                // If the payload does not parse or no strategy claims the action, result stays
                // null and the page gets null back.
                val strategy = strategies.firstOrNull { it.getSupportedMethods().contains(req.action) }
                result = strategy?.invokeSync(req)
                Logger.debug(TAG, "${req.action},同步返回js")
            }
            // The strategy's string reply must be the text of a JSON object, since it is turned
            // into a JSONObject here.
            return result?.let { JSONObject(it) }
        }

        @JavascriptInterface
        fun activityBridgeToMBAsync(data: Any?, handler: CompletionHandler<JSONObject>) {
            Logger.debug(TAG, "js异步调用: ${data}")
            val req = BridgeDataBean.fromJson(data)
            // An unparsable payload completes the handler with null at once, so the page's
            // callback still gets an answer.
            if (req == null) {
                handler.complete(null)
                return
            }
            req?.let {
                val strategy = strategies.firstOrNull { it.getSupportedMethods().contains(req.action) }
                // Lookup happens on the calling thread, but the strategy runs on the main thread,
                // since WebView calls JavaScript interface methods off the main thread.
                Handler(Looper.getMainLooper()).post {
                    if (strategy == null) {
                        handler.complete(null)
                    } else {
                        strategy.invokeAsync(req, AsyncResultCallback(this@BridgeManager, req, handler))
                    }
                }
            }
        }

        /**
         * asyncAction and syncAction forward unchanged to the two methods above, so the page can
         * use either pair of names.
         */
        @JavascriptInterface
        fun asyncAction(data: Any?, handler: CompletionHandler<JSONObject>) {
            activityBridgeToMBAsync(data, handler)
        }

        @JavascriptInterface
        fun syncAction(data: Any?): Any? {
            return activityBridgeToMB(data)
        }
    }

    /**
     * 异步结果回调
     */
    private class AsyncResultCallback(
        private val manager: BridgeManager<*>,
        private val req: BridgeDataBean,
        private val handler: CompletionHandler<JSONObject>
    ) : (String?) -> Unit {
        /**
         * A null reply completes the handler with null; any other reply is parsed as a JSON object
         * and passed on.
         */
        override fun invoke(p1: String?) {
            p1?.let {
                Logger.debug(manager.TAG, "${req.action},异步返回js: $p1")
                handler.complete(JSONObject(it))
            } ?: handler.complete(null)
        }
    }

    /**
     * Disposes every strategy but leaves them in the list and leaves the view set.
     */
    fun destroy() {
        for (strategy in strategies) {
            strategy.dispose()
        }
    }
}
