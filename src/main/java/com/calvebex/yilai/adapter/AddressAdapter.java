/*
 * Binds shipping address rows and sends delete, edit and check-mark taps to the base adapter's
 * item-child click listener. The check mark follows each item's isChoice flag. changeDefault
 * clears that flag on every row so a caller can mark a single new default.
 */
package com.calvebex.yilai.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.AddressListBean;

import java.util.List;

/**
 * 收货地址适配器
 */

public class AddressAdapter extends BaseQuickAdapter<AddressListBean.ListBean, BaseViewHolder> {

    private IListener iListener;

    public void setiListener(IListener iListener) {
        this.iListener = iListener;
    }

    public AddressAdapter(int layoutId, List<AddressListBean.ListBean> dataList) {
        super(layoutId, dataList);
    }


    @Override
    protected void convert(final BaseViewHolder helper, AddressListBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getMobile());
        // The four parts are joined with no separator.
        helper.setText(R.id.tv_address, item.getSheng() + item.getShi() + item.getQu() + item.getAddress());
        final ImageView cb = helper.getView(R.id.iv_cb);
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.tv_edt);
        helper.addOnClickListener(R.id.iv_cb);

        // Only isChoice == 1 shows the checked icon; any other value shows the unchecked one.
        if (item.getIsChoice() == 1) {
            //选中
            cb.setImageResource(R.mipmap.gou);
        } else {
            cb.setImageResource(R.mipmap.jinhuodan_xuanze_no);
        }


    }

    /**
     * 修改默认地址
     */
    public void changeDefault() {
        // Changes only the data and sends no notify, so rows keep their old icon until the adapter
        // is refreshed.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setIsChoice(0);
        }
    }

    /**
     * Two callbacks, each taking the adapter position of the row concerned.
     */
    public interface IListener {
        void setDefault(int position);

        void delReceiptInfo(int position);
    }


}
