package com.calvebex.yilai.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.ReferSizeBean;

/**
 * Reference sizes: one row per size with its name and editable minimum and maximum, written back
 * to the bean as typed. BottomCKCCDialog checks them on confirm.
 */
public class BottomCKCCAdapter extends BaseQuickAdapter<ReferSizeBean, BaseViewHolder> {

    public BottomCKCCAdapter() {
        super(R.layout.item_ckcc_size);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReferSizeBean item) {
        helper.setText(R.id.tv_name, item.getName());
        bind(helper.getView(R.id.et_min), item.getMinNum(), new TextChanged() {
            @Override
            public void onChanged(String text) {
                item.setMinNum(text);
            }
        });
        bind(helper.getView(R.id.et_max), item.getMaxNum(), new TextChanged() {
            @Override
            public void onChanged(String text) {
                item.setMaxNum(text);
            }
        });
    }

    /**
     * Shows value in the box and reports every edit. A recycled row still carries the watcher of
     * its previous item: it goes before setText.
     */
    private void bind(EditText editText, String value, final TextChanged changed) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.setText(value == null ? "" : value);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changed.onChanged(s.toString().trim());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    private interface TextChanged {
        void onChanged(String text);
    }
}
