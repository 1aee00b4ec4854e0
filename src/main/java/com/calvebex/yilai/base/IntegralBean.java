package com.calvebex.yilai.base;

/**
 * One wallet/points entry.
 */
public class IntegralBean {
    private String title;
    private String price;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }
}
