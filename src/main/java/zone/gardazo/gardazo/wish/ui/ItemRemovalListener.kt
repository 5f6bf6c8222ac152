/*
 * Animator callback that, when an animation ends, removes the adapter entry at its stored position
 * and only then refreshes WishActivity; the other callbacks do nothing.
 */
package zone.gardazo.gardazo.wish.ui

import android.animation.Animator

class ItemRemovalListener
    (
    private val position: Int,
    private val activity: WishActivity,
) : Animator.AnimatorListener {
    // Removes the item once its exit animation has finished, if it still exists
    override fun onAnimationEnd(animation: Animator) {
        // The size check skips removal if the list shrank during the animation, e.g. stored
        // position 3 with only 3 items left.
        if (position < WishActivity.getWishAdapter(activity).data.size) {
            WishActivity.getWishAdapter(activity).removeAt(position)
            WishActivity.refreshAfterRemoval(activity)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
}
