package download;

import java.io.File;

/**
 * Events of the update package download, which UpdateController.showUpdate hands on to.
 */
public interface FileDownloadListener {

    void onStart();

    void onProgress(float progress, long total);

    /** Returns true when the file was taken over. */
    boolean onComplete(File file);

    void onError(Throwable throwable);
}
