/*
 * Callback for a view gaining or losing focus, with its new focus state.
 */
package ui.keyboard

import android.view.View

interface FocusChangeListener {

    fun onFocusChange(view: View, hasFocus: Boolean)
}
