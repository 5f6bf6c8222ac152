/*
 * Holds a nullable time in seconds for the home love-days display, null until assigned.
 */
package zone.gardazo.gardazo.entity

class HomeLoveDaysData {
    /**
     * 首页在恋爱时光显示使用 单位：秒
     */
    var loveDate: Long? = null
}
