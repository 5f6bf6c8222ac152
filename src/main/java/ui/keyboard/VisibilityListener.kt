/*
 * Reports whether the keyboard is showing and its current height.
 */
package ui.keyboard

interface VisibilityListener {

    fun onVisibilityChanged(isKeyboardShowing: Boolean, keyboardHeight: Int)
}
