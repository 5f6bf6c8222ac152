/*
 * A zero-argument function that returns 52 dp in pixels, using the menu view's context.
 */
package zone.lovebook.lovebook.widget

import app.core.DensityUtils
import kotlin.jvm.internal.Lambda

class DimensionPxSupplier(private val view: MessageMenuView<*>) : Lambda<Int>(0), Function0<Int> {
    override fun invoke(): Int = DensityUtils.dp2px(view.context, 52F)
}
