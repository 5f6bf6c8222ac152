/*
 * A singleton zero-argument function that looks up and returns the bg_input color on every call.
 */
package zone.lovebook.lovebook.widget

import app.core.ResourceUtils
import kotlin.jvm.internal.Lambda
import zone.lovebook.lovebook.R

object ColorResSupplier : Lambda<Int>(0), Function0<Int> {
    override fun invoke(): Int = ResourceUtils.getColor(R.color.bg_input)
}
