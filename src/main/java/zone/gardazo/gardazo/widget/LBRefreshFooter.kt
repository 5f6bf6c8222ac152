/*
 * A load-more footer for SmartRefreshLayout, made of a centred row with a spinning
 * ProgressDrawable and a status text. The layout calls onStartAnimator to spin the drawable,
 * onFinish to stop it and show the done text, and onStateChanged to switch back to the spinner.
 * Once the noMoreData flag is set, by setNoMoreData or setNoMoreDataFlag, every state change shows
 * the no-more-data text instead.
 */
package zone.gardazo.gardazo.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import app.core.DensityUtils
import app.core.ResourceUtils
import com.scwang.smart.drawable.ProgressDrawable as LoadingDrawable
import zone.gardazo.gardazo.R

@SuppressLint("RestrictedApi")
class LBRefreshFooter : LinearLayout, RefreshFooter {

    constructor (context: Context?) : this(context, null)
    constructor (context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        gravity = Gravity.CENTER

        statusText = TextView(context)
        iconView = ImageView(context)
        // The size is a pixel value converted from dp, so the text does not follow the user's
        // font-scale setting.
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp(context, 37F).toFloat())
        statusText.setTextColor(ResourceUtils.getColor(R.color.text_orange_1))
        loadingDrawable.setColor(ResourceUtils.getColor(R.color.text_orange_1))
        iconView.setImageDrawable(loadingDrawable)

        val arrow = MarginLayoutParams(
            DensityUtils.dp(context, 37F),
            DensityUtils.dp(context, 55F)
        )
        arrow.rightMargin = DensityUtils.dp(context, 20F)

        val loading = MarginLayoutParams(
            DensityUtils.dp(context, 35F),
            DensityUtils.dp(context, 35F)
        )
        loading.rightMargin = DensityUtils.dp(context, 20F)

        // Only the spinner and the text are added. The spinner is 35 by 35 dp with a 20 dp gap
        // before the text.
        addView(iconView, loading)
        addView(statusText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        minimumHeight = DensityUtils.dp(context, 173F)
    }

    private val loadingDrawable = LoadingDrawable()
    private val statusText: TextView
    private val iconView: ImageView
    private var noMoreData = false

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        // Checked on every state, so while the flag is set, newState is ignored and the spinner
        // stays hidden.
        if (noMoreData) {
            iconView.visibility = GONE
            statusText.visibility = VISIBLE
            statusText.text = "没有更多了哦～"
            return
        }

        // Any other change hides the text, including the done text from onFinish, and brings the
        // spinner back.
        statusText.visibility = GONE
        iconView.visibility = VISIBLE
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        loadingDrawable.start()
    }

    /**
     * Only success stops the spinner and shows the done text; on failure both stay as they were.
     * The returned 0 is the delay in milliseconds before the layout closes the footer, so there is
     * no pause.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (success) {
            loadingDrawable.stop()
            iconView.visibility = GONE
            statusText.visibility = VISIBLE
            statusText.setText("加载完成")
        }
        return 0
    }

    /**
     * Passing true switches to the no-more-data text at once. Passing false only clears the flag,
     * and the text stays until the next onStateChanged. Returning true tells the layout that the
     * footer displays this state itself.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        if (noMoreData) {
            iconView.visibility = GONE
            statusText.visibility = VISIBLE
            statusText.text = "没有更多了哦～"
        }
        return true
    }

    /**
     * Sets only the flag, unlike setNoMoreData. The views update on the next onStateChanged.
     */
    fun setNoMoreDataFlag(noMoreData: Boolean) {
        this.noMoreData = noMoreData
    }

    override fun getView(): View {
        return this
    }

    /**
     * The footer moves along with the content instead of staying fixed behind it.
     */
    override fun getSpinnerStyle() = SpinnerStyle.Translate

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int,
    ) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

}
