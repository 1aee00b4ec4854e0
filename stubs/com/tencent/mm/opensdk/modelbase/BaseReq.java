/* Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the served AAR's classes carry no stack map frames, so a JVM refuses to load them. Only the members this app uses. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
