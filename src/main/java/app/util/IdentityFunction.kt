/*
 * Function object that returns its argument unchanged.
 */
package app.util

object IdentityFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1
}
