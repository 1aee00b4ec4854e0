/*
 * Drives a checkout screen for cart items passed in the intent: it shows the goods and subtotal,
 * loads the chosen address, fetches and prices freight options, and checks the account balance
 * before the user submits. Data flows as a chain: initView calls getAddress, whose result calls
 * getFreight, which auto-selects the first option and calls doFreight to update the freight amount
 * and total. getInfo runs on every resume to refresh the balance and address flag. Submitting runs
 * postOrder, then doPay, which hands off to Alipay (result in mHandler), WeChat Pay (result
 * arrives as a WX_PAY event) or completes a balance payment directly. The fields addressId,
 * freightId and payType carry the user's choices between these requests, and isPay or isOrder make
 * onResume leave for the order list.
 */
package com.calvebex.yilai.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.OrderSureGoodsAdapter;
import com.calvebex.yilai.alipay.AilPay;
import com.calvebex.yilai.alipay.PayResult;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.AddressListBean;
import com.calvebex.yilai.data.CartListBean;
import com.calvebex.yilai.data.FirstAddressBean;
import com.calvebex.yilai.data.FreightAmountBean;
import com.calvebex.yilai.data.FreightListBean;
import com.calvebex.yilai.data.HomeUserInfoBean;
import com.calvebex.yilai.data.PayBean;
import com.calvebex.yilai.data.SaveOrderBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomChooseDialog;
import com.calvebex.yilai.dialog.BottomOrderDatailDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.AppManager;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.wxapi.WXpayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.calvebex.yilai.api.ConfigCode;

/**
 * <p>
 * 功能: 确认订单
 */
