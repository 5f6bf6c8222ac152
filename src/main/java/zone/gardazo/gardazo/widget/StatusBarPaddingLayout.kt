/*
 * Sets this FrameLayout's top padding to the status bar height from ScreenHelper at construction,
 * so content starts below the status bar.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import zone.gardazo.gardazo.utils.ScreenHelper

class StatusBarPaddingLayout : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs after the superclass constructor has applied XML padding, so a top padding from XML is
     * overwritten while the other three sides are kept.
     */
    init {
        setPadding(paddingLeft,
            ScreenHelper.getInstance().statusBarHeight,
            paddingRight,
            paddingBottom)
    }
}
