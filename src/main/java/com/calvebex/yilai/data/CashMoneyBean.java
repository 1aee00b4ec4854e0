package com.calvebex.yilai.data;

/**
 * A top-up amount tile (cash/getMoney).
 */
public class CashMoneyBean {
    private String money;
    private boolean choose;// the picked tile

    public String getMoney() {
        return money;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
