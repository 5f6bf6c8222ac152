/*
 * Shows one of four views for a sent message's state, and forwards taps on the failure view to a
 * resend callback set by the caller.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import zone.gardazo.gardazo.databinding.ViewMessageStatusBinding
import zone.lovebook.lovebook.widget.BindingSupplier

/**
 * The send status beside an own chat bubble: a spinner while sending, unread/read marks once sent,
 * and a failure mark that resends when tapped.
 */
class MessageStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Each status has its own view: SENDING the spinner, SUCCESS the unread mark, READ the read
     * mark and FAIL the failure view.
     */
    enum class Status { SENDING, SUCCESS, READ, FAIL }

    private val binding by lazy(BindingSupplier(this))

    private var resendCallback: (() -> Unit)? = null

    init {
        // A tap with no callback set does nothing. A new view starts as SENDING.
        binding.sendFailView.setOnClickListener { resendCallback?.invoke() }
        setStatus(Status.SENDING)
    }

    fun setResendCallback(callback: (() -> Unit)?) {
        resendCallback = callback
    }

    fun setStatus(status: Status) {
        // Exactly one of the four views is visible after each call.
        binding.sendingView.visibility = if (status == Status.SENDING) View.VISIBLE else View.GONE
        binding.unreadView.visibility = if (status == Status.SUCCESS) View.VISIBLE else View.GONE
        binding.readView.visibility = if (status == Status.READ) View.VISIBLE else View.GONE
        binding.sendFailView.visibility = if (status == Status.FAIL) View.VISIBLE else View.GONE
    }
}
