/*
 * Routes image and link shares to the WeChat and QQ share wrappers. Each path first checks that
 * the target app is installed and sets up the wrapper on first use. WeChat takes bitmaps directly,
 * while every QQ path first writes the bitmap, or the decoded drawable icon, to a PNG in the cache
 * directory and passes its path. When the app is missing the share is skipped: the bitmap methods
 * then return false and the link methods do nothing.
 */
package app.core

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import java.io.File

/**
 * Shares pictures and links to WeChat (chat or Moments) through WeChatShare and to QQ (chat or Qzone)
 * through ShareHelper. The bitmap forms return whether the target app is there to share to.
 */
object ShareManager {

    /**
     * Lets Java callers reach the object as ShareManager.instance as well as through the static
     * methods.
     */
    @JvmField
    val instance = this

    /**
     * Returns null when WeChat is absent. Otherwise the shared wrapper is registered with the
     * application context, only while its api is still null.
     */
    private fun weChat(): WeChatShare? {
        val context = Prefs.appContext()
        if (!WeChatShare.isWeChatInstalled(context)) return null
        val share = WeChatShare.getInstance()
        if (share.api == null) share.register(context)
        return share
    }

    /**
     * Same pattern for QQ: null when QQ is absent, and init runs only while shareApi is still
     * null.
     */
    private fun qq(activity: Activity): ShareHelper? {
        if (!ShareHelper.isQqInstalled(activity)) return null
        val share = ShareHelper.getInstance()
        if (share.shareApi == null) share.init(activity.applicationContext)
        return share
    }

    /**
     * Each call writes a new file named by the current millisecond. PNG is lossless, so the
     * quality argument of 100 has no effect.
     */
    private fun toFile(bitmap: Bitmap): String {
        val file = File(Prefs.appContext().cacheDir, "share_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    private fun icon(@DrawableRes iconRes: Int): Bitmap = BitmapFactory.decodeResource(Prefs.appContext().resources, iconRes)

    /**
     * Gives false when weChat() is null, because the safe call then yields null. Otherwise the
     * result is true whenever shareImage returns a non-null value.
     */
    @JvmStatic
    fun shareBitmapToWeChat(bitmap: Bitmap): Boolean =
        weChat()?.shareImage(WeChatShare.ShareScene.WeChat, bitmap) != null

    @JvmStatic
    fun shareBitmapToMoments(bitmap: Bitmap): Boolean =
        weChat()?.shareImage(WeChatShare.ShareScene.Moments, bitmap) != null

    @JvmStatic
    fun shareBitmapToQq(activity: Activity, bitmap: Bitmap): Boolean =
        qq(activity)?.shareLocalImage(activity, toFile(bitmap)) != null

    @JvmStatic
    fun shareBitmapToQzone(activity: Activity, bitmap: Bitmap): Boolean =
        qq(activity)?.shareImage(activity, toFile(bitmap)) != null

    @JvmStatic
    fun shareLinkToWeChatRes(url: String?, title: String?, content: String?, @DrawableRes iconRes: Int) {
        weChat()?.shareWebpage(WeChatShare.ShareScene.WeChat, url, title, content, icon(iconRes))
    }

    @JvmStatic
    fun shareLinkToMomentsRes(url: String?, title: String?, content: String?, @DrawableRes iconRes: Int) {
        weChat()?.shareWebpage(WeChatShare.ShareScene.Moments, url, title, content, icon(iconRes))
    }

    @JvmStatic
    fun shareLinkToQq(activity: Activity, url: String?, title: String?, content: String?, @DrawableRes iconRes: Int) {
        // The icon goes through a cache file because the QQ wrapper takes a path, whereas the
        // WeChat link shares pass the Bitmap itself.
        qq(activity)?.shareLink(activity, url, title, content, toFile(icon(iconRes)))
    }

    @JvmStatic
    fun shareLinkToQzone(activity: Activity, url: String?, title: String?, content: String?, @DrawableRes iconRes: Int) {
        qq(activity)?.shareLinkWithImage(activity, url, title, content, toFile(icon(iconRes)))
    }
}
