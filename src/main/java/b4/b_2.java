/*
 * Declares lookups over y4 names: a boolean check for a name within an fqName, all Z3.e_2 for an
 * fqName, and one Z3.e_2 by id.
 */
package b4;

import java.util.Collection;

import y4.f_2;

public interface b_2 {
    boolean a(y4.c_2 fqName, f_2 name);

    Collection<Z3.e_2> b(y4.c_2 fqName);

    Z3.e_2 c(y4.b_2 id);
}
