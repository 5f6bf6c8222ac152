/*
 * Zero-argument callback that, when invoked, passes its stored activity and wish to
 * WishActivity.onWishFirstAction.
 */
package zone.gardazo.gardazo.wish.ui

import zone.gardazo.gardazo.entity.WishListEntity

class WishFirstAction(
    private val activity: WishActivity,
    private val wish: WishListEntity.Wish,
) : Function0<Unit> {
    override fun invoke() {
        WishActivity.onWishFirstAction(this@WishFirstAction.activity, this@WishFirstAction.wish)
    }
}
