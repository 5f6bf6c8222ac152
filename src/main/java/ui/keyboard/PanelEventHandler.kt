/*
 * Adapts PanelListener to settable lambdas, one per event, so callers handle only the events they
 * need. Each event is forwarded to its lambda if one is set and dropped if not, and setting a
 * lambda again replaces the previous one. The lambdas start as null, so events that arrive before
 * the setters are called are lost.
 */
package ui.keyboard

import ui.panel.Panel

/**
 * 面板事件适配器
 */
class PanelEventHandler : PanelListener {

    /**
     * The arguments come in this order: panel, isPortrait, old width, old height, new width, new
     * height, as in onPanelSizeChanged.
     */
    private var panelSizeCallback: ((Panel, Boolean, Int, Int, Int, Int) -> Unit)? = null
    private var keyboardCallback: (() -> Unit)? = null
    private var panelCallback: ((Panel) -> Unit)? = null
    private var noneCallback: (() -> Unit)? = null

    /**
     * 设置键盘回调
     */
    fun setKeyboardCallback(onKeyboard: () -> Unit) {
        keyboardCallback = onKeyboard
    }

    /**
     * 设置无面板回调
     */
    fun setNoneCallback(onNone: () -> Unit) {
        this.noneCallback = onNone
    }

    /**
     * 设置面板回调
     */
    fun setPanelCallback(onPanel: (Panel) -> Unit) {
        panelCallback = onPanel
    }

    /**
     * 设置面板大小回调
     */
    fun setPanelSizeCallback(onPanelSize: (Panel, Boolean, Int, Int, Int, Int) -> Unit) {
        panelSizeCallback = onPanelSize
    }

    /**
     * 面板大小回调
     */
    override fun onPanelSizeChanged(panel: Panel, isPortrait: Boolean, oldKeyboardWidth: Int, oldKeyboardHeight: Int, newKeyboardWidth: Int, newKeyboardHeight: Int) {
        panelSizeCallback?.invoke(panel, isPortrait, oldKeyboardWidth, oldKeyboardHeight, newKeyboardWidth, newKeyboardHeight)
    }

    /**
     * 显示键盘
     */
    override fun onKeyboard() {
        keyboardCallback?.invoke()
    }

    /**
     * 显示任意面板
     */
    override fun onPanel(panelView: Panel) {
        panelCallback?.invoke(panelView)
    }

    /**
     * 无面板
     */
    override fun onNone() {
        noneCallback?.invoke()
    }

}
