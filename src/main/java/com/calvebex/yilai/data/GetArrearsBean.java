package com.calvebex.yilai.data;

/**
 * Customers in arrears and the total (fuzhuang/account/getArrears).
 */
public class GetArrearsBean {
    private String count;
    private String money;

    public String getCount() {
        return count;
    }

    public String getMoney() {
        return money;
    }
}
