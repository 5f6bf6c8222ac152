/*
 * String constant typed as the module's built-in String; toString wraps the value in double
 * quotes, so abc prints as "abc".
 */
package app.constant

import app.descriptors.ModuleDescriptor
import app.types.KotlinType

class StringValue(value: String) : NullableConstantValue<String>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.stringType

    override fun toString(): String = "\"" + value + "\""
}
