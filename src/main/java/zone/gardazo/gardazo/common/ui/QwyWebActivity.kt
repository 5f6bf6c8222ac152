/*
 * A web bridge page where every in-page navigation opens a new instance through QwyWebContract and
 * waits for its result. A URL that a child hands back is passed further up by closing this page
 * too, unless this page already shows that URL. The "present" animation extra selects the custom
 * enter transition in openUrl and a matching exit in finish.
 */
package zone.gardazo.gardazo.common.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import bridge.BridgeView
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BasePresenter
import zone.lovebook.lovebook.web.BaseBridgeActivity

/**
 * This page never navigates in place. closeWebView finishes it and hands the URL back to whichever
 * page opened it.
 */
class QwyWebActivity :
    BaseBridgeActivity<BasePresenter<BridgeView>, BridgeView>() {

    /**
     * Registered as a field initializer, because AndroidX requires registration before the
     * activity is started.
     */
    private val contractLauncher = registerForActivityResult(QwyWebContract()) {
        onResultReceived(it)
    }

    private fun onResultReceived(url: String?) {
        // Unwinds a stack of pages: if A opens B and B opens C, and C closes with A's URL, then B
        // differs and closes too, while A matches and stays.
        if (!url.isNullOrEmpty() && getCurrentUrl() != url) {
            closeWebView(url, null)
        }
    }

    override fun closeWebView(url: String?, animation: String?) {
        // With no URL the result is left unset, so the opener receives the default RESULT_CANCELED
        // and the contract yields null.
        if (!url.isNullOrEmpty()) {
            val data = Intent().apply {
                putExtra("url", url)
            }
            setResult(RESULT_OK, data)
        }
        finish()
    }

    override fun openUrl(url: String) {
        // Uses plain startActivity, so unlike the two-argument overload no URL comes back.
        startWithAnimation(context, url, null)
    }

    override fun openUrl(url: String, animation: String?) {
        // Only "present" gets web_open_enter for the new page and fade_in for this one; any other
        // value uses the default transitions.
        val options = if (animation == "present") {
            ActivityOptionsCompat.makeCustomAnimation(
                this@QwyWebActivity,
                R.anim.web_open_enter,
                R.anim.fade_in
            )
        } else {
            null
        }
        contractLauncher.launch(
            QwyWebContract.QwyWebContractInput(url, animation),
            options
        )
    }

    override fun createPresenter(): BasePresenter<BridgeView> {
        return BasePresenter()
    }

    override fun getBaseUrl(): String? {
        return null
    }

    override fun getDefaultRoute(): String {
        return ""
    }

    override fun finish() {
        super.finish()
        // Checks this instance's own launch extra, so only pages opened with "present" close with
        // fade_in and web_close_exit.
        if (intent.getStringExtra("animation") == "present") {
            overridePendingTransition(
                R.anim.fade_in,
                R.anim.web_close_exit
            )
        }
    }

    override fun openRoute(route: String, animateRes: Int) {
        // 把路由拼装成完整的地址并跳转
        if (route.startsWith("mailto:")) {
            val data = Uri.parse(route)
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, data), "请选择邮件类应用"))
        } else {
            // Rebuilds the origin from the current page; Uri reports port -1 when there is none,
            // so the ":port" part is dropped and the route is appended after /challenge-activity/.
            val currentUri = Uri.parse(getCurrentUrl())
            val fragment = currentUri.fragment
            val root =
                currentUri.scheme + "://" + currentUri.host + (if (currentUri.port != -1) ":" + currentUri.port else "")
            val url = "$root/challenge-activity/$route"
            startWithAnimation(context, url, null)
        }
    }

    override fun onClose(animateRes: Int) {
        finish()
    }

    companion object {
        fun start(context: Context, url: String) {
            startWithAnimation(context, url, null)
        }

        /**
         * Callers here pass null explicitly; the "present" default applies only when the argument
         * is omitted.
         */
        fun startWithAnimation(
            context: Context,
            url: String,
            animation: String? = "present",
        ) {
            val intent = Intent(context, QwyWebActivity::class.java)
            intent.putExtra("route", url)
            intent.putExtra("animation", animation)
            context.startActivity(intent)
        }
    }

    /**
     * Uses the same "route" and "animation" extras as startWithAnimation, and reads back the "url"
     * extra only on RESULT_OK with data.
     */
    class QwyWebContract : ActivityResultContract<QwyWebContract.QwyWebContractInput, String?>() {

        override fun createIntent(context: Context, input: QwyWebContractInput): Intent {
            val intent = Intent(context, QwyWebActivity::class.java)
            intent.putExtra("route", input.url)
            intent.putExtra("animation", input.animation)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            return if (resultCode == Activity.RESULT_OK && intent != null)
                intent.getStringExtra("url") else null
        }

        data class QwyWebContractInput(
            val url: String,
            val animation: String?,
        )
    }
}
