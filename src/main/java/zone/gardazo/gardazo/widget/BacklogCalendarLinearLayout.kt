/*
 * A LinearLayout that serves as CalendarLayout's scroll view. It delegates isScrollToTop to an
 * optional listener and reports each translationY change to an optional callback.
 */
package zone.gardazo.gardazo.widget

import app.callback.ResultCallback

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.haibin.calendarview.CalendarLayout

class BacklogCalendarLinearLayout : LinearLayout, CalendarLayout.CalendarScrollView {
    var listener: CalendarLayout.CalendarScrollView? = null
    var translationYCallback: ResultCallback<Float>? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun isScrollToTop(): Boolean {
        // With no listener set, the content always reports itself as scrolled to the top.
        return listener?.isScrollToTop() ?: true
    }

    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        // Fires after the translation is applied, for every caller that sets translationY.
        translationYCallback?.onResult(translationY)
    }
}
