package zone.gardazo.gardazo.entity

/**
 * Defaults bussinessType to -1, which matches none of the listed types.
 */
class BridgeAdBean(
    /**
     * 业务类型
     * 1.广告
     * 2.login（短信登录）
     * 3.loginWeChat （微信登录，客户端h5一键登录，打开链接用户未登录时调用）
     * 4.loginApple （apple登录，客户端h5一键登录，打开链接用户未登录时调用）
     */
    val bussinessType: Int = -1
)
