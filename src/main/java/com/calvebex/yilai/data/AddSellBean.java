package com.calvebex.yilai.data;

/**
 * The bill made by fuzhuang/order/saveCartOrder.
 */
public class AddSellBean {
    private String id;

    public String getId() {
        return id;
    }
}
