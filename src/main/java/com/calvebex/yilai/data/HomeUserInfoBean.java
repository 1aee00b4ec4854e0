/*
 * Holds the user's profile, balance and counters, plus a nested supplier account when there is
 * one. The int flags read 0 when absent, so an absent isBusiness reads as "not a supplier" under
 * the rule that 1 means supplier. Because the same object is stored as JSON, any field added here
 * also appears in the stored copy.
 */
package com.calvebex.yilai.data;

/**
 * The logged-in user (account/user/getAccountUserInfoV2); also stored as JSON under "UserInfo2".
 */
public class HomeUserInfoBean {
    private String nick;
    private String avatar;
    private String sex;// "0" or "1"
    /**
     * The user's own balance as text, separate from the balance of the nested supplier account.
     */
    private String balance;
    private int days;
    private int isAddress;
    private int isBusiness;// 1 = supplier
    private int levelDesc;// member level 0..3
    /**
     * 0 when the key is absent, which a badge reads the same as no unread notices.
     */
    private int noticeNum;
    /**
     * Null for a non-supplier, so a screen must check it before reading any amount from it.
     */
    private accountUserBusinessBean accountUserBusiness;

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getBalance() {
        return balance;
    }

    public int getDays() {
        return days;
    }

    public int getIsAddress() {
        return isAddress;
    }

    public int getIsBusiness() {
        return isBusiness;
    }

    public int getLevelDesc() {
        return levelDesc;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public accountUserBusinessBean getAccountUserBusiness() {
        return accountUserBusiness;
    }

    /**
     * The supplier account of the user; null when the user is no supplier.
     */
    public static class accountUserBusinessBean {
        private String id;
        /**
         * All four amounts below are text and must be parsed before they are compared or summed.
         */
        private String amount;
        private String balance;
        private String settlementAmount;
        private String unsettledAmount;
        /**
         * The three int switches below read 0 when absent, so a missing key looks the same as a
         * switch that is off.
         */
        private int goodsSetup;
        private int moneyFunction;
        private int sale;

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public String getBalance() {
            return balance;
        }

        public String getSettlementAmount() {
            return settlementAmount;
        }

        public String getUnsettledAmount() {
            return unsettledAmount;
        }

        public int getGoodsSetup() {
            return goodsSetup;
        }

        public int getMoneyFunction() {
            return moneyFunction;
        }

        public int getSale() {
            return sale;
        }
    }
}
