// Stand-in for the OpenIM SDK (not served here): a page of a conversation's history.
package io.openim.android.sdk.models;

import java.util.ArrayList;
import java.util.List;

public class AdvancedMessage {
    public List<Message> messageList = new ArrayList<>();
}
