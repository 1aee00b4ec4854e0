package com.calvebex.yilai.data;

/**
 * Number of goods in the cart (goods/cart/goodsNum).
 */
public class CartNumBean {
    private int result;

    public int getResult() {
        return result;
    }
}
