/*
 * One payment record. Amounts, pay type and time are all read-only Strings.
 */
package com.calvebex.yilai.data;

/**
 * One payment (fuzhuang/payments/detail). payType: "0" 支付宝, "1" 微信, "6" 现金, "7" 银行转账,
 * "8" 其他.
 */
public class ArrearsDetailsBean {
    private String realName;
    private String toRealName;
    private String money;
    /**
     * preferentialMoney is kept separate from money. How the two combine is not decided in this
     * class.
     */
    private String preferentialMoney;
    /**
     * Because payType is a String, it must be checked with equals, for example "6".equals(payType)
     * for cash.
     */
    private String payType;
    private String createTime;

    public String getRealName() {
        return realName;
    }

    public String getToRealName() {
        return toRealName;
    }

    public String getMoney() {
        return money;
    }

    public String getPreferentialMoney() {
        return preferentialMoney;
    }

    public String getPayType() {
        return payType;
    }

    public String getCreateTime() {
        return createTime;
    }
}
