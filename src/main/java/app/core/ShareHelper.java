/*
 * Wraps a Tencent SDK instance for sharing images and links and keeps it in one lazily created
 * shared helper. init must run first to create the SDK object. Each share method then builds a
 * Bundle of keys with a req_type value and passes it along with the common listener. Any exception
 * is printed rather than thrown.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import app.ui.view.AdConfig;
import zone.gardazo.gardazo.LoveApplication;

public class ShareHelper {

    /**
     * Null until init; a share call made before init fails with a NullPointerException inside its
     * try block, which is only printed.
     */
    public Tencent shareApi;
    /**
     * Only errors are surfaced, as a toast showing error.errorMessage; the other callbacks do nothing.
     */
    public IUiListener listener = new IUiListener() {
        @Override
        public void onError(UiError error) {
            ToastUtil.showOnMainThread(LoveApplication.getAppContext(), error.errorMessage);
        }

        @Override
        public void onWarning(int i) {

        }

        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onCancel() {

        }
    };

    public static ShareHelper instance;

    /**
     * Created on the first call, without locking.
     */
    public static ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    public static boolean isQqInstalled(Context context) {
        // Checks only that the package is present, through isPackageInstalled.
        return ProcessNames.isPackageInstalled(context, "com.tencent.mobileqq");
    }

    public void init(Context context) {
        // The file provider authority is derived from the package name, so it follows any change
        // of application id.
        String authorities = context.getPackageName() + ".fileprovider";
        shareApi = Tencent.createInstance(AdConfig.QQ_APP_ID, context, authorities);
    }

    /**
     * Sends the path as given through shareToQQ, with no check that the file exists.
     */
    public void shareLocalImage(Activity activity, String path) {
        try {
            Bundle params = new Bundle();
            params.putString("imageLocalUrl", path);
            params.putInt("req_type", 5);
            shareApi.shareToQQ(activity, params, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the single URL in a one-item list under imageUrl and sends it with publishToQzone.
     */
    public void shareImage(Activity activity, String url) {
        try {
            Bundle params = new Bundle();
            ArrayList<String> imageUrlList = new ArrayList<>();
            imageUrlList.add(url);
            params.putStringArrayList("imageUrl", imageUrlList);
            params.putInt("req_type", 3);
            shareApi.publishToQzone(activity, params, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Title, summary, image and target URL go in as plain strings through shareToQQ; null values
     * are put into the Bundle unchanged.
     */
    public void shareLink(Activity activity, String targetUrl, String title, String summary, String imageUrl) {
        try {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", summary);
            params.putString("imageUrl", imageUrl);
            params.putString("targetUrl", targetUrl);
            shareApi.shareToQQ(activity, params, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same req_type 1 as shareLink, but imageUrl is passed as a list and the call goes
     * through shareToQzone instead of shareToQQ.
     */
    public void shareLinkWithImage(Activity activity, String targetUrl, String title, String summary, String imageUrl) {
        try {
            Bundle params = new Bundle();
            ArrayList<String> imageUrlList = new ArrayList<>();
            imageUrlList.add(imageUrl);
            params.putInt("req_type", 1);
            params.putString("title", title);
            params.putString("summary", summary);
            params.putStringArrayList("imageUrl", imageUrlList);
            params.putString("targetUrl", targetUrl);
            shareApi.shareToQzone(activity, params, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
