// Stand-in for the WeChat open SDK: the served aar's classes fail bytecode verification under Robolectric, so
// they can't load here. Requests go nowhere unless WeChat is installed; see WXAPIFactory.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** False when the request can't be handed to WeChat. */
    boolean sendReq(BaseReq req);

    /** Whether the intent carried a WeChat callback (handed to handler). */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
