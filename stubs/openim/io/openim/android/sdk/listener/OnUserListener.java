// Stand-in for the OpenIM SDK (not served here): changes of the user's info and of others' online status.
package io.openim.android.sdk.listener;

import io.openim.android.sdk.models.UserInfo;
import io.openim.android.sdk.models.UsersOnlineStatus;

public interface OnUserListener {
    void onSelfInfoUpdated(UserInfo info);

    void onUserStatusChanged(UsersOnlineStatus status);
}
