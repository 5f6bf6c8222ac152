/*
 * Base for the web bridge handlers: each subclass names the methods it answers and replies either
 * through invokeSync's return value or through invokeAsync's callback.
 */
package zone.gardazo.gardazo.web.bridge

import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import bridge.BridgeView
import zone.gardazo.gardazo.entity.BridgeDataBean

abstract class BridgeStrategy<V : BridgeView>(val view: V) {
    var lifecycle: CompositeDisposable? = null
    var gson: Gson = Gson()

    open fun dispose() {
        // clear() disposes the held subscriptions but keeps the container usable for later ones.
        lifecycle?.clear()
    }

    abstract fun getSupportedMethods(): List<String>

    abstract fun invokeSync(data: BridgeDataBean): String?

    abstract fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit)
}
