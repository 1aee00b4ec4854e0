/*
 * Carries a single int, first_app, which is 0 when it was never set.
 */
package com.calvebex.yilai.data;

public class UpdateAndroidOnlineBean {
    private int first_app;

    public int getFirst_app() {
        return first_app;
    }

    public void setFirst_app(int first_app) {
        this.first_app = first_app;
    }
}
