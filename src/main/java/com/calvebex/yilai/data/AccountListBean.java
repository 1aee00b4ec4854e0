package com.calvebex.yilai.data;

/**
 * A customer of the boss (fuzhuang/account/accountList).
 */
public class AccountListBean {
    private String accountId;
    private String realName;
    private boolean choose;// set by the pick lists, not sent by the server

    public String getAccountId() {
        return accountId;
    }

    public String getRealName() {
        return realName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
