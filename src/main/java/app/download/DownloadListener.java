package app.download;

import java.io.File;

/**
 * Listener of DownloadManager. A subclass overrides the names it uses: onPre → onStart,
 * onComplete → onSuccess, onFail → onError.
 */
public abstract class DownloadListener {

    public void onPre() {
        onStart();
    }

    public void onStart() {
    }

    public void onProgress(float progress, long total) {
    }

    public void onComplete(File file) {
        onSuccess(file);
    }

    public void onSuccess(File file) {
    }

    public void onFail(Exception e) {
        onError(e);
    }

    public void onError(Exception e) {
    }
}
