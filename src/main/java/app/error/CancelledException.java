package app.error;

/** Marks a request or upload that was cancelled on purpose; it is not retried. */
public class CancelledException extends Exception {
}
