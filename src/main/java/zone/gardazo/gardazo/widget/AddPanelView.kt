package zone.gardazo.gardazo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The chat's "+" panel: pages of menu entries (MenuPanelAdapter) whose taps go to
 * menuClickListener.
 */
class AddPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    enum class MenuEnum(private val text: String) {
        ALBUM("相册"), SHOT("拍摄");

        fun title() = text
    }

    var menuClickListener: View.OnClickListener? = null

    private val binding by lazy(PanelBindingFactory(this))

    init {
        binding
    }
}
