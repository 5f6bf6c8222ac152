/*
 * Unsigned long constant held in a signed Long. Its type is the default type of the ULong class
 * looked up across the module's dependencies. If that class is not found, an error type of the
 * missing-unsigned-type kind is returned instead.
 */
package app.constant

import app.builtins.BuiltInNames
import app.descriptors.ModuleDescriptor
import app.descriptors.findClassAcrossModuleDependencies
import app.errors.ErrorTypeKind
import app.errors.ErrorUtils
import app.types.KotlinType

class ULongValue(value: Long) : UnsignedConstantValue<Long>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        val classDescriptor = module.findClassAcrossModuleDependencies(BuiltInNames.ClassIds.UNSIGNED_LONG_CLASS_ID)
        return classDescriptor?.defaultType ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "ULong")
    }

    /**
     * The stored signed Long is printed as is, so a stored 5 gives 5.toULong().
     */
    override fun toString(): String = "${value}.toULong()"
}
