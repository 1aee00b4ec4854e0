package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/**
 * Plain stand-in for MPAndroidChart (not served by Maven Central); not a rebuild of it, only what
 * SellZhanbiActivity calls: the zoom (ignored: the placeholder does not zoom).
 */
public class ViewPortHandler {
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        return newMatrix;
    }
}
