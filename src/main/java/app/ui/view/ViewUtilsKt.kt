/*
 * Top-level helpers that resolve colors, drawables and strings and convert dp values to pixels,
 * either for a given Context or for the application context from LoveApplication.getAppContext().
 * The many aliases funnel into a few base functions: getColor(context, res) and
 * getDrawable2(context, res) go to ResourceUtils, getString2 to Context.getString, and
 * dpToPx(context, value) to DensityUtils. The animator helpers wrap lambdas into one
 * Animator.AnimatorListener installed through setListener.
 */
package app.ui.view

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewPropertyAnimator
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.core.DensityUtils
import app.core.ResourceUtils
import zone.gardazo.gardazo.LoveApplication

/**
 * Resolves against the application context, so it needs no view or activity at hand.
 */
fun getColor(@ColorRes res: Int): Int {
    return getColor(LoveApplication.getAppContext(), res)
}

fun getColor(context: Context, @ColorRes res: Int): Int {
    return ResourceUtils.getColor(context, res)
}

fun getDrawable(@DrawableRes res: Int): Drawable {
    return getDrawable2(LoveApplication.getAppContext(), res)
}

/**
 * Base of the drawable chain: getDrawable(res), getDrawable(context, res), Context.getDrawable2,
 * getDrawable3 and getAppDrawable all end here.
 */
fun getDrawable2(context: Context, @DrawableRes res: Int): Drawable {
    return ResourceUtils.getDrawable(context, res)
}

fun getString(@StringRes res: Int): String {
    return getString2(LoveApplication.getAppContext(), res)
}

fun getString2(context: Context, @StringRes res: Int): String {
    return context.getString(res)
}

/**
 * Any Number is taken and turned into a Float first, so dpToPx(8) and dpToPx(8.0) reach
 * DensityUtils with the same 8.0f.
 */
fun dpToPx(context: Context, value: Number): Int {
    return DensityUtils.dpToPx(context, value.toFloat())
}

fun dpToPx(value: Number): Int {
    return dpToPx(LoveApplication.getAppContext(), value)
}

fun colorOf(@ColorRes res: Int): Int = getColor(res)

@JvmName("getColorOf")
fun Context.getColor2(@ColorRes res: Int): Int = getColor(this, res)

fun getDrawable(context: Context, @DrawableRes res: Int): Drawable = getDrawable2(context, res)

@JvmName("getDrawableOf")
fun Context.getDrawable2(@DrawableRes res: Int): Drawable = getDrawable2(this, res)

fun getDrawable3(@DrawableRes res: Int): Drawable = getDrawable(res)

@JvmName("getDrawableOfRes")
fun Int.getDrawable3(): Drawable = getDrawable(this)

fun getAppDrawable(@DrawableRes res: Int): Drawable = getDrawable(res)

/**
 * Unlike the other drawable helpers, this returns ContextCompat's nullable result unchanged.
 */
fun getDrawableCompat(context: Context, @DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(context, res)

@JvmName("getDrawableCompatOf")
fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable? = getDrawableCompat(this, res)

fun getString3(@StringRes res: Int): String = getString(res)

@JvmName("getStringOfRes")
fun Int.getString3(): String = getString(this)

val Int.string: String
    /**
     * The getter would otherwise compile to getString(int), clashing with the top-level getString.
     */
    @JvmName("stringOfRes") get() = getString(this)

fun dp2px(context: Context, value: Number): Int = dpToPx(context, value)

@JvmName("dpToPxOf")
fun Context.dpToPx(value: Number): Int = dpToPx(this, value)

fun Number.toPixels(): Int = dpToPx(this)

@JvmName("numberDpToPx")
fun Number.dpToPx(): Int = dpToPx(this)

val Float.dp: Int
    get() = dpToPx(this)

/**
 * @param onAnimationStart The lambda to be invoked when the animation starts.
 * @param onAnimationEnd The lambda to be invoked when the animation ends.
 * @param onAnimationCancel The lambda to be invoked when the animation is canceled.
 * @param onAnimationRepeat The lambda to be invoked when the animation repeats.
 */
fun ViewPropertyAnimator.setAnimationListener(
    onAnimationStart: (animation: Animator) -> Unit = { animation -> Unit },
    onAnimationEnd: (animation: Animator) -> Unit = { animation -> Unit },
    onAnimationCancel: (animation: Animator) -> Unit = { animation -> Unit },
    onAnimationRepeat: (animation: Animator) -> Unit = { animation -> Unit }
): ViewPropertyAnimator {
    // Each callback forwards to its lambda, and the defaults do nothing.
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            onAnimationStart.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd.invoke(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
            onAnimationCancel.invoke(animation)
        }

        override fun onAnimationRepeat(animation: Animator) {
            onAnimationRepeat.invoke(animation)
        }
    }

    // setListener keeps one listener per animator, so this replaces any listener set earlier.
    return setListener(listener)
}

fun ViewPropertyAnimator.doOnAnimation(
    onStart: (animation: Animator) -> Unit = {},
    onEnd: (animation: Animator) -> Unit = {}
): ViewPropertyAnimator = setAnimationListener(onAnimationStart = onStart, onAnimationEnd = onEnd)
