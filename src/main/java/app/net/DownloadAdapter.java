/*
 * Fulfils the DownloadService contract by handing each download to DownloadManager, building one
 * request per call with the given URL and target location and relaying its events to the caller.
 */
package app.net;

import androidx.annotation.NonNull;

import java.io.File;

import app.download.DownloadListener;
import app.update.DownloadService;

import zone.gardazo.gardazo.net.download.DownloadManager;

/**
 * Adapter of Download module
 */
public class DownloadAdapter implements DownloadService {

    @Override
    public void startDownload(@NonNull String url, @NonNull String filePath, @NonNull String fileName, @NonNull final DownloadCallback callback) {
        // Every listener event is forwarded to the caller's callback unchanged, with no state kept
        // here.
        new DownloadManager.DownloadRequestBuilder()
                .setUrl(url)
                .setFileLocation(filePath, fileName)
                .setListener(new DownloadListener() {
                    @Override
                    public void onStart() {
                        callback.onStart();
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onSuccess(@NonNull File file) {
                        callback.onSuccess(file);
                    }

                    @Override
                    public void onError(@NonNull Exception e) {
                        callback.onError(e);
                    }
                })
                .start();
    }

    @Override
    public void cancel(@NonNull String url) {
        // Cancellation is keyed by the URL only, the same string startDownload received.
        DownloadManager.INSTANCE.cancelDownload(url);
    }
}
