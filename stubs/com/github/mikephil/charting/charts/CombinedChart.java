package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.Fill;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Plain stand-in for MPAndroidChart's CombinedChart (the library is not served by Maven
 * Central); not a rebuild of it, only what SellZhanbiActivity calls. It keeps the data it is
 * given (getData()) and draws a plain placeholder: the bars as filled rectangles with their
 * values, the x labels, the left grid lines and the custom legend, or the no-data text when
 * empty. Zoom, drag and animation settings are kept or ignored.
 */
public class CombinedChart extends ViewGroup {
    private final Description description = new Description();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private CombinedData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = 0xFFF7BD33;
    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};
    private float extraBottomOffset;
    private float extraTopOffset;
    private float extraLeftOffset;
    private float viewX;

    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public Description getDescription() {
        return description;
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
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

    /** Extra space in dp below the chart. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public Legend getLegend() {
        return legend;
    }

    /** No animation here: the chart is just redrawn. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    /** The data last given to setData (null before). */
    public CombinedData getData() {
        return data;
    }

    /** The largest x shown: the x axis maximum when set, else the last bar's right edge. */
    public float getXChartMax() {
        if (xAxis.isAxisMaxCustom()) {
            return xAxis.getAxisMaximum();
        }
        float[] range = dataXRange();
        return range == null ? 0 : range[1];
    }

    public void moveViewToX(float xValue) {
        viewX = xValue;
        invalidate();
    }

    public void moveViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        moveViewToX(xValue);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    private boolean hasBars() {
        if (data == null || data.getBarData() == null) {
            return false;
        }
        for (BarDataSet set : data.getBarData().getDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** min x - half bar, max x + half bar over all bars, or null without bars. */
    private float[] dataXRange() {
        if (!hasBars()) {
            return null;
        }
        BarData bars = data.getBarData();
        float half = bars.getBarWidth() / 2f;
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (BarDataSet set : bars.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                min = Math.min(min, e.getX() - half);
                max = Math.max(max, e.getX() + half);
            }
        }
        return new float[]{min, max};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (!hasBars()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setColor(noDataTextColor);
                textPaint.setTextSize(12 * density);
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, w / 2f, h / 2f, textPaint);
            }
            return;
        }
        BarData bars = data.getBarData();
        float[] range = dataXRange();
        float xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : range[0];
        float xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : range[1];
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        float yMin = 0;
        float yMax = 0;
        for (BarDataSet set : bars.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        yMax += (yMax - yMin) * 0.1f;

        float labelSize = xAxis.getTextSize() * density;
        boolean hasLegend = !legend.getEntries().isEmpty();
        float left = getPaddingLeft() + (extraLeftOffset + 8) * density;
        float right = w - getPaddingRight() - 8 * density;
        float top = getPaddingTop() + (extraTopOffset + 8) * density;
        float bottom = h - getPaddingBottom() - extraBottomOffset * density
                - (xAxis.isDrawLabelsEnabled() ? labelSize * 2 : 0) - (hasLegend ? 20 * density : 0);
        if (right <= left || bottom <= top) {
            return;
        }
        float sx = (right - left) / (xMax - xMin);
        float sy = (bottom - top) / (yMax - yMin);

        // left axis grid lines
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(axisLeft.getGridColor());
            float[] dash = axisLeft.getGridDash();
            paint.setPathEffect(dash == null ? null
                    : new DashPathEffect(new float[]{dash[0] * density, dash[1] * density}, dash[2]));
            for (int i = 1; i <= 4; i++) {
                float y = bottom - (bottom - top) * i / 4f;
                canvas.drawLine(left, y, right, y, paint);
            }
            paint.setPathEffect(null);
        }

        // bars and their values
        float half = bars.getBarWidth() / 2f;
        int setIndex = 0;
        for (BarDataSet set : bars.getDataSets()) {
            Fill fill = set.getFills().isEmpty() ? null : set.getFills().get(0);
            textPaint.setColor(0xFF333333);
            textPaint.setTextSize(set.getValueTextSize() * density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (BarEntry e : set.getEntries()) {
                float x0 = left + (e.getX() - half - xMin) * sx;
                float x1 = left + (e.getX() + half - xMin) * sx;
                float yTop = bottom - (Math.max(e.getY(), 0) - yMin) * sy;
                float yBottom = bottom - (Math.min(e.getY(), 0) - yMin) * sy;
                paint.setStyle(Paint.Style.FILL);
                paint.setPathEffect(null);
                if (fill != null) {
                    paint.setShader(new LinearGradient(0, yBottom, 0, yTop,
                            fill.getStartColor(), fill.getEndColor(), Shader.TileMode.CLAMP));
                } else {
                    paint.setShader(null);
                    paint.setColor(0xFF8CEAFF);
                }
                canvas.drawRect(Math.max(x0, left), yTop, Math.min(x1, right), yBottom, paint);
                paint.setShader(null);
                if (set.isDrawValuesEnabled()) {
                    IValueFormatter f = set.getValueFormatter();
                    String text = f != null ? f.getFormattedValue(e.getY(), e, setIndex, viewPortHandler)
                            : String.valueOf(e.getY());
                    canvas.drawText(text, (x0 + x1) / 2f, yTop - 2 * density, textPaint);
                }
            }
            setIndex++;
        }

        // x axis line and labels
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF999999);
            paint.setStrokeWidth(density);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        if (xAxis.isDrawLabelsEnabled()) {
            IAxisValueFormatter f = xAxis.getValueFormatter();
            textPaint.setColor(0xFF333333);
            textPaint.setTextSize(labelSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = (int) Math.ceil(xMin); i <= Math.floor(xMax); i++) {
                String text = f != null ? f.getFormattedValue(i, xAxis) : String.valueOf(i);
                canvas.drawText(text, left + (i - xMin) * sx, bottom + labelSize * 1.5f, textPaint);
            }
        }

        // custom legend, centred along the bottom
        if (hasLegend) {
            textPaint.setColor(0xFF333333);
            textPaint.setTextSize(11 * density);
            textPaint.setTextAlign(Paint.Align.LEFT);
            float total = 0;
            for (LegendEntry e : legend.getEntries()) {
                total += e.formSize * density + 4 * density + textPaint.measureText(e.label == null ? "" : e.label)
                        + 12 * density;
            }
            float x = (w - total) / 2f;
            float y = h - getPaddingBottom() - extraBottomOffset * density - 6 * density;
            for (LegendEntry e : legend.getEntries()) {
                float size = e.formSize * density;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(e.formColor);
                canvas.drawRect(x, y - size, x + size, y, paint);
                x += size + 4 * density;
                String label = e.label == null ? "" : e.label;
                canvas.drawText(label, x, y, textPaint);
                x += textPaint.measureText(label) + 12 * density;
            }
        }
    }

    public enum DrawOrder {
        BAR, LINE
    }
}
