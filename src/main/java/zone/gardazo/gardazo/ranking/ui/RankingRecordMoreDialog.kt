/*
 * Bottom dialog with an anonymous-display switch, an entry to the receive record and a cancel
 * button. The caller sets the listener and shows the current state through setAnonymous. User
 * choices are reported through RecordMoreListener, and the dialog does not store them itself.
 */
package zone.gardazo.gardazo.ranking.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.ui.listener.ClickListener
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.databinding.DialogRankingRecordMoreBinding

class RankingRecordMoreDialog(context: Context) : SafeDialog(context) {

    private val binding by lazy { DialogRankingRecordMoreBinding.inflate(layoutInflater)  }
    private var listener: RecordMoreListener? = null
    /**
     * Sets the content, then a full-width, wrap-height window pinned to the bottom with its
     * animation, then binds the handlers.
     */
    init {
        setContentView(binding.root)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.Dialog_ANIM_AlertDialog)
        bindListeners()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        // The switch is not toggled locally; the listener decides the new state
        binding.anonymousDisplaySw.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // On finger up it reports the opposite of the shown state; returning true consumes
                // every touch event, so the switch changes only when setAnonymous is called.
                listener?.onAnonymousChanged(!binding.anonymousDisplaySw.isChecked)
            }
            true
        }
        binding.receiveRecordText.setOnClickListener(ClickListener(View.OnClickListener { v ->
            onReceiveRecordClick(
                v
            )
        }))
        binding.cancelText.setOnClickListener { v ->
            onCancelClick(
                v
            )
        }
    }

    private fun onReceiveRecordClick(view: View) {
        // The listener is told before the dialog closes; with no listener set, the tap only
        // dismisses.
        listener?.onReceiveRecord()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    fun setAnonymous(isAnonymous: Boolean) {
        // Setting isChecked in code does not pass through the touch listener, so this does not
        // call onAnonymousChanged.
        binding.anonymousDisplaySw.isChecked = isAnonymous
    }

    fun setListener(listener: RecordMoreListener?) {
        this.listener = listener
    }

    interface RecordMoreListener {
        fun onReceiveRecord()

        fun onAnonymousChanged(isAnonymous: Boolean)
    }

}
