package com.calvebex.yilai.utils;

import android.view.View;

/**
 * Shows or hides a floating bar (the home list's search bar) as the list scrolls.
 */
public class ViewVisibilityOrGone {

    private final View view;

    public ViewVisibilityOrGone(View view) {
        this.view = view;
    }

    /**
     * true shows the bar, false hides it; a call that changes nothing does nothing.
     */
    public void setCurrentMove(boolean show) {
        if (view == null) {
            return;
        }
        int visibility = show ? View.VISIBLE : View.GONE;
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
