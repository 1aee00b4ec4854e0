package com.github.mikephil.charting.components;

/**
 * Plain stand-in for MPAndroidChart (not served by Maven Central); not a rebuild of it, only what
 * SellZhanbiActivity calls: a y axis (its grid settings are ignored).
 */
public class YAxis extends AxisBase {
    public void setGridColor(int color) {
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }
}
