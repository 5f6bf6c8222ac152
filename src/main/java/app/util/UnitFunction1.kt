/*
 * No-op function object taking one argument.
 */
package app.util

object UnitFunction1 : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
