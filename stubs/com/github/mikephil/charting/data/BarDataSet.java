package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Fill;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for MPAndroidChart (not served by Maven Central); not a rebuild of it, only what
 * SellZhanbiActivity calls: the bars of one series and their fills.
 */
public class BarDataSet extends DataSet<BarEntry> {
    private final List<Fill> fills = new ArrayList<>();

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setFills(List<Fill> list) {
        fills.clear();
        if (list != null) {
            fills.addAll(list);
        }
    }

    public List<Fill> getFills() {
        return fills;
    }
}
