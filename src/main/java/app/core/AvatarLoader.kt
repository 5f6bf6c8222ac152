/*
 * Every entry point ends in loadUrl, which builds one Glide request from a url. The self and
 * partner variants read that url from UserSession, and the others take it from the given user's
 * avatar. The names after the first in each group are aliases.
 */
package app.core

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.entity.UserInfoBean

/** Loads avatars with Glide: the user's own and the partner's from UserSession, or a given user's. */
object AvatarLoader {

    private fun loadUrl(imageView: ImageView, url: String?, vararg transformations: Transformation<Bitmap>) {
        // Glide.with(imageView) ties the request to the view, so loading into a recycled row
        // replaces its earlier request. The default avatar shows while loading and when the load
        // fails.
        var request = Glide.with(imageView).load(AuthRequest.fromUrl(url))
            .placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar)
        // Transformations are applied only when some are passed, in the order given.
        if (transformations.isNotEmpty()) request = request.transform(*transformations)
        request.into(imageView)
    }

    /**
     * A null user, or a user without an avatar, passes a null url to loadUrl.
     */
    @JvmStatic
    fun load(imageView: ImageView, user: UserInfoBean?, vararg transformations: Transformation<Bitmap>) =
        loadUrl(imageView, user?.avatar?.url, *transformations)

    @JvmStatic
    fun loadAvatar(imageView: ImageView, user: UserInfoBean?, vararg transformations: Transformation<Bitmap>) =
        load(imageView, user, *transformations)

    /** The user's own avatar. */
    @JvmStatic fun loadAvatar(imageView: ImageView) = loadUrl(imageView, UserSession.getAvatarUrl())
    @JvmStatic fun loadSelf(imageView: ImageView) = loadAvatar(imageView)
    @JvmStatic fun loadSelfAvatar(imageView: ImageView) = loadAvatar(imageView)
    @JvmStatic fun loadMyAvatar(imageView: ImageView) = loadAvatar(imageView)
    @JvmStatic fun showSelfAvatar(imageView: ImageView) = loadAvatar(imageView)

    /** The partner's avatar. */
    @JvmStatic fun loadCoupleAvatar(imageView: ImageView) = loadUrl(imageView, UserSession.getCoupleAvatarUrl())
    @JvmStatic fun loadCouple(imageView: ImageView) = loadCoupleAvatar(imageView)
    @JvmStatic fun loadOtherAvatar(imageView: ImageView) = loadCoupleAvatar(imageView)
    @JvmStatic fun showCoupleAvatar(imageView: ImageView) = loadCoupleAvatar(imageView)
    @JvmStatic fun showOtherAvatar(imageView: ImageView) = loadCoupleAvatar(imageView)
}
