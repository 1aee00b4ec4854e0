/*
 * Binds the fragment's player and save button from the inflated root, failing if either id is
 * absent; unbind clears both fields and throws if called a second time.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;
import com.calvebex.yilai.widget.MyJzvdStd;

public class VideoPlayFragment_ViewBinding implements Unbinder {
    private VideoPlayFragment target;

    /**
     * Takes the root view explicitly; unlike the activity bindings, there is no overload based on
     * the window.
     */
    public VideoPlayFragment_ViewBinding(VideoPlayFragment target, View source) {
        this.target = target;

        target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoPlayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jzVideo = null;
        target.tvSave = null;
    }
}
