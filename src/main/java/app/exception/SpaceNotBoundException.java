package app.exception;

/** Raised by the response converter for a server answer; ErrorHandler tells the user. */
public class SpaceNotBoundException extends RuntimeException {

    public SpaceNotBoundException(String message) {
        super(message);
    }
}
