/*
 * Array constant whose type is fixed at construction, not computed.
 */
package app.constant

import app.types.KotlinType

class ArrayValue(value: List<NullableConstantValue<*>>, val type: KotlinType) : TypedArrayValue(value, { type })
