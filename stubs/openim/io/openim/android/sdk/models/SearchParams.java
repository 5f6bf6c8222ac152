// Stand-in for the OpenIM SDK (not served here): which messages of a conversation to look up.
package io.openim.android.sdk.models;

import java.util.List;

public class SearchParams {
    public String conversationID;
    public List<String> clientMsgIDList;
}
