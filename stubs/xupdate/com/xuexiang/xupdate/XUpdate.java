// Stand-in for XUpdate's entry point (not served here): the settings the app gives at start, and new update flows.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import app.update.DownloadService;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    Application application;
    boolean debug;
    DownloadService httpService;
    OnUpdateFailureListener failureListener;

    public static XUpdate get() {
        return INSTANCE;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** The app's download service (its IUpdateHttpService) that fetches the package. */
    public XUpdate setIUpdateHttpService(DownloadService httpService) {
        this.httpService = httpService;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener failureListener) {
        this.failureListener = failureListener;
        return this;
    }

    public void init(Application application) {
        this.application = application;
    }
}
