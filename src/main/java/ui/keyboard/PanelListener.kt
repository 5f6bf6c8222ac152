package ui.keyboard

import ui.panel.Panel

/**
 * Reports three states: a panel shown, the keyboard shown, or nothing shown. It also reports size
 * changes of a matched panel.
 */
interface PanelListener {

    /**
     * 面板的大小改变
     *
     * @param panel        匹配成功的面板对象
     * @param isPortrait   是否是匹配的竖屏状态下的数据
     * @param oldKeyboardWidth  键盘改变前的宽度
     * @param oldKeyboardHeight 键盘改变前的高度
     * @param newKeyboardWidth  键盘改变后的宽度
     * @param newKeyboardHeight 键盘改变后的高度
     */
    fun onPanelSizeChanged(panel: Panel, isPortrait: Boolean, oldKeyboardWidth: Int, oldKeyboardHeight: Int, newKeyboardWidth: Int, newKeyboardHeight: Int)

    /**
     * 显示任意面板
     *
     * @param panelView 面板
     */
    fun onPanel(panelView: Panel)

    /**
     * 显示键盘
     */
    fun onKeyboard()

    /**
     * 表示无任何面板
     */
    fun onNone()

}
