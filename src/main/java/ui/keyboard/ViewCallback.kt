/*
 * Single-method callback that receives one View from its caller.
 */
package ui.keyboard

import android.view.View

interface ViewCallback {
    fun onView(view: View)
}
