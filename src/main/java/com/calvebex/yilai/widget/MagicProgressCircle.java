/*
 * Draws a circular progress ring and animates it between values. The constructor sets up two
 * stroke paints of the same width. setSmoothPercent clamps the target, then either jumps to it or
 * runs a ValueAnimator whose frames store the value in mPercent and invalidate. onDraw repaints
 * the arc from that shared field. A running animation is cancelled before a new one starts and
 * when the view leaves the window.
 */
package com.calvebex.yilai.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress ring: a grey track with the done part drawn over it clockwise from the top.
 */
public class MagicProgressCircle extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Filled fraction of the ring, 0..1, read by onDraw; written only through setPercent.
     */
    private float mPercent;
    /**
     * Last animator started, kept so a new call or a detach can cancel it.
     */
    private ValueAnimator mAnimator;

    public MagicProgressCircle(Context context) {
        this(context, null);
    }

    public MagicProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp in pixels: at density 2.0 the stroke is 12 px.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#FF5000"));
    }

    /**
     * Moves the ring to percent (0..1) over durationMillis; 0 or less sets it at once.
     */
    public void setSmoothPercent(float percent, long durationMillis) {
        // Clamped so the sweep never goes negative or past a full turn; 1.4 becomes 1 and -0.2
        // becomes 0.
        percent = Math.max(0f, Math.min(1f, percent));
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (durationMillis <= 0) {
            setPercent(percent);
            return;
        }
        // Starts from the value shown now, so a call made mid-animation carries on from where the
        // ring is.
        mAnimator = ValueAnimator.ofFloat(mPercent, percent);
        mAnimator.setDuration(durationMillis);
        mAnimator.addUpdateListener(animation -> setPercent((float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    private void setPercent(float percent) {
        mPercent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the rect's edge, so the rect is inset by half the stroke to keep
        // the ring inside the view.
        float half = mTrackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the square in the padded area: width 200, height 100 and no padding give size
        // 100 and left 50.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mRect, 0, 360, false, mTrackPaint);
        // -90 degrees starts at the top; mPercent 0.25 sweeps 90 degrees clockwise.
        canvas.drawArc(mRect, -90, 360 * mPercent, false, mProgressPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops update callbacks after the view is gone.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
