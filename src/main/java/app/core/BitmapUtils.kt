/*
 * Decodes an image file, turns it upright from its EXIF orientation and, unless it is already
 * narrow enough, pads it to a taller canvas whose extra bands hold a blurred copy of the image.
 * decodeFitted drives the flow: rotateByExif, then an aspect-ratio check, then applyReflection for
 * the background. Every draw uses one lazily built anti-aliased Paint; applyReflection sets its
 * shader and xfermode and resets both before returning.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextUtils
import androidx.exifinterface.media.ExifInterface
import com.google.android.renderscript.Toolkit
import java.io.IOException

object BitmapUtils {

    val paint: Paint by lazy(PaintFactory)

    fun applyReflection(decoded: Bitmap, width: Int, height: Int): Bitmap {
        val reflectionScale = 30
        // Downscale factor before blurring: width 1080 gives 36, so a 1080x1745 target blurs a
        // 30x48 bitmap; maxOf keeps it at least 1 for widths under 30.
        val reflectionSize = maxOf(1, width / reflectionScale)

        // margin and end bound the band where the decoded image sits centred; mid lies a quarter
        // of the image height below margin.
        val margin = (height - decoded.height) / 2f // 计算反射的大坐标位置
        val end = decoded.height.plus(margin)
        val mid = decoded.height * 0.25f + margin

        val rese = Bitmap.createBitmap(width / reflectionSize, height / reflectionSize, Bitmap.Config.ARGB_8888)
        Canvas(rese).drawBitmap(decoded, null, Rect(0, 0, rese.width, rese.height), paint)
        val small = Toolkit.blur(rese, 10)

        val px = mid / height
        // Alpha runs from opaque at both band edges to transparent between stops px and 1 - px,
        // which are fractions of the full height.
        val shader = LinearGradient(
            width.toFloat(),
            margin,
            width.toFloat(),
            end,
            intArrayOf(
                Color.parseColor("#FF000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#00000000"),
                Color.parseColor("#FF000000")
            ),
            floatArrayOf(0.0f, px, 1 - px, 1.0f),
            Shader.TileMode.REPEAT
        )

        paint.shader = shader

        val bitmap = Bitmap.createScaledBitmap(small, width, height, true)
        val canvas = Canvas(bitmap)
        // DST_ATOP gives the blur the gradient's alpha inside the band, so it stays solid above
        // and below and fades out over the image.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)

        canvas.drawRect(0f, margin, width.toFloat(), end, paint)
        paint.xfermode = null
        paint.shader = null

        return bitmap
    }

    /**
     * Returns null for an empty path, a null bitmap or an EXIF read error; otherwise a rotated
     * copy, even at 0 degrees.
     */
    fun rotateByExif(filePath: String, bitmap: Bitmap?): Bitmap? {
        if (!TextUtils.isEmpty(filePath) && null != bitmap) {
            return try {
                when (ExifInterface(filePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> bitmap.rotate(90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> bitmap.rotate(180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> bitmap.rotate(270f)
                    else -> bitmap.rotate(0f)
                }
            } catch (e: IOException) {
                e.printStackTrace().let { null }
            }
        }
        return null
    }

    fun decodeFitted(path: String): Bitmap {

        // Throws if the file cannot be decoded or its EXIF read fails.
        val decoded = rotateByExif(path, BitmapFactory.decodeFile(path))!!
        val src = decoded.width / decoded.height.toFloat()

        // A 1000x1000 image (ratio 1.0) gets target 1616 and margin 308.
        val target = if (src < 0.6188119f) { // 太竖的图直接返回
            return decoded
        } else if (src < 1.3786764f) { // 保持宽度，按目标比例加高
            decoded.width.let { it / 0.6188119f }.toInt()
        } else { // 太宽的图先按比例折算，再按目标比例加高
            // A 2000x1000 image gets proportion 1.4507 and target 2228.
            val proportion = decoded.width.div(1.3786764f) / decoded.height
            decoded.width.let { it / proportion / 0.6188119f }.toInt()
        }
        val margin = (target - decoded.height) / 2f

        val bitmap = Bitmap.createBitmap(decoded.width, target, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val reflection = applyReflection(decoded, decoded.width, target)

        canvas.drawBitmap(decoded, 0f, margin, paint)
        // The reflection is drawn over the image, so its edges blend into the blur.
        canvas.drawBitmap(reflection, 0f, 0f, paint)

        return bitmap
    }

    private fun Bitmap.rotate(degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

    private object PaintFactory : () -> Paint {
        override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }
}
