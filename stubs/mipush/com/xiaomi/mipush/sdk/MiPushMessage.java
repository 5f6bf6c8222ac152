// Stand-in for the Xiaomi push SDK's MiPushMessage: a pushed message with its content and extras.
package com.xiaomi.mipush.sdk;

import java.util.Map;

public class MiPushMessage {
    private String content;
    private Map<String, String> extra;

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
