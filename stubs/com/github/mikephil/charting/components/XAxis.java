package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Plain stand-in for MPAndroidChart (not served by Maven Central); not a rebuild of it, only what
 * SellZhanbiActivity calls: the x axis (position, label size, range and label formatter).
 */
public class XAxis extends AxisBase {
    private XAxisPosition position = XAxisPosition.BOTTOM;
    private float textSize = 10f;
    private boolean drawLabels = true;
    private boolean customAxisMax;
    private float axisMaximum;
    private IAxisValueFormatter valueFormatter;

    public void setPosition(XAxisPosition pos) {
        position = pos;
    }

    /** Label text size in dp. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        valueFormatter = f;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
