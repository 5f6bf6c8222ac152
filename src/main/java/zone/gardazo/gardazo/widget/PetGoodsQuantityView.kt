/*
 * A quantity stepper whose number lives only in quantityText's text. Every write through the
 * quantity setter raises it to at least 1, widens the text view to fit the digits and refreshes
 * the buttons. The add button also checks unitPrice, maxTotal and maxQuantity, which callers set.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.DensityUtils
import zone.gardazo.gardazo.databinding.ViewGoodsQuantityBinding

class PetGoodsQuantityView : FrameLayout {
    var unitPrice = 0
    var maxTotal = 0
    var maxQuantity = -1
    private val binding: ViewGoodsQuantityBinding
    var listener: QuantityListener? = null

    interface QuantityListener {}

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = ViewGoodsQuantityBinding.inflate(LayoutInflater.from(context), this, true)
        binding.reduceBtn.setOnClickListener { view -> onReduceClicked(view) }
        binding.addBtn.setOnClickListener { view -> onAddClicked(view) }
    }

    private fun onReduceClicked(view: View) {
        quantity = quantity - 1
    }

    private fun onAddClicked(view: View) {
        quantity = quantity + 1
    }

    /**
     * Widest digit glyph times the digit count, but at least 92 dp. With a 20 px widest digit and
     * 3 digits this gives 60 px, so the 92 dp floor wins.
     */
    private fun measureDigitsWidth(digit: Int): Int {
        var maxWidth = 0f
        for (n in 0..9) {
            val widths = FloatArray(1)
            binding.quantityText.paint
                    .getTextWidths(n.toString(), widths)
            maxWidth = Math.max(widths[0], maxWidth)
        }
        return Math.max(maxWidth.toInt() * digit, DensityUtils.dpToPx(context, 92f))
    }

    /**
     * With unitPrice 10 and maxTotal 50, add stays enabled at 4, since 5×10 ≤ 50, and is disabled
     * at 5. A maxQuantity of -1 means there is no count cap.
     */
    private fun updateButtonStates() {
        val quantity = quantity
        binding.reduceBtn.isEnabled = quantity > 1
        binding.addBtn.isEnabled =
                (quantity + 1) * unitPrice <= maxTotal &&
                        (maxQuantity == -1 || quantity + 1 <= maxQuantity)
    }

    /**
     * Parsed from the text, so empty or non-numeric text reads as 1.
     */
    var quantity: Int
        get() {
            val n = binding.quantityText.text.toString()
            val integer = n.toIntOrNull()
            return integer ?: 1
        }
        set(n) {
            var n = n
            if (n <= 0) {
                n = 1
            }
            val width = measureDigitsWidth(n.toString().length)
            val layoutParam = binding.quantityText.layoutParams
            layoutParam.width = width
            binding.quantityText.layoutParams = layoutParam
            binding.quantityText.text = n.toString()
            updateButtonStates()
        }
}
