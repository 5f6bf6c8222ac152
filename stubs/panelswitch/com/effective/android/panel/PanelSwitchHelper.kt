// Stand-in for PanelSwitchHelper (not served here): switches between the soft keyboard and the panels of a view
// tree. A panel's trigger view opens it (at its measured default height) and closes the keyboard; touching the
// editor opens the keyboard and hides the panels; listeners hear each change.
package com.effective.android.panel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.effective.android.panel.view.panel.IPanelView

class PanelSwitchHelper private constructor(private val root: View, builder: Builder) {
    private val keyboardListeners = builder.keyboardListeners.toList()
    private val panelListeners = builder.panelListeners.toList()
    private val heightMeasurers = builder.heightMeasurers.toList()
    private val panels = mutableListOf<IPanelView>()
    private var editText: EditText? = null
    private var keyboardShowing = false

    init {
        collect(root)
        hidePanels()
        for (panel in panels) {
            root.findViewById<View>(panel.bindingTriggerViewId)?.setOnClickListener {
                if (panel.isShowing && panel.isTriggerViewCanToggle) toKeyboard() else showPanel(panel)
            }
        }
        editText?.setOnClickListener { toKeyboard() }
        editText?.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) toKeyboard() }
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
            if (visible != keyboardShowing) {
                keyboardShowing = visible
                val height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                keyboardListeners.forEach { it.onKeyboardChange?.invoke(visible, height) }
            }
            insets
        }
    }

    private fun collect(view: View) {
        if (view is IPanelView) panels.add(view)
        if (view is EditText && editText == null) editText = view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
    }

    private fun panelView(panel: IPanelView) = panel as View

    private fun measurerOf(panel: IPanelView) = heightMeasurers.firstOrNull {
        val id = it.panelTriggerId?.invoke()
        id == panel.bindingTriggerViewId || id == panelView(panel).id
    }

    private fun hidePanels() = panels.forEach { panelView(it).visibility = View.GONE }

    private fun imm() = root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    private fun showPanel(panel: IPanelView) {
        imm().hideSoftInputFromWindow(root.windowToken, 0)
        hidePanels()
        val view = panelView(panel)
        // Without a measurer for this panel its layout height is left as it is, whereas the
        // library by default sizes a panel to the last keyboard height.
        measurerOf(panel)?.targetPanelDefaultHeight?.invoke()?.let { height ->
            view.layoutParams?.let { it.height = height; view.layoutParams = it }
        }
        view.visibility = View.VISIBLE
        panelListeners.forEach { it.onPanel?.invoke(panel) }
    }

    private fun toKeyboard() {
        hidePanels()
        editText?.let {
            it.requestFocus()
            imm().showSoftInput(it, 0)
        }
        panelListeners.forEach { it.onKeyboard?.invoke() }
    }

    /** Opens the panel whose trigger (or own) id is given. */
    fun toPanelState(triggerViewId: Int) {
        panels.firstOrNull { it.bindingTriggerViewId == triggerViewId || panelView(it).id == triggerViewId }
            ?.let { showPanel(it) }
    }

    /** Closes the keyboard and every panel. */
    fun resetState() {
        imm().hideSoftInputFromWindow(root.windowToken, 0)
        editText?.clearFocus()
        hidePanels()
        panelListeners.forEach { it.onNone?.invoke() }
    }

    /** Closes what is open (a panel or the keyboard) and returns true, or returns false when nothing was. */
    fun hookSystemBackByPanelSwitcher(): Boolean {
        if (panels.none { it.isShowing } && !keyboardShowing) return false
        resetState()
        return true
    }

    class OnKeyboardStateListenerBuilder {
        internal var onKeyboardChange: ((Boolean, Int) -> Unit)? = null
        fun onKeyboardChange(listener: (visible: Boolean, height: Int) -> Unit) {
            onKeyboardChange = listener
        }
    }

    class OnPanelChangeListenerBuilder {
        internal var onKeyboard: (() -> Unit)? = null
        internal var onNone: (() -> Unit)? = null
        internal var onPanel: ((IPanelView) -> Unit)? = null
        fun onKeyboard(listener: () -> Unit) {
            onKeyboard = listener
        }

        fun onNone(listener: () -> Unit) {
            onNone = listener
        }

        fun onPanel(listener: (IPanelView) -> Unit) {
            onPanel = listener
        }
    }

    /** Kept as given: panels open below the content here, so the content is not scrolled. */
    class ContentScrollMeasurerBuilder {
        internal var scrollDistance: ((Int) -> Int)? = null
        internal var scrollViewId: (() -> Int)? = null
        fun getScrollDistance(measurer: (defaultDistance: Int) -> Int) {
            scrollDistance = measurer
        }

        fun getScrollViewId(measurer: () -> Int) {
            scrollViewId = measurer
        }
    }

    class PanelHeightMeasurerBuilder {
        internal var targetPanelDefaultHeight: (() -> Int)? = null
        internal var panelTriggerId: (() -> Int)? = null
        internal var synchronizeKeyboardHeight: (() -> Boolean)? = null
        fun getTargetPanelDefaultHeight(measurer: () -> Int) {
            targetPanelDefaultHeight = measurer
        }

        fun getPanelTriggerId(measurer: () -> Int) {
            panelTriggerId = measurer
        }

        /**
         * Stored but never read by the helper, so panels do not follow the keyboard height as this
         * setting makes them do in the library.
         */
        fun synchronizeKeyboardHeight(measurer: () -> Boolean) {
            synchronizeKeyboardHeight = measurer
        }
    }

    class Builder private constructor(private val rootProvider: () -> View) {
        internal val keyboardListeners = mutableListOf<OnKeyboardStateListenerBuilder>()
        internal val panelListeners = mutableListOf<OnPanelChangeListenerBuilder>()
        internal val scrollMeasurers = mutableListOf<ContentScrollMeasurerBuilder>()
        internal val heightMeasurers = mutableListOf<PanelHeightMeasurerBuilder>()

        constructor(fragment: Fragment) : this({ fragment.requireView() })
        constructor(window: Window, root: View) : this({ root })

        fun addKeyboardStateListener(block: OnKeyboardStateListenerBuilder.() -> Unit) =
            apply { keyboardListeners.add(OnKeyboardStateListenerBuilder().apply(block)) }

        fun addPanelChangeListener(block: OnPanelChangeListenerBuilder.() -> Unit) =
            apply { panelListeners.add(OnPanelChangeListenerBuilder().apply(block)) }

        fun addContentScrollMeasurer(block: ContentScrollMeasurerBuilder.() -> Unit) =
            apply { scrollMeasurers.add(ContentScrollMeasurerBuilder().apply(block)) }

        fun addPanelHeightMeasurer(block: PanelHeightMeasurerBuilder.() -> Unit) =
            apply { heightMeasurers.add(PanelHeightMeasurerBuilder().apply(block)) }

        /**
         * This flag and logTrack's are ignored in this stub, which returns the builder unchanged,
         * while the library applies them.
         */
        fun contentScrollOutsideEnable(enable: Boolean) = this

        fun logTrack(enable: Boolean) = this

        /** Builds the helper over the view tree; showKeyboard opens the keyboard at once. */
        fun build(showKeyboard: Boolean): PanelSwitchHelper =
            PanelSwitchHelper(rootProvider(), this).also { if (showKeyboard) it.toKeyboard() }
    }
}
