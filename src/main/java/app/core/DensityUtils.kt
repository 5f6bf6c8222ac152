/*
 * Converts design units to pixels by scaling with the current screen width rather than with
 * density, and converts pixels back to dp with plain density. dpToPxSystem stands apart; most
 * other names are aliases of dpToPx or px2dp.
 */
package app.core

import android.content.Context
import android.content.res.Resources
import me.jessyan.autosize.AutoSizeConfig

/**
 * Design units → px against the given context's display metrics (the application's when none is given): callers
 * pass units of AutoSize's 1080-wide design (dialogs 907 wide, corners 23), one unit being the screen width / 1080.
 */
object DensityUtils {

    @JvmStatic
    fun dpToPx(context: Context?, dp: Number): Int {
        val metrics = (context ?: Prefs.appContext()).resources.displayMetrics
        // Width over design width is px per unit, and +0.5 then toInt rounds positive results. For
        // example, 907 units on a 1440 px wide screen with a 1080 design width give 907 × 1440 /
        // 1080 = 1209.3 → 1209. Because widthPixels is the current width, the result changes with
        // orientation.
        return (dp.toFloat() * metrics.widthPixels / AutoSizeConfig.getInstance().designWidthInDp + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPx(dp: Number): Int = dpToPx(null, dp)

    /** Un-adapted conversion, against the system density. */
    @JvmStatic
    fun dpToPxSystem(dp: Number): Int =
        (dp.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(context: Context?, px: Number): Int {
        val density = (context ?: Prefs.appContext()).resources.displayMetrics.density
        // This divides by density only, not by the design scale dpToPx uses, so the two are not
        // inverses.
        return (px.toFloat() / density + 0.5f).toInt()
    }

    @JvmStatic
    fun px2dp(px: Number): Int = px2dp(null, px)

    @JvmStatic
    fun dp(context: Context?, dp: Number): Int = dpToPx(context, dp)

    @JvmStatic
    fun dp(dp: Number): Int = dpToPx(null, dp)

    @JvmStatic
    fun dp2px(context: Context?, dp: Number): Int = dpToPx(context, dp)

    @JvmStatic
    fun dp2px(dp: Number): Int = dpToPx(null, dp)

    @JvmStatic
    fun dip2px(context: Context?, dp: Number): Int = dpToPx(context, dp)

    @JvmStatic
    fun dipToPx(context: Context?, dp: Number): Int = dpToPx(context, dp)

    @JvmStatic
    fun dipToPx(dp: Number): Int = dpToPx(null, dp)

    @JvmStatic
    fun toPx(context: Context?, dp: Number): Int = dpToPx(context, dp)

    @JvmStatic
    fun toPixels(context: Context?, dp: Number): Int = dpToPx(context, dp)

    @JvmStatic
    fun dpToPxAlt(context: Context?, dp: Number): Int = dpToPx(context, dp)

    @JvmStatic
    fun designToPx(dp: Number): Int = dpToPx(null, dp)
}
