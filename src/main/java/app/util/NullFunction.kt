/*
 * Function object that returns null for any argument.
 */
package app.util

object NullFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
