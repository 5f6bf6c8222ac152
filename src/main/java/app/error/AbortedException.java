package app.error;

/** Marks a request or upload that was aborted on purpose; it is not retried. */
public class AbortedException extends Exception {
}
