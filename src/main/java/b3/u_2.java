/*
 * Declares a generic source whose single method b accepts an observer of T or a supertype.
 */
package b3;

public interface u_2<T> {
    void b(s_2<? super T> observer);
}
