/*
 * Returns a module's built-in Double, Long, Int and Short types, in that order.
 */
package app.constant

import app.descriptors.ModuleDescriptor
import app.types.KotlinType

fun ModuleDescriptor.getPrimitiveTypes(): Collection<KotlinType> =
        listOf(builtIns.doubleType, builtIns.longType, builtIns.intType, builtIns.shortType)
