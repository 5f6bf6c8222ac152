package app.download;

/** A download that failed; the message is its URL. */
public class DownloadError extends Exception {

    public DownloadError(String url) {
        super(url);
    }
}
