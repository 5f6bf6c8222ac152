/*
 * Shows the couple's day count in the Pacifico font and lets HomeLayout scale it. bindData picks a
 * background and text depending on whether a love date is set. The scale is applied to the root
 * around its top-left corner.
 */
package zone.gardazo.gardazo.widget

import app.core.daysBetween
import app.core.msToDate
import app.ui.view.getDrawable2
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import java.util.Calendar
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.databinding.ViewHomeLoveDaysBinding
import zone.gardazo.gardazo.entity.HomeLoveDaysData

class HomeLoveDaysView : FrameLayout, HomeLayout.ScaleTarget {
    private val binding =
        ViewHomeLoveDaysBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        val typeface = Typeface.createFromAsset(context.assets, "font/Pacifico.ttf")
        binding.loveEachOtherDaysText.typeface = typeface
    }

    fun bindData(loveDaysData: HomeLoveDaysData) {
        //更新数据
        loveDaysData.run {
            loveDate?.let {
                //在恋爱状态
                val loveDays = Calendar.getInstance().daysBetween((it * 1000).msToDate()) + 1
                binding.loveEachOtherDaysText.background =
                    getDrawable2(context, R.drawable.bg_home_day_love_eachother)
                binding.loveEachOtherDaysText.text = loveDays.toString()
            } ?: let {
                //在分开状态
                binding.loveEachOtherDaysText.background =
                    getDrawable2(context, R.drawable.bg_home_day_separate)
                // A null loveDate means separated: the separate background and empty text.
                binding.loveEachOtherDaysText.text = ""
            }
        }
    }

    override fun getItemWidth(): Int {
        // Read from the root's laid-out width, which is 0 before layout.
        return binding.root.width
    }

    fun getItemHeight(): Int {
        return binding.root.height
    }

    override fun setScale(scale: Float) {
        // A top-left pivot keeps the view anchored at its top-left corner while it grows or
        // shrinks.
        binding.root.pivotX = 0f
        binding.root.pivotY = 0f
        binding.root.scaleX = scale
        binding.root.scaleY = scale
    }

}
