/*
 * Declares r_2 as an internal interface joining E_2 with u_2 of E.
 */
package g5

import e5.E_2

internal interface r_2<E> : E_2, u_2<E>
