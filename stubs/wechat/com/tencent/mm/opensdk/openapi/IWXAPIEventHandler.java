// Stand-in for the WeChat open SDK: the served aar's classes fail bytecode verification under Robolectric, so
// they can't load here. Requests go nowhere unless WeChat is installed; see WXAPIFactory.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
