/*
 * Short constant typed as the module's built-in Short, printed as Kotlin source such as
 * 7.toShort().
 */
package app.constant

import app.descriptors.ModuleDescriptor
import app.types.KotlinType

class ShortValue(value: Short) : ConstantValue<Short>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.shortType

    override fun toString(): String = "${value}.toShort()"
}
