package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

/** Draws a Drawable into a new Bitmap. */
object DrawableBitmapUtil {

    @JvmField
    val instance = this

    @JvmStatic
    fun toBitmapSized(drawable: Drawable, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
        val bounds = drawable.copyBounds()
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        drawable.bounds = bounds
        return bitmap
    }

    /** At the drawable's own size. */
    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap = toBitmapSized(drawable, drawable.intrinsicWidth, drawable.intrinsicHeight)

    /** At width px, the height keeping the drawable's aspect ratio. */
    @JvmStatic
    fun toBitmapWidth(drawable: Drawable, width: Int): Bitmap =
        toBitmapSized(drawable, width, width * drawable.intrinsicHeight / maxOf(drawable.intrinsicWidth, 1))
}
