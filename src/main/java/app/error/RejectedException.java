package app.error;

/** Marks a request or upload that was refused; it is not retried. */
public class RejectedException extends Exception {
}
