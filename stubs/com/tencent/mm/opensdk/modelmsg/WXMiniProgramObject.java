/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): WeChat sign-in, payment and sharing are
 * sign-in and billing services whose other end, the WeChat app, can't be had here. Only the
 * members this app uses.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public static final int MINIPTOGRAM_TYPE_RELEASE = 0;
    public String webpageUrl;
    public String userName;
    public String path;
    public int miniprogramType;
}
