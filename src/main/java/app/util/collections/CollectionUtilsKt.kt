package app.util.collections

import app.util.MutableScopeList
import scope.chained.MemberScope

/**
 * Adds [collection] to [collection1], reusing [collection1] when it already is a [LinkedHashSet].
 */
fun <T> union(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
    // Adding an empty collection returns collection1 unchanged, even when it is null.
    if (collection.isEmpty()) {
        return collection1
    }

    if (collection1 == null) {
        // The argument itself is returned, not a copy.
        return collection
    }

    // A LinkedHashSet argument is changed in place, so callers sharing it see the added elements.
    if (collection1 is LinkedHashSet<*>) {
        collection1 as LinkedHashSet<T>
        collection1.addAll(collection)
        return collection1
    }

    return LinkedHashSet(collection1).apply {
        addAll(collection)
    }
}

/**
 * Collects the scopes that are neither null nor [MemberScope.Empty].
 */
fun filterValidScopes(scopes: Iterable<MemberScope?>): MutableScopeList<MemberScope> {
    val result = MutableScopeList<MemberScope>()
    for (scope in scopes) {
        if (scope == null || scope == MemberScope.Empty) {
            continue
        }
        result.add(scope)
    }
    return result
}
