/*
 * Holds five supplier totals, a goods count, money and three shelf-state counts, all as strings
 * with getters only, so any sum or comparison needs parsing first.
 */
package com.calvebex.yilai.data;

/**
 * Supplier goods and sales counts.
 */
public class businessgoodsnumBean {
    private String num;
    private String money;
    private String shelves;
    private String notShelves;
    private String takedown;

    public String getNum() {
        return num;
    }

    public String getMoney() {
        return money;
    }

    public String getShelves() {
        return shelves;
    }

    public String getNotShelves() {
        return notShelves;
    }

    public String getTakedown() {
        return takedown;
    }
}
