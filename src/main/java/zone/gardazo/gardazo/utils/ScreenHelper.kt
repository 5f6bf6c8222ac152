/*
 * Works out screen, status bar, navigation bar and content-area sizes in pixels through one shared
 * instance from getInstance. Display sizes come from the default display on first access and are
 * swapped into natural orientation. Bar and content heights start from values stored in Prefs, or
 * from system dimensions when nothing is stored. updateLayoutMetrics then measures the activity's
 * real views after layout and writes the new values back to both the instance and Prefs, so later
 * launches start from measured numbers.
 */
package zone.gardazo.gardazo.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.core.DensityUtils
import app.core.PrefKeys
import app.core.Prefs
import notch.NotchHelper
import zone.gardazo.gardazo.LoveApplication

class ScreenHelper private constructor() {

    private val windowManager: WindowManager by lazy {
        LoveApplication.appContext
            .getSystemService(
                Context.WINDOW_SERVICE
            ) as WindowManager
    }

    /**
     * Read once and cached by lazy, so rotation is checked only at first access. Example: a
     * display reporting 1920x1080 at ROTATION_90 is stored as x=1080, y=1920.
     */
    private val screenSize: Point by lazy {
        Point().apply {
            windowManager.defaultDisplay.getSize(this)
            // undo a 90/270 degree rotation by swapping the sides
            if (windowManager.defaultDisplay.rotation == Surface.ROTATION_90
                || windowManager.defaultDisplay.rotation == Surface.ROTATION_270) {
                y = x.also { x = y }}}}

    /**
     * Same as screenSize, but getRealSize includes the area taken by system decorations.
     */
    private val realSize: Point by lazy {
        Point().apply {
            windowManager.defaultDisplay.getRealSize(this)
            // undo a 90/270 degree rotation by swapping the sides
            if (windowManager.defaultDisplay.rotation == Surface.ROTATION_90
                || windowManager.defaultDisplay.rotation == Surface.ROTATION_270) {
                y = x.also { x = y }}}}

    private val systemResources: Resources by lazy {
        Resources.getSystem()
    }

    val screenWidth: Int by lazy {
        screenSize.x
    }

    /**
     * Evaluating this initializer during construction forces screenSize, so the display is read as
     * soon as the instance is created.
     */
    private var contentHeight: Int = Prefs.getInt(PrefKeys.CONTENT_VIEW_HEIGHT, screenSize.y)

    private val realWidth: Int by lazy {
        realSize.x
    }

    private val realHeight: Int by lazy {
        realSize.y
    }

    /**
     * A missing or zero system dimension falls back to 25dp; at density 3.0 that is 75px.
     */
    val statusBarHeight: Int by lazy {
        val resourceId: Int = systemResources.getIdentifier(
            "status_bar_height", "dimen", "android"
        )
        var statusBarHeight = if (resourceId > 0) {
            systemResources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        if (statusBarHeight == 0) {
            statusBarHeight = DensityUtils.dp2px(LoveApplication.appContext, 25f)
        }
        statusBarHeight
    }

    /**
     * The stored value wins; the system dimension is only used when Prefs has no entry. Only
     * measureLayout can change it after construction.
     */
    var navigationBarHeight: Int = Prefs.getInt(
        PrefKeys.NAVIGATION_BAR_HEIGHT,
        systemResources.getDimensionPixelSize(
            systemResources.getIdentifier(
                "navigation_bar_height", "dimen", "android")
        )
    )
        private set

    private var hasNavigationBar: Boolean = Prefs.getBoolean(PrefKeys.IS_NOTCH_SCREEN, false)

    ///////////////////////////////////////////////////////////////////////////
    // 单例实现
    ///////////////////////////////////////////////////////////////////////////
    companion object {
        private var instance: ScreenHelper? = null

        // The instance is created lazily on the first call and reused for every later call.
        @JvmStatic
        fun getInstance(): ScreenHelper {
            if (instance == null) {
                instance = ScreenHelper()
            }
            return instance!!
        }
    }

    val realSize2: Point
        get() {
            return realSize
        }

    val screenSize2: Point
        get() {
            return screenSize
        }

    val resources2: Resources
        get() {
            return systemResources
        }

    val statusBarHeight2: Int
        get() {
            return statusBarHeight
        }

    fun getContentHeight(): Int {
        return contentHeight
    }

    val windowManager2: WindowManager
        get() {
            return windowManager
        }

    /**
     * Runs posted to the content view so that both views have been laid out and have non-zero
     * heights. Example: content top 0 and height 1920, decor top 0 and height 2040, gives a
     * navigation bar height of 120.
     */
    private fun measureLayout(contentView: ViewGroup, location: IntArray, decorView: View, location2: IntArray, instance: ScreenHelper, attachedActivity: Activity) {
        contentView.getLocationOnScreen(location)
        decorView.getLocationOnScreen(location2)
        val contentBottom = location[1] + contentView.height
        val decorBottom = location2[1] + decorView.height
        // An unmeasured view leaves every field and stored preference unchanged.
        if (contentBottom == 0 || decorBottom == 0) { return }
        val navigationBarHeight = decorBottom - contentBottom
        instance.navigationBarHeight = navigationBarHeight
        // implausible measured value: fall back to the system dimension
        if (instance.navigationBarHeight < 0 || instance.navigationBarHeight >= DensityUtils.dp2px(attachedActivity, 100f)) {
            // Any value below 0, or at or above 100dp, is replaced.
            instance.navigationBarHeight = instance.systemResources.getDimensionPixelSize(
                instance.systemResources.getIdentifier("navigation_bar_height", "dimen", "android")
            )
        }
        instance.hasNavigationBar = NotchHelper.get().isNotch(attachedActivity.window)
        // layout fullscreen: the status bar overlaps the content view
        if (decorView.systemUiVisibility and 1024 > 0) {
            // Example: with the flag set, a content height of 1920 and a status bar of 72 give
            // 1848.
            instance.contentHeight = contentView.height - instance.statusBarHeight
        } else {
            instance.contentHeight = contentView.height
        }
        // 保存配置，加快下次获取
        Prefs.putBoolean(PrefKeys.IS_NOTCH_SCREEN, instance.hasNavigationBar)
        Prefs.putInt(PrefKeys.NAVIGATION_BAR_HEIGHT, instance.navigationBarHeight)
        // A zero or negative content height is not stored, so the previous stored value stays for
        // the next launch.
        if (instance.contentHeight > 0) { Prefs.putInt(PrefKeys.CONTENT_VIEW_HEIGHT, instance.contentHeight) }
    }

    fun updateLayoutMetrics(activity: Activity) {
        val instance = this
        val decorView = activity.window.decorView
        // The non-null assertion throws when the activity has no content view, for example before
        // setContentView.
        val contentViews = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val location = IntArray(2)
        val location2 = IntArray(2)
        // Both location arrays are filled in place by getLocationOnScreen inside measureLayout.
        contentViews.post { measureLayout(contentViews, location, decorView, location2, instance, activity) }
    }

    fun hasNavigationBar(): Boolean {
        return hasNavigationBar
    }

}
