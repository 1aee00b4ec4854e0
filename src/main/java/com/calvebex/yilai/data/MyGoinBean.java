/*
 * Holds one fund movement with its amount, its amount before the change, a note and a time. It is
 * Serializable so that it can go into an Intent or Bundle as a single object.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;

/**
 * One supplier fund record (account/user/business/payments).
 */
public class MyGoinBean implements Serializable {
    private String id;
    private int type;// 2 = income, else expense
    private String money;
    /**
     * Text like money; a change computed from the two would need both values parsed, e.g. "100"
     * and "80" give 20.
     */
    private String oldMoney;
    private String remark;
    private String createTime;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getOldMoney() {
        return oldMoney;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }
}
