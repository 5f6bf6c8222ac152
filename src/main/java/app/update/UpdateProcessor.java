/*
 * Offers the same prepare, showUpdate, cancelDownload and recycle operations as UpdateController,
 * plus handleError, a nullable Context, and checkUpdate, which receives an UpdateEntity and
 * another UpdateProcessor.
 */
package app.update;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xupdate.entity.UpdateEntity;

import download.FileDownloadListener;

public interface UpdateProcessor {

    void prepare();

    void showUpdate(@NonNull UpdateEntity updateEntity, @Nullable FileDownloadListener callback);

    void handleError(Throwable error);

    void cancelDownload();

    void checkUpdate(@NonNull UpdateEntity userOpt, @NonNull UpdateProcessor processor);

    @Nullable
    Context getContext();

    void recycle();
}
