// Stand-in for the OpenIM SDK (not served here): the connection's state changes.
package io.openim.android.sdk.listener;

public interface OnConnListener {
    void onConnecting();

    void onConnectSuccess();

    void onConnectFailed(long code, String error);

    void onUserTokenExpired();

    void onKickedOffline();
}
