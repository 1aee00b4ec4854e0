// Replacement for SmartRefreshLayout 1.x (not served by Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content child. Pulling down past a threshold while the content cannot scroll up
 * fires onRefresh; pulling up while it cannot scroll down fires onLoadMore (once a load-more
 * listener is set). The content follows the finger (damped) and springs back on release; each
 * state lasts until finishRefresh()/finishLoadMore().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final float DAMPING = 0.5f;

    private final int touchSlop;
    private final float threshold;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMoreData;

    private float downY;
    private boolean dragging;
    private int dragDirection; // 1 pulling down, -1 pulling up

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // This only clears the flag. The library also animates its header closed here, but this
        // stub draws no header and the content has already sprung back.
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loadingMore = false;
        return this;
    }

    /** True stops pulling up for more until it is set false again. */
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View target = scrollTarget();
                if (dy > touchSlop && canPullDown() && (target == null || !target.canScrollVertically(-1))) {
                    startDrag(1, ev.getY());
                } else if (dy < -touchSlop && canPullUp() && (target == null || !target.canScrollVertically(1))) {
                    startDrag(-1, ev.getY());
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && canPullDown()) startDrag(1, ev.getY());
                    else if (dy < -touchSlop && canPullUp()) startDrag(-1, ev.getY());
                }
                if (dragging) {
                    float offset = (ev.getY() - downY) * DAMPING;
                    offset = dragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset);
                    setContentOffset(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float offset = (ev.getY() - downY) * DAMPING;
                    // Unlike the library, which keeps its header or footer in view until
                    // finishRefresh() or finishLoadMore(), this stub springs the content back at
                    // once on release, even while the refresh or load runs.
                    springBack();
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) >= threshold) {
                        if (dragDirection > 0) fireRefresh();
                        else fireLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canPullDown() {
        return refreshListener != null && !refreshing;
    }

    private boolean canPullUp() {
        return loadMoreListener != null && !loadingMore && !noMoreData;
    }

    private void startDrag(int direction, float y) {
        dragging = true;
        dragDirection = direction;
        downY = y;
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
    }

    private void fireRefresh() {
        refreshing = true;
        refreshListener.onRefresh(this);
    }

    private void fireLoadMore() {
        loadingMore = true;
        loadMoreListener.onLoadMore(this);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void setContentOffset(float offset) {
        View content = content();
        if (content != null) content.setTranslationY(offset);
    }

    private void springBack() {
        View content = content();
        if (content != null) content.animate().translationY(0).setDuration(200).start();
    }

    /** The content if it scrolls, otherwise the first scrolling view inside it. */
    private View scrollTarget() {
        View content = content();
        if (content == null) return null;
        View found = findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
