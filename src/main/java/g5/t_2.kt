/*
 * Internal interface declaring iterator, which returns f_2, and a, which takes a
 * CancellationException.
 */
package g5

import java.util.concurrent.CancellationException

internal interface t_2<T> {
    fun iterator(): f_2<T>
    fun a(cause: CancellationException)
}
