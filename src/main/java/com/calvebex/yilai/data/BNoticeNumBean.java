/*
 * Carries two unread counts as ints with plain accessors and is Serializable, so an instance can
 * be serialized whole. An unset count reads as 0, not null.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;

public class BNoticeNumBean implements Serializable {
    private int notReadNumsOrder;//采购消息条数
    private int notReadNumsMoney;//账户消息条数

    public int getNotReadNumsOrder() {
        return notReadNumsOrder;
    }

    public void setNotReadNumsOrder(int notReadNumsOrder) {
        this.notReadNumsOrder = notReadNumsOrder;
    }

    public int getNotReadNumsMoney() {
        return notReadNumsMoney;
    }

    public void setNotReadNumsMoney(int notReadNumsMoney) {
        this.notReadNumsMoney = notReadNumsMoney;
    }
}
