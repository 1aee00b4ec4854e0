package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

/**
 * Plain stand-in for MPAndroidChart (not served by Maven Central); not a rebuild of it, only what
 * SellZhanbiActivity calls: one legend item (not drawn here).
 */
public class LegendEntry {
    public LegendEntry(String label, Legend.LegendForm form, float formSize, float formLineWidth,
                       DashPathEffect formLineDashEffect, int formColor) {
    }
}
