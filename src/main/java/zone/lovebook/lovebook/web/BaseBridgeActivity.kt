/*
 * Hosts a web page in an X5-based DWebView and lets the page drive native chrome through a
 * JavaScript bridge. onCreate resolves the route from the intent, builds the web view, lays out
 * its container and loads the base URL joined with that route; subclasses supply the base URL,
 * default route and presenter. On every page start the mobile_nav_type query parameter decides
 * whether content sits below the title bar or under it. Bridge calls such as applyTitleBar and
 * setMaskVisible restyle the bar and an overlay mask. Back presses go first to the mask, then to
 * web history, then to the activity, and onDestroy tears down the bridge, views and EventBus
 * registration.
 */
package zone.lovebook.lovebook.web

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import bridge.BridgeView
import app.ui.dialog.SimpleMoreDialog
import app.ui.listener.ClickListener
import app.net.ApiCallback
import app.core.AppCacheDirs
import app.core.LayoutHelper
import app.core.Logger
import app.ui.view.dp

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import kotlin.math.max
import kotlin.math.min

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zone.lovebook.lovebook.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.common.ui.PermissionRequest
import zone.gardazo.gardazo.databinding.ActivityBaseBridgeBinding
import zone.gardazo.gardazo.entity.BridgeTitleBarBean
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.lovebook.lovebook.web.bridge.BridgeManager
import zone.lovebook.lovebook.widget.ObservableScrollDWebView
import wendu.dsbridge.DWebView

/**
 * Subclasses must themselves implement V, because onCreate attaches this activity to bridgeManager
 * by casting it to V.
 */
abstract class BaseBridgeActivity<P : BasePresenter<*>, V : BridgeView> : BaseActivity<P>(), BridgeView {
    companion object

    /**
     * Lazy, so the first access inflates the layout; onCreate sets it as the content view and
     * every later call works on that same instance.
     */
    val binding by lazy { ActivityBaseBridgeBinding.inflate(layoutInflater) }
    /**
     * Null until setupWebView builds it, null again if construction fails or after onDestroy, so
     * every later use goes through a safe call.
     */
    private var webView: ObservableScrollDWebView? = null
    /**
     * Relative path joined to the base URL by getCurrentUrl; onCreate fills it from the "route"
     * extra or getDefaultRoute.
     */
    private var route = ""
    /**
     * URL reported by the last onPageStarted; updateWebContainerLayout prefers it over
     * getCurrentUrl so in-page navigations apply their own nav type.
     */
    private var pageUrl: String? = null

    /**
     * Created on first use; setupWebView takes its JS object, onCreate attaches it and onDestroy
     * detaches and destroys it.
     */
    val bridgeManager by lazy { BridgeManager<V>() }

    override fun getBaseActivity(): BaseActivity<*> {
        return this
    }

    override fun getContext(): Context {
        return context
    }

    override fun openUrl(url: String, animation: String?) {
    }

    override fun closeWebView(url: String?, animation: String?) {
    }

