/*
 * Adds the setValue operator to ReadOnlyProperty, so implementers can back var properties declared
 * with by.
 */
package app.property

import kotlin.reflect.KProperty

interface ReadWriteProperty<T, V> : ReadOnlyProperty<T, V> {
        override fun getValue(thisRef: T, property: KProperty<*>): V

        @Suppress("UNUSED_PARAMETER")
        operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
    }
