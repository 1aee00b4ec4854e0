/*
 * Carries one payment answer as plain strings with getters only; the field names mix snake_case
 * and camelCase and are used as they stand. Which group of fields a caller reads depends on the
 * pay channel.
 */
package com.calvebex.yilai.data;

/**
 * Payment order from pay/pay: pay_str for Alipay, the other fields for a WeChat PayReq.
 */
public class PayBean {
    private String pay_str;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String paySign;

    public String getPay_str() {
        return pay_str;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
