/*
 * A zero-argument function that returns 37 dp in pixels as a Float, using the menu view's context.
 */
package zone.lovebook.lovebook.widget

import app.core.DensityUtils
import kotlin.jvm.internal.Lambda

class FloatDimensionSupplier(private val view: MessageMenuView<*>) : Lambda<Float>(0), Function0<Float> {
    override fun invoke(): Float = DensityUtils.dp2px(view.context, 37F).toFloat()
}
