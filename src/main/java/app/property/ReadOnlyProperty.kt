/*
 * Declares the getValue operator, so implementers can act as read-only property delegates.
 */
package app.property

import kotlin.reflect.KProperty

interface ReadOnlyProperty<T, V> {
    @Suppress("UNUSED_PARAMETER")
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
