/*
 * Contract for downloading a URL to a named file in a target directory. DownloadCallback reports
 * start, progress with the total, the finished File or an error, and cancel takes a process id.
 */
package app.update;

import androidx.annotation.NonNull;

import java.io.File;

public interface DownloadService {

    void startDownload(@NonNull String url, @NonNull String targetDir, @NonNull String fileName, 
                     @NonNull DownloadCallback callback);

    void cancel(@NonNull String processId);

    interface DownloadCallback {
        void onStart();
        void onProgress(float progress, long total);
        void onSuccess(File file);
        void onError(Throwable error);
    }
}
