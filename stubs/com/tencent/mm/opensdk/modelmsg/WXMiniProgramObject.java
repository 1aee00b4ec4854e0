/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the served AAR's classes carry no stack map frames, so a JVM refuses to load them. Only the members this app uses. */
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public static final int MINIPTOGRAM_TYPE_RELEASE = 0;
    public String webpageUrl;
    public String userName;
    public String path;
    public int miniprogramType;
}
