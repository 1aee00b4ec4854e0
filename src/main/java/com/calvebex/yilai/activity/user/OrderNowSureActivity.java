/*
 * Runs the order confirmation screen for buying goods directly, from the goods sent by the
 * launching Intent through to payment. The address, freight and payment steps run as a chain of
 * network callbacks. getAddress loads the default address, getFreight lists the delivery methods
 * for it and picks the first, and doFreight prices the freight and updates the total. Submitting
 * calls postOrder, which saves the order and hands its number to doPay. doPay then starts Alipay,
 * WeChat Pay or a balance payment according to payType. The flags isPay and isOrder, set by
 * payment results, make onResume send the user to the order list.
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
import com.calvebex.yilai.base.BaseActivity;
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
 * Extends EventActivity, which passes MessageEvent objects to initEvent; this screen uses that
 * path for the WeChat payment result and for address refresh events.
 */
public class OrderNowSureActivity extends EventActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.rl_choose_address)
    RelativeLayout rlChooseAddress;
    @BindView(R.id.recycler_view)
    RecyclerView rvGoods;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_freightAmount)
    TextView tvFreightAmount;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_money)
    ImageView ivMoney;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Holds the goods shown in the horizontal list; getFreight reads the items back from this
     * adapter rather than from beanList.
     */
    private OrderSureGoodsAdapter carAdapter;
    /**
     * Parsed from the "_data" extra in initView; doFreight builds its cart id, goods id and amount
     * lists from it.
     */
    private List<CartListBean.ListBean> beanList = new ArrayList<>();
    /**
     * Names shown in the delivery-method dialog, built in the same order as freightList so that a
     * position means the same method in both lists.
     */
    private List<String> strFreightList = new ArrayList<>();
    /**
     * Filled only by getAddressList, one display string per address.
     */
    private List<String> strAddressList = new ArrayList<>();
    /**
     * Replaced by the server list in getFreight; tv_freight's dialog callback maps a chosen name
     * back to an id through it.
     */
    private List<FreightListBean> freightList = new ArrayList<>();
    private List<AddressListBean.ListBean> addressList = new ArrayList<>();
    /**
     * Last default address returned by getAddress.
     */
    private FirstAddressBean addressData;

    /**
     * "0" is Alipay, "1" is WeChat and "2" is balance, the same codes sent to the server. The
     * default matches selectPayType("0") in initView.
     */
    private String payType = "0";
    /**
     * Balance text from the user info request; it stays null until getInfo succeeds, which is why
     * doFreight checks it before comparing.
     */
    private String mBalance;
    /**
     * Gates the balance option in onClick; it is recomputed in getInfo and again whenever the
     * freight is priced, because the total it is compared with changes.
     */
    private boolean isUserYE = false;
    private String goodsSpecAttributePriceId;
    private String goodsId;
    private String freightId;
    /**
     * Quantity from the "num" extra, sent unchanged when the order is saved; doFreight's local
     * variable of the same name hides it.
     */
    private String nums;
    /**
     * "-1" means no address has been chosen yet; while it holds this value, tapping tv_freight
     * only shows a toast instead of opening the delivery dialog.
     */
    private String addressId = "-1";
    /**
     * Set by the Alipay handler or the WeChat event; isOrder is set once the pay request returns
     * data. Either flag makes onResume leave for the order list.
     */
    private boolean isPay = false;
    private boolean isOrder = false;
    /**
     * Copied from the user info; 0 makes the address click open AddAddressActivity instead of the
     * address list.
     */
    private int isAddress = 0;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("立即下单页面");
        return R.layout.activity_order_sure;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("订单确认");
        // The three ids come from the launching Intent as strings and are passed to the order save
        // request unchanged.
        goodsSpecAttributePriceId = getIntent().getStringExtra("goodsSpecAttributePriceId");
        goodsId = getIntent().getStringExtra("goodsId");
        nums = getIntent().getStringExtra("num");
        tvMoney2.setText(getIntent().getStringExtra("_money"));
        // The first total adds the goods amount to whatever the freight view holds from the
        // layout, and both texts must parse as numbers or parseDouble throws. For example, "25.5"
        // and "0" give the text "25.5".
        tvMoney.setText(Double.parseDouble(tvMoney2.getText().toString()) + Double.parseDouble(tvFreightAmount.getText().toString()) + "");

        // The TypeToken carries the generic list type so Gson can build CartListBean.ListBean
        // elements instead of maps.
        beanList = new Gson().fromJson(getIntent().getStringExtra("_data"), new TypeToken<List<CartListBean.ListBean>>() {
        }.getType());
        MyLogUtils.Log_e(new Gson().toJson(beanList));
        // Adds up the item quantities for the count label; items with 2 and 3 show "5".
        int allNum = 0;
        for (int i = 0; i < beanList.size(); i++) {
            allNum = allNum + beanList.get(i).getNums();
        }
        tvNums.setText(allNum + "");
        carAdapter = new OrderSureGoodsAdapter();
        rvGoods.setLayoutManager(new LinearLayoutManager(BaseActivity.mContext, LinearLayoutManager.HORIZONTAL, false));
        rvGoods.setAdapter(carAdapter);
        carAdapter.setNewData(beanList);
        // Makes the icons agree with the default payType of "0".
        selectPayType("0");
        // Starts the address, then delivery method, then freight price chain; the balance is
        // loaded separately by getInfo from onResume.
        getAddress();
    }

    /**
     * Requests the first page of up to 30 saved addresses for the session.
     */
    private void getAddressList() {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("pageNumber", 1);             //当前的页码
        params.put("pageSize", 30);
        OkGo.<LjbResponse<AddressListBean>>get("https://shop.example/api/address/page")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<AddressListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<AddressListBean>> response) {
                        // The response can arrive after the screen has begun closing; returning
                        // here keeps the callback from touching its views.
                        if (isFinishing()) return;
                        strAddressList.clear();
                        addressList = response.body().getData().getList();

                        // Each entry joins province, city, district and street with no separator,
                        // then "-" and the contact name.
                        for (int i = 0; i < response.body().getData().getList().size(); i++) {
                            strAddressList.add(response.body().getData().getList().get(i).getSheng() +
                                    response.body().getData().getList().get(i).getShi() +
                                    response.body().getData().getList().get(i).getQu() +
                                    response.body().getData().getList().get(i).getAddress() + "-" +
                                    response.body().getData().getList().get(i).getName());
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<AddressListBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @OnClick({R.id.img_default_return, R.id.ll_money_pay, R.id.ll_wx_pay, R.id.ll_ali_pay,
            R.id.tv_freight, R.id.ll_no_address, R.id.rl_choose_address, R.id.tv_add})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {     //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add:
                // Submission needs a delivery method. tvFreight stays empty until getFreight picks
                // the first method or the user picks one, and doFreight clears it again if pricing
                // fails.
                if (TextUtils.isEmpty(tvFreight.getText().toString())) {
                    ToastUtils.showShort("请选择配送方式");
                    ToastUtils.shake(tvFreight);
                } else {
                    // Balance payment is finished inside doPay without opening a payment app, so
                    // it asks for confirmation first; onFail does nothing, which leaves the screen
                    // unchanged.
                    if (payType.equals("2")) {
                        BaseTitleDialog dialog = new BaseTitleDialog(OrderNowSureActivity.this, R.style.SubmitDialog, "是否确定支付?");
                        dialog.show();
                        dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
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
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_wx_pay:
                selectPayType("1");
                break;
            case R.id.ll_ali_pay:
                selectPayType("0");
                break;
            case R.id.ll_money_pay:
                // isUserYE is true only once a loaded balance is at least the current total, so
                // balance payment stays unavailable until getInfo has succeeded.
                if (isUserYE) {
                    selectPayType("2");
                } else {
                    ToastUtils.showShort("你的余额不足，无法使用余额支付");
                }
                break;
            case R.id.ll_no_address:
            case R.id.rl_choose_address:
                // With no saved address the user is sent to create one, with a null "ListBean".
                // Otherwise the list opens in "选择" mode for a result under request code 1001,
                // which onActivityResult handles.
                if (isAddress == 0) {
                    Intent intent = new Intent(this, AddAddressActivity.class);
                    //用Bundle携带数据
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ListBean", null);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "选择");
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    intent.setClass(this, AddressListActivity.class);
                    startActivityForResult(intent, 1001);
                }
                break;
            case R.id.tv_freight:
                // Delivery methods depend on the address, so the dialog opens only after addressId
                // has left its "-1" value.
                if (addressId.equals("-1")) {
                    ToastUtils.showShort("请选择地址");
                } else {
                    //选择配送方式
                    BottomChooseDialog dialog = new BottomChooseDialog(OrderNowSureActivity.this, R.style.bottomDialog, new BottomChooseDialog.Callback() {
                        @Override
                        public void onSelected(String s) {
                            tvFreight.setText(s);
                            // Maps the chosen name back to an id through freightList and keeps the
                            // first match. If no name matches, freightId keeps its previous value,
                            // and that value is what gets priced.
                            for (int i = 0; i < freightList.size(); i++) {
                                if (s.equals(freightList.get(i).getName())) {
                                    freightId = freightList.get(i).getId();
                                    break;
                                }
                            }
                            //请求运费
                            doFreight(freightId);
                        }
                    }, strFreightList);
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Records the code first, then shows the check mark on exactly one option; a code other than
     * "0", "1" or "2" would change payType but leave the icons as they were.
     */
    private void selectPayType(String s) {
        payType = s;
        if (s.equals("1")) {
            ivWx.setImageResource(R.mipmap.gou);
            ivAli.setImageResource(R.mipmap.unselect);
            ivMoney.setImageResource(R.mipmap.unselect);
        } else if (s.equals("0")) {
            ivWx.setImageResource(R.mipmap.unselect);
            ivAli.setImageResource(R.mipmap.gou);
            ivMoney.setImageResource(R.mipmap.unselect);
        } else if (s.equals("2")) {
            ivWx.setImageResource(R.mipmap.unselect);
            ivAli.setImageResource(R.mipmap.unselect);
            ivMoney.setImageResource(R.mipmap.gou);
        }
    }

    //商品提交订单
    private void postOrder() {
        // The dialog is dismissed in both callbacks; when the save succeeds, doPay runs without
        // showing it again.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("goodsSpecAttributePriceIds", goodsSpecAttributePriceId);
        params.put("goodsId", goodsId);             //商品id
        params.put("nums", nums);
        // Sends the freight exactly as displayed, so it matches the last price doFreight received.
        params.put("freightAmount", tvFreightAmount.getText().toString());
        params.put("addressId", addressId);
        params.put("freightId", freightId);
        params.put("payType", payType);        //0-支付宝  1-微信  2-余额
        params.put("remark", etRemark.getText().toString().trim());
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        MyLogUtils.Log_e("订单：" + new Gson().toJson(params));
        OkGo.<LjbResponse<SaveOrderBean>>get("https://shop.example/api/order/save")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<SaveOrderBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<SaveOrderBean>> response) {
                        if (isFinishing()) return;
                        dissMissProgressDialog();
                        // With no data the order is not paid and the screen stays open for another
                        // attempt.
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
     * Asks the server to start payment for a saved order with the current payType; what happens
     * next depends on that code.
     */
    private void doPay(String orderNo) {
        HttpParams params = new HttpParams();
        params.put("type", 0);
        params.put("payType", payType);
        params.put("orderNo", orderNo);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<PayBean>>post("https://shop.example/api/pay/pay")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<PayBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<PayBean>> response) {
                        if (isFinishing()) return;
                        if (response.body().getData() != null) {
                            // Set before any payment app opens, so returning to this screen sends
                            // the user to the order list whatever the outcome of the payment.
                            isOrder = true;
                            PayBean bean = response.body().getData();
                            // payType is read when the response arrives, so the branch follows the
                            // selection at that moment.
                            if (payType.equals("0")) {
                                AilPay.aliPay(bean.getPay_str(), OrderNowSureActivity.this, mHandler);
                            } else if (payType.equals("1")) {
                                // Every field of the WeChat request comes from the server response
                                // except the fixed package value. The outcome comes back as a
                                // WX_PAY event in initEvent.
                                PayReq request1 = new PayReq();
                                request1.appId = bean.getAppid();          //微信开放平台审核通过的应用APPID
                                request1.partnerId = bean.getPartnerid();    //微信支付分配的商户号
                                request1.prepayId = bean.getPrepayid();
                                request1.packageValue = "Sign=WXPay";
                                request1.nonceStr = bean.getNoncestr();
                                request1.timeStamp = bean.getTimestamp();
                                request1.sign = bean.getPaySign();
                                WXpayUtils.Pay(request1);
                            } else if (payType.equals("2")) {
                                // For balance payment a successful response is treated as paid.
                                // The user goes to the order list, and this screen, the cart and
                                // the goods details are closed.
                                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                                MyLogUtils.Log_e("4");
                                startActivity(OrderListActivity.class, null);
                                AppManager.getAppManager().finishActivity(OrderNowSureActivity.class);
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
     * Receives the Alipay result that AilPay posts with SDK_PAY_FLAG and a map of fields. It is
     * created while the activity is constructed, so it binds to the looper of that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AilPay.SDK_PAY_FLAG:
                    dissMissProgressDialog();
                    // The message object must be the string map of the Alipay result, or this cast
                    // fails.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功

                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        dissMissProgressDialog();
                        isPay = true;
                        MyLogUtils.Log_e("2");
                        startActivity(OrderListActivity.class, null);
                        AppManager.getAppManager().finishActivity(OrderNowSureActivity.class);
                        AppManager.getAppManager().finishActivity(CartActivity.class);
                        AppManager.getAppManager().finishActivity(GoodDetailsActivity.class);
                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        dissMissProgressDialog();
                        isPay = true;
                        MyLogUtils.Log_e("3");
                        startActivity(OrderListActivity.class, null);
                        AppManager.getAppManager().finishActivity(OrderNowSureActivity.class);
                        AppManager.getAppManager().finishActivity(CartActivity.class);
                        AppManager.getAppManager().finishActivity(GoodDetailsActivity.class);
                    }
                    break;
            }
        }
    };

    private void doFreight(String freightIds) {
        // Joins the cart ids, goods ids and quantities of beanList, each followed by a comma. The
        // last comma is then cut off, so ids 7 and 9 give "7,9". This assumes beanList has at
        // least one item.
        StringBuffer ids = new StringBuffer();
        StringBuffer goodIds = new StringBuffer();
        StringBuffer nums = new StringBuffer();
        for (int i = 0; i < beanList.size(); i++) {
            ids.append(beanList.get(i).getId() + ",");
            goodIds.append(beanList.get(i).getGoodsId() + ",");
            nums.append(beanList.get(i).getNums() + ",");
        }
        HttpParams params = new HttpParams();
        params.put("cartIds", ids.toString().substring(0, ids.toString().length() - 1));   //选择的购物车id 逗号隔开
        params.put("goodsIds", goodIds.toString().substring(0, goodIds.toString().length() - 1));   //商品ID
        params.put("amounts", nums.toString().substring(0, nums.toString().length() - 1));    //商品数量        和商品ID一一对应
        params.put("addressId", addressId);                       //选择的地址ID
        params.put("freightId", freightIds);                       //配送方式ID
        // The freight price request identifies the user by the stored USER_ID, while the other
        // requests use the sessionId.
        params.put("accountId", SharePreUtil.getStringData("USER_ID"));
        OkGo.<LjbResponse<FreightAmountBean>>get("https://shop.example/api/freight/selectFreightAmount")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<FreightAmountBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<FreightAmountBean>> response) {
                        if (isFinishing()) return;
                        if (response.body().getData() != null) {
                            // The total is rebuilt from the goods amount plus the new freight;
                            // "25.5" and "8" give "33.5". The freight text must parse as a number.
                            tvFreightAmount.setText(response.body().getData().getFreightAmount());
                            tvMoney.setText(((Double.parseDouble(tvMoney2.getText().toString())) + (Double.parseDouble(tvFreightAmount.getText().toString()))) + "");
                            // If getInfo has not answered yet, mBalance is null and isUserYE is
                            // left as it was; getInfo compares again when it arrives.
                            if (mBalance != null) {
                                isUserYE = (Double.parseDouble(mBalance)) >= (Double.parseDouble(tvMoney.getText().toString()));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<FreightAmountBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                        // Clearing the method makes tv_add refuse to submit until a method is
                        // chosen again.
                        tvFreight.setText(null);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the Alipay or WeChat screens lands here. Any recorded order or payment
        // moves the user to the order list and closes the purchase screens.
        if (isPay || isOrder) {
            startActivity(OrderListActivity.class, null);
            AppManager.getAppManager().finishActivity(OrderNowSureActivity.class);
            AppManager.getAppManager().finishActivity(CartActivity.class);
            AppManager.getAppManager().finishActivity(GoodDetailsActivity.class);
        } else {
            // Otherwise the balance and the address flag are reloaded on every resume, so they
            // reflect changes made on other screens.
            getInfo();
        }
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        // The WeChat result only sets the flag; the move to the order list happens in the next
        // onResume.
        if (messageEvent.getEventCode() == ConfigCode.WX_PAY) {
            isPay = true;
        } else if (messageEvent.getEventCode() == ConfigCode.REFRESH_ADDRESS) {
            HttpParams params = new HttpParams();
            params.put("sessionId", SharePreUtil.getStringData("sessionId"));
            OkGo.<LjbResponse<FirstAddressBean>>get("https://shop.example/api/address/getByChoice")
                    .tag(this)
                    .params(params)
                    .execute(new JsonCallback<LjbResponse<FirstAddressBean>>() {
                        @Override
                        public void onSuccess(Response<LjbResponse<FirstAddressBean>> response) {
                            if (isFinishing()) return;
                            if (response.body().getData() != null) {
                                rlChooseAddress.setVisibility(View.VISIBLE);
                                llNoAddress.setVisibility(View.GONE);
                                // Event data "返回" updates only the visibility and leaves the
                                // current address and freight unchanged.
                                if (messageEvent.getData().toString().equals("返回")) {
                                    return;
                                }
                                // Any other event data must be the JSON of an
                                // AddressListBean.ListBean; it replaces addressId and restarts
                                // freight pricing for it.
                                AddressListBean.ListBean firstAddressBean = new Gson().fromJson(messageEvent.getData().toString(),AddressListBean.ListBean.class);
                                //请求配送方式列表数据
                                addressId = firstAddressBean.getId()+ "";
                                tvName.setText(firstAddressBean.getName() + "(" + firstAddressBean.getMobile() + ")");
                                tvAddressName.setText(firstAddressBean.getSheng() + firstAddressBean.getShi() + firstAddressBean.getQu() + firstAddressBean.getAddress());
                                getFreight(firstAddressBean.getId()+ "");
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
        } else if (messageEvent.getEventCode() == ConfigCode.REFRESH_ADD_ADDRESS) {
            // After an address is added, the whole default address, delivery method and freight
            // chain runs again.
            getAddress();
        }
    }

    private void getInfo() {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<HomeUserInfoBean>>post("https://shop.example/api/account/user/getAccountUserInfoV2")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<HomeUserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<HomeUserInfoBean>> response) {
                        if (isFinishing()) return;
                        // The balance label and mBalance come from the same field, so the label
                        // shows the exact value used for the isUserYE comparison.
                        tvBalance.setText("(" + response.body().getData().getBalance() + ")");
                        mBalance = response.body().getData().getBalance();
                        isAddress = response.body().getData().getIsAddress();
                        // The address block is switched from the account flag alone here; the
                        // address text is filled by getAddress and the other address paths.
                        if (isAddress == 0) {
                            rlChooseAddress.setVisibility(View.GONE);
                            llNoAddress.setVisibility(View.VISIBLE);
                        } else {
                            rlChooseAddress.setVisibility(View.VISIBLE);
                            llNoAddress.setVisibility(View.GONE);
                        }
                        // Balance payment becomes available only when the balance covers the total
                        // in tvMoney, goods plus freight; it is compared again when the freight is
                        // priced. mBalance must parse as a number.
                        isUserYE = (Double.parseDouble(mBalance)) >= (Double.parseDouble(tvMoney.getText().toString()));
                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeUserInfoBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Loads the default address. When one exists it fills the address block, sets addressId and
     * continues to getFreight; otherwise it shows the no-address block.
     */
    private void getAddress() {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<FirstAddressBean>>get("https://shop.example/api/address/getByChoice")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<FirstAddressBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<FirstAddressBean>> response) {
                        if (isFinishing()) return;
                        if (response.body().getData() != null) {
                            rlChooseAddress.setVisibility(View.VISIBLE);
                            llNoAddress.setVisibility(View.GONE);
                            addressData = response.body().getData();
                            //请求配送方式列表数据
                            addressId = addressData.getId();
                            tvName.setText(addressData.getName() + "(" + addressData.getMobile() + ")");
                            tvAddressName.setText(addressData.getSheng() + addressData.getShi() + addressData.getQu() + addressData.getAddress());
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

    private void getFreight(String id) {
        String goodsIds = "";
        String num = "";
        // Builds the goods ids and quantities from the adapter items, each followed by a comma.
        // These lists keep their trailing comma when sent.
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            goodsIds = goodsIds + carAdapter.getData().get(i).getGoodsId() + ",";
            num = num + carAdapter.getData().get(i).getNum() + ",";
        }

        HttpParams params = new HttpParams();
        params.put("addressId", id);                       //选择的地址ID
        params.put("goodsIds", goodsIds);                       //商品ID
        params.put("amounts", num);                       //商品数量
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        MyLogUtils.Log_e("获取配送方式入参>" + new Gson().toJson(params));
        OkGo.<LjbResponse<List<FreightListBean>>>get("https://shop.example/api/freight/getFreightType")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<FreightListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<FreightListBean>>> response) {
                        if (isFinishing()) return;
                        strFreightList.clear();
                        // freightList holds the server list itself, and strFreightList receives
                        // the names in the same order.
                        freightList = response.body().getData();

                        for (int i = 0; i < response.body().getData().size(); i++) {
                            strFreightList.add(response.body().getData().get(i).getName());
                        }
                        // Picks the first method by default. With an empty list, freightId and
                        // tvFreight keep any previous value, and pricing still runs if freightId
                        // is not empty.
                        if (freightList.size() > 0) {
                            tvFreight.setText(freightList.get(0).getName());
                            freightId = freightList.get(0).getId();
                        }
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address list answers this request with a result code of 1001 and the chosen address
        // under "_bean".
        if (requestCode == 1001) {
            if (resultCode == 1001) {
                // This request only updates the visibility of the address blocks. The selected
                // address below fills the fields at once, without waiting for the response.
                HttpParams params = new HttpParams();
                params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                OkGo.<LjbResponse<FirstAddressBean>>get("https://shop.example/api/address/getByChoice")
                        .tag(this)
                        .params(params)
                        .execute(new JsonCallback<LjbResponse<FirstAddressBean>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<FirstAddressBean>> response) {
                                if (isFinishing()) return;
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
                // The chosen address replaces addressId and the displayed contact, and getFreight
                // then prices delivery again for it.
                AddressListBean.ListBean downBean = (AddressListBean.ListBean) data.getSerializableExtra("_bean");
                addressId = downBean.getId()+ "";
                tvName.setText(downBean.getName() + "(" + downBean.getMobile() + ")");
                tvAddressName.setText(downBean.getSheng() + downBean.getShi() + downBean.getQu() + downBean.getAddress());
                //请求配送方式列表数据
                getFreight(downBean.getId()+ "");
            }
        }
    }
}
