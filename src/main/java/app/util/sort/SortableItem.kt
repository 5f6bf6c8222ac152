/*
 * Orders items by key, and among items with equal keys puts sticky ones first.
 */
package app.util.sort

    abstract class SortableItem : Comparable<SortableItem> {
        override operator fun compareTo(other: SortableItem): Int {
            val result = key.compareTo(other.key)
            // Equal keys: a sticky item sorts before a non-sticky one; two items of the same
            // stickiness stay equal.
            return if (result == 0 && !this.isSticky && other.isSticky) {
                1
            } else if (result == 0 && this.isSticky && !other.isSticky) {
                -1
            } else result
        }

        abstract val key: SortKey
        abstract val isSticky: Boolean
    }
