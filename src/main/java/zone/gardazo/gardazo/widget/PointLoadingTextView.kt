/*
 * Animates a loading ellipsis by cycling the text through "", ".", ".." and "..." every 500 ms
 * while the view is attached. The first tick is sent on attach, and every pending tick is dropped
 * on detach.
 */
package zone.gardazo.gardazo.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class PointLoadingTextView : AppCompatTextView {
    constructor(context: Context) : super(context)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        dotHandler.sendEmptyMessage(1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dotHandler.removeCallbacksAndMessages(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private val dotHandler: DotAnimationHandler = DotAnimationHandler(Looper.getMainLooper())

    @SuppressLint("HandlerLeak")
    inner class DotAnimationHandler(looper: Looper) : Handler(looper) {
        override fun dispatchMessage(msg: Message) {
            super.dispatchMessage(msg)
            if (msg.what == 1000) {
                val currentText = text
                // Text outside those four values is left as it is, but the ticks keep being
                // scheduled.
                when (currentText) {
                    "" -> {
                        setText(".")
                    }

                    "." -> {
                        setText("..")
                    }

                    ".." -> {
                        setText("...")
                    }

                    "..." -> {
                        setText("")
                    }
                }
                // Each tick schedules the next, so the cycle runs until detach removes the queued
                // message.
                sendEmptyMessageDelayed(1000, 500)
            }
        }
    }
}
