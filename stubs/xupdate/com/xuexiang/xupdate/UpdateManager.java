// Stand-in for XUpdate's update flow (its IUpdateProxy, which the app names UpdateProcessor): offers the given version
// through the app's prompter and downloads the package with the app's download service into the cache.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import app.update.DownloadService;
import app.update.UpdateProcessor;
import app.update.UpdatePromptCreator;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import download.FileDownloadListener;

public class UpdateManager implements UpdateProcessor {
    private Context context;
    private UpdatePromptCreator prompter;
    private String downloadingUrl;

    private UpdateManager(Builder builder) {
        context = builder.context;
        prompter = builder.prompter;
    }

    public void update(UpdateEntity updateEntity) {
        checkUpdate(updateEntity, this);
    }

    @Override
    public void checkUpdate(@NonNull UpdateEntity updateEntity, @NonNull UpdateProcessor processor) {
        if (updateEntity.isHasUpdate() && prompter != null) {
            // The stub hands the prompter a new, empty PromptEntity each time, while XUpdate
            // passes the prompt settings gathered by the builder.
            prompter.showPrompt(updateEntity, processor, new PromptEntity());
        } else if (!updateEntity.isHasUpdate()) {
            handleError(new UpdateError(UpdateError.CHECK_NO_NEW_VERSION, "no new version"));
        }
    }

    /** The download goes on after the prompt closes; its events still reach the listener given to showUpdate. */
    @Override
    public void prepare() {
    }

    /** Downloads the entity's package into <cache>/xupdate/, telling the listener. */
    @Override
    public void showUpdate(@NonNull UpdateEntity updateEntity, @Nullable FileDownloadListener listener) {
        DownloadService service = XUpdate.get().httpService;
        String url = updateEntity.getDownloadUrl();
        if (service == null || url == null || context == null) {
            handleError(new UpdateError(UpdateError.DOWNLOAD_FAILED, "nothing to download with"));
            return;
        }
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String name = Uri.parse(url).getLastPathSegment();
        downloadingUrl = url;
        service.startDownload(url, new File(cache, "xupdate").getPath(),
                name == null ? updateEntity.getVersionName() + ".apk" : name, new DownloadService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        if (listener != null) listener.onStart();
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        if (listener != null) listener.onProgress(progress, total);
                    }

                    @Override
                    public void onSuccess(File file) {
                        downloadingUrl = null;
                        if (listener != null) listener.onComplete(file);
                    }

                    @Override
                    public void onError(Throwable error) {
                        downloadingUrl = null;
                        if (listener != null) listener.onError(error);
                        handleError(new UpdateError(UpdateError.DOWNLOAD_FAILED, String.valueOf(error.getMessage())));
                    }
                });
    }

    @Override
    public void handleError(Throwable error) {
        if (XUpdate.get().failureListener != null) {
            XUpdate.get().failureListener.onFailure(error instanceof UpdateError ? (UpdateError) error
                    : new UpdateError(UpdateError.DOWNLOAD_FAILED, String.valueOf(error.getMessage())));
        }
    }

    @Override
    public void cancelDownload() {
        DownloadService service = XUpdate.get().httpService;
        if (service != null && downloadingUrl != null) {
            service.cancel(downloadingUrl);
            downloadingUrl = null;
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void recycle() {
        context = null;
        prompter = null;
    }

    public static class Builder {
        private final Context context;
        private UpdatePromptCreator prompter;

        Builder(Context context) {
            this.context = context;
        }

        /** The app's prompter (its IUpdatePrompter, which the app names UpdatePromptCreator). */
        public Builder updatePrompter(UpdatePromptCreator prompter) {
            this.prompter = prompter;
            return this;
        }

        /** Downloads here always go on after the prompt closes (see prepare). */
        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            // The flag is ignored in this stub, while XUpdate stores it in the prompt settings for
            // the prompter to use.
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
