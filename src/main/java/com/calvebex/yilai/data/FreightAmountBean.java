/*
 * Pairs a name with a freight amount, both text and Serializable; the amount is not parsed here,
 * so callers convert it before any arithmetic.
 */
package com.calvebex.yilai.data;

import java.io.Serializable;

public class FreightAmountBean implements Serializable {
    private String freightAmount;
    private String name;

    public String getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
