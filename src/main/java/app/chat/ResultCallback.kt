/*
 * Callback that receives either a success value or a Throwable.
 */
package app.chat

interface ResultCallback<T> {
    fun onSuccess(data: T)
    fun onError(e: Throwable)
}
