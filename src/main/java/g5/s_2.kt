/*
 * Implements G0 by forwarding b's segment and index to a, which must be assigned first.
 */
package g5

import e5.G0

import j5.B_2

internal class s_2<E : Any> : G0 {
    lateinit var a: e5.k_2<h_2<E>>
    override fun b(segment: B_2<*>, index: Int) {
        a.b(segment, index)
    }
}
