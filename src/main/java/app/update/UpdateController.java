/*
 * Update contract: prepare, show an UpdateEntity with an optional download listener, cancel a
 * running download, and recycle.
 */
package app.update;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuexiang.xupdate.entity.UpdateEntity;

import download.FileDownloadListener;

public interface UpdateController {

    void prepare();

    void showUpdate(@NonNull UpdateEntity updateEntity, @Nullable FileDownloadListener callback);

    void cancelDownload();

    void recycle();
}
