/*
 * Shared singleton lambdas, so callers reuse one instance instead of allocating new ones.
 */
package app.util

// Shared instances of common constant and no-op functions
@JvmField
val identityFunction: (Any?) -> Any? = IdentityFunction

@JvmField
val truePredicate: (Any?) -> Boolean = TrueFunction

@JvmField
val nullFunction: (Any?) -> Any? = NullFunction

@JvmField
val unitFunction1: (Any?) -> Unit = UnitFunction1

@JvmField
val unitFunction2: (Any?, Any?) -> Unit = UnitFunction2

@JvmField
val unitFunction3: (Any?, Any?, Any?) -> Unit = UnitFunction3

/**
 * The unchecked cast never fails at the call site, because the predicate ignores its argument.
 */
@Suppress("UNCHECKED_CAST")
fun <T> getTruePredicate(): (T) -> Boolean = truePredicate as (T) -> Boolean

fun getUnitFunction3(): (Any?, Any?, Any?) -> Unit = unitFunction3
