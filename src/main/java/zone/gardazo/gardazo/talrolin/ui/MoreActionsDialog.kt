/*
 * A bottom sheet of actions for a single post. Delete is offered on the user's own posts and
 * report on everyone else's. The sticky-on-top option appears only for the user's own posts when
 * UserSession.isAffectionZero() holds. Showing it starts a countdown that a main-thread handler
 * refreshes every 500 ms, and the countdown stops on expiry or when the window detaches. Each
 * action calls the listener and then dismisses.
 */
package zone.gardazo.gardazo.talrolin.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.core.DateUtils
import app.core.EventTracker
import app.core.ServerTime
import app.core.UserSession
import app.ui.view.getString3
import app.ui.listener.ClickListener
import java.util.Calendar
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.databinding.DialogTalroLinMoreBinding
import zone.gardazo.gardazo.entity.TalroLinListEntity

/**
 * The post is fixed at construction, and init works out the options once.
 */
class MoreActionsDialog(context: Context, private val circle: TalroLinListEntity.TalroLin) :
    SafeDialog(context), View.OnClickListener {

    interface MoreActionsListener {
        fun onReport()
        fun onStickyOnTop()
        fun onDelete()
    }

    private val bindingLazy = lazy { DialogTalroLinMoreBinding.inflate(layoutInflater) }
    private val binding: DialogTalroLinMoreBinding by bindingLazy
    private var listener: MoreActionsListener? = null
    /**
     * Pending callbacks are cleared before each repost, so at most one countdown refresh is
     * queued.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.MyBottomSheetDialog)

        bindOptions()
    }

    private fun bindOptions() {
        // The label depends on isAffectionZeroBoxed, which is separate from the check that decides
        // whether the option is visible.
        binding.stickyOnTopContentText.text = if (UserSession.isAffectionZeroBoxed()) {
            getString3(R.string.talrolin_stick_on_top_option)
        } else {
            getString3(R.string.talrolin_stick_on_top_order)
        }
        if (circle.is_mine && UserSession.isAffectionZero()) {
            binding.stickyOnTopLayout.visibility = View.VISIBLE
            updateCountdown()
        } else {
            binding.stickyOnTopLayout.visibility = View.GONE
        }
        // Exactly one of delete and report is shown.
        if (circle.is_mine) {
            binding.deleteLayout.visibility = View.VISIBLE
            binding.reportLayout.visibility = View.GONE
        } else {
            binding.deleteLayout.visibility = View.GONE
            binding.reportLayout.visibility = View.VISIBLE
        }
        binding.reportLayout.setOnClickListener(ClickListener(this))
        binding.stickyOnTopLayout.setOnClickListener(ClickListener(this))
        binding.deleteLayout.setOnClickListener(ClickListener(this))
        binding.cancelText.setOnClickListener(ClickListener(this))
    }

    // Shows the remaining sticky-on-top time and refreshes it every 500 ms until it expires
    fun updateCountdown() {
        val topExpirationTime = circle.top_expiration_time
        // top_expiration_time is in seconds and is scaled to milliseconds to compare with server
        // time. A null or past time hides the status and stops the refresh.
        if (topExpirationTime != null && topExpirationTime * 1000 >= ServerTime.currentTime()) {
            binding.statusText.visibility = View.VISIBLE
            if (circle.top_expiration_time == null) return
            val topTime = circle.top_expiration_time!! * 1000L
            val topTimeCalendar = DateUtils.toCalendar(topTime)
            val cal = Calendar.getInstance()
            // The remaining time is measured against the device clock.
            val diffTime = topTimeCalendar.timeInMillis - cal.timeInMillis
            // For example, 3,723,000 ms left gives 1 h, 2 min and 3 s, shown as "01:02:03". Hours
            // are not capped, so 30 hours shows as "30:00:00".
            val hHour = diffTime / (60 * 60 * 1000)
            val hMinute = diffTime % (60 * 60 * 1000) / (60 * 1000)
            val hSecond = diffTime % (60 * 1000) / 1000
            binding.countdownText.text = String.format("%02d:%02d:%02d", hHour, hMinute, hSecond)
            // Removing callbacks first stops repeated calls from stacking refresh loops.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ updateCountdown() }, 500)
        } else {
            binding.statusText.visibility = View.INVISIBLE
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.deleteLayout -> {
                listener?.onDelete()
                dismiss()
            }
            binding.reportLayout -> {
                listener?.onReport()
                dismiss()
            }
            binding.stickyOnTopLayout -> {
                // The tracking event is reported before the listener runs.
                EventTracker.create("talrolin_more_top").build().report()
                listener?.onStickyOnTop()
                dismiss()
            }
            binding.cancelText -> dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This stops the countdown once the dialog leaves the window.
        handler.removeCallbacksAndMessages(null)
    }

    fun setListener(listener: MoreActionsListener?) {
        this.listener = listener
    }
}
