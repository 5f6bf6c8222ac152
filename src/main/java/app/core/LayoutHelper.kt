/*
 * Every setter reads the view's current LayoutParams, changes some fields and assigns them back,
 * which asks the view for a new layout. Margins change only when the params support them.
 */
package app.core

import android.view.View
import android.view.ViewGroup

/** Changes a view's size and margins through its LayoutParams, in px. */
object LayoutHelper {

    @JvmField
    val instance = this

    private inline fun margins(view: View, change: ViewGroup.MarginLayoutParams.() -> Unit) {
        // A view without params, or whose params carry no margins, is left as it is with no error.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.change()
        // Reassigning the same object is what makes the change take effect; editing the params
        // alone would not relayout the view.
        view.layoutParams = params
    }

    @JvmStatic
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) =
        margins(view) { setMargins(left, top, right, bottom) }

    @JvmStatic
    fun setMargin(view: View, margin: Int) = setMargins(view, margin, margin, margin, margin)

    @JvmStatic
    fun setTopMargin(view: View, margin: Int) = margins(view) { topMargin = margin }

    @JvmStatic
    fun setMarginTop(view: View, margin: Int) = setTopMargin(view, margin)

    /** Places the view offset px from its parent's top, e.g. below the status bar. */
    @JvmStatic
    fun setTopOffset(view: View, offset: Int) = setTopMargin(view, offset)

    @JvmStatic
    fun applyTopOffset(view: View, offset: Int) = setTopMargin(view, offset)

    @JvmStatic
    fun setBottomMargin(view: View, margin: Int) = margins(view) { bottomMargin = margin }

    @JvmStatic
    fun setMarginStart(view: View, margin: Int) = margins(view) { marginStart = margin }

    @JvmStatic
    fun setMarginEnd(view: View, margin: Int) = margins(view) { marginEnd = margin }

    @JvmStatic
    fun setSize(view: View, width: Int, height: Int) {
        // Values are px or the usual MATCH_PARENT and WRAP_CONTENT constants; a view not yet given
        // params is skipped.
        val params = view.layoutParams ?: return
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    @JvmStatic
    fun setHeight(view: View, height: Int) {
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    /** A square of size px. */
    @JvmStatic
    fun setViewSize(view: View, size: Int) = setSize(view, size, size)
}
