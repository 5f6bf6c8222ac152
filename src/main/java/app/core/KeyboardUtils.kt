/*
 * Hides the keyboard for a view's window, watches the decor view's layout to report the keyboard
 * appearing or going, and puts plain text on the clipboard.
 */
package app.core

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Soft keyboard and clipboard helpers. */
object KeyboardUtils {

    interface OnKeyboardChangeListener {
        fun onKeyboardShown(height: Int)
        fun onKeyboardHidden(height: Int)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftInput(view: View) = hideKeyboard(view)

    /**
     * Tells the listener each time the keyboard comes up or goes: when more than a quarter of the window
     * is covered it counts as shown, with the covered height.
     */
    @JvmStatic
    fun registerListener(context: Context, listener: OnKeyboardChangeListener) {
        // Only an Activity has a window to watch; any other context registers nothing.
        val root = (context as? Activity)?.window?.decorView ?: return
        // Starts as hidden, so a keyboard already open at registration is reported on the first
        // layout pass.
        var shown = false
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            // The covered height is what lies below the visible frame, e.g. a 2400 px root with
            // the frame ending at 1500 gives 900, which is over 2400 / 4 = 600, so shown. Only a
            // change of state calls the listener.
            val height = root.rootView.height - visible.bottom
            val nowShown = height > root.rootView.height / 4
            if (nowShown != shown) {
                shown = nowShown
                if (nowShown) listener.onKeyboardShown(height) else listener.onKeyboardHidden(height)
            }
        }
    }

    @JvmStatic
    fun copyToClipboard(context: Context, text: CharSequence?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text is copied as an empty string, with no label.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }

    @JvmStatic
    fun copyText(context: Context, text: CharSequence?) = copyToClipboard(context, text)
}

fun copyToClipboard(context: Context, text: CharSequence?) = KeyboardUtils.copyToClipboard(context, text)
