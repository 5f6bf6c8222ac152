/*
 * Supplies a SmartRefreshLayout header whose only content is a spinning ProgressDrawable in a
 * fixed-height row. The layout calls onStartAnimator when refreshing begins, which starts the
 * drawable, and onFinish when it ends, which stops it. That drawable is the only state the
 * callbacks share. The drag, release, state and color callbacks are empty, so the header's look
 * does not follow the pull distance.
 */
package zone.gardazo.gardazo.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.core.DensityUtils.dp
import app.core.ResourceUtils
import com.scwang.smart.drawable.ProgressDrawable
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import zone.gardazo.gardazo.R

class LBRefreshLoadMoreHeader @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader{

    /**
     * This one drawable is shared by the start and finish callbacks. It is tinted once in init and
     * keeps that color.
     */
    private val loadingDrawable = ProgressDrawable()
    private val imageView = ImageView(context)

    init {
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        loadingDrawable.setColor(ResourceUtils.getColor(R.color.c8))
        imageView.setImageDrawable(loadingDrawable)
        val imgParams = ViewGroup.MarginLayoutParams(dp(context, 37f), dp(context, 55f))
        imgParams.rightMargin = dp(context, 20f)

        // The ImageView is a 35dp square with a 20dp right margin. Because the row centers the
        // 55dp total horizontally, the spinner's center sits about 10dp left of the row's center.
        ViewGroup.MarginLayoutParams(
            dp(context, 35f),
            dp(context, 35f)
        ).apply {
            rightMargin = dp(context, 20f)
        }.let { params ->
            addView(imageView, params)
        }
        // With a 160dp height and 20dp of top padding, the 35dp spinner is centered in the
        // remaining 140dp, so its center is at 90dp.
        minimumHeight = dp(context, 160f)
        setPadding(0, dp(context, 20f), 0, 0)

    }

    @SuppressLint("RestrictedApi")
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        loadingDrawable.stop()
        return 0
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.FixedFront /* by field-declaration order; verify (sibling LBRefreshHeader uses Translate) */
    }

    @SuppressLint("RestrictedApi")
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        loadingDrawable.start()
    }

    /**
     * Theme colors from the layout are ignored, so the tint set in init stays.
     */
    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {

    }

    /**
     * Returning this view lets the refresh layout place the header itself.
     */
    override fun getView(): View {
        return this
    }

    @SuppressLint("RestrictedApi")
    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }

    @SuppressLint("RestrictedApi")
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    /**
     * Both horizontal drag and autoOpen requests are refused.
     */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }
}
