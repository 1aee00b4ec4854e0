package com.github.mikephil.charting.components;

/**
 * Plain stand-in for MPAndroidChart (not served by Maven Central); not a rebuild of it, only what
 * SellZhanbiActivity calls: the on/off switch of chart parts (ignored).
 */
public abstract class ComponentBase {
    public void setEnabled(boolean enabled) {
    }
}
