/*
 * Binds each purchase-cart entry to a row and lets the user tick or untick it. Each tick is sent
 * to the cart update endpoint first. Only after a successful reply does the local check flag flip,
 * the row redraw and a REFRESH_CART_MONEY event go out on RxBus. In the "完成" mode, rows with too
 * little stock or sold-out goods get a warning line. Sold-out rows also lose their tick.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.CartListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.widget.ImageUtil;

import java.util.ArrayList;
import com.calvebex.yilai.api.ConfigCode;

public class ShoppingCarAdapter extends BaseQuickAdapter<CartListBean.ListBean, BaseViewHolder> {
    /**
     * Display mode set by setType. Only the value "完成" turns on the stock and sold-out warnings in
     * convert.
     */
    private String msgType = "完成";
    public ShoppingCarAdapter() {
        super(R.layout.item_shopping_car_group, new ArrayList());
    }
    @Override
    protected void convert(BaseViewHolder helper, CartListBean.ListBean goods) {
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.iv_img);
        helper.addOnClickListener(R.id.ll_details);
        helper.setText(R.id.tv_name, goods.getName());
        helper.setText(R.id.tv_goodsNo, goods.getGoodsNo());
        //特殊服务属性显示
        if (goods.getAttributeName().size()>0){
            StringBuffer stringBuffer = new StringBuffer();
            for (int i=0; i<goods.getAttributeName().size(); i++){
                stringBuffer.append(goods.getAttributeName().get(i).getAttributeName()+":");
                for (int i2=0; i2<goods.getAttributeName().get(i).getSpecCart().size(); i2++){
                    stringBuffer.append(goods.getAttributeName().get(i).getSpecCart().get(i2).getSpecName()+"/"+goods.getAttributeName().get(i).getSpecCart().get(i2).getNum()+"件");
                }
                stringBuffer.append("\n");
            }
            helper.setText(R.id.tv_attr, stringBuffer.toString().substring(0, stringBuffer.toString().length()-1));
        } else {
            helper.setText(R.id.tv_attr, "");
        }
        helper.setText(R.id.tv_nums, "x"+String.valueOf(goods.getNums()));
        helper.setText(R.id.tv_price, "合计:￥"+String.valueOf(goods.getMoney()));
        helper.setText(R.id.tv_oldPrice, "￥"+String.valueOf(goods.getVipPrice()));
        ImageUtil.loadErrorImageView(goods.getImage1(), helper.getView(R.id.iv_img));

        //选择状态
        ImageView ivSelect = helper.getView(R.id.iv_select);

        TextView tvEdit = helper.getView(R.id.tv_edit);
        TextView tvMsg = helper.getView(R.id.tv_msg);
        // Holders are recycled, so clickability, the edit button and the warning line are reset on
        // every bind before the checks below.
        ivSelect.setClickable(true);
        tvEdit.setText("编辑");
        tvEdit.setBackgroundResource(0);
        tvMsg.setVisibility(View.GONE);
        // Check 1 shows the tick. Any other value shows the empty circle.
        if (goods.getCheck()==1){
            ivSelect.setImageResource(R.mipmap.gou);
        }else {
            ivSelect.setImageResource(R.mipmap.unselect);
        }
        // The sold-out check runs after the stock check. When both apply, the sold-out icon, text
        // and disabled tick win.
        if (msgType.equals("完成")){
            if (goods.getIsStock() == 0){
                ivSelect.setImageResource(R.mipmap.no_choose);
                tvMsg.setText("库存不足，请修改数量");
                tvMsg.setVisibility(View.VISIBLE);
            }
            // Sold-out rows cannot be ticked. Their edit label turns into a delete label on a grey
            // background.
            if (goods.getIsNull() == 1){
                ivSelect.setImageResource(R.mipmap.no_choose);
                ivSelect.setClickable(false);

                tvEdit.setTextColor(Color.parseColor("#333333"));
                tvEdit.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
                tvEdit.setText("已售馨(删除)");
                tvMsg.setText("商品已售罄");
                tvMsg.setVisibility(View.VISIBLE);
            }
        }

        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Computes the opposite of the current flag and sends it as check, for example 1
                // when the row is unticked.
                int check = 0;
                if (goods.getCheck() == 0){
                    check = 1;
                }else {
                    check = 0;
                }
                HttpParams params = new HttpParams();
                params.put("ids", goods.getId());
                params.put("check", check);
                params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                MyLogUtils.Log_e("ids=" + goods.getId() + ", check=" + check);
                // Disables the tick until the reply arrives, so repeated taps do not send
                // overlapping requests. Both callbacks enable it again.
                ivSelect.setClickable(false);
                // The request is tagged with this click listener.
                OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/goods/cart/updateIds")
                        .tag(this)
                        .params(params)
                        .execute(new JsonCallback<LjbResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                try {
                                    ivSelect.setClickable(true);
                                    // Flips the local flag only after the server accepts, so the
                                    // icon never shows a state the server rejected.
                                    if (goods.getCheck()==0){
                                        goods.setCheck(1);
                                    }else {
                                        goods.setCheck(0);
                                    }
                                    // Finds the row by identity in the current data. If the list
                                    // was replaced meanwhile, indexOf returns -1 and nothing is
                                    // redrawn. Header rows are added because notifyItemChanged
                                    // counts them. For example, with one header, item 2 is adapter
                                    // position 3.
                                    int pos = getData().indexOf(goods);
                                    if (pos >= 0) {
                                        notifyItemChanged(pos + getHeaderLayoutCount());
                                    }
                                    // Posts the event so a listener elsewhere can recompute the
                                    // cart total after the change.
                                    RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_CART_MONEY));
                                } catch (Exception e) {
                                    MyLogUtils.Log_e("错误>" + e.getMessage());
                                }
                            }
                            @Override
                            public void onError(Response<LjbResponse<Object>> response) {
                                // On failure the local flag stays as it was. The tick is enabled
                                // again and the error message is passed to ApiOnSuccessMsg.
                                super.onError(response);
                                ivSelect.setClickable(true);
                                ApiOnSuccessMsg.onError( response.getException().getMessage());
                            }
                        });
            }
        });
    }
    /**
     * Stores the mode and rebinds every row, so warnings appear or disappear at once.
     */
    public void setType(String type) {
        msgType = type;
        notifyDataSetChanged();
    }
}
