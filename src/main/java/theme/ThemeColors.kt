package theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import zone.gardazo.gardazo.R

/**
 * The chat skin's colours and pictures: own bubbles in the app's pink with white text, the
 * partner's in white with dark text. Icons without art of their own are the placeholder.
 */
class ThemeColors(private val context: Context) {
    private fun color(id: Int) = ContextCompat.getColor(context, id)

    private fun icon(): Drawable = ContextCompat.getDrawable(context, R.drawable.res_placeholder)!!

    private fun bubble(color: Int): Drawable = GradientDrawable().apply {
        setColor(color)
        cornerRadius = 12 * context.resources.displayMetrics.density
    }

    fun albumIcon() = icon()

    fun shotIcon() = icon()

    fun textColor() = color(R.color.textColor)

    fun deleteIcon() = icon()

    fun deleteBackground(): Drawable = bubble(Color.WHITE)

    fun sendTextColor() = Color.WHITE

    fun sendIcon() = icon()

    fun sendBubble() = bubble(color(R.color.primary))

    fun receiveTextColor() = color(R.color.textColor)

    fun receiveIcon() = icon()

    fun receiveBubble() = bubble(Color.WHITE)
}
