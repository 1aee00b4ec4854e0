/*
 * Binds VideoPlayActivity's tab strip, pager and back button from a root view, and undoes the
 * binding in unbind. The constructor looks up each id under the root and assigns the two widgets
 * to the activity's fields. It routes back-button clicks to the activity's onClick through a
 * debouncing listener. unbind may run only once; it clears the fields and detaches the listener.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calvebex.yilai.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    /**
     * Kept so unbind can detach the click listener from the back button.
     */
    private View view7f08016f;

    /**
     * Uses the window's decor view as the search root, so the ids resolve anywhere in the
     * activity's layout.
     */
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tran_tab, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.imageBack, "method 'onClick'");
        view7f08016f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VideoPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        view7f08016f.setOnClickListener(null);
        view7f08016f = null;
    }
}
