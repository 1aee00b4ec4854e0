/*
 * Holds two summary totals, seven and thirty, kept as text, and a list of payments, each a flat
 * row with payer names, phone, amount, pay type and time. Getters only, with no logic.
 */
package com.calvebex.yilai.data;

import java.util.List;

/**
 * Platform refund summary with the payment list.
 */
public class RefundMoneyBean {
    private String seven;
    private String thirty;
    /**
     * Null if the answer carried no payments.
     */
    private List<PaymentListBean> paymentList;

    public String getSeven() {
        return seven;
    }

    public String getThirty() {
        return thirty;
    }

    public List<PaymentListBean> getPaymentList() {
        return paymentList;
    }

    public static class PaymentListBean {
        private String name;
        private String nick;
        private String phone;
        private String money;
        private int payType;// 0 Alipay, 1 WeChat
        private String createTime;

        public String getName() {
            return name;
        }

        public String getNick() {
            return nick;
        }

        public String getPhone() {
            return phone;
        }

        public String getMoney() {
            return money;
        }

        public int getPayType() {
            return payType;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
