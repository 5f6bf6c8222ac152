/*
 * Unsigned byte constant held in a signed Byte. Its type is the default type of the UByte class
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

class UByteValue(value: Byte) : UnsignedConstantValue<Byte>(value) {
    override fun getType(module: ModuleDescriptor): KotlinType {
        val classDescriptor = module.findClassAcrossModuleDependencies(BuiltInNames.ClassIds.UNSIGNED_BYTE_CLASS_ID)
        return classDescriptor?.defaultType ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UByte")
    }

    /**
     * The stored Byte is widened to Int before printing, so a stored 5 prints as 5.toUByte().
     */
    override fun toString(): String = "${value.toInt()}.toUByte()"
}
