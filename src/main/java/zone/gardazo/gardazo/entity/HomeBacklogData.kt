/*
 * Holds one mutable flag, false by default, for whether the home to-do tip plays its scroll
 * animation.
 */
package zone.gardazo.gardazo.entity

class HomeBacklogData {
    /**
     * 首页待办小提示是否从右往左滚动动画 table
     */
    var isShowAnim: Boolean = false
}
