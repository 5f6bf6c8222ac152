/*
 * Hands out an integer id per Kotlin class, keyed by its qualified name and drawn from a counter
 * that starts at 0. forType pairs the class with that id in a TypeKey. Subclasses decide how the
 * lookup-or-create in computeIfAbsent happens, and the counter only advances when compute runs.
 */
package app.ids

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass

abstract class TypeIdRegistry<K, V> {

    private val idPerType = ConcurrentHashMap<String, Int>()
    private val nextId = AtomicInteger(0)

    fun <T : V, KK : K> forType(kClass: KClass<KK>): TypeKey<K, V, T> {
        return TypeKey(kClass, idOf(kClass))
    }

    fun <T : K> idOf(kClass: KClass<T>): Int {
        // Local and anonymous classes have no qualified name, so the !! throws for them.
        val qualifiedName = kClass.qualifiedName!!
        return computeIfAbsent(idPerType, qualifiedName) {
            nextId.getAndIncrement()
        }
    }

    fun allIds(): Collection<Int> {
        return idPerType.values
    }

    /**
     * Returns the id stored for [key] in [idPerType], creating it with [compute] when absent.
     */
    abstract fun computeIfAbsent(
        idPerType: ConcurrentHashMap<String, Int>,
        key: String,
        compute: (String) -> Int
    ): Int

}
