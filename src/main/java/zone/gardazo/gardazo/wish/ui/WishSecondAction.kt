/*
 * Zero-argument callback that, when invoked, passes its stored activity and wish to
 * WishActivity.onWishSecondAction.
 */
package zone.gardazo.gardazo.wish.ui

import zone.gardazo.gardazo.entity.WishListEntity

class WishSecondAction(
    private val activity: WishActivity,
    private val wish: WishListEntity.Wish,
) : Function0<Unit> {
    override fun invoke() {
        WishActivity.onWishSecondAction(this@WishSecondAction.activity, this@WishSecondAction.wish)
    }
}
