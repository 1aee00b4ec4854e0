/*
 * Pairs a double yval, 0.0 until set, with a String xval; nothing links or validates the two.
 */
package com.calvebex.yilai.data;

public class VtDateValueBean {
    private double yval;
    private String xval;

    public double getYval() {
        return yval;
    }

    public void setYval(double yval) {
        this.yval = yval;
    }

    public String getXval() {
        return xval;
    }

    public void setXval(String xval) {
        this.xval = xval;
    }
}
