package com.calvebex.yilai.data;

/**
 * Session of a login, register or phone-binding answer, stored by CommonUtil.saveUserInfo.
 */
public class UserInfoBean {
    private String id;
    private String sessionId;
    private String token;

    public String getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }
}
