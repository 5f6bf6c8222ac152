package download;

import java.io.File;

/**
 * The update screens' download listener. Some name the completion onComplete, others onSuccess; both are called.
 */
public abstract class DownloadCallback implements FileDownloadListener {

    @Override
    public boolean onComplete(File file) {
        return onSuccess(file);
    }

    public boolean onSuccess(File file) {
        return true;
    }
}
