/*
 * Binds a SupplierAddGoodsActivity to its layout by looking up each view it needs in a source view
 * tree and storing it in the activity's fields. Clickable views also get a debouncing click
 * listener that passes every tap to the activity's single onClick(View) method. Each clickable
 * view is also held in a field of this object, so that unbind() can later remove its listener.
 * unbind() clears the activity's view fields and these references, and it may run only once per
 * instance. The activity's layout must contain every id used here, because ButterKnife's required
 * lookups throw when a view is missing or has the wrong type.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvebex.yilai.R;

/**
 * Holds the bound activity plus one reference per clickable view; the constructor fills both and
 * unbind() empties both.
 */
public class SupplierAddGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() reads it to detect a second call.
     */
    private SupplierAddGoodsActivity target;

    /**
     * One field for each of the nineteen views that get a click listener, kept only so unbind()
     * can detach those listeners; each is assigned once in the constructor and nulled in unbind().
     */
    private View view7f0801d2;
    private View view7f0801b4;
    private View view7f0801b3;
    private View view7f080189;
    private View view7f08018d;
    private View view7f080412;
    private View view7f08048f;
    private View view7f080177;
    private View view7f0801f8;
    private View view7f0801ff;
    private View view7f0801fa;
    private View view7f0801fd;
    private View view7f0801fe;
    private View view7f0801f6;
    private View view7f08018a;
    private View view7f0801fb;
    private View view7f0801fc;
    private View view7f08020d;
    private View view7f080196;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs, or the required lookups fail.
     */
    public SupplierAddGoodsActivity_ViewBinding(SupplierAddGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source can be any view whose subtree holds all the ids below; lookups stop at the first
     * missing or mistyped view, and that exception leaves the activity only partly bound.
     */
    public SupplierAddGoodsActivity_ViewBinding(final SupplierAddGoodsActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view, so a value assigned to it is only valid
        // until the next lookup replaces it.
        View view;
        // These views are only assigned to fields; they get no listener and are not kept here, so
        // unbind() only nulls the activity field for them.
        target.txtDefaultTitle = Utils.findRequiredViewAsType(source, R.id.txt_default_title, "field 'txtDefaultTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'etName'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_Price, "field 'etPrice'", EditText.class);
        target.etOldPrice = Utils.findRequiredViewAsType(source, R.id.et_OldPrice, "field 'etOldPrice'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_Weight, "field 'etWeight'", EditText.class);
        target.tvLabelId = Utils.findRequiredViewAsType(source, R.id.tv_labelId, "field 'tvLabelId'", TextView.class);
        target.tvStorehouseId = Utils.findRequiredViewAsType(source, R.id.tv_storehouseId, "field 'tvStorehouseId'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_Tag, "field 'tvTag'", TextView.class);
        target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_Attr, "field 'tvAttr'", TextView.class);
        target.tvTotalInventory = Utils.findRequiredViewAsType(source, R.id.textTotalInventory, "field 'tvTotalInventory'", TextView.class);
        target.tvViewSize = Utils.findRequiredViewAsType(source, R.id.tv_ViewSize, "field 'tvViewSize'", TextView.class);
        target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_Inventory, "field 'tvInventory'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.tvReferSize = Utils.findRequiredViewAsType(source, R.id.tv_ReferSize, "field 'tvReferSize'", TextView.class);
        // Views that are both a field and a click source are found untyped first and then cast.
        // The description string names both the field and the method, so a failure message points
        // to each.
        view = Utils.findRequiredView(source, R.id.iv_unlimited, "field 'ivUnlimited' and method 'onClick'");
        target.ivUnlimited = Utils.castView(view, R.id.iv_unlimited, "field 'ivUnlimited'", ImageView.class);
        // Keeping the untyped view here, separate from the activity field, lets unbind() reach it
        // even after the activity field is nulled.
        view7f0801d2 = view;
        // DebouncingOnClickListener filters out rapid repeat taps before doClick runs, so a quick
        // double tap should not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same onClick. The tapped view
                // passed in is the only thing that tells the sources apart, so onClick must branch
                // on it.
                target.onClick(v);
            }
        });
        // Uses the same find, cast, store and listen steps as above, for the reduce image.
        view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onClick'");
        target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
        view7f0801b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend' and method 'onClick'");
        target.ivRecommend = Utils.castView(view, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
        view7f0801b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_Warn, "field 'ivWarn' and method 'onClick'");
        target.ivWarn = Utils.castView(view, R.id.iv_Warn, "field 'ivWarn'", ImageView.class);
        view7f080189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The video image and its container are plain fields with no listener; only the add-video
        // image below is clickable.
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onClick'");
        target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
        view7f08018d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The RecyclerView is only bound here; its adapter and layout manager are not set in this
        // class.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_Size, "field 'tvSize'", TextView.class);
        // The add and keep text views are both fields and click sources, so they follow the
        // cast-and-store steps.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        view7f080412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_keep, "field 'tvKeep' and method 'onClick'");
        target.tvKeep = Utils.castView(view, R.id.tv_keep, "field 'tvKeep'", TextView.class);
        view7f08048f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvSale is the last plain field; all views after it are click sources with no activity
        // field.
        target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
        // Click-only views are never cast or assigned to the activity. The field here is the only
        // lasting reference to them, and the description mentions only the method.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        view7f080177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The ll_ rows below are click-only containers whose taps also go to onClick.
        view = Utils.findRequiredView(source, R.id.ll_Classify, "method 'onClick'");
        view7f0801f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Warehouse, "method 'onClick'");
        view7f0801ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ColorSize, "method 'onClick'");
        view7f0801fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Size, "method 'onClick'");
        view7f0801fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_TagIds, "method 'onClick'");
        view7f0801fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Attr, "method 'onClick'");
        view7f0801f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This iv_add is a different id from iv_add_video above, so it keeps its own field and
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        view7f08018a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Inventory, "method 'onClick'");
        view7f0801fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ReferSize, "method 'onClick'");
        view7f0801fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_class, "method 'onClick'");
        view7f08020d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The close image is the last binding; once the constructor returns, all nineteen
        // listeners are attached.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view7f080196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor: it empties the activity's view fields, then detaches each
     * listener, and leaves this instance unusable.
     */
    @Override
    public void unbind() {
        // Copies target into a local because the field is cleared before the activity's fields are
        // nulled.
        SupplierAddGoodsActivity target = this.target;
        // A second unbind() finds target already null and throws instead of reaching the view
        // fields, which would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the instance as unbound even if a later step throws.
        this.target = null;

        // Nulling these fields drops the activity's references to the view tree; code in the
        // activity that runs after unbind() must expect them to be null.
        target.txtDefaultTitle = null;
        target.etName = null;
        target.etPrice = null;
        target.etOldPrice = null;
        target.etContent = null;
        target.etWeight = null;
        target.tvLabelId = null;
        target.tvStorehouseId = null;
        target.tvTag = null;
        target.tvAttr = null;
        target.tvTotalInventory = null;
        target.tvViewSize = null;
        target.tvInventory = null;
        target.tvClass = null;
        target.tvReferSize = null;
        target.ivUnlimited = null;
        target.ivReduce = null;
        target.ivRecommend = null;
        target.ivWarn = null;
        target.ivVideo = null;
        target.rlVideo = null;
        target.ivAddVideo = null;
        target.rv = null;
        target.tvSize = null;
        target.tvAdd = null;
        target.tvKeep = null;
        target.tvSale = null;

        // Each listener is an anonymous class holding the final target. Setting the listener to
        // null breaks the link from the view back to the activity, and nulling the field releases
        // the view here.
        view7f0801d2.setOnClickListener(null);
        view7f0801d2 = null;
        view7f0801b4.setOnClickListener(null);
        view7f0801b4 = null;
        view7f0801b3.setOnClickListener(null);
        view7f0801b3 = null;
        view7f080189.setOnClickListener(null);
        view7f080189 = null;
        view7f08018d.setOnClickListener(null);
        view7f08018d = null;
        view7f080412.setOnClickListener(null);
        view7f080412 = null;
        view7f08048f.setOnClickListener(null);
        view7f08048f = null;
        view7f080177.setOnClickListener(null);
        view7f080177 = null;
        view7f0801f8.setOnClickListener(null);
        view7f0801f8 = null;
        view7f0801ff.setOnClickListener(null);
        view7f0801ff = null;
        view7f0801fa.setOnClickListener(null);
        view7f0801fa = null;
        view7f0801fd.setOnClickListener(null);
        view7f0801fd = null;
        view7f0801fe.setOnClickListener(null);
        view7f0801fe = null;
        view7f0801f6.setOnClickListener(null);
        view7f0801f6 = null;
        view7f08018a.setOnClickListener(null);
        view7f08018a = null;
        view7f0801fb.setOnClickListener(null);
        view7f0801fb = null;
        view7f0801fc.setOnClickListener(null);
        view7f0801fc = null;
        view7f08020d.setOnClickListener(null);
        view7f08020d = null;
        // Setting the listener to null must come before the field is nulled, because it is called
        // through that field.
        view7f080196.setOnClickListener(null);
        view7f080196 = null;
    }
}
