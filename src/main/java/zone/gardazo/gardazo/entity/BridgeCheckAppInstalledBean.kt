/*
 * Holds one read-only Android package name to check for installation, defaulting to an empty
 * string.
 */
package zone.gardazo.gardazo.entity

class BridgeCheckAppInstalledBean {
    /**
     * 需要判断是否安装apk包名，w：wechat，q：qq
     */
    val androidPackageName: String = ""
}
