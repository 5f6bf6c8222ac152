/*
 * A full-size helper view that takes whatever width and height its parent's measure specs carry.
 * Whenever that size changes, it has ScreenHelper refresh the layout metrics of the hosting
 * Activity, so window resizes reach ScreenHelper through this view's layout pass.
 */
package zone.gardazo.gardazo.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import zone.gardazo.gardazo.utils.ScreenHelper

/**
 * 截取到Window 变化事件
 * */
class WindowHelperView : View {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(widthSpecSize, heightSpecSize)
    }

    /**
     * The view must be created with an Activity context, because the context is cast to Activity
     * here.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //刷新布局尺寸
        ScreenHelper.getInstance().updateLayoutMetrics(context as Activity);
    }
}
