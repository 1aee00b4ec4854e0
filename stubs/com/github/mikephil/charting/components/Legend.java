package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for MPAndroidChart (not served by Maven Central); not a rebuild of it, only what
 * SellZhanbiActivity calls: the legend; its custom entries are drawn along the bottom, the layout
 * settings are only kept.
 */
public class Legend {
    private boolean wordWrap;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.CENTER;
    private boolean drawInside;
    private final List<LegendEntry> custom = new ArrayList<>();

    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public void setCustom(List<LegendEntry> entries) {
        custom.clear();
        if (entries != null) {
            custom.addAll(entries);
        }
    }

    public List<LegendEntry> getEntries() {
        return custom;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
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
