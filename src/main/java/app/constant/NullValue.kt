/*
 * Null constant whose type is the module's built-in nullable Nothing type.
 */
package app.constant

import app.descriptors.ModuleDescriptor
import app.types.KotlinType

class NullValue : NullableConstantValue<Nothing?>(null) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.nullableNothingType
}
