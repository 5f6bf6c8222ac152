/*
 * A pull-to-refresh header for SmartRefreshLayout, made of a centred row with an arrow, a spinning
 * ProgressDrawable and a status text. onStateChanged swaps the text and turns the arrow as the
 * drag passes the release point and returns. During refresh it replaces the arrow with the
 * spinner. onStartAnimator spins the drawable, and onFinish stops it and shows the done text.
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
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import app.core.DensityUtils
import app.core.ResourceUtils
import com.scwang.smart.drawable.ProgressDrawable as LoadingDrawable
import zone.gardazo.gardazo.R

@SuppressLint("RestrictedApi")
class LBRefreshHeader : LinearLayout, RefreshHeader {

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        gravity = Gravity.CENTER

        statusText = TextView(context)
        arrowView = ImageView(context)
        loadingView = ImageView(context)

        statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dp(context, 37F).toFloat())
        statusText.setTextColor(ResourceUtils.getColor(R.color.text_orange_1))
        arrowView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_refresh_arrow))
        loadingDrawable.setColor(ResourceUtils.getColor(R.color.text_orange_1))
        loadingView.setImageDrawable(loadingDrawable)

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

        // Both icons start out visible. The first state change through None, pull or refresh
        // leaves only one of them shown.
        addView(arrowView, arrow)
        addView(loadingView, loading)
        addView(statusText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        minimumHeight = DensityUtils.dp(context, 160F)
        // The 20 dp top padding pushes the centred row down inside the 160 dp minimum height.
        setPadding(0, DensityUtils.dp(context, 20F), 0, 0)
    }

    private val loadingDrawable = LoadingDrawable()
    private val statusText: TextView
    private val arrowView: ImageView
    private val loadingView: ImageView

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        // The arrow's rotation is animated, turning to 180 degrees past the release point and back
        // to 0 when pulled back or reset. ReleaseToRefresh changes no visibility, so it relies on
        // the arrow already shown by PullDownToRefresh. Other states, such as the finish state,
        // keep whatever onFinish set.
        when (newState) {
            RefreshState.None,
            RefreshState.PullDownToRefresh -> {
                statusText.text = "下拉刷新"
                arrowView.visibility = VISIBLE
                loadingView.visibility = GONE
                arrowView.animate().rotation(0F)
            }
            RefreshState.Refreshing,
            RefreshState.RefreshReleased -> {
                statusText.text = "正在刷新"
                loadingView.visibility = VISIBLE
                arrowView.visibility = GONE
            }
            RefreshState.ReleaseToRefresh -> {
                statusText.text = "释放刷新"
                arrowView.animate().rotation(180F)
            }
            else -> {

            }
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        loadingDrawable.start()
    }

    /**
     * Returning 500 keeps the header open for 500 ms so the done text can be seen. On failure, the
     * spinner and the refreshing text stay on screen for that time.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (success) {
            loadingDrawable.stop()
            loadingView.visibility = GONE
            statusText.setText("刷新完成")
        }
        return 500
    }

    override fun getView(): View {
        return this
    }

    /**
     * The header moves along with the content as it is pulled, instead of staying fixed behind it.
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
