/*
 * Holds one shared y4.c_2 built from the kotlin.internal.PlatformDependent string and returned by
 * the static accessor a().
 */
package b4;

public final class d_2 {
    public static final y4.c_2 a = new y4.c_2("kotlin.internal.PlatformDependent");

    public static final y4.c_2 a() {
        return a;
    }
}
