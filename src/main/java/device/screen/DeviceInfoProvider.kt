/*
 * Reads screen measurements from a window and keeps one DeviceInfo per orientation. Each
 * getDeviceInfo call first refreshes the orientation, navigation-bar and cutout flags, then either
 * returns the stored snapshot for the current orientation or measures again. A fresh measurement
 * overwrites only the slot for the orientation it was taken in. The flag getters report what the
 * latest getDeviceInfo call saw, or the construction-time values if it was never called.
 */
package device.screen

import android.content.Context
import android.content.res.Configuration
import android.view.Window
import util.ScreenUtils

/**
 * 获取并缓存横竖屏下的设备尺寸信息
 */
class DeviceInfoProvider(private val context: Context, private val window: Window) {

    /**
     * Null until the first measurement in that orientation; replaced on every uncached call made
     * in that orientation.
     */
    private var portraitInfo: DeviceInfo? = null // 竖屏的尺寸信息
    private var landscapeInfo: DeviceInfo? = null // 横屏的尺寸信息

    /**
     * The infix and binds tighter than >=, so this masks out the size bucket and tests it against
     * LARGE, which makes large and xlarge layouts count as pads; it is computed once and never
     * refreshed.
     */
    private var isPad = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE

    private var isPortrait = ScreenUtils.isPortrait(context) // 设备是否是竖屏
    private var hasNavigationBar = ScreenUtils.hasNavigationBar(context, window) // 设备是否有导航栏
    private var hasCutout = ScreenUtils.hasCutout(window) // 设备是否刘海屏或挖孔屏

    /**
     * cache 为 true 时优先返回当前方向已缓存的尺寸信息
     */
    fun getDeviceInfo(cache: Boolean = false): DeviceInfo {
        // Refreshed before the cache check so the flag getters and the cached-or-not choice follow
        // the current orientation.
        isPortrait = ScreenUtils.isPortrait(context)
        hasNavigationBar = ScreenUtils.hasNavigationBar(context, window)
        hasCutout = ScreenUtils.hasCutout(window)

        // With cache false, or with no snapshot yet for this orientation, the code falls through
        // and measures again.
        if (cache) {
            if (isPortrait && portraitInfo != null) {
                return portraitInfo!!
            }
            if (!isPortrait && landscapeInfo != null) {
                return landscapeInfo!!
            }
        }

        val navigationBarHeight = ScreenUtils.getNavigationBarHeight(context, window)
        val statusBarHeight = ScreenUtils.getStatusBarHeight(window)
        // A content top equal to the status bar means there is no toolbar, giving 0. A content top
        // of 80 with a status bar of 24 gives 56.
        val toolbarHeight = ScreenUtils.getContentTop(window).let { if (it == statusBarHeight) 0 else it - statusBarHeight }
        val screenHeight = ScreenUtils.getScreenHeight(window)
        val screenWithoutSystemUiHeight = ScreenUtils.getScreenWithoutSystemUiHeight(window)
        val screenWithoutNavigationHeight = ScreenUtils.getScreenWithoutNavigationHeight(context)
        // The new snapshot replaces the one for this orientation only; the other orientation's
        // snapshot stays as it was.
        if (isPortrait) {
            portraitInfo = DeviceInfo(
                window, true, statusBarHeight, navigationBarHeight, toolbarHeight,
                screenHeight, screenWithoutSystemUiHeight, screenWithoutNavigationHeight
            )
            return portraitInfo!!
        } else {
            landscapeInfo = DeviceInfo(
                window, false, statusBarHeight, navigationBarHeight, toolbarHeight,
                screenHeight, screenWithoutSystemUiHeight, screenWithoutNavigationHeight
            )
            return landscapeInfo!!
        }
    }

    fun hasCutout() = hasCutout

    fun hasNavigationBar() = hasNavigationBar

    fun isPad() = isPad

    fun isPortrait() = isPortrait
}
