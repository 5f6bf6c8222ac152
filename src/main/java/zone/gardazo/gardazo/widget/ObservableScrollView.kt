package zone.gardazo.gardazo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that reports each scroll change (x, y, old x, old y), so the backup screen can fade
 * its title bar in as it scrolls.
 */
class ObservableScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    private var scrollChangedListener: ((Int, Int, Int, Int) -> Unit)? = null

    fun setScrollChangedListener(listener: ((x: Int, y: Int, oldX: Int, oldY: Int) -> Unit)?) {
        scrollChangedListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangedListener?.invoke(l, t, oldl, oldt)
    }
}
