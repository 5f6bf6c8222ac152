/*
 * Opens the page-supplied Android download URL with an ACTION_VIEW intent started from the
 * application context. Only the sync path does this work and it always returns null; the async
 * path does nothing.
 */
package zone.gardazo.gardazo.web.bridge

import android.content.Intent
import android.net.Uri
import bridge.BridgeView
import zone.gardazo.gardazo.LoveApplication
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.BridgeDownloadAppBean

class DownloadAppStrategy<T : BridgeView>(view: T) : BridgeStrategy<T>(view) {

    override fun getSupportedMethods(): List<String> {
        return listOf("downloadApp")
    }

    override fun invokeSync(data: BridgeDataBean): String? {
        val pageBean = data.parseData(BridgeDownloadAppBean::class.java)
        if (pageBean != null) {
            try {
                val androidDownloadUrl = pageBean.androidDownloadUrl
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(androidDownloadUrl))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // With the component and selector cleared, only the URI and the browsable category
                // decide which activity handles the intent.
                intent.component = null
                intent.selector = null
                // NEW_TASK is required because the start comes from the application context, not
                // from an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                LoveApplication.appContext.startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {

    }
}
