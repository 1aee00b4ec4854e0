package com.calvebex.yilai.data;

/**
 * The customer's arrears after a payment (fuzhuang/payments/save).
 */
public class ArrearsResultBean {
    private String arrears;

    public String getArrears() {
        return arrears;
    }
}
