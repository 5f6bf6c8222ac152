/*
 * Price data wrapping a nested good whose amount defaults to zero.
 */
package zone.gardazo.gardazo.entity

/**
 * 描述：说说置顶价格类
 */
data class TalroLinStickyOnTopPriceEntity(val lb_good: LBGood) {


    data class LBGood(val amount: Int = 0)
}
