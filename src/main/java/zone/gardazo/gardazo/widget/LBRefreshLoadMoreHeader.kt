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
import i2.b_2
import k2.d_2
import k2.e_2
import k2.f_2
import l2.c_2
import zone.gardazo.gardazo.R

class LBRefreshLoadMoreHeader @JvmOverloads constructor(context: Context, attrs:AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), d_2{

    private val loadingDrawable = b_2()
    private val imageView = ImageView(context)

    init {
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // The drawable gets R.color.c8 before it is set on the image view. Colours passed to
        // setPrimaryColors never change it.
        loadingDrawable.a(ResourceUtils.getColor(R.color.c8))
        imageView.setImageDrawable(loadingDrawable)
        val imgParams = ViewGroup.MarginLayoutParams(dp(context, 37f), dp(context, 55f))
        imgParams.rightMargin = dp(context, 20f)

        // The image is a 35 x 35 dp square with 20 dp of margin to its right, centred by the
        // gravity set above.
        ViewGroup.MarginLayoutParams(
            dp(context, 35f),
            dp(context, 35f)
        ).apply {
            rightMargin = dp(context, 20f)
        }.let { params ->
            addView(imageView, params)
        }
        minimumHeight = dp(context, 160f)
        // Centring ignores the 20 dp top padding, so the image sits 10 dp below the middle of the
        // 160 dp minimum height.
        setPadding(0, dp(context, 20f), 0, 0)

    }

    @SuppressLint("RestrictedApi")
    override fun a(refreshLayout: f_2, success: Boolean): Int {
        // Stops the animation started in g and always returns 0.
        loadingDrawable.stop()
        return 0
    }

    override fun getSpinnerStyle(): c_2 {
        return c_2.d
    }

    @SuppressLint("RestrictedApi")
    override fun g(refreshLayout: f_2, height: Int, maxDragHeight: Int) {
        // The animation keeps running from here until a stops it.
        loadingDrawable.start()
    }

    @SuppressLint("RestrictedApi")
    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun getView(): View {
        return this
    }

    @SuppressLint("RestrictedApi")
    override fun l(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun k(refreshLayout: f_2, height: Int, maxDragHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun p(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    @SuppressLint("RestrictedApi")
    override fun q(refreshLayout: f_2, oldState: l2.b_2, newState: l2.b_2) {

    }

    @SuppressLint("RestrictedApi")
    override fun h(kernel: e_2, height: Int, maxDragHeight: Int) {

    }

    override fun n(): Boolean {
        return false
    }

    override fun m(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }
}
