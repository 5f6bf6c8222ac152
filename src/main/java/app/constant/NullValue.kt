package app.constant

import app.descriptors.ModuleDescriptor
import app.types.SamResolver

class NullValue : NullableConstantValue<Nothing?>(null) {
    /**
     * The only constant of nullable Nothing type; its value is always null.
     */
    override fun getType(module: ModuleDescriptor): SamResolver = module.builtIns.nullableNothingType
}
