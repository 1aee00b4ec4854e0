/*
 * Holds one freight rule as three text fields (name, amount, data) with no setters, so a missing
 * key reads as null.
 */
package com.calvebex.yilai.data;

/**
 * A freight rule.
 */
public class FreightBean {
    private String name;
    /**
     * Text, not a number; a caller that sums freight must parse it.
     */
    private String freightAmount;
    private String data;

    public String getName() {
        return name;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public String getData() {
        return data;
    }
}
