// Stand-in for Xiaomi push's MiPushClient (not served here): this machine never registers, so there is no id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static String getRegId(Context context) {
        return null;
    }
}
