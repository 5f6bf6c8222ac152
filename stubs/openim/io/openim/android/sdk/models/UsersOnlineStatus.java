// Stand-in for the OpenIM SDK (not served here): a user's online status (3 online).
package io.openim.android.sdk.models;

public class UsersOnlineStatus {
    public String userID;
    public int status;
}
