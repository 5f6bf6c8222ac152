// Stand-in for the OpenIM SDK (not served here): one message (status 1 sending, 2 sent, 3 failed; type 110 custom).
package io.openim.android.sdk.models;

public class Message {
    public String clientMsgID;
    public String serverMsgID;
    public String sendID;
    public String recvID;
    public long createTime;
    public long sendTime;
    public long seq;
    public int contentType;
    public int status;
    public CustomElem customElem;
    public OfflinePushInfo offlinePush;
}
