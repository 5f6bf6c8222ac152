package app.core

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows the user a message the server sends, e.g. why the session ended. */
class ApiMessageHandler {

    fun showMessage(message: String?) {
        if (message.isNullOrEmpty()) return
        Handler(Looper.getMainLooper()).post { Toast.makeText(Prefs.appContext(), message, Toast.LENGTH_LONG).show() }
    }

    companion object {
        @JvmField
        val instance = ApiMessageHandler()

        @JvmStatic
        fun handleMessage(message: String?) = instance.showMessage(message)
    }
}
