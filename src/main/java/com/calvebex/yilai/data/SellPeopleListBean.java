/*
 * Unlike most beans here, every field has a setter, so rows can also be built or changed on the
 * client.
 */
package com.calvebex.yilai.data;

/**
 * A customer or salesperson to filter slips by; choose is the client's selection.
 */
public class SellPeopleListBean {
    private String accountId;
    private String nick;
    private String realName;
    /**
     * Default false, so a freshly loaded list has nothing selected.
     */
    private boolean choose;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
