package app.exception;

/** Raised by the response converter for a server answer; ErrorHandler tells the user. */
public class ApiMessageException extends RuntimeException {

    public ApiMessageException(String message) {
        super(message);
    }
}
