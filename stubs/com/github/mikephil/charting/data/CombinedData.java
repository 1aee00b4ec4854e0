package com.github.mikephil.charting.data;

/**
 * Plain stand-in for MPAndroidChart (not served by Maven Central); not a rebuild of it, only what
 * SellZhanbiActivity calls: what a combined chart shows (the app gives it bar data only).
 */
public class CombinedData {
    private BarData barData;

    public void setData(BarData data) {
        barData = data;
    }

    public BarData getBarData() {
        return barData;
    }
}
