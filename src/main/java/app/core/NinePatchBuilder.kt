package app.core

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Makes a NinePatchDrawable from a plain bitmap: the rows given to withStretch stretch, the rest keep their
 * size (the full width stretches).
 */
class NinePatchBuilder(private val resources: Resources, private val bitmap: Bitmap) {

    private var yDivs = intArrayOf(0, bitmap.height)

    /** Stretches the rows from top (px) for height rows. */
    fun withStretch(top: Int, height: Int): NinePatchBuilder = apply {
        val start = top.coerceIn(0, bitmap.height - 1)
        yDivs = intArrayOf(start, minOf(start + height, bitmap.height))
    }

    fun build(): NinePatchDrawable {
        val xDivs = intArrayOf(0, bitmap.width)
        val colors = 9
        // The serialised Res_png_9patch chunk: counts, two skipped offsets, padding, a skipped colour
        // offset, the divs, and one "no colour" entry per region.
        val buffer = ByteBuffer.allocate(4 + 4 * 7 + 4 * (xDivs.size + yDivs.size) + 4 * colors)
            .order(ByteOrder.nativeOrder())
        buffer.put(1).put(xDivs.size.toByte()).put(yDivs.size.toByte()).put(colors.toByte())
        repeat(2) { buffer.putInt(0) }
        repeat(4) { buffer.putInt(0) }
        buffer.putInt(0)
        xDivs.forEach { buffer.putInt(it) }
        yDivs.forEach { buffer.putInt(it) }
        repeat(colors) { buffer.putInt(1) }
        return NinePatchDrawable(resources, bitmap, buffer.array(), Rect(), null)
    }
}
