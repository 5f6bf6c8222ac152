/*
 * Predicate object that returns true for any argument.
 */
package app.util

object TrueFunction : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = true
}
