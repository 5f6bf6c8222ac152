/*
 * A property delegate that holds one value. Each write is first offered to beforeChange, which can
 * veto it, and only accepted writes are stored and then passed to afterChange along with the old
 * value.
 */
package app.property

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): V {
            return value
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
            //old value
            val oldValue = this.value
            // A false return keeps the stored value unchanged and also skips afterChange.
            if (!beforeChange(property, oldValue, value)) {
                return
            }

            // new value
            this.value = value
            afterChange(property, oldValue, value)
        }

        protected var value = initialValue

        /**
         * The default accepts every write. Subclasses override it to filter.
         */
        protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
            return true
        }

        protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {
        }

        override fun toString(): String {
            return "ObservableProperty(value=$value)"
        }
    }
