/*
 * Keeps the data given to setData and paints only the first bar series as rectangles scaled to its
 * highest value; unlike MPAndroidChart, axes, legend, lines, labels, animation and viewport moves
 * are never drawn or applied.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Plain stand-in for MPAndroidChart's CombinedChart (the library is not served by Maven
 * Central); not a rebuild of it, only what SellZhanbiActivity calls. It keeps the data it is
 * given (getData()) and draws a plain placeholder: the first series' bars as plain rectangles,
 * scaled to the highest. The other settings are ignored.
 */
public class CombinedChart extends ViewGroup {
    private final Description description = new Description();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint();
    private CombinedData data;

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF375BD3);
        setWillNotDraw(false);
    }

    /**
     * Ignored here, so an empty chart is blank; MPAndroidChart draws this text when it has no
     * data.
     */
    public void setNoDataText(String text) {
    }

    public void setNoDataTextColor(int color) {
    }

    public Description getDescription() {
        return description;
    }

    public void setDrawOrder(DrawOrder[] order) {
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setExtraBottomOffset(float offset) {
    }

    public void setExtraTopOffset(float offset) {
    }

    public void setExtraLeftOffset(float offset) {
    }

    public Legend getLegend() {
        return legend;
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    public CombinedData getData() {
        return data;
    }

    /** The x axis maximum. */
    public float getXChartMax() {
        // Gives only what setAxisMaximum stored, or 0 if it was never set, whereas the library
        // otherwise computes the maximum from the data.
        return xAxis.getAxisMaximum();
    }

    public void moveViewToX(float xValue) {
    }

    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getBarData() == null || data.getBarData().getDataSets().isEmpty()) {
            return;
        }
        List<BarEntry> bars = data.getBarData().getDataSets().get(0).getEntries();
        float max = 0;
        for (BarEntry e : bars) {
            max = Math.max(max, e.getY());
        }
        float slot = getWidth() / (float) Math.max(1, bars.size());
        for (int i = 0; i < bars.size(); i++) {
            float top = max > 0 ? getHeight() * (1 - bars.get(i).getY() / max) : getHeight();
            canvas.drawRect(i * slot + slot / 4, top, (i + 1) * slot - slot / 4, getHeight(), paint);
        }
    }

    public enum DrawOrder {
        BAR, LINE
    }
}
