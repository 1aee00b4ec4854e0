/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the served AAR's classes carry no stack map frames, so a JVM refuses to load them. Only the members this app uses. */
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    /** What a message carries: a web page, an image or a mini program. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