    override fun setMaskVisible(isShow: Boolean, color: String?) {
        // Posted to the mask view so the work runs on the UI thread after pending layout,
        // whichever thread the bridge call came from.
        binding.maskView.post {
            if (isShow) {
                // A null or blank colour falls back to the built-in default; any other string goes
                // to Color.parseColor.
                if (color.isNullOrBlank()) binding.maskView.setBackgroundColor(Color.parseColor("#B3000000"))
                else binding.maskView.setBackgroundColor(Color.parseColor(color))
                binding.maskView.animate().setDuration(300).alpha(1.0f)
                    .setInterpolator(LinearInterpolator()).setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // Visibility and alpha are reset when the fade starts, so a hidden
                            // mask always fades in from transparent.
                            binding.maskView.visibility = View.VISIBLE
                            binding.maskView.alpha = 0f
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            binding.maskView.alpha = 1.0f
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    }).start()
            } else {
                binding.maskView.animate().setDuration(300).alpha(0.0f)
                    .setInterpolator(LinearInterpolator()).setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // The hide fade always starts from fully opaque, whatever alpha the
                            // mask had.
                            binding.maskView.alpha = 1f
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // While the hide fade runs the mask stays VISIBLE, so onBackPressed
                            // still routes to the page until this end callback runs.
                            binding.maskView.visibility = View.INVISIBLE
                            binding.maskView.alpha = 0f
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    }).start()
            }
        }
    }

    abstract fun getBaseUrl(): String?

    fun getCurrentUrl(): String {
        // Base B with route r gives "B/r"; with a null base only r is returned.
        return if (getBaseUrl() != null) getBaseUrl() + "/" + route else route
    }

    abstract fun getDefaultRoute(): String

    /**
     * Status-bar style last chosen by applyTitleBar, kept so onHideCustomView can restore it after
     * fullscreen video forces a dark bar.
     */
    private var lightStatusBar = true

    open fun initView() {
        // Goes through onBackPressed so a visible mask and web history are handled before the
        // activity closes.
        binding.backBtn.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
    }

    open fun updateWebContainerLayout() {
        // A missing or non-integer mobile_nav_type counts as 0; a value such as 3 matches no
        // branch and leaves the current layout untouched.
        when (val type = Uri.parse(pageUrl ?: getCurrentUrl()).getQueryParameter("mobile_nav_type")
            ?.let { it.toIntOrNull() } ?: 0) {
            0 -> {
                // Type 0 places the page below an opaque title bar and drops any scroll fade left
                // from an earlier page.
                val lp = binding.webContainer.layoutParams as ConstraintLayout.LayoutParams
                lp.topToTop = ConstraintLayout.LayoutParams.UNSET
                lp.topToBottom = binding.titleBar.id
                binding.webContainer.layoutParams = lp
                binding.titleBar.alpha = 1f
                binding.titleText.alpha = 1f
                webView?.setScrollChangedListener(null)
            }
            1 -> {
                val lp = binding.webContainer.layoutParams as ConstraintLayout.LayoutParams
                // Type 1 lets the page draw from the top of the parent, under a fully transparent
                // title bar.
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lp.topToBottom = ConstraintLayout.LayoutParams.UNSET
                binding.webContainer.layoutParams = lp
                binding.titleBar.alpha = 0f
                binding.titleText.alpha = 0f
                webView?.setScrollChangedListener(null)
            }
            2 -> {
                val lp = binding.webContainer.layoutParams as ConstraintLayout.LayoutParams
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                lp.topToBottom = ConstraintLayout.LayoutParams.UNSET
                binding.webContainer.layoutParams = lp
                binding.titleBar.alpha = 0f
                binding.titleText.alpha = 0f
                // fade the title bar in as the page scrolls down
                webView?.setScrollChangedListener({ _, scrollY, _, _ ->
                    val a = scrollY.toFloat() / 200f.dp
                    // Alpha is scroll distance over 200dp, clamped to 0..1: a scroll of 100dp
                    // gives 0.5, and anything past 200dp keeps the bar opaque.
                    binding.titleBar.alpha = max(0f, min(1f, a))
                    binding.titleText.alpha = max(0f, min(1f, a))
                })
            }
        }
    }

    private fun saveImage(info: String) {
        // The hit-test extra taken at dialog time is handed to AppCacheDirs.saveImage, and each
        // outcome only shows a toast.
        AppCacheDirs.saveImage(context, info).subscribe(object : ApiCallback<String>(null) {
            override fun onError(e: Throwable) {
                showToast("保存失败")
            }

            override fun onSuccess(s: String) {
                showToast("文件已保存至相册")
            }
        })
    }

    open fun setupWebView() {
        WebView.setWebContentsDebuggingEnabled(false)
        DWebView.setWebContentsDebuggingEnabled(false)
        // If the web view cannot be constructed the activity finishes and returns before any
        // client is set, leaving webView null so the rest of onCreate does nothing with it.
        webView = try {
            ObservableScrollDWebView(context)
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
            return
        }
        // Only a long press on an image opens the save dialog and consumes the event; any other
        // target returns false so default handling continues.
        webView!!.setOnLongClickListener {
            val result = webView?.hitTestResult ?: return@setOnLongClickListener false
            if (result.type == WebView.HitTestResult.IMAGE_TYPE) {
                showSaveDialog()
                return@setOnLongClickListener true
            }
            return@setOnLongClickListener false
        }
        // The bridge's JS object is registered with a null namespace, so the page calls its
        // methods without a prefix.
        webView?.addJavascriptObject(bridgeManager.getJsBridge(), null)
        webView?.webChromeClient = object : WebChromeClient() {
            // Fullscreen video gets a dark status bar and is moved into videoLayout, which is
            // shown over the page.
            override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                setLightStatusBar(false)
                binding.videoLayout.addView(view)
                binding.videoLayout.visibility = View.VISIBLE
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                // Restores the style the page last asked for rather than always light.
                setLightStatusBar(lightStatusBar)
                binding.videoLayout.removeAllViews()
                binding.videoLayout.visibility = View.INVISIBLE
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.progress = newProgress
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }
        }
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
                // Recording the URL before the layout update makes each new page's mobile_nav_type
                // take effect.
                pageUrl = url
                updateWebContainerLayout()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.INVISIBLE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A mailto link opens a mail-app chooser, and returning true stops the web view
                // from loading it. Any exception, from parsing or from starting the chooser, is
                // logged and the URL falls through to default handling.
                try {
                    val uri = Uri.parse(url)
                    val scheme = uri.scheme
                    val host = uri.host
                    if ("mailto" == scheme) {
                        val intent = Intent(Intent.ACTION_SENDTO, uri)
                        startActivity(Intent.createChooser(intent, "请选择邮件类应用"))
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                val uri = request?.url.toString()
                Logger.log("url:$uri")
                if (uri.startsWith("local://")) {
                    val path = Regex("local://").replace(uri, "")
                    Logger.log("加载本地图片:$path")
                    try {
                        // Only picked or captured media, which lie in shared storage, is read for the page.
                        val file = File(path).canonicalFile
                        // The canonical form resolves ".." and symlinks before comparing; the
                        // appended separator keeps a sibling such as "/storage/emulated/0abc" from
                        // matching "/storage/emulated/0". Paths outside it, and missing files,
                        // fall through to default loading.
                        if (file.path.startsWith(Environment.getExternalStorageDirectory().canonicalPath + File.separator))
                            return WebResourceResponse("image/png", "UTF-8", FileInputStream(file))
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }
        }
        val settings = webView?.settings
        // Pages need JavaScript and DOM storage for the bridge; textZoom 100 ignores the system
        // font scale and LOAD_NO_CACHE always fetches fresh content.
        settings?.javaScriptEnabled = true
        settings?.domStorageEnabled = true
        settings?.mixedContentMode = 0
        settings?.textZoom = 100
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE

        // Index 0 puts the web view beneath the container's other children, so those draw on top
        // of it.
        binding.webContainer.addView(webView, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The route must be set before updateWebContainerLayout and loadUrl, which both read it
        // through getCurrentUrl while pageUrl is still null.
        route = intent.getStringExtra("route") ?: getDefaultRoute()
        immersive()
        setLightStatusBar(true)
        setContentView(binding.root)
        // Attached before setupWebView asks bridgeManager for its JS object, so the page can reach
        // this view from its first load.
        bridgeManager.attach(this as V)

        setupWebView()

        initView()
        updateWebContainerLayout()
        EventBus.getDefault().register(this)
        webView?.loadUrl(getCurrentUrl())
        Logger.log(getCurrentUrl())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(simpleEvent: SimpleEvent<*>) {
        when (simpleEvent.code) {
            24 -> {
                if (route == simpleEvent.data) {
                    webView?.reload()
                }
            }
            34 -> {
                if (getCurrentUrl() == simpleEvent.data) webView?.reload()
            }
        }
    }

    override fun onBackPressed() {
        // While the mask is visible, back goes only to the page's "closeShadeToH5" handler; the
        // mask stays until setMaskVisible(false) hides it.
        if (binding.maskView.visibility == View.VISIBLE) {
            webView?.callHandler("closeShadeToH5", null)
        } else if (webView?.canGoBack() == true) webView?.goBack()
        else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bridge is released first, then the root's children are removed so the web view
        // leaves the window before it is destroyed; nulling it makes any late callback a no-op.
        bridgeManager.detach()
        bridgeManager.destroy()
        binding.root.removeAllViews()
        webView?.destroy()
        webView = null
        EventBus.getDefault().unregister(this)
    }

    fun getWebView(): ObservableScrollDWebView? {
        return webView
    }

    /**
     * An empty or missing route calls onClose, otherwise openRoute, each with the item's
     * animation.
     */
    fun bindButtonClick(view: View, items: BridgeTitleBarBean.ButtonItems) {
        view.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View) {
                super.onClick(v)
                if (items.route.isNullOrEmpty()) onClose(items.animation)
                else openRoute(items.route!!, items.animation)
            }
        })
    }

    fun createTitleButton(item: BridgeTitleBarBean.ButtonItems): View? {
        // Type 1 builds a text button, type 2 an image button, and any other type returns null,
        // which applyTitleBar skips.
        return when (item.type) {
            1 -> TextView(context, null, 0, R.style.Basic18).also { textView ->
                textView.text = item.title
                item.color?.let { textView.setTextColor(Color.parseColor(it)) }
                val padding = 15f.dp
                textView.setPadding(0, padding, 0, padding)
                textView.layoutParams =
                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                bindButtonClick(textView, item)
            }
            2 -> ImageView(context).also { imageView ->
                val resId = resources.getIdentifier(item.image_name, "drawable", packageName).let {
                    if (it == 0) R.drawable.icon_navigation_back_bold
                    else it
                }
                imageView.setImageResource(resId)
                val padding = 12f.dp
                imageView.setPadding(padding, padding, padding, padding)
                // A 92dp square with 12dp padding and a 12dp margin; applyTitleBar may later
                // replace one side of that margin.
                val buttonWidthHeight = 92f.dp
                val params = ViewGroup.MarginLayoutParams(buttonWidthHeight, buttonWidthHeight)
                imageView.layoutParams = params
                LayoutHelper.setMargin(imageView, padding)
                bindButtonClick(imageView, item)
            }
            else -> null
        }
    }

    override fun applyTitleBar(data: BridgeTitleBarBean) {
        // Any exception, such as an unparsable colour, ends the update at that step and is only
        // logged, leaving earlier changes in place.
        try {
            if (!data.isHidden) {
                binding.titleBar.visibility = View.VISIBLE

                data.navigation_background_color?.let {
                    // "-1" selects the app's page background colour resource instead of a parsed
                    // colour.
                    if (it == "-1") {
                        binding.titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.web_page_bg_color))
                    } else {
                        binding.titleBar.setBackgroundColor(Color.parseColor(it))
                    }
                }
                binding.titleBar.alpha = data.navigation_opacity
                // 1 means a light status bar and any other value a dark one; the choice is
                // remembered for restoring after video.
                data.status_bar_style?.toInt()?.let {
                    setLightStatusBar(it == 1)
                    lightStatusBar = it == 1
                }

                binding.titleText.text = data.title_item?.title
                data.title_item?.color?.let { binding.titleText.setTextColor(Color.parseColor(it)) }

                data.progress_item?.let {
                    binding.progressBar.visibility = if (!it.isHidden) View.VISIBLE else View.GONE
                    it.color?.let { color -> binding.progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor(color)) }
                }

                // The right container is always cleared, even when right_bar_items is null. The
                // left one is cleared only when a left list is sent, so an omitted list keeps the
                // previous buttons.
                binding.titleBarRightContainer.removeAllViews()
                data.right_bar_items?.forEach { item ->
                    createTitleButton(item)?.let {
                        // 处理右侧按钮新加按钮 的marginEnd
                        if (item.type == 1) {
                            // Each right button is inserted at index 0, so the first item ends up
                            // rightmost. For [text A, image B], A gets a 43dp end margin and B
                            // sits to its left with its own margin.
                            if (binding.titleBarRightContainer.childCount == 0) {
                                LayoutHelper.setMarginEnd(it, 43f.dp)
                            } else {
                                LayoutHelper.setMarginEnd(it, 23f.dp)
                            }
                        } else {
                            if (binding.titleBarRightContainer.childCount == 0) {
                                LayoutHelper.setMarginEnd(it, 32f.dp)
                            }
                        }
                        binding.titleBarRightContainer.addView(it, 0)
                    }
                }

                data.left_bar_items?.let {
                    binding.titleBarLeftContainer.removeAllViews()
                    it.forEach { item ->
                        createTitleButton(item)?.let { button ->
                            if (item.type == 1) {
                                if (binding.titleBarLeftContainer.childCount == 0) {
                                    LayoutHelper.setMarginStart(button, 43f.dp)
                                } else {
                                    LayoutHelper.setMarginStart(button, 23f.dp)
                                }
                            } else {
                                if (binding.titleBarLeftContainer.childCount == 0) {
                                    LayoutHelper.setMarginStart(button, 32f.dp)
                                }
                            }
                            // Left buttons are appended, so list order is kept from the left; the
                            // first text button gets 43dp, later text ones 23dp, and image buttons
                            // only 32dp when first.
                            binding.titleBarLeftContainer.addView(button)
                        }
                    }
                }
            } else binding.titleBar.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showSaveDialog() {
        // Storage permission is requested only after the menu item is chosen. The hit-test result
        // is then read again, so the URL saved is the web view's result at that moment.
        SimpleMoreDialog(context).addMenuItem(R.drawable.icon_save, "保存到相册", null) {
            PermissionRequest(
                context, *arrayOf(PermissionRequest.PermissionType.ExternalStorage)
            ).request {
                getWebView()?.run {
                    hitTestResult?.extra?.let { url ->
                        saveImage(url)
                    }
                }
            }
        }.show()
    }

}
