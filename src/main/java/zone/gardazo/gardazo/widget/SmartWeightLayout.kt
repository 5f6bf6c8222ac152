/*
 * Lays the visible children out in one horizontal row separated by spacing pixels, and shrinks the
 * widest ones by weight when their natural widths do not fit. onMeasure first measures each
 * visible child with no width limit, then works out the available width. If the sum is too large,
 * it walks children from narrowest to widest, gives each its weight share of what remains, and
 * re-measures only those wider than that share. onLayout places the children left to right at the
 * top padding, using the widths settled in onMeasure. Children need WeightLayoutParams, which the
 * generateLayoutParams overrides supply.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup

import androidx.core.view.children

import kotlin.math.max
import kotlin.math.min

import app.ui.view.dpToPx

import zone.gardazo.gardazo.R

/**
 * 尽可能将子view的宽度自适应拉平, 的布局
 *
 */
class SmartWeightLayout : ViewGroup {
    /**
     * Width budget used when this layout is wrap_content; -1, the value of MATCH_PARENT, means the
     * size from the measure spec is used instead.
     */
    var specifiedWidth : Int
    var spacing : Int

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartWeightLayout)
        // Attribute index 1 gives specifiedWidth, defaulting to -1; index 0 gives spacing,
        // defaulting to 43dp.
        specifiedWidth = typedArray.getDimension(1, -1.0f).toInt()
        spacing = typedArray.getDimension(0, dpToPx(context, 43.0f).toFloat()).toInt()
        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        val tp = paddingTop
        // GONE children are skipped and take no gap; INVISIBLE ones keep their slot.
        children.filter(VisibleChildPredicate.VISIBLE_FILTER).forEach {
            it.layout(left, tp, left + it.measuredWidth, tp + it.measuredHeight)
            left = left + it.measuredWidth + spacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var parentWeights = 0f
        // Counts only visible children and sets the number of gaps; this local hides
        // ViewGroup.childCount.
        var childCount = children.count(VisibleChildPredicate.VISIBLE_FILTER)
        var measuredWidth = 0f
        var maxMeasuredHeight = 0
        children.filter(VisibleChildPredicate.VISIBLE_FILTER).forEach {
            // An unspecified width makes each child report its natural width.
            measureChild(it,
                makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                heightMeasureSpec
            )
            val lp = (it.layoutParams as WeightLayoutParams)
            parentWeights += lp.weight
            measuredWidth += it.measuredWidth
            maxMeasuredHeight = max(maxMeasuredHeight, it.measuredHeight)
        }
        var parentWidth = 0
        if (layoutParams.width == LayoutParams.WRAP_CONTENT) {
            parentWidth = if (specifiedWidth == LayoutParams.MATCH_PARENT) {
                getSize(widthMeasureSpec)
            } else {
                specifiedWidth
            }
        } else {
            parentWidth = getSize(widthMeasureSpec)
        }
        // Example: parentWidth 600, no padding, spacing 43 and 3 children give 600 - 86 = 514.
        var spaceWidth = parentWidth - paddingLeft - paddingRight - spacing * (childCount - 1)
        if (measuredWidth > spaceWidth) { // 如果子view总宽度超出可用空间, 引入权重调整
            // Example: natural widths 100, 150 and 400 (sum 650 > 514) with weight 1 each. 100
            // fits its 171 share, leaving 414. 150 fits 207, leaving 264. 400 exceeds 264 and is
            // re-measured at most 264.
            val sortedChildren =
                children.sortedWith(MeasuredWidthComparator()).filter(
                    VisibleChildPredicate.VISIBLE_FILTER
                )
            sortedChildren.forEach {
                val lp = (it.layoutParams as WeightLayoutParams)
                val currentWidth = lp.weight / parentWeights * spaceWidth
                if (it.measuredWidth > currentWidth) { // 当前width 不足表现width, 进行更新
                    val width = currentWidth.toInt()
                    spaceWidth -= width
                    measureChild(it, makeMeasureSpec(
                            width + paddingLeft + paddingRight, MeasureSpec.AT_MOST)
                        , heightMeasureSpec
                    )
                } else {
                    spaceWidth -= it.measuredWidth
                }
                // Removing the settled child's weight makes each later share a fraction of only
                // the remaining width and weights.
                parentWeights -= (it.layoutParams as WeightLayoutParams).weight
            }
        }
        if (layoutParams.width == LayoutParams.WRAP_CONTENT) {
            // With wrap_content, the width is the first-pass natural sum plus padding and gaps,
            // capped at parentWidth; the height is the tallest child plus vertical padding.
            setMeasuredDimension(min(parentWidth, (measuredWidth).toInt() + paddingLeft + paddingRight
                    + spacing * max(childCount - 1, 0)),
                    maxMeasuredHeight.plus(paddingTop).plus(paddingBottom))

        } else {
            setMeasuredDimension(getSize(widthMeasureSpec),
                    maxMeasuredHeight.plus(paddingTop).plus(paddingBottom))
        }
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return WeightLayoutParams(p!!)
    }

    override fun checkLayoutParams(p: LayoutParams): Boolean {
        return p is WeightLayoutParams
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return WeightLayoutParams(context, attrs)
    }

    /**
     * Default params fill both dimensions and keep weight 1.
     */
    override fun generateDefaultLayoutParams(): WeightLayoutParams {
        return WeightLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private object VisibleChildPredicate {
        val VISIBLE_FILTER = { it: View -> it.visibility != GONE}
    }

    /**
     * Sorts by ascending measured width, so narrower children settle first and leave their unused
     * share to wider ones.
     */
    private class MeasuredWidthComparator : Comparator<View> {
        override fun compare(o1: View?, o2: View?): Int {
            return compareValues(o1!!.measuredWidth, o2!!.measuredWidth)
        }
    }

    class WeightLayoutParams : ViewGroup.LayoutParams {
        /**
         * A relative share of the width; it stays 1 when the attribute is absent or when the
         * params are converted from another type.
         */
        var weight = 1.0f

        constructor(source: ViewGroup.LayoutParams) : super(source)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs) {
            var typedArray = c?.obtainStyledAttributes(attrs, R.styleable.SmartWeightLayout_Layout)
            weight = typedArray?.getFloat(0, 1.0f) ?: 1.0f
            typedArray?.recycle()
        }
    }
}
