package wish.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.WishListEntity

/**
 * The wish list: a loaded page with the couple's totals, and the outcome of each change.
 */
interface WishView : BaseView {
    fun showWishes(isFirstPage: Boolean, wishes: List<WishListEntity.Wish>, completedCount: Int, openCount: Int)
    fun onLoadFailed(isFirstPage: Boolean)
    fun onWishCreated()
    fun onWishUpdated(id: Int, content: String)
    fun onWishCompleted(id: Int)
    fun onWishReopened(id: Int)
    fun onWishDeleted(id: Int)
}
