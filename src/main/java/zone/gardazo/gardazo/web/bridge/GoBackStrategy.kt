/*
 * Handles jumpGoBackPage by closing the bridge view with onClose(0).
 */
package zone.gardazo.gardazo.web.bridge

import android.os.Handler
import android.os.Looper
import bridge.BridgeView
import zone.gardazo.gardazo.entity.BridgeDataBean

class GoBackStrategy<T : BridgeView>(view: T) : BridgeStrategy<T>(view) {

    override fun getSupportedMethods(): List<String> {
        return listOf("jumpGoBackPage")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        // Posting to the main looper runs the close on the UI thread even when the bridge call
        // arrives on another thread; the call returns null at once, before the view closes.
        Handler(Looper.getMainLooper()).post { goBack(this@GoBackStrategy) }
        return null
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {

    }

    companion object {
        private fun goBack(goBackStrategy: GoBackStrategy<*>) {
            goBackStrategy.view.onClose(0)
        }
    }
}
