/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): WeChat sign-in, payment and sharing are
 * sign-in and billing services whose other end, the WeChat app, can't be had here. Only the
 * members this app uses.
 */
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
