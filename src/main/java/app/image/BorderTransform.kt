/*
 * A Glide transformation that rounds a bitmap's corners with Glide's helper, then strokes a border
 * onto the rounded result. The disk cache key, equals and hashCode all use the same three
 * parameters. Because of that, Glide's caches treat two transforms that differ in radius, colour
 * or width as distinct.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorInt
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Glide transformation: rounds the corners by [radius] px and draws a [borderWidth] px border of [borderColor] along them.
 */
class BorderTransform(private val radius: Int, @ColorInt private val borderColor: Int, private val borderWidth: Int) :
    BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // outWidth and outHeight are not used; the border follows the rounded bitmap's own size.
        val result = TransformationUtils.roundedCorners(pool, toTransform, radius)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = borderWidth.toFloat()
        }
        // A stroke is centred on its path, so the rect is inset by half the width to keep the
        // whole stroke inside the bitmap. With width 4 the inset is 2, so on a 100 px bitmap the
        // rect spans 2 to 98.
        val half = borderWidth / 2f
        val rect = RectF(half, half, result.width - half, result.height - half)
        // Using the same radius as the rounding makes the border follow the curved corners.
        // Drawing through this Canvas changes result itself.
        Canvas(result).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // A different radius, colour or width changes the digest, so a cached result of one
        // transform is not served for another.
        messageDigest.update("app.image.BorderTransform($radius,$borderColor,$borderWidth)".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is BorderTransform && other.radius == radius && other.borderColor == borderColor && other.borderWidth == borderWidth

    override fun hashCode(): Int = ("app.image.BorderTransform($radius,$borderColor,$borderWidth)").hashCode()
}
