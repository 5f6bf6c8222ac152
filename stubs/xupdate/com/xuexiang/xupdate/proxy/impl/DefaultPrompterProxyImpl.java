// Stand-in for XUpdate's DefaultPrompterProxyImpl: what the update screen drives (its IPrompterProxy, which the app
// names UpdateController), handed on to the update flow.
package com.xuexiang.xupdate.proxy.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.update.UpdateController;
import app.update.UpdateProcessor;
import com.xuexiang.xupdate.entity.UpdateEntity;
import download.FileDownloadListener;

/**
 * Forwards each call to the wrapped processor; recycle clears that reference, so every later call
 * does nothing.
 */
public class DefaultPrompterProxyImpl implements UpdateController {
    private UpdateProcessor updateProxy;

    public DefaultPrompterProxyImpl(UpdateProcessor updateProxy) {
        this.updateProxy = updateProxy;
    }

    @Override
    public void prepare() {
        if (updateProxy != null) updateProxy.prepare();
    }

    @Override
    public void showUpdate(@NonNull UpdateEntity updateEntity, @Nullable FileDownloadListener callback) {
        if (updateProxy != null) updateProxy.showUpdate(updateEntity, callback);
    }

    @Override
    public void cancelDownload() {
        if (updateProxy != null) updateProxy.cancelDownload();
    }

    @Override
    public void recycle() {
        if (updateProxy != null) {
            updateProxy.recycle();
            updateProxy = null;
        }
    }
}
