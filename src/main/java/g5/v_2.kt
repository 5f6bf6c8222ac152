/*
 * Holds one G0 in field a, and toString prints it as WaiterEB(a).
 */
package g5

import e5.G0

internal class v_2(@JvmField val a: G0) {
    override fun toString(): String {
        return "WaiterEB($a)"
    }
}
