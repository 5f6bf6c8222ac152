// Stand-in for the OpenIM SDK (not served here): messages that arrive for the logged-in user.
package io.openim.android.sdk.listener;

import java.util.List;

import io.openim.android.sdk.models.Message;

public interface OnAdvanceMsgListener {
    void onRecvNewMessage(Message message);

    void onRecvOfflineNewMessage(List<Message> messages);
}
