// Stand-in for the OpenIM SDK (not served here): the messages found, one item per conversation searched.
package io.openim.android.sdk.models;

import java.util.ArrayList;
import java.util.List;

public class SearchResult {
    public List<Item> findResultItems = new ArrayList<>();

    public static class Item {
        public String conversationID;
        public List<Message> messageList = new ArrayList<>();
    }
}
