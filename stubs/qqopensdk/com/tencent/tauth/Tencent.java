// Stand-in for the QQ open SDK's Tencent (the real one hands shares to the QQ app or QQ's servers): sharing to QQ is
// unavailable, so every share ends in the listener's onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    private static void unavailable(IUiListener listener) {
        listener.onError(new UiError(-1, "QQ分享不可用", "QQ open SDK stand-in"));
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        unavailable(listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        unavailable(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        unavailable(listener);
    }
}
