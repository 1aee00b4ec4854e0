package com.github.mikephil.charting.components;

import java.util.List;

/**
 * Plain stand-in for MPAndroidChart (not served by Maven Central); not a rebuild of it, only what
 * SellZhanbiActivity calls: the legend (not drawn here; its settings are ignored).
 */
public class Legend {
    public void setWordWrapEnabled(boolean enabled) {
    }

    public void setOrientation(LegendOrientation value) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
    }

    public void setCustom(List<LegendEntry> entries) {
    }

    public void setDrawInside(boolean value) {
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendForm {
        SQUARE
    }
}
