/*
 * Binds devices to rows holding a name and a connect button whose label and background follow
 * bean.isSet(). The button is a child click target, so the host handles connect taps by view id.
 */
package com.calvebex.yilai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BlueBean;

public class BluetoothItemAdapter extends BaseQuickAdapter<BlueBean, BaseViewHolder> {

    public BluetoothItemAdapter() {
        super(R.layout.bluetooth_device_name_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlueBean bean) {
        helper.addOnClickListener(R.id.tv_add);
        helper.setText(R.id.tv_name, bean.getName());

        TextView tv_add = helper.getView(R.id.tv_add);
        // Both branches set the text and the background, so a recycled row never keeps another
        // device's state.
        if (bean.isSet()) {
            tv_add.setText("已连接");
            tv_add.setBackgroundResource(R.drawable.solid_ff0000_5_bg);
        } else {
            tv_add.setText("连接");
            tv_add.setBackgroundResource(R.drawable.solid_333333_5_bg);
        }

    }

}
