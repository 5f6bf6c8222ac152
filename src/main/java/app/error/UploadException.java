package app.error;

/** A failed upload; code is the server's error code where there is one (0 otherwise). */
public class UploadException extends Exception {
    private final int code;

    public UploadException() {
        this(0, null);
    }

    public UploadException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
