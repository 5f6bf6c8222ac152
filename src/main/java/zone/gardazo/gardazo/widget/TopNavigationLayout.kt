/*
 * Stacks a full-size background image under a single content view that is pushed down by the
 * status bar height. The constructor reads a background drawable from styled attributes, wraps it
 * in a CropImageView and adds that as the first child. onMeasure sizes the layout from the content
 * child plus that offset. onLayout places the content below the offset and stretches the
 * background over the whole area.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import app.core.DensityUtils
import app.core.ResourceUtils
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.utils.ScreenHelper

class TopNavigationLayout : ViewGroup {
    lateinit var backgroundImageView: CropImageView
    private var contentOffset = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TopNavigationLayout,
                defStyleAttr, 0)
        // Index 0 of the styleable is the background drawable; when the attribute is absent, the
        // hard-coded resource id is used instead.
        val resID = a.getResourceId(0, 2131099707)
        a.recycle()

        backgroundImageView = CropImageView(context)
        backgroundImageView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 127f))
        backgroundImageView.setImageDrawable(ResourceUtils.getDrawable(context, resID))
        backgroundImageView.setCropType(1)

        addView(backgroundImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // In the layout editor the offset stays 0, so previews show the content flush with the
        // top.
        if (!isInEditMode) {
            contentOffset = ScreenHelper.getInstance().statusBarHeight
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The background view added in the constructor already counts as one child, so more than
        // two children means more than one inflated content child.
        if (childCount > 2) {
            throw RuntimeException("TopNavigationLayout只允许添加1个孩子")
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        children.forEach {
            if (it === backgroundImageView) {
                it.layout(0, 0, right - left, bottom - top)
            } else {
                // The content starts at x 0 and runs from contentOffset downward; with the numbers
                // from onMeasure it spans 72 to 222.
                it.layout(0,
                        contentOffset,
                        it.measuredWidth,
                        contentOffset + it.measuredHeight)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the first non-background child is measured, and the width comes straight from the
        // width spec. Example: a 72 px status bar and 150 px of content give a measured height of
        // 222.
        val contentView = children.firstOrNull { it !== backgroundImageView }
        val contentHeight = contentView?.let { contentView ->
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec)
            contentView.measuredHeight
        } ?: 0

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                contentHeight + contentOffset)
    }

    fun setBackgroundViewDrawable(background: Drawable?) {
        backgroundImageView.setImageDrawable(background)
    }

    fun getBackgroundView(): View? {
        return backgroundImageView
    }
}
