/*
 * Single callback that is handed a Throwable to handle.
 */
package app.update;

public interface UpdateErrorListener {

    void handleError(Throwable error);
}
