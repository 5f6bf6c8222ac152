/*
 * Holds one orientation's set of screen and system-bar heights in pixels as read from a window,
 * and answers how much bottom space to reserve for the navigation bar.
 */
package device.screen

import android.view.Window

/**
 * 设备屏幕的一些尺寸
 */
data class DeviceInfo(
    private val window: Window,
    private val isPortrait: Boolean, // 设备是否是竖屏
    private val statusBarH: Int, // 状态栏高度
    private val navigationBarH: Int, // 导航栏高度
    private val toolbarH: Int, // 标题栏高度
    private val screenH: Int, // 屏幕高度
    private val screenWithoutSystemUiH: Int, // 不含系统栏的屏幕高度
    private val screenWithoutNavigationH: Int, // 不含导航栏的屏幕高度
) {
    // 横屏且非平板时不计导航栏高度
    fun getBottomInset(isPortrait: Boolean, isPad: Boolean): Int = if (isPortrait) {
        // Uses the caller's isPortrait argument rather than the stored field; a landscape phone
        // gets 0, while a landscape tablet or any portrait device gets the navigation bar height.
        navigationBarH
    } else {
        if (isPad) {
            navigationBarH
        } else {
            0
        }
    }

    fun getNavigationBarHeight(): Int {
        return navigationBarH
    }

    fun getScreenHeight(): Int {
        return screenH
    }

    fun getScreenWithoutNavigationHeight(): Int {
        return screenWithoutNavigationH
    }

    fun getScreenWithoutSystemUiHeight(): Int {
        return screenWithoutSystemUiH
    }

    fun getStatusBarHeight(): Int {
        return statusBarH
    }

    fun getToolbarHeight(): Int {
        return toolbarH
    }
}
