package com.calvebex.yilai.data;

/**
 * Sales of one day (time) for the chart.
 */
public class XSListBean {
    private String time;
    private String money;

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }
}
