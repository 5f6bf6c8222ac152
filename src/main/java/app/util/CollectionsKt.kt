/*
 * Small collection helpers for sizing hash collections, compacting lists and indexing elements.
 */
package app.util

/**
 * 添加非空元素到集合
 */
inline fun <T : Any> MutableCollection<T>.addIfNotNull(element: T?) {
    if (element != null) add(element)
}

/**
 * Initial capacity for a hash collection that is to hold [size] elements under the default load factor.
 */
fun hashCapacity(size: Int) = if (size >= 3) size + size / 3 + 1 else 3

/**
 * For two or more elements, this trims and returns the same mutable list, not a copy.
 */
fun <Element> ArrayList<Element>.optimizeList(): List<Element> {
    return when (size) {
        0 -> emptyList()
        1 -> listOf(this[0])
        else -> {
            this.trimToSize()
            this
        }
    }
}
/**
 * For duplicates, the key keeps its first position but takes its last index: [a, b, a] gives {a=2,
 * b=1}.
 */
inline fun <K : Any> Iterable<K>.associateWithIndex(): Map<K, Int> {
    val result = LinkedHashMap<K, Int>()
    var index = 0
    forEach {
        result[it] = index
        index++
    }

    return result
}
/**
 * For size 6, the capacity is 6 + 2 + 1 = 9.
 */
inline fun <K, V> newHashMap(size: Int): HashMap<K, V> = HashMap(hashCapacity(size))

inline fun <E> newHashSet(size: Int): HashSet<E> = HashSet(hashCapacity(size))

inline fun <E> newLinkedHashSet(size: Int): LinkedHashSet<E> = LinkedHashSet(hashCapacity(size))
