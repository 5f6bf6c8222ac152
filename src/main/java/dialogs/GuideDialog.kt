package dialogs

import android.content.Context
import android.view.WindowManager
import app.callback.ResultCallback
import app.ui.listener.ClickListener
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.SafeDialog

/**
 * The homes' event guide: the event's picture and a close button. Closing it, by the button or
 * Back, tells the result callback; the home behind it stays.
 */
class GuideDialog(context: Context) : SafeDialog(context) {
    private var onResult: ResultCallback<Any?>? = null

    init {
        setContentView(R.layout.dialog_guide)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
        setOnCancelListener { onResult?.onResult(null) }
        findViewById<android.view.View>(R.id.close_btn)!!.setOnClickListener(ClickListener { cancel() })
    }

    fun setOnResult(onResult: ResultCallback<Any?>) {
        this.onResult = onResult
    }
}
