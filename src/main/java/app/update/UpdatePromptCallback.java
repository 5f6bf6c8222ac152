/*
 * Narrower update contract with only prepare, showUpdate with an optional download listener, and
 * cancelDownload.
 */
package app.update;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xupdate.entity.UpdateEntity;

import download.FileDownloadListener;

public interface UpdatePromptCallback {

    void prepare();

    void showUpdate(@NonNull UpdateEntity updateEntity, @Nullable FileDownloadListener callback);

    void cancelDownload();
}
