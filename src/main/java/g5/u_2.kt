/*
 * Public interface, contravariant in E: n, h, suspending k, m with optional cause, and b.
 */
package g5

interface u_2<in E> {
    fun n(): Boolean
    fun h(element: E): Any
    suspend fun k(element: E)
    fun m(cause: Throwable? = null): Boolean
    fun b(handler: (Throwable?) -> Unit)
}
