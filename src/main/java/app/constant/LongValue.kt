/*
 * Long constant typed as the module's built-in Long, printed as Kotlin source such as 5.toLong().
 */
package app.constant

import app.descriptors.ModuleDescriptor
import app.types.KotlinType

class LongValue(value: Long) : ConstantValue<Long>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.longType

    override fun toString(): String = "${value}.toLong()"
}
