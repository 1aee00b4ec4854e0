package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/**
 * Plain stand-in for MPAndroidChart (not served by Maven Central); not a rebuild of it, only what
 * SellZhanbiActivity calls: the x axis; it keeps its maximum and its label formatter, the other settings are ignored.
 */
public class XAxis extends AxisBase {
    private float axisMaximum;
    private IndexAxisValueFormatter valueFormatter;

    public void setPosition(XAxisPosition pos) {
    }

    public void setTextSize(float size) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setValueFormatter(IndexAxisValueFormatter f) {
        valueFormatter = f;
    }

    public IndexAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
