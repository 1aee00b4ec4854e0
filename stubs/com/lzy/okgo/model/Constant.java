// Replacement for OkGo 3.x (not served by Maven Central): only the members this app calls.
package com.lzy.okgo.model;

/** Value holder the app writes its token to at start. */
public class Constant {
    public static String TOKEN;
}
