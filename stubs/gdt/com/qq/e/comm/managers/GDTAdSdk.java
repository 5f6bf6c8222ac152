// Stand-in for the Tencent GDT ad SDK's GDTAdSdk: init works, but no ad is ever served (see RewardVideoAD).
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
