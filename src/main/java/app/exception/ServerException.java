package app.exception;

/** Raised by the response converter for a server answer; ErrorHandler tells the user. */
public class ServerException extends RuntimeException {

    public ServerException(String message) {
        super(message);
    }
}
