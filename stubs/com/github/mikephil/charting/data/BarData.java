package com.github.mikephil.charting.data;

/**
 * Plain stand-in for MPAndroidChart (not served by Maven Central); not a rebuild of it, only what
 * SellZhanbiActivity calls: bar series (the bar width is ignored).
 */
public class BarData extends ChartData<BarDataSet> {
    public void setBarWidth(float width) {
    }
}
