/*
 * Reacts to a prop-drop push by showing PetPropDropActivity over the top activity, then copies the
 * pushed toy, food and medicine lists into the cached user info. Nothing happens without drop
 * data. The stored lists change only when user info exists and all three lists are present.
 */
package app.pusher

import android.text.TextUtils
import app.core.ActivityStack
import app.core.PrefKeys
import app.core.Prefs
import app.core.UserSession
import zone.gardazo.gardazo.entity.PetPropDropPushBean
import zone.gardazo.gardazo.pet.ui.PetPropDropActivity

/** Handles a pushed prop drop: shows it and stores the new prop lists. */
object PetPropDropHandler {
    fun handle(bean: PetPropDropPushBean) {
        updatePetProps(bean)
    }

    /**
     * Logged in means a non-empty AUTHORIZATION preference; a missing value reads as null and
     * counts as logged out.
     */
    fun isUserLoggedIn(): Boolean {
        return !TextUtils.isEmpty(Prefs.getString(PrefKeys.AUTHORIZATION, null))
    }

    private fun updatePetProps(petPropDrop: PetPropDropPushBean) {
        val dropData = petPropDrop.pet_prop_drop ?: return
        val toys = petPropDrop.pet_prop_toys
        val foods = petPropDrop.pet_prop_foods
        val medicines = petPropDrop.pet_prop_medicines

        // The screen opens before the list checks, so it shows even when the lists are missing or
        // no user info is cached.
        openDropActivity(dropData)

        val userInfo = UserSession.getUserInfo() ?: return
        if (toys == null || foods == null || medicines == null) return

        userInfo.apply {
            setPet_prop_toys(toys)
            setPet_prop_foods(foods)
            setPet_prop_medicines(medicines)
        }
        UserSession.setUserInfo(userInfo)
    }

    private fun openDropActivity(petPropDrop: PetPropDropPushBean.PetPropDrop) {
        val topActivity = ActivityStack.getInstance().topActivity ?: return

        // When the only activity left is already finishing, no drop screen is started.
        if (topActivity.isFinishing &&
            ActivityStack.getInstance().activityCount == 1) {
            return
        }

        PetPropDropActivity.start(topActivity, petPropDrop)
    }
}
