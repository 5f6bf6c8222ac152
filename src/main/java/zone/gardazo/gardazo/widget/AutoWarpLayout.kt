/*
 * Lays children out left to right and wraps to a new row when the next child would pass the right
 * padding. onMeasure measures the children, computes every visible child's rectangle and stores it
 * in childRects. onLayout only replays those stored rectangles, so it depends on the last
 * onMeasure pass. Horizontal gaps come from childHorizonMargin and row gaps from
 * childVerticalMargin.
 */
package zone.gardazo.gardazo.widget

import app.core.DensityUtils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import java.util.ArrayList

class AutoWarpLayout : FrameLayout {
    /**
     * Each entry holds left, top, right and bottom, then the child's index in the layout, which
     * onLayout uses to find the child again.
     */
    private val childRects: MutableList<IntArray> = ArrayList()
    var childVerticalMargin = DensityUtils.dp2px(context, 29f) //行之间的间距
    var childHorizonMargin = DensityUtils.dp2px(context, 43f) //一行内元素之间的间距

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        val size = childRects.size
        // Children with no entry in childRects, such as GONE ones, are not laid out here.
        for (index in 0 until size) {
            val childRect = childRects[index]
            val child = getChildAt(childRect[4])
            child?.layout(childRect[0], childRect[1], childRect[2], childRect[3])
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val selfWidth = MeasureSpec.getSize(widthMeasureSpec)
        val selfWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val selfHeight = MeasureSpec.getSize(heightMeasureSpec)
        val selfHeightMode = MeasureSpec.getMode(heightMeasureSpec)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // 总宽度限制
        val limitWidth = selfWidth - paddingRight
        var left = paddingLeft
        var top = paddingTop
        var right: Int
        var bottom = 0
        var rowHeight = 0
        childRects.clear() //保存每个孩子View的位置（layout）,用于onLayout()中
        val childCount = childCount
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // A skipped child gets no rectangle and does not advance left.
            if (childView.visibility == GONE) {
                continue
            }
            val childWidth = childView.measuredWidth
            val childHeight = childView.measuredHeight
            // On a wrap, the new row's top moves down by the previous row's tallest child height
            // plus childVerticalMargin, and left resets to the left padding.
            if (left + childWidth > limitWidth) {
                top += childVerticalMargin + rowHeight
                left = paddingLeft
                rowHeight = 0
            }
            rowHeight = maxOf(rowHeight, childHeight)
            right = left + childWidth
            bottom = top + childHeight
            childRects.add(intArrayOf(left, top, right, bottom, i))
            // Example: width 300, no padding, children 100 wide, margin 43. The first child spans
            // 0..100 and the second 143..243. The third would start at 286, and 386 > 300, so it
            // wraps.
            left = right + childHorizonMargin
        }
        // Width always takes the spec size. Height takes the spec size only in EXACTLY mode. For
        // AT_MOST and UNSPECIFIED it is the last placed child's bottom plus the bottom padding,
        // which is just paddingBottom when no child is visible.
        if (selfHeightMode != MeasureSpec.AT_MOST && selfHeightMode != MeasureSpec.UNSPECIFIED) {
            setMeasuredDimension(selfWidth, selfHeight)
        } else {
            setMeasuredDimension(selfWidth, bottom + paddingBottom)
        }
    }

}
