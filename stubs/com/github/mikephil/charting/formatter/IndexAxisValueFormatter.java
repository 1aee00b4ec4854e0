package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for MPAndroidChart (not served by Maven Central); not a rebuild of it, only what
 * SellZhanbiActivity calls: keeps the x labels it is given, by index.
 */
public class IndexAxisValueFormatter {
    private final List<String> values = new ArrayList<>();

    public IndexAxisValueFormatter(List<String> values) {
        this.values.addAll(values);
    }

    public List<String> getValues() {
        return values;
    }
}
