// Stand-in for the OpenIM SDK (not served here): the logged-in user.
package io.openim.android.sdk.models;

public class UserInfo {
    public String userID;
}
