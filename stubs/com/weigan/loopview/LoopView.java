/*
 * A vertical wheel picker whose whole scroll state is one float, position, counted in rows. A drag
 * changes position directly. A fling or a snap runs an OverScroller in pixels (position ×
 * itemHeight), and computeScroll turns those pixels back into rows. settle() then rounds to a
 * whole row and posts onItemSelected, but only after a scroll that touch started. In this stub the
 * rows are drawn flat and fade with distance, unlike the library, which draws them on a curved 3D
 * wheel.
 */
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the LoopView library (not served by Maven Central), written from the app's
 * callers: a vertical wheel picker. The centred item is highlighted; drag and fling scroll it,
 * it snaps to an item and then tells the listener. Wraps around unless setNotLoop() was called.
 */
public class LoopView extends View {
    private static final int VISIBLE_COUNT = 7;      // rows shown, the middle one is selected
    private static final float LINE_SPACING = 2.0f;  // row height = text size * this

    private final List<String> items = new ArrayList<>();
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;

    private boolean loop = true;
    private float textSizePx;
    // Scroll position in rows: 0 centres item 0, 1 centres item 1, and so on.
    private float position;
    private float itemHeight;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragging;
    private boolean userScroll;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        centerPaint.setColor(0xFF313131);
        outerPaint.setColor(0xFFAFAFAF);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    /** Replaces the items; the selection goes back to the first one. */
    public void setItems(List<String> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        scroller.forceFinished(true);
        userScroll = false;
        position = 0;
        requestLayout();
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSizePx);
        outerPaint.setTextSize(textSizePx);
        itemHeight = textSizePx * LINE_SPACING;
        requestLayout();
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /** The wheel stops at the first and last item instead of wrapping around. */
    public void setNotLoop() {
        loop = false;
        position = clamp(position);
        invalidate();
    }

    public void setInitPosition(int index) {
        scroller.forceFinished(true);
        userScroll = false;
        int n = items.size();
        if (n == 0) {
            position = 0;
        } else {
            position = Math.max(0, Math.min(index, n - 1));
        }
        invalidate();
    }

    /** Index of the centred item (0 when there are no items). */
    public int getSelectedItem() {
        int n = items.size();
        if (n == 0) {
            return 0;
        }
        int i = Math.round(position);
        if (loop) {
            return ((i % n) + n) % n;
        }
        return Math.max(0, Math.min(i, n - 1));
    }

    public void setListener(OnItemSelectedListener l) {
        listener = l;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantH = (int) Math.ceil(itemHeight * VISIBLE_COUNT) + getPaddingTop() + getPaddingBottom();
        int wantW = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        for (String s : items) {
            wantW = Math.max(wantW, (int) Math.ceil(centerPaint.measureText(s == null ? "" : s))
                    + getPaddingLeft() + getPaddingRight());
        }
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = items.size();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float half = itemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, dividerPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, dividerPaint);
        if (n == 0 || itemHeight <= 0) {
            return;
        }
        int rowsEachSide = (int) Math.ceil(centerY / itemHeight) + 1;
        int first = (int) Math.floor(position) - rowsEachSide;
        int last = (int) Math.ceil(position) + rowsEachSide;
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int k = first; k <= last; k++) {
            int index;
            if (loop) {
                index = ((k % n) + n) % n;
            } else {
                if (k < 0 || k >= n) {
                    continue;
                }
                index = k;
            }
            float distance = k - position;   // in rows, 0 = centre
            float y = centerY + distance * itemHeight;
            String text = items.get(index) == null ? "" : items.get(index);
            if (Math.abs(distance) < 0.5f) {
                canvas.drawText(text, centerX, y + baselineShift, centerPaint);
            } else {
                // Rows fade out away from the centre.
                float fade = Math.max(0.2f, 1f - Math.abs(distance) / (VISIBLE_COUNT / 2f + 1));
                int base = outerPaint.getColor();
                outerPaint.setAlpha((int) (Color.alpha(base) * fade));
                canvas.drawText(text, centerX, y + baselineShift, outerPaint);
                outerPaint.setColor(base);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || items.isEmpty() || itemHeight <= 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                userScroll = false;
                lastY = downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    position = clamp(position - (y - lastY) / itemHeight);
                    invalidate();
                }
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
                userScroll = true;
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    float vy = velocityTracker.getYVelocity();
                    if (Math.abs(vy) > minFling) {
                        int start = Math.round(position * itemHeight);
                        int min = loop ? Integer.MIN_VALUE / 2 : 0;
                        int max = loop ? Integer.MAX_VALUE / 2 : Math.round((items.size() - 1) * itemHeight);
                        scroller.fling(0, start, 0, (int) -vy, 0, 0, min, max);
                        postInvalidateOnAnimation();
                    } else {
                        snap();
                    }
                } else {
                    // A tap on a row above or below the centre scrolls that row in.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    snapTo(Math.round(position) + rows);
                    performClick();
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    userScroll = true;
                    snap();
                }
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            position = clamp(scroller.getCurrY() / itemHeight);
            invalidate();
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void settle() {
        float target = clamp(Math.round(position));
        if (Math.abs(target - position) > 0.001f) {
            snapTo(Math.round(target));
            return;
        }
        position = target;
        if (userScroll) {
            userScroll = false;
            if (listener != null) {
                final int index = getSelectedItem();
                post(() -> listener.onItemSelected(index));
            }
        }
    }

    private void snap() {
        snapTo(Math.round(position));
    }

    private void snapTo(int row) {
        float target = clamp(row);
        int start = Math.round(position * itemHeight);
        int end = Math.round(target * itemHeight);
        userScroll = true;
        dragging = false;
        if (start == end) {
            position = target;
            settle();
            invalidate();
            return;
        }
        scroller.startScroll(0, start, 0, end - start, 200);
        postInvalidateOnAnimation();
    }

    private float clamp(float p) {
        if (loop || items.isEmpty()) {
            return items.isEmpty() ? 0 : p;
        }
        return Math.max(0, Math.min(p, items.size() - 1));
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
