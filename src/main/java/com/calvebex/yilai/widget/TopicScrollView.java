package com.calvebex.yilai.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll container of the goods detail page. It is a NestedScrollView so the RecyclerViews inside
 * scroll along with it.
 */
public class TopicScrollView extends NestedScrollView {

    public TopicScrollView(Context context) {
        super(context);
    }

    public TopicScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
