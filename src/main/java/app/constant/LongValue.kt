package app.constant

import app.descriptors.ModuleDescriptor
import app.types.SamResolver

class LongValue(value: Long) : ConstantValue<Long>(value) {
    override fun getType(module: ModuleDescriptor): SamResolver = module.builtIns.longType

    /**
     * Renders as a Kotlin expression, e.g. 5 becomes "5.toLong()".
     */
    override fun toString(): String = "${value}.toLong()"
}
