/*
 * A generic single-method callback, usable as a lambda (fun interface).
 */
package app.chat

fun interface Callback<T> {
    fun accept(value: T)
}
