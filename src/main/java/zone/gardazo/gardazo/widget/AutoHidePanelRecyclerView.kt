/*
 * Lets a RecyclerView notify an optional PanelSwitchHelper on every touch before handling the
 * touch as usual. With no helper set, touches go straight to normal RecyclerView handling.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.effective.android.panel.PanelSwitchHelper

class AutoHidePanelRecyclerView : RecyclerView {

    var panelSwitchHelper: PanelSwitchHelper? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Runs for touch events of every action, and the return value still comes only from the
        // RecyclerView.
        panelSwitchHelper?.hookSystemBackByPanelSwitcher()
        return super.onTouchEvent(e)
    }
}
