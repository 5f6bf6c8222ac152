/*
 * A ConstraintLayout for one message row. Its XML attributes name which child ids hold the time
 * text, avatar, message body, status view and check image. The constructor reads those ids once,
 * and each getter looks its child up by id on every call, so the result always reflects the
 * current children.
 */
package zone.lovebook.lovebook.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import zone.gardazo.gardazo.widget.MessageStatusView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import zone.lovebook.lovebook.R

class MessageItemLayout : ConstraintLayout {

    @IdRes
    private var timeTextId: Int? = null

    @IdRes
    private var avatarId: Int? = null

    @IdRes
    private var msgLayoutId: Int? = null

    @IdRes
    private var statusViewId: Int? = null

    @IdRes
    private var checkImageId: Int? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        // Any attribute left unset is stored as -1, which equals View.NO_ID, so the matching
        // getter finds nothing and returns null.
        val a = context.obtainStyledAttributes(attrs, R.styleable.MessageItemLayout)
        timeTextId = a.getResourceId(R.styleable.MessageItemLayout_timeText, -1)
        avatarId = a.getResourceId(R.styleable.MessageItemLayout_msg_avatar, -1)
        msgLayoutId = a.getResourceId(R.styleable.MessageItemLayout_msg_layout, -1)
        statusViewId = a.getResourceId(R.styleable.MessageItemLayout_msg_status_view, -1)
        checkImageId = a.getResourceId(R.styleable.MessageItemLayout_msg_check_img, -1)
        a.recycle()
    }

    /**
     * The lookup is skipped only for a null id. T is not checked against the child's actual class,
     * so callers must ask for the right type.
     */
    fun <T : View> findViewByResId(@IdRes id: Int?): T? {
        return id?.let { findViewById<T>(it) }
    }

    fun getTimeTextView(): TextView? {
        return findViewByResId(timeTextId)
    }

    fun getAvatarImageView(): ImageView? {
        return findViewByResId(avatarId)
    }

    fun getMsgLayout(): View? {
        return findViewByResId(msgLayoutId)
    }

    fun getStatusView(): MessageStatusView? {
        return findViewByResId(statusViewId)
    }

    fun getCheckImageView(): ImageView? {
        return findViewByResId(checkImageId)
    }
}
