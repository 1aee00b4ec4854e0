/*
 * Connects EditGoodsActivity's text, edit, image, list and layout fields to their views and routes
 * every clickable view to the activity's single onClick. Some views only fill a field, some are
 * clickable and also stored in a field, and some are clickable with no field on the activity. Each
 * clickable view is kept in its own field here so unbind can remove its listener. The constructor
 * does all lookups at once; unbind reverses them, leaving the activity's fields null, and may run
 * only once.
 */
package com.calvebex.yilai.activity.boss;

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

public class EditGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind. Its becoming null is what marks the bindings as cleared.
     */
    private EditGoodsActivity target;

    /**
     * One field per clickable view, named as they stand. Each is assigned in the constructor and
     * read again in unbind, and nothing else uses them.
     */
    private View view2131231186;
    private View view2131231156;
    private View view2131231155;
    private View view2131231113;
    private View view2131231117;
    private View view2131231762;
    private View view2131231887;
    private View view2131231095;
    private View view2131231224;
    private View view2131231231;
    private View view2131231226;
    private View view2131231230;
    private View view2131231222;
    private View view2131231229;
    private View view2131231114;
    private View view2131231227;
    private View view2131231228;
    private View view2131231245;
    private View view2131231126;

    public EditGoodsActivity_ViewBinding(EditGoodsActivity target) {
        // Uses the decor view as the search root, so the lookups below cover the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public EditGoodsActivity_ViewBinding(final EditGoodsActivity target, View source) {
        this.target = target;

        // Reused scratch reference for each lookup that needs both a listener and possibly a
        // field, so only one find per view is made.
        View view;
        // Field-only bindings: each is looked up and cast in one step and gets no listener. A
        // missing view or wrong type raises an error naming the field.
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
        // Field tvTotalInventory is bound to id textTotalInventory, unlike the tv_ prefix used for
        // its neighbours. Renaming either side must keep this pair in step.
        target.tvTotalInventory = Utils.findRequiredViewAsType(source, R.id.textTotalInventory, "field 'tvTotalInventory'", TextView.class);
        target.tvViewSize = Utils.findRequiredViewAsType(source, R.id.tv_ViewSize, "field 'tvViewSize'", TextView.class);
        target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_Inventory, "field 'tvInventory'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        target.tvReferSize = Utils.findRequiredViewAsType(source, R.id.tv_ReferSize, "field 'tvReferSize'", TextView.class);
        // Views that are both a field and a click target are found once, then cast separately. The
        // listener is attached to the same uncast view that is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_unlimited, "field 'ivUnlimited' and method 'onClick'");
        target.ivUnlimited = Utils.castView(view, R.id.iv_unlimited, "field 'ivUnlimited'", ImageView.class);
        view2131231186 = view;
        // DebouncingOnClickListener calls doClick, which hands the clicked view to the activity's
        // shared onClick. That method must therefore switch on the view id to know which control
        // was pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onClick'");
        target.ivReduce = Utils.castView(view, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
        view2131231156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend' and method 'onClick'");
        target.ivRecommend = Utils.castView(view, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
        view2131231155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_Warn, "field 'ivWarn' and method 'onClick'");
        target.ivWarn = Utils.castView(view, R.id.iv_Warn, "field 'ivWarn'", ImageView.class);
        view2131231113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The video-add image follows the same pattern as the image controls above: it is cast to
        // ImageView for its field and its view is kept for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onClick'");
        target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
        view2131231117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These field-only lookups are interleaved with the clickable ones. Each lookup is
        // independent of the others, so their order here has no effect on the result.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_Size, "field 'tvSize'", TextView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        // The add and keep text views are both fields and click targets. Their views are kept in
        // view2131231762 and view2131231887 for unbind.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        view2131231762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_keep, "field 'tvKeep' and method 'onClick'");
        target.tvKeep = Utils.castView(view, R.id.tv_keep, "field 'tvKeep'", TextView.class);
        view2131231887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
        // From here on, each view only takes a click listener and sets no field on the activity.
        // The field in this class is the sole reference used to detach it later.
        view = Utils.findRequiredView(source, R.id.img_default_return, "method 'onClick'");
        view2131231095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ll_ containers are wired exactly like the buttons, so a tap anywhere on such a
        // container reaches the same onClick with that container's id.
        view = Utils.findRequiredView(source, R.id.ll_Classify, "method 'onClick'");
        view2131231224 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Warehouse, "method 'onClick'");
        view2131231231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ColorSize, "method 'onClick'");
        view2131231226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_TagIds, "method 'onClick'");
        view2131231230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Attr, "method 'onClick'");
        view2131231222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Size, "method 'onClick'");
        view2131231229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_add is clickable only, unlike the other image controls, which the activity also
        // reaches through fields.
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        view2131231114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Inventory, "method 'onClick'");
        view2131231227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ReferSize, "method 'onClick'");
        view2131231228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_class, "method 'onClick'");
        view2131231245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last binding. Any view added to the layout with a click handler needs its own field,
        // lookup and listener here, plus matching lines in unbind.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131231126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditGoodsActivity target = this.target;
        // A second call finds the target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its view references. Any activity code running after
        // unbind will see null for all of them.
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
        target.ivAddVideo = null;
        target.rv = null;
        target.tvSize = null;
        target.ivVideo = null;
        target.rlVideo = null;
        target.tvAdd = null;
        target.tvKeep = null;
        target.tvSale = null;

        // Each kept view loses its listener before its field is cleared, in the same order the
        // constructor attached them. A view missed here would keep calling into the activity.
        view2131231186.setOnClickListener(null);
        view2131231186 = null;
        view2131231156.setOnClickListener(null);
        view2131231156 = null;
        view2131231155.setOnClickListener(null);
        view2131231155 = null;
        view2131231113.setOnClickListener(null);
        view2131231113 = null;
        view2131231117.setOnClickListener(null);
        view2131231117 = null;
        // view2131231762 and view2131231095 carry the same names as fields in
        // ChooseSizeActivity_ViewBinding and are bound to tv_add and img_default_return there too.
        // Each class still has its own separate copy.
        view2131231762.setOnClickListener(null);
        view2131231762 = null;
        view2131231887.setOnClickListener(null);
        view2131231887 = null;
        view2131231095.setOnClickListener(null);
        view2131231095 = null;
        view2131231224.setOnClickListener(null);
        view2131231224 = null;
        view2131231231.setOnClickListener(null);
        view2131231231 = null;
        view2131231226.setOnClickListener(null);
        view2131231226 = null;
        view2131231230.setOnClickListener(null);
        view2131231230 = null;
        view2131231222.setOnClickListener(null);
        view2131231222 = null;
        view2131231229.setOnClickListener(null);
        view2131231229 = null;
        view2131231114.setOnClickListener(null);
        view2131231114 = null;
        view2131231227.setOnClickListener(null);
        view2131231227 = null;
        view2131231228.setOnClickListener(null);
        view2131231228 = null;
        view2131231245.setOnClickListener(null);
        view2131231245 = null;
        // Last clickable view released. After this, nothing in this binding refers to either the
        // activity or its views.
        view2131231126.setOnClickListener(null);
        view2131231126 = null;
    }
}
