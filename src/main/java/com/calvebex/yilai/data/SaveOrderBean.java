package com.calvebex.yilai.data;

/**
 * A created order; its orderNo is paid next.
 */
public class SaveOrderBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
