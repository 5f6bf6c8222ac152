/*
 * No-op function object taking two arguments.
 */
package app.util

object UnitFunction2 : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {}
}