public class OrderSureActivity extends EventActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView rvGoods;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    /**
     * Holds the freight amount as plain numeric text; initView and doFreight parse it as a double,
     * so the layout's initial text must already be a number.
     */
    @BindView(R.id.tv_freightAmount)
    TextView tvFreightAmount;
    /**
     * Total shown to the user, computed as subtotal plus freight, and parsed back as a double when
     * the balance is compared with it.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.iv_money)
    ImageView ivMoney;
    @BindView(R.id.rl_choose_address)
    RelativeLayout rlChooseAddress;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    /**
     * Goods subtotal, taken as text from the "_money" extra and parsed as a double for every
     * total.
     */
    @BindView(R.id.tv_money2)
    TextView tvMoney2;

    private OrderSureGoodsAdapter carAdapter;
    /**
     * Cart items parsed from the "_data" extra; postOrder and doFreight build their id and
     * quantity lists from it.
     */
    private List<CartListBean.ListBean> beanList = new ArrayList<>();
    /**
     * Names shown by the freight dialog, index-aligned with freightList; a pick is mapped back to
     * its id by matching the name.
     */
    private List<String> strFreightList = new ArrayList<>();
    /**
     * Display labels built by getAddressList as region plus street, a dash, then the recipient
     * name.
     */
    private List<String> strAddressList = new ArrayList<>();
    private List<FreightListBean> freightList = new ArrayList<>();
    private List<AddressListBean.ListBean> addressList = new ArrayList<>();

    /**
     * "-1" means no address has been chosen yet; the freight click checks for it before opening
     * the dialog.
     */
    private String addressId = "-1";
    /**
     * "0" selects Alipay, "1" WeChat Pay and "2" balance; the same string is sent to both the
     * order and the pay request.
     */
    private String payType = "0";
    /**
     * Null until freight options load; set to the first option by getFreight or to the user's pick
     * in the freight dialog.
     */
    private String freightId;
    /**
     * Balance as text from getInfo; stays null until the first successful response.
     */
    private String mBalance;
    /**
     * True only when the parsed balance is at least the parsed total; gates selecting payType "2".
     */
    private boolean isUserYE = false;
    /**
     * Set by the WX_PAY event or by the Alipay handler; once true, the next onResume leaves for
     * the order list.
     */
    private boolean isPay = false;
    /**
     * Set as soon as the pay request returns data, so returning to this screen after any payment
     * attempt opens the order list.
     */
    private boolean isOrder = false;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("订单确认页面");
        return R.layout.activity_order_sure;
    }

    /**
     * Handles bus events: WX_PAY only flags the payment, REFRESH_ADDRESS refetches the chosen
     * address and applies the address carried in the event, and REFRESH_ADD_ADDRESS reloads
     * through getAddress.
     */
    @Override
    public void initEvent(MessageEvent event) {
        if (event.getEventCode() == ConfigCode.WX_PAY) {
            // Only flags the result; the navigation itself happens in onResume once this screen is
            // shown again.
            isPay = true;
        }
        if (event.getEventCode() == ConfigCode.REFRESH_ADDRESS) {
            HttpParams params = new HttpParams();
            params.put("sessionId", SharePreUtil.getStringData("sessionId"));

            OkGo.<LjbResponse<FirstAddressBean>>get("https://api.shop.example/api/address/getByChoice")
                    .tag(this)
                    .params(params)
                    .execute(new JsonCallback<LjbResponse<FirstAddressBean>>() {
                        @Override
                        public void onSuccess(Response<LjbResponse<FirstAddressBean>> response) {
                            if (OrderSureActivity.this.isFinishing()) {
                                return;
                            }
                            // Non-null data means an address exists, so the address block is
                            // shown; otherwise the add-address prompt is shown with a toast.
                            if (response.body().getData() != null) {
                                rlChooseAddress.setVisibility(View.VISIBLE);
                                llNoAddress.setVisibility(View.GONE);
                                // A "返回" payload carries no address, so only the layout visibility
                                // is updated and freight is not recalculated.
                                if (event.getData().toString().equals("返回")) {
                                    return;
                                }
                                // The event data is the JSON of an address list entry; its id
                                // replaces addressId and its fields fill the address block before
                                // freight is reloaded.
                                AddressListBean.ListBean bean = new Gson().fromJson(event.getData().toString(), AddressListBean.ListBean.class);
                                addressId = bean.getId() + "";
                                tvName.setText(bean.getName() + "(" + bean.getMobile() + ")");
                                tvAddressName.setText(bean.getSheng() + bean.getShi() + bean.getQu() + bean.getAddress());
                                //运费
                                getFreight(bean.getId() + "");
                            } else {
                                ToastUtils.showShort("你还没有设置默认地址");
                                rlChooseAddress.setVisibility(View.GONE);
                                llNoAddress.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Response<LjbResponse<FirstAddressBean>> response) {
                            super.onError(response);
                            ApiOnSuccessMsg.onError(response.getException().getMessage());
                        }
                    });
        } else if (event.getEventCode() == ConfigCode.REFRESH_ADD_ADDRESS) {
            // A newly added address is picked up by rerunning the same load that initView uses.
            getAddress();
        }
    }

    /**
     * Fills the static parts of the screen and starts the address and freight chain; the total
     * computed here includes only the layout's initial freight value until doFreight replaces it.
     */
    @Override
    protected void initView() {
        txtDefaultTitle.setText("订单确认");
        tvMoney2.setText(getIntent().getStringExtra("_money"));
        // With "_money" of "120.5" and a freight text of "0", the sum is 120.5 and the total shows
        // "120.5"; the string concatenation comes after the double addition.
        tvMoney.setText(Double.parseDouble(tvMoney2.getText().toString()) + Double.parseDouble(tvFreightAmount.getText().toString()) + "");
        beanList = new Gson().fromJson(getIntent().getStringExtra("_data"), new TypeToken<List<CartListBean.ListBean>>() {
        }.getType());
        MyLogUtils.Log_e("下单列表>" + new Gson().toJson(beanList));
        int num = 0;
        // Sums the quantity of every cart item; items with nums 2 and 3 show "5".
        for (int i = 0; i < beanList.size(); i++) {
            num += beanList.get(i).getNums();
        }
        tvNums.setText(num + "");
        carAdapter = new OrderSureGoodsAdapter();
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvGoods.setAdapter(carAdapter);
        carAdapter.setNewData(beanList);
        // Alipay is the default channel, so payType is "0" until the user picks another.
        selectPayType("0");
        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view1, int position) {
                // Rapid repeat clicks on the same view id, as reported by AntiShake.check, are
                // ignored.
                if (AntiShake.check(view1.getId())) {
                    return;
                }
                switch (view1.getId()) {
                    case R.id.ll:
                        // Tapping the goods strip opens a bottom dialog listing the full beanList.
                        BottomOrderDatailDialog dialog = new BottomOrderDatailDialog(OrderSureActivity.this, R.style.bottomDialog, beanList);
                        dialog.show();
                        break;
                }
            }
        });

        // Must come after setNewData, because getFreight builds its request from the adapter's
        // data.
        getAddress();
    }

    /**
     * Loads the first page of up to 30 addresses into addressList and rebuilds their display
     * labels in strAddressList.
     */
    private void getAddressList() {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("pageNumber", 1);
        params.put("pageSize", 30);

        OkGo.<LjbResponse<AddressListBean>>get("https://api.shop.example/api/address/page")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<AddressListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<AddressListBean>> response) {
                        if (OrderSureActivity.this.isFinishing()) {
                            return;
                        }
                        // Cleared first so a repeated load does not append duplicate labels.
                        strAddressList.clear();

                        addressList = response.body().getData().getList();

                        for (int i = 0; i < response.body().getData().getList().size(); i++) {
                            strAddressList.add(response.body().getData().getList().get(i).getSheng()
                                    + response.body().getData().getList().get(i).getShi()
                                    + response.body().getData().getList().get(i).getQu()
                                    + response.body().getData().getList().get(i).getAddress()
                                    + "-"
                                    + response.body().getData().getList().get(i).getName());
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<AddressListBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPay || isOrder) {
            startActivity(OrderListActivity.class, null);
            AppManager.getAppManager().finishActivity(OrderSureActivity.class);
            AppManager.getAppManager().finishActivity(CartActivity.class);
            AppManager.getAppManager().finishActivity(GoodDetailsActivity.class);
        } else {
            getInfo();
        }
    }

    /**
     * Routes the screen's clicks; each handled id is listed in the annotation and rapid repeats
     * are dropped by AntiShake.
     */
    @OnClick({R.id.img_default_return, R.id.ll_money_pay, R.id.rl_choose_address, R.id.ll_wx_pay,
            R.id.ll_ali_pay, R.id.tv_freight, R.id.tv_add, R.id.ll_no_address})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_no_address:
            case R.id.rl_choose_address:
                // isAddress of 0, set by getInfo and 0 before it answers, sends the user to add an
                // address, passing a null ListBean, instead of the picker.
                if (isAddress == 0) {
                    Intent intent = new Intent(this, AddAddressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ListBean", null);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    return;
                }
                // Opens the address list in "选择" mode with request code 1001; the picked address
                // comes back through onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("type", "选择");
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(this, AddressListActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ll_ali_pay:
                selectPayType("0");
                break;
            case R.id.ll_wx_pay:
                selectPayType("1");
                break;
            case R.id.ll_money_pay:
                // The balance channel can only be selected when isUserYE is true; otherwise a
                // toast is shown and payType keeps its previous value.
                if (isUserYE) {
                    selectPayType("2");
                } else {
                    ToastUtils.showShort("你的余额不足，无法使用余额支付");
                }
                break;
            case R.id.tv_freight:
                // Freight options depend on an address, so the dialog opens only once addressId
                // has left its "-1" value.
                if (addressId.equals("-1")) {
                    ToastUtils.showShort("请选择地址");
                } else {
                    BottomChooseDialog dialog = new BottomChooseDialog(this, R.style.bottomDialog, new BottomChooseDialog.Callback() {
                        @Override
                        public void onSelected(String text) {
                            tvFreight.setText(text);
                            // Takes the id of the first freight entry whose name equals the picked
                            // text; if none matches, freightId keeps its previous value.
                            for (int i = 0; i < freightList.size(); i++) {
                                if (text.equals(freightList.get(i).getName())) {
                                    freightId = freightList.get(i).getId();
                                    break;
                                }
                            }
                            // Re-prices freight for the new choice, which also updates the total
                            // and the balance check.
                            doFreight(freightId);
                        }
                    }, strFreightList);
                    dialog.show();
                }
                break;
            case R.id.tv_add:
                // Empty freight text means no method is selected or the last pricing failed, since
                // doFreight clears it on error; submission is blocked then.
                if (TextUtils.isEmpty(tvFreight.getText().toString())) {
                    ToastUtils.showShort("请选择配送方式");
                    ToastUtils.shake(tvFreight);//抖动动画
                } else {
                    // Balance payment asks for confirmation first and submits only on onSuccess;
                    // the other channels submit at once.
                    if (payType.equals("2")) {
                        BaseTitleDialog baseTitleDialog = new BaseTitleDialog(this, R.style.SubmitDialog,
                                "是否确定支付?");
                        baseTitleDialog.show();
                        baseTitleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                            @Override
                            public void onSuccess() {
                                postOrder();
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    } else {
                        postOrder();
                    }
                }
                break;
        }
    }

    /**
     * Stores the channel and moves the check icon to its row; a value other than "0", "1" or "2"
     * changes payType but leaves the icons as they were.
     */
    private void selectPayType(String type) {
        payType = type;
        if (type.equals("1")) {
            ivWx.setImageResource(R.mipmap.gou);
            ivAli.setImageResource(R.mipmap.unselect);
            ivMoney.setImageResource(R.mipmap.unselect);
        } else if (type.equals("0")) {
            ivWx.setImageResource(R.mipmap.unselect);
            ivAli.setImageResource(R.mipmap.gou);
            ivMoney.setImageResource(R.mipmap.unselect);
        } else if (type.equals("2")) {
            ivWx.setImageResource(R.mipmap.unselect);
            ivAli.setImageResource(R.mipmap.unselect);
            ivMoney.setImageResource(R.mipmap.gou);
        }
    }

    /**
     * Creates the order on the server from the cart, then hands its order number to doPay. The
     * progress dialog shown here is dismissed on both success and error.
     */
    private void postOrder() {
        showProgressDialog();
        StringBuffer cartIds = new StringBuffer();
        // Collects the cId of every spec cart under every attribute of every item; cIds 11, 12 and
        // 20 give "11,12,20," before trimming.
        for (int i = 0; i < beanList.size(); i++) {
            for (int j = 0; j < beanList.get(i).getAttributeName().size(); j++) {
                for (int k = 0; k < beanList.get(i).getAttributeName().get(j).getSpecCart().size(); k++) {
                    cartIds.append(beanList.get(i).getAttributeName().get(j).getSpecCart().get(k).getcId() + ",");
                }
            }
        }
        HttpParams params = new HttpParams();
        // Drops the trailing comma, so "11,12,20," becomes "11,12,20"; this needs at least one
        // cId.
        params.put("cartIds", cartIds.toString().substring(0, cartIds.toString().length() - 1));
        // Sends the freight amount as shown on screen, i.e. the value doFreight last received.
        params.put("freightAmount", tvFreightAmount.getText().toString());
        params.put("addressId", addressId);
        params.put("freightId", freightId);
        params.put("payType", payType);
        params.put("remark", etRemark.getText().toString().trim());
        MyLogUtils.Log_e("订单：" + new Gson().toJson(params));
        MyLogUtils.Log_e(tvFreightAmount.getText().toString());
        // Added after the log call, so the logged parameters do not include the session id.
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<SaveOrderBean>>get("https://api.shop.example/api/order/saveCartOrder")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<SaveOrderBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<SaveOrderBean>> response) {
                        if (OrderSureActivity.this.isFinishing()) {
                            return;
                        }
                        dissMissProgressDialog();
                        // A response without data neither dismisses nor retries anything further;
                        // payment starts only when an order number comes back.
                        if (response.body().getData() != null) {
                            doPay(response.body().getData().getOrderNo());
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<SaveOrderBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Requests payment parameters for the order with type 0 and the current payType, then starts
     * the matching channel.
     */
    private void doPay(String orderNo) {
        HttpParams params = new HttpParams();
        params.put("type", 0);
        params.put("payType", payType);
        params.put("orderNo", orderNo);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));

        OkGo.<LjbResponse<PayBean>>post("https://api.shop.example/api/pay/pay")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<PayBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<PayBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        if (response.body().getData() != null) {
                            // Set before any channel starts, so whatever the payment outcome,
                            // returning to this screen leads to the order list.
                            isOrder = true;
                            PayBean bean = response.body().getData();
                            if (payType.equals("0")) {//支付宝
                                // Alipay runs with the server-built pay string, and its result is
                                // delivered to mHandler as an SDK_PAY_FLAG message.
                                AilPay.aliPay(bean.getPay_str(), OrderSureActivity.this, mHandler);
                            } else if (payType.equals("1")) {
                                // Builds the WeChat Pay request from server fields; packageValue
                                // is the fixed value the WeChat SDK expects for app payments.
                                PayReq req = new PayReq();
                                req.appId = bean.getAppid();
                                req.partnerId = bean.getPartnerid();
                                req.prepayId = bean.getPrepayid();
                                req.packageValue = "Sign=WXPay";
                                req.nonceStr = bean.getNoncestr();
                                req.timeStamp = bean.getTimestamp();
                                req.sign = bean.getPaySign();
                                WXpayUtils.Pay(req);
                            } else if (payType.equals("2")) {
                                // A balance payment needs no client SDK step, so a returned result
                                // goes straight to the success toast and the order list.
                                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                                MyLogUtils.Log_e("4");
                                startActivity(OrderListActivity.class, null);
                                AppManager.getAppManager().finishActivity(OrderSureActivity.class);
                                AppManager.getAppManager().finishActivity(CartActivity.class);
                                AppManager.getAppManager().finishActivity(GoodDetailsActivity.class);
                                MyLogUtils.Log_e("余额支付接口" + new Gson().toJson(response.body().getData()));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<PayBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Prices the chosen freight method for the current cart and address, then updates the freight
     * amount, the total and the balance check.
     */
    private void doFreight(String freightId) {
        StringBuffer cartIds = new StringBuffer();
        StringBuffer goodsIds = new StringBuffer();
        StringBuffer amounts = new StringBuffer();
        // Builds three index-aligned lists from beanList: items with id 5, goods 9, nums 2 and id
        // 6, goods 3, nums 1 give "5,6", "9,3" and "2,1" after trimming.
        for (int i = 0; i < beanList.size(); i++) {
            cartIds.append(beanList.get(i).getId() + ",");
            goodsIds.append(beanList.get(i).getGoodsId() + ",");
            amounts.append(beanList.get(i).getNums() + ",");
        }
        HttpParams params = new HttpParams();
        params.put("cartIds", cartIds.toString().substring(0, cartIds.toString().length() - 1));
        params.put("goodsIds", goodsIds.toString().substring(0, goodsIds.toString().length() - 1));
        params.put("amounts", amounts.toString().substring(0, amounts.toString().length() - 1));
        params.put("addressId", addressId);
        params.put("freightId", freightId);
        // This request identifies the user by the stored USER_ID rather than by sessionId.
        params.put("accountId", SharePreUtil.getStringData("USER_ID"));

        OkGo.<LjbResponse<FreightAmountBean>>get("https://api.shop.example/api/freight/selectFreightAmount")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<FreightAmountBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<FreightAmountBean>> response) {
                        if (OrderSureActivity.this.isFinishing()) {
                            return;
                        }
                        if (response.body().getData() != null) {
                            tvFreightAmount.setText(response.body().getData().getFreightAmount());
                            // With a subtotal of "120.5" and a freight amount of "8", the total
                            // becomes 128.5 and shows "128.5".
                            tvMoney.setText(Double.parseDouble(tvMoney2.getText().toString()) + Double.parseDouble(tvFreightAmount.getText().toString()) + "");
                            // The total changed, so the balance is compared with it again.
                            if (mBalance != null) {
                                // Skipped while getInfo has not answered; isUserYE is still false
                                // then, because getInfo sets mBalance before it can set the flag
                                // to true.
                                isUserYE = Double.parseDouble(mBalance) >= Double.parseDouble(tvMoney.getText().toString());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<FreightAmountBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                        // Clearing the method makes the submit button ask for a delivery method
                        // again until pricing succeeds.
                        tvFreight.setText(null);
                    }
                });
    }


    /**
     * Posts for the user's account info to refresh the balance label, mBalance, isAddress and
     * which address block is visible.
     */
    private void getInfo() {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));

        OkGo.<LjbResponse<HomeUserInfoBean>>post("https://api.shop.example/api/account/user/getAccountUserInfoV2")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<HomeUserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<HomeUserInfoBean>> response) {
                        if (OrderSureActivity.this.isFinishing()) {
                            return;
                        }
                        tvBalance.setText("(" + response.body().getData().getBalance() + ")");
                        mBalance = response.body().getData().getBalance();
                        isAddress = response.body().getData().getIsAddress();
                        // isAddress of 0 shows the add-address prompt; any other value shows the
                        // address block.
                        if (isAddress == 0) {
                            rlChooseAddress.setVisibility(View.GONE);
                            llNoAddress.setVisibility(View.VISIBLE);
                        } else {
                            rlChooseAddress.setVisibility(View.VISIBLE);
                            llNoAddress.setVisibility(View.GONE);
                        }
                        // The balance is compared with the total, goods subtotal plus freight.
                        // isUserYE is set here and again when the freight is priced, and is the
                        // only thing that enables balance payment.
                        isUserYE = Double.parseDouble(mBalance) >= Double.parseDouble(tvMoney.getText().toString());
                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeUserInfoBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Address flag from getInfo; 0 means the account has no address, and it stays 0 until the
     * first response.
     */
    private int isAddress = 0;

    /**
     * Fetches the currently chosen address and starts freight loading for it. If no address is
     * returned, only the layout changes, and addressId keeps its previous value ("-1" on first
     * load).
     */
    private void getAddress() {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));

        OkGo.<LjbResponse<FirstAddressBean>>get("https://api.shop.example/api/address/getByChoice")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<FirstAddressBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<FirstAddressBean>> response) {
                        if (OrderSureActivity.this.isFinishing()) {
                            return;
                        }
                        if (response.body().getData() != null) {
                            rlChooseAddress.setVisibility(View.VISIBLE);
                            llNoAddress.setVisibility(View.GONE);
                            // Stored so the address shown here can be read later; addressId takes
                            // its id for the freight and order requests.
                            addressData = response.body().getData();
                            addressId = addressData.getId();
                            tvName.setText(addressData.getName() + "(" + addressData.getMobile() + ")");
                            tvAddressName.setText(addressData.getSheng() + addressData.getShi() + addressData.getQu() + addressData.getAddress());
                            //运费
                            getFreight(addressData.getId());
                        } else {
                            rlChooseAddress.setVisibility(View.GONE);
                            llNoAddress.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<FirstAddressBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Fetches the freight methods available for the address and the adapter's goods. It then
     * selects the first method by default and prices it.
     */
    private void getFreight(String addressId) {
        String goodsIds = "";
        String amounts = "";
        // Here the lists keep their trailing comma, so goods 9 and 3 are sent as "9,3,".
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            goodsIds += carAdapter.getData().get(i).getGoodsId() + ",";
            amounts += carAdapter.getData().get(i).getNum() + ",";
        }
        HttpParams params = new HttpParams();
        params.put("addressId", addressId);
        params.put("goodsIds", goodsIds);
        params.put("amounts", amounts);
        MyLogUtils.Log_e("获取配送方式入参>" + new Gson().toJson(params));
        // Added after the log call, so the session id is not written to the log.
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<List<FreightListBean>>>get("https://api.shop.example/api/freight/getFreightType")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<FreightListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<FreightListBean>>> response) {
                        if (OrderSureActivity.this.isFinishing()) {
                            return;
                        }

                        // The name list is rebuilt and freightList replaced together, keeping them
                        // index-aligned for the dialog lookup.
                        strFreightList.clear();
                        freightList = response.body().getData();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            strFreightList.add(response.body().getData().get(i).getName());
                        }
                        // The first method becomes the default; with an empty list, tvFreight and
                        // freightId keep whatever they held before.
                        if (freightList.size() > 0) {
                            tvFreight.setText(freightList.get(0).getName());
                            freightId = freightList.get(0).getId();
                        }
                        // Pricing runs only once some freight id is known.
                        if (!TextUtils.isEmpty(freightId)) {
                            doFreight(freightId);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<FreightListBean>>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }


    /**
     * Receives the Alipay result on the main thread. Both branches set isPay, dismiss the progress
     * dialog and send the user to the order list while closing this screen, the cart and the goods
     * detail screen. Only the toast differs between them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AilPay.SDK_PAY_FLAG:
                    dissMissProgressDialog();

                    // The message object is the raw result map, cast and wrapped so its status can
                    // be read.
                    PayResult result = new PayResult((Map<String, String>) msg.obj);
                    // 9000 is the only status treated as success.
                    String resultStatus = result.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        dissMissProgressDialog();
                        isPay = true;
                        MyLogUtils.Log_e("2");
                        startActivity(OrderListActivity.class, null);
                        AppManager.getAppManager().finishActivity(OrderSureActivity.class);
                        AppManager.getAppManager().finishActivity(CartActivity.class);
                        AppManager.getAppManager().finishActivity(GoodDetailsActivity.class);
                    } else {
                        // Any status other than "9000" shows the failure toast but still takes the
                        // same navigation path as success.
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        dissMissProgressDialog();
                        isPay = true;
                        MyLogUtils.Log_e("3");
                        startActivity(OrderListActivity.class, null);
                        AppManager.getAppManager().finishActivity(OrderSureActivity.class);
                        AppManager.getAppManager().finishActivity(CartActivity.class);
                        AppManager.getAppManager().finishActivity(GoodDetailsActivity.class);
                    }
                    break;
            }
        }
    };

    /**
     * The last address returned by getAddress; only getAddress writes it.
     */
    private FirstAddressBean addressData;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1001 && resultCode == 1001){
            HttpParams params = new HttpParams();
            params.put("sessionId", SharePreUtil.getStringData("sessionId"));

            OkGo.<LjbResponse<FirstAddressBean>>get("https://api.shop.example/api/address/getByChoice")
                    .tag(this)
                    .params(params)
                    .execute(new JsonCallback<LjbResponse<FirstAddressBean>>() {
                        @Override
                        public void onSuccess(Response<LjbResponse<FirstAddressBean>> response) {
                            if (OrderSureActivity.this.isFinishing()) {
                                return;
                            }
                            if (response.body().getData() != null) {
                                rlChooseAddress.setVisibility(View.VISIBLE);
                                llNoAddress.setVisibility(View.GONE);
                            } else {
                                ToastUtils.showShort("你还没有设置默认地址");
                                rlChooseAddress.setVisibility(View.GONE);
                                llNoAddress.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onError(Response<LjbResponse<FirstAddressBean>> response) {
                            super.onError(response);
                            ApiOnSuccessMsg.onError(response.getException().getMessage());
                        }
                    });
            MyLogUtils.Log_e("选择地区>" + new Gson().toJson(data.getSerializableExtra("_bean")));
            // The picked entry arrives as a serializable ListBean, and its id becomes the
            // addressId used by the freight and order requests.
            AddressListBean.ListBean bean = (AddressListBean.ListBean) data.getSerializableExtra("_bean");
            addressId = bean.getId()+"";
            tvName.setText(bean.getName() + "("+bean.getMobile()+")");
            tvAddressName.setText(bean.getSheng() + bean.getShi() + bean.getQu() + bean.getAddress());
            //运费
            getFreight(bean.getId()+"");
        }
    }
}
