/*
 * Adapts VisibilityListener to a single lambda. Changes are forwarded only if a callback is set,
 * and setting it again replaces the previous one.
 */
package ui.keyboard

class KeyboardVisibilityHolder : VisibilityListener {

    private var keyboardChangeCallback: ((Boolean, Int) -> Unit)? = null

    fun setKeyboardChangeCallback(onKeyboardChange: (Boolean, Int) -> Unit) {
        keyboardChangeCallback = onKeyboardChange
    }

    /**
     * 键盘显示状态改变
     */
    override fun onVisibilityChanged(isKeyboardShowing: Boolean, keyboardHeight: Int) {
        keyboardChangeCallback?.invoke(isKeyboardShowing, keyboardHeight)
    }

}
