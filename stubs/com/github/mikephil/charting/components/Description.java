package com.github.mikephil.charting.components;

/**
 * Plain stand-in for MPAndroidChart (not served by Maven Central); not a rebuild of it, only what
 * SellZhanbiActivity calls: the chart's description (never drawn here).
 */
public class Description extends ComponentBase {
}
