/*
 * q_2 extends e_2 with both flags true. A0 calls C0().m() with no cause. z0 passes the cause to
 * D_2.a only when m(cause) returns false and handled is false.
 */
package g5

import B3.g_2

import e5.D_2

internal class q_2<E>(
    parentContext: g_2,
    channel: d_2<E>
) : e_2<E>(parentContext, channel, true, true), r_2<E> {
    override fun A0(value: Unit) {
        C0().m()
    }

    override val isActive: Boolean
        get() {
            return super.isActive
        }

    override fun z0(cause: Throwable, handled: Boolean) {
        if (!C0().m(cause) && !handled) {
            D_2.a(context, cause)
        }
    }
}
