package com.weigan.loopview;

/**
 * Replacement for the LoopView library (not served by Maven Central), written from the app's
 * callers: told the index of the centred item once the wheel settles after a user scroll.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
