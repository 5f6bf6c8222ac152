// Stand-in for the WeChat open SDK: the served aar's classes fail bytecode verification under Robolectric, so
// they can't load here. Requests go nowhere unless WeChat is installed; see WXAPIFactory.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;
    public String messageExt;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
