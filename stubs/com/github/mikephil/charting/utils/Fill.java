package com.github.mikephil.charting.utils;

/**
 * Plain stand-in for MPAndroidChart (not served by Maven Central); not a rebuild of it, only what
 * SellZhanbiActivity calls: a bar fill (ignored: the placeholder bars are one plain colour).
 */
public class Fill {
    public Fill(int startColor, int endColor) {
    }
}
