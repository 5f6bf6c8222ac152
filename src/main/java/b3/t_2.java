/*
 * Declares a generic callback whose subscribe method receives an emitter and may throw any
 * Exception.
 */
package b3;

public interface t_2<T> {
    void subscribe(r_2<T> emitter) throws Exception;
}
