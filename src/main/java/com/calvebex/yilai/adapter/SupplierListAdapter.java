/*
 * Renders a supplier's goods list: each row shows the thumbnail, name, listing state, stock, item
 * number, sold count, a class badge and a price. State and class codes are mapped to labels and to
 * the visibility of views. The price shown depends on a sale flag in user-info JSON stored in
 * shared preferences, which is parsed once per bound row. The row container and the delete button
 * are registered for child clicks.
 */
package com.calvebex.yilai.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.BAllGoodsListBean;
import com.calvebex.yilai.data.HomeUserInfoBean;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.widget.ImageUtil;

public class SupplierListAdapter extends BaseQuickAdapter<BAllGoodsListBean.ListBean, BaseViewHolder> {

    public SupplierListAdapter() {
        super(R.layout.item_supplier_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, BAllGoodsListBean.ListBean item) {
        helper.addOnClickListener(R.id.rl);
        helper.addOnClickListener(R.id.tv_del);
        ImageUtil.loadErrorImageView(item.getImage(), helper.getView(R.id.iv_thumb));

        helper.setText(R.id.tv_name, item.getName());

        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_del = helper.getView(R.id.tv_del);
        LinearLayout ll_state = helper.getView(R.id.ll_state);
        // States 0 and 1 show the status block and hide delete. State 2 hides the status block and
        // shows delete instead. Any other code leaves these views as the recycled holder last set
        // them.
        if (item.getState() == 0) {
            tv_state.setText("已上架");
            ll_state.setVisibility(View.VISIBLE);
            tv_del.setVisibility(View.GONE);
        } else if (item.getState() == 2) {
            tv_state.setText("待上架");
            ll_state.setVisibility(View.GONE);
            tv_del.setVisibility(View.VISIBLE);
        } else if (item.getState() == 1) {
            tv_state.setText("已下架");
            ll_state.setVisibility(View.VISIBLE);
            tv_del.setVisibility(View.GONE);
        }

        // An unlimited value of 0 shows a fixed label in place of the count; any other value
        // prints the stock number.
        if (item.getUnlimited() == 0) {
            helper.setText(R.id.tv_stock, "不限");
        } else {
            helper.setText(R.id.tv_stock, "" + item.getStock());
        }


        //货号
        if (TextUtils.isEmpty(item.getOneName())) {

            // With no first name only the goods number is shown. Otherwise the two are joined, so
            // a name A and a number 12 give A/-12.
            helper.setText(R.id.tv_oneName, item.getGoodsNo());
        } else {
            helper.setText(R.id.tv_oneName, item.getOneName() + "/" + "-" + item.getGoodsNo());
        }
        helper.setText(R.id.tv_sellCount, "" + item.getZhenShiSellCount());
        TextView tv_isClass = helper.getView(R.id.tv_isClass);

        // Class 1 sets its text and background but still hides the badge, so only classes 2 and 3
        // end up visible. Any other value hides it.
        if (item.getIsClass() == 1) {
            tv_isClass.setText("新品");
            tv_isClass.setBackgroundResource(R.drawable.shape_1_ff6060);
            tv_isClass.setVisibility(View.GONE);
        } else if (item.getIsClass() == 2) {
            tv_isClass.setText("特价");
            tv_isClass.setBackgroundResource(R.drawable.shape_2_54a1dc);
            tv_isClass.setVisibility(View.VISIBLE);
        } else if (item.getIsClass() == 3) {
            tv_isClass.setText("清仓");
            tv_isClass.setBackgroundResource(R.drawable.shape_3_ed985f);
            tv_isClass.setVisibility(View.VISIBLE);
        } else {
            tv_isClass.setVisibility(View.GONE);
        }

        TextView tv_sale = helper.getView(R.id.tv_sale);
        // The stored JSON is parsed on every bind. When the parse yields null, neither the price
        // label nor the price is set.
        String userInfoJson = SharePreUtil.getStringData("UserInfo2");
        HomeUserInfoBean homeUserInfoBean = new Gson().fromJson(userInfoJson, HomeUserInfoBean.class);
        if (homeUserInfoBean != null) {
            // Any exception while reading the business data is swallowed, leaving the label and
            // the price as they were.
            try {
                if (homeUserInfoBean.getAccountUserBusiness() != null) {
                    // A sale value of 1 shows the cost under the cost-price label; any other value
                    // shows the price under the wholesale label. An empty value leaves the price
                    // view unchanged.
                    if (homeUserInfoBean.getAccountUserBusiness().getSale() == 1) {
                        tv_sale.setText("成本价：");
                        if (!TextUtils.isEmpty(item.getCost())) {
                            helper.setText(R.id.tv_price, "￥" + item.getCost());
                        }
                    } else {
                        tv_sale.setText("批发价：");
                        if (!TextUtils.isEmpty(item.getPrice())) {
                            helper.setText(R.id.tv_price, "￥" + item.getPrice());
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

    }

}
