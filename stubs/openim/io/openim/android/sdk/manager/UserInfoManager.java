// Stand-in for the OpenIM SDK (not served here): holds the listener for user info and online status changes.
package io.openim.android.sdk.manager;

import io.openim.android.sdk.listener.OnUserListener;

public class UserInfoManager {
    private OnUserListener listener;

    public void setOnUserListener(OnUserListener listener) {
        this.listener = listener;
    }
}
