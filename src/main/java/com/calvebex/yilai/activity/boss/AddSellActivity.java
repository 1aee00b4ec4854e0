/*
 * Builds a sales order on one screen: the user picks a customer, fills a cart that lives on the
 * server, sets a delivery mode, an extra fee and a discount, attaches up to three images, and then
 * either submits the order or saves it as a draft. Cart rows are never edited locally. Edits,
 * deletions, a customer switch and a FINISH_SELL event each call loadData, which fetches the cart
 * for the current sellType and accountId and hands it to showCart to render the rows and recompute
 * the totals. The payable amount in tvMoney2 is worked out from the goods total in tvMoney, the
 * discount typed into etAmount and the fee held in tvFy. Submitting gathers the cart ids from the
 * rendered rows and sends them to doSubmit, and destroying the screen asks the server to empty
 * this customer's cart.
 */
package com.calvebex.yilai.activity.boss;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.ImageCloseAdapter;
import com.calvebex.yilai.adapter.SellShoppingCarAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.AddSellBean;
import com.calvebex.yilai.data.BNoticeListBean;
import com.calvebex.yilai.data.CartListBean;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.data.SellListBean;
import com.calvebex.yilai.data.UploadFileBean;
import com.calvebex.yilai.dialog.BaseEditBottomDialog;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomPSFSDialog;
import com.calvebex.yilai.dialog.BottomPSFYDialog;
import com.calvebex.yilai.dialog.ChooseUserDialog;
import com.calvebex.yilai.dialog.SellCartAddGoodsDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.GlideEngine;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.StringUtils;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.utils.classFileSizeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

/**
 * Extends EventActivity, which supplies getLayoutId, initView and the initEvent hook that receives
 * MessageEvent objects. This screen uses that hook only to reload the cart.
 */
public class AddSellActivity extends EventActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.txt_default_sub)
    TextView txtDefaultSub;
    @BindView(R.id.rv_goods)
    RecyclerView mGoodsRV;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_accountId)
    TextView tvAccountId;
    @BindView(R.id.tv_deliveryMode)
    TextView tvDeliveryMode;
    @BindView(R.id.tv_moneyType)
    TextView tvMoneyType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.tv_fy)
    TextView tvFy;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    /**
     * Optional "_bean" extra from the launching intent. It is read only in initView, to prefill
     * the image grid, and stays null when the extra is absent.
     */
    private BNoticeListBean.ListBean noticeBean;
    private ImageCloseAdapter imageAdapter;
    private SellShoppingCarAdapter carAdapter;
    /**
     * Rebuilt on every submit or save click just before doSubmit, which expects it to be non-empty
     * and to end with a comma.
     */
    private StringBuffer cartIdsSB;
    /**
     * Starts at 6 and is replaced by a reopened draft's type. doSubmit sends it as is, while
     * onDestroy maps it to 1 when it is 6 and to 2 for any other value.
     */
    private int type = 6;
    /**
     * The position last reported by the fee dialog. It is sent with the order and handed back to
     * the dialog as the preselection; index 0 of psfyList is the entry with id 0.
     */
    private int moneyType = 0;
    /**
     * Starts at 1 and afterwards holds the position the delivery dialog reports. That position is
     * sent with the order and passed back to the dialog the next time it opens.
     */
    private int deliveryMode = 1;
    /**
     * 0 means no customer is chosen yet. The add-goods button refuses to open while it is 0, and
     * it is sent with every cart load, cart save, submit and clear request.
     */
    private int accountId = 0;
    /**
     * Cart type used in cart loads, cart saves and the goods picker. It is kept as a string and is
     * replaced by the data of a FINISH_SELL event.
     */
    private String sellType = "1";
    /**
     * Fee money returned by the fee dialog and sent as "amount" in doSubmit. It stays empty until
     * a fee is picked.
     */
    private String feeAmount = "";

    /**
     * Option lists for the two bottom dialogs. Each is filled in initView and then replaced by the
     * list the dialog hands back, so the dialog's own changes to the list persist between
     * openings.
     */
    private List<HomeTagListBean> psfsList = new ArrayList<>();
    private List<HomeTagListBean> psfyList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("销售开单页面");
        return R.layout.activity_add_sell;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("销售开单");
        txtDefaultSub.setText("草稿");
        txtDefaultSub.setVisibility(View.VISIBLE);
        txtDefaultSub.setTextColor(Color.parseColor("#333333"));
        // May be null when the screen is opened without a "_bean" extra; the prefill below is then
        // skipped.
        noticeBean = (BNoticeListBean.ListBean) getIntent().getSerializableExtra("_bean");
        imageAdapter = new ImageCloseAdapter();
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // When AntiShake.check reports a repeat tap on the same view id, the tap is
                // dropped.
                if (AntiShake.check(view.getId())) {//判断是否多次点击
                    return;
                }
                if (view.getId() == R.id.iv_close) {
                    // Removes the tapped image from the adapter's own list. This frees a slot
                    // below the three-image limit that the picker button and uploadImg check.
                    baseQuickAdapter.getData().remove(position);
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        });
        // Prefills the grid from the notice, in the order image1, image2, image3, skipping empty
        // fields. For example, with only image1 and image3 set the list becomes [image1, image3],
        // which doSubmit later sends as image1 and image2.
        if (noticeBean != null) {
            List<String> images = new ArrayList<>();
            if (!TextUtils.isEmpty(noticeBean.getImage1())) {
                images.add(noticeBean.getImage1());
            }
            if (!TextUtils.isEmpty(noticeBean.getImage2())) {
                images.add(noticeBean.getImage2());
            }
            if (!TextUtils.isEmpty(noticeBean.getImage3())) {
                images.add(noticeBean.getImage3());
            }
            imageAdapter.replaceData(images);
        }

        mGoodsRV.setLayoutManager(new LinearLayoutManager(mContext));
        carAdapter = new SellShoppingCarAdapter();
        mGoodsRV.setAdapter(carAdapter);
        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (AntiShake.check(view.getId())) {//判断是否多次点击
                    return;
                }
                if (view.getId() == R.id.tv_edit) {
                    // The dialog receives the tapped row's cart id and goods id. Its callback
                    // re-saves the row with the chosen spec ids, quantity and price.
                    new SellCartAddGoodsDialog(AddSellActivity.this, R.style.bottomDialog, new SellCartAddGoodsDialog.Callback() {
                        @Override
                        public void onClicked(String goodsId, String specIds, String nums, String stockRepertory, String sessionId, String price) {
                            {
                                showProgressDialog();
                                HttpParams params = new HttpParams();
                                // Sends the current sellType and accountId so the saved row lands
                                // in the same cart that loadData reads back.
                                params.put("type", sellType);
                                params.put("goodsId", goodsId);
                                params.put("specIds", specIds);
                                params.put("nums", nums);
                                params.put("price", price);
                                params.put("accountId", accountId);
                                params.put("sessionId", sessionId);
                                MyLogUtils.Log_e(params.toString());
                                OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/fuzhuang/goods/cart/saveGoodsCart")
                                        .tag(this)
                                        .params(params)
                                        .execute(new JsonCallback<LjbResponse<Object>>() {
                                            @Override
                                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                                dissMissProgressDialog();
                                                ToastUtils.showShort("操作成功");
                                                // Reloads so that showCart redraws the rows and
                                                // recomputes both totals from the server's figures.
                                                loadData();

                                            }

                                            @Override
                                            public void onError(Response<LjbResponse<Object>> response) {
                                                super.onError(response);
                                                dissMissProgressDialog();
                                                ApiOnSuccessMsg.onError(response.getException().getMessage());
                                            }
                                        });
                            }

                        }
                    }, carAdapter.getData().get(position).getId() + "", carAdapter.getData().get(position).getGoodsId() + "").show();
                } else if (view.getId() == R.id.iv_delete) {
                    // Deletion goes through a confirmation dialog; the row's id is captured before
                    // the dialog opens.
                    confirmDelete("https://api.shop.example/api/goods/cart/delete", "是否删除当前商品?", position);
                }
            }
        });
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //有优惠金额以及商品
                if (editable.toString().length() > 0 && carAdapter.getData().size() > 0 && StringUtils.isAmount(editable.toString())) {
                    double money = Double.parseDouble(tvMoney.getText().toString());
                    double you = Double.parseDouble(editable.toString());
                    // A discount larger than the goods total is rejected with a toast, and the
                    // reload rebuilds the totals through showCart.
                    if (you > money) {
                        ToastUtils.showShort("优惠金额不能大于本金金额");
                        loadData();
                    } else {
                        if (!TextUtils.isEmpty(tvFy.getText().toString().trim())) {
                            tvMoney2.setText(StringUtils.getTwoDecimal("" + (money - you + Double.parseDouble(tvFy.getText().toString()))));
                        } else {
                            tvMoney2.setText(StringUtils.getTwoDecimal("" + (money - you)));
                        }
                    }
                }
                //有商品无优惠金额
                if (carAdapter.getData().size() > 0 && editable.toString().length() == 0) {
                    loadData();
                }
            }
        });
        // Delivery options with ids 1 to 5, shown by BottomPSFSDialog.
        HomeTagListBean bean1 = new HomeTagListBean();
        bean1.setName("发快递");
        bean1.setId(1);
        HomeTagListBean bean2 = new HomeTagListBean();
        bean2.setName("档口自提");
        bean2.setId(2);
        HomeTagListBean bean3 = new HomeTagListBean();
        bean3.setName("送拼包");
        bean3.setId(3);
        HomeTagListBean bean4 = new HomeTagListBean();
        bean4.setName("发物流");
        bean4.setId(4);
        HomeTagListBean bean5 = new HomeTagListBean();
        bean5.setName("留货不发");
        bean5.setId(5);
        psfsList.add(bean1);
        psfsList.add(bean2);
        psfsList.add(bean3);
        psfsList.add(bean4);
        psfsList.add(bean5);
        // Fee options with ids 0 to 3. The id 0 entry is detected by its name in the fee dialog
        // callback, which then clears the fee.
        HomeTagListBean bean00 = new HomeTagListBean();
        bean00.setName("无");
        bean00.setId(0);
        HomeTagListBean bean0 = new HomeTagListBean();
        bean0.setName("运费");
        bean0.setId(1);
        HomeTagListBean bean01 = new HomeTagListBean();
        bean01.setName("服务费");
        bean01.setId(2);
        HomeTagListBean bean02 = new HomeTagListBean();
        bean02.setName("其他费用");
        bean02.setId(3);
        psfyList.add(bean00);
        psfyList.add(bean0);
        psfyList.add(bean01);
        psfyList.add(bean02);
    }

    /**
     * Confirms, then posts the captured cart row id with the session id and reloads the cart on
     * success. Cancelling does nothing, and the url and prompt are supplied by the caller.
     */
    private void confirmDelete(String url, String cont, int position) {
        final String goodsCardId = carAdapter.getData().get(position).getId();
        BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, cont);
        dialog.show();
        dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
            @Override
            public void onSuccess() {
                showProgressDialog();
                HttpParams params = new HttpParams();
                params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                // The row is the one tapped, read when the dialog opened, so a reload meanwhile
                // cannot change it.
                params.put("goodsCardIds", goodsCardId);
                OkGo.<LjbResponse<Object>>post(url)
                        .tag(this)
                        .params(params)
                        .execute(new JsonCallback<LjbResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                dissMissProgressDialog();
                                ToastUtils.showShort("操作成功");
                                loadData();
                            }

                            @Override
                            public void onError(Response<LjbResponse<Object>> response) {
                                super.onError(response);
                                dissMissProgressDialog();
                                ApiOnSuccessMsg.onError(response.getException().getMessage());
                            }
                        });
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Single click handler for the toolbar, the customer, delivery and fee pickers, the image
     * picker, adding goods, submitting and saving a draft. Every branch first passes the same
     * repeat-tap guard.
     */
    @OnClick({R.id.img_default_return, R.id.txt_default_sub, R.id.tv_add_user, R.id.ll_choose, R.id.tv_add, R.id.tv_save, R.id.tv_add_goods, R.id.tv_accountId, R.id.tv_deliveryMode, R.id.tv_moneyType})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {//判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.txt_default_sub://草稿
                Intent intent = new Intent();
                intent.setClass(mContext, SellTextListActivity.class);
                // Opens the draft list with request code 100; onActivityResult acts only when that
                // screen also returns result code 100.
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_choose:
                // The grid holds at most three images, and this check stops the picker from
                // opening once all three slots are filled.
                if (imageAdapter.getData().size() == 3) {
                    ToastUtils.showShort("最多上传3张");
                    return;
                }
                chooseImg();
                break;
            case R.id.tv_accountId://选择客户对象
                ChooseUserDialog dialogUser = new ChooseUserDialog(AddSellActivity.this, R.style.SubmitDialog, tvAccountId.getText().toString().trim());
                dialogUser.show();
                dialogUser.setiDialogListenter(new ChooseUserDialog.IDialogListenter() {
                    @Override
                    public void onSuccess(String name, String id) {
                        tvAccountId.setText(name);
                        // The dialog returns the customer id as a string, and it must parse as an
                        // int. The cart is reloaded for the newly chosen customer.
                        accountId = Integer.parseInt(id);
                        loadData();
                    }

                    @Override
                    public void onFail() {

                    }
                });
                break;
            case R.id.tv_deliveryMode://发货方式
                new BottomPSFSDialog(this, R.style.bottomDialog, new BottomPSFSDialog.Callback() {
                    @Override
                    public void onSelected(String name, int position, List<HomeTagListBean> beanList) {
                        tvDeliveryMode.setText(name);
                        // Stores the dialog's position, not the option's id. The same value is
                        // passed back as the preselection on the next opening.
                        deliveryMode = position;
                        psfsList = beanList;
                    }
                }, psfsList, deliveryMode).show();
                break;
            case R.id.tv_add_user:
                new BaseEditBottomDialog(AddSellActivity.this, -1, "请输入昵称", R.style.bottomDialog, new BaseEditBottomDialog.Callback() {
                    @Override
                    public void onSelected(String name) {
                        doAddUser(name);
                    }
                }).show();
                break;
            case R.id.tv_moneyType://配送费用
                new BottomPSFYDialog(this, R.style.bottomDialog, new BottomPSFYDialog.Callback() {
                    @Override
                    public void onSelected(String name, int position, List<HomeTagListBean> beanList, String money) {
                        // Choosing the zero-fee entry clears tvFy so the totals skip the fee. Any
                        // other choice shows "name/money" in the label and keeps the money in tvFy
                        // for the sums.
                        if (name.equals("无")) {
                            tvMoneyType.setText(name);
                            tvFy.setText(null);
                        } else {
                            tvMoneyType.setText(name + "/" + money + "元");
                            tvFy.setText(money);
                        }
                        moneyType = position;
                        psfyList = beanList;

                        // Recomputes the payable amount right away. For example, with a goods
                        // total of 100.00, a discount of 15 and a fee of 8, tvMoney2 becomes
                        // 93.00; an empty or invalid discount counts as 0.
                        double p = Double.parseDouble(tvMoney.getText().toString());
                        double sale = 0;
                        if (!TextUtils.isEmpty(etAmount.getText().toString().trim()) && StringUtils.isAmount(etAmount.getText().toString())) {
                            sale = Double.parseDouble(etAmount.getText().toString());
                        }
                        if (!TextUtils.isEmpty(tvFy.getText().toString().trim())) {
                            tvMoney2.setText(StringUtils.getTwoDecimal("" + (p - sale + Double.parseDouble(tvFy.getText().toString()))));
                        } else {
                            tvMoney2.setText(StringUtils.getTwoDecimal("" + (p - sale)));
                        }
                        // Kept so doSubmit can send it and the dialog can show it again on the
                        // next opening.
                        AddSellActivity.this.feeAmount = money;
                    }
                }, psfyList, moneyType, feeAmount).show();
                break;
            case R.id.tv_add_goods://添加商品
                // Goods can only be added once a customer is chosen, because the cart is kept per
                // accountId.
                if (accountId == 0) {
                    ToastUtils.showShort("请先选择客户");
                    ToastUtils.shake(tvAccountId);
                    return;
                }
                Bundle bundle = new Bundle();
                // Both values are passed as strings for the goods list screen.
                bundle.putString("_accountId", accountId + "");
                bundle.putString("_type", sellType);
                startActivity(SellGoodsListActivity.class, bundle);
                break;
            case R.id.tv_add:
                // Submitting requires a customer, a delivery mode and at least one cart row,
                // checked in that order. Each failed check shows a toast and stops.
                if (TextUtils.isEmpty(tvAccountId.getText().toString())) {
                    ToastUtils.showShort("请选择客户对象");
                    ToastUtils.shake(tvAccountId);
                    return;
                }
                if (TextUtils.isEmpty(tvDeliveryMode.getText().toString())) {
                    ToastUtils.showShort("请选择发货类型");
                    ToastUtils.shake(tvDeliveryMode);
                    return;
                }
                if (carAdapter.getData().size() == 0) {
                    ToastUtils.showShort("请添加商品");
                    return;
                }
                // Collects the spec cart ids of every row, attribute and spec in order. For
                // example, ids 12 and 15 give "12,15,", whose trailing comma doSubmit strips.
                cartIdsSB = new StringBuffer();
                MyLogUtils.Log_e(new Gson().toJson(carAdapter.getData()));
                for (int i = 0; i < carAdapter.getData().size(); i++) {
                    for (int i1 = 0; i1 < carAdapter.getData().get(i).getAttributeName().size(); i1++) {
                        for (int i2 = 0; i2 < carAdapter.getData().get(i).getAttributeName().get(i1).getSpecCart().size(); i2++) {
                            cartIdsSB.append(carAdapter.getData().get(i).getAttributeName().get(i1).getSpecCart().get(i2).getcId() + ",");
                        }
                    }
                }
                // The buffer stays empty when no row has spec entries. Stopping here keeps
                // doSubmit from running substring on an empty buffer, which would throw.
                if (TextUtils.isEmpty(cartIdsSB.toString())) {
                    ToastUtils.showShort("商品属性出错了");
                    return;
                }
                // State 2 submits the order; the draft button sends 0 instead.
                doSubmit(2);
                break;
            // Saving a draft runs the same checks and the same id collection but does not require
            // a delivery mode.
            case R.id.tv_save://保存草稿
                if (TextUtils.isEmpty(tvAccountId.getText().toString())) {
                    ToastUtils.showShort("请选择客户对象");
                    ToastUtils.shake(tvAccountId);
                    return;
                }
                if (carAdapter.getData().size() == 0) {
                    ToastUtils.showShort("请添加商品");
                    return;
                }
                cartIdsSB = new StringBuffer();
                MyLogUtils.Log_e(new Gson().toJson(carAdapter.getData()));
                for (int i = 0; i < carAdapter.getData().size(); i++) {
                    for (int i1 = 0; i1 < carAdapter.getData().get(i).getAttributeName().size(); i1++) {
                        for (int i2 = 0; i2 < carAdapter.getData().get(i).getAttributeName().get(i1).getSpecCart().size(); i2++) {
                            cartIdsSB.append(carAdapter.getData().get(i).getAttributeName().get(i1).getSpecCart().get(i2).getcId() + ",");
                        }
                    }
                }
                if (TextUtils.isEmpty(cartIdsSB.toString())) {
                    ToastUtils.showShort("商品属性出错了");
                    return;
                }
                doSubmit(0);
                break;
        }
    }

    /**
     * Creates a customer with the typed name through a GET request. Success only shows a toast:
     * the new customer is not selected and accountId is unchanged.
     */
    private void doAddUser(String name) {
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        MyLogUtils.Log_e(new Gson().toJson(params));
        OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/fuzhuang/account/save")
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        ToastUtils.showShort("添加成功");
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Sends the order with the given state: 2 when submitting and 0 when saving a draft. The
     * caller must have filled cartIdsSB with at least one id.
     */
    private void doSubmit(int stateInt) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("accountId", accountId);
        params.put("state", stateInt);
        params.put("type", type);
        params.put("moneyType", moneyType);
        // Drops the final comma, turning "12,15," into "12,15".
        params.put("cartIds", cartIdsSB.toString().substring(0, cartIdsSB.toString().length() - 1));
        // "amount" carries the fee from the fee dialog, while "money" carries the raw discount
        // text, which may be empty.
        params.put("amount", feeAmount);
        params.put("money", etAmount.getText().toString());
        params.put("deliveryMode", deliveryMode);
        params.put("remark", etRemark.getText().toString());
        MyLogUtils.Log_e(params.toString());
        // Image keys follow list order: one image fills image1, two fill image1 and image2, and
        // three fill all three keys. The three-image limit elsewhere means no other size reaches
        // this point.
        if (imageAdapter.getData().size() > 0) {
            if (imageAdapter.getData().size() == 1) {
                params.put("image1", imageAdapter.getData().get(0));
            }
            if (imageAdapter.getData().size() == 2) {
                String path1 = imageAdapter.getData().get(0);
                String path2 = imageAdapter.getData().get(1);
                params.put("image1", path1);
                params.put("image2", path2);
            }
            if (imageAdapter.getData().size() == 3) {
                String path1 = imageAdapter.getData().get(0);
                String path2 = imageAdapter.getData().get(1);
                String path3 = imageAdapter.getData().get(2);
                params.put("image1", path1);
                params.put("image2", path2);
                params.put("image3", path3);
            }
        }
        OkGo.<LjbResponse<AddSellBean>>get("https://api.shop.example/api/fuzhuang/order/saveCartOrder")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<AddSellBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<AddSellBean>> response) {
                        dissMissProgressDialog();
                        MyLogUtils.Log_e("开单成功>" + new Gson().toJson(response.body().getData()));
                        // Closes this screen first, then opens the details screen using the id
                        // returned for the new order.
                        finish();
                        Bundle bundle=new Bundle();
                        bundle.putString("_id",response.body().getData().getId());
                        startActivity(SellDetailsActivity.class,bundle);
                    }

                    @Override
                    public void onError(Response<LjbResponse<AddSellBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Picks one gallery image and uploads it. Without storage permission it shows an explanation
     * dialog instead and returns without opening the picker.
     */
    private void chooseImg() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，请允许云裳访问您的媒体权限。");
            dialog.show();
            dialog.setRightText("前往设置");
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                    // "time" counts earlier denials. With no count or a count of 0 the permission
                    // is requested again; with a higher count the app's system settings page is
                    // opened.
                    if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                        ActivityCompat.requestPermissions(AddSellActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else {
                        if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(AddSellActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    }
                }

                @Override
                public void onFail() {

                }
            });
            return;
        }
        // Limited to one image per pick. Its real path goes straight to uploadImg.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        if (list.size() > 0) {
                            //图片选择结果回调
                            MyLogUtils.Log_e("图片选择>" + new Gson().toJson(list.get(0)));
                            uploadImg(list.get(0).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a draft picked on SellTextListActivity (request 100, result 100) lands here. It
        // replaces the customer name, accountId and order type, and its goods (cart rows) are shown
        // as a cart load shows them.
        if (requestCode == 100 && resultCode == 100) {
            // The draft's real name, account id and type replace the current values; both ids must
            // parse as ints.
            SellListBean.ListBean bean = (SellListBean.ListBean) data.getSerializableExtra("_bean");
            List<?> goodList = (List<?>) data.getSerializableExtra("_goodList");
            MyLogUtils.Log_e("回显选择商品>>" + new Gson().toJson(goodList));
            tvAccountId.setText(bean.getRealName());
            accountId = Integer.parseInt(bean.getAccountId());
            type = Integer.parseInt(bean.getType());
            // The list arrives as an untyped Serializable, so it is written to JSON and read back
            // as CartListBean.ListBean rows before showCart renders it.
            showCart(new Gson().fromJson(new Gson().toJson(goodList), new TypeToken<List<CartListBean.ListBean>>() {
            }.getType()));
        }
        if (requestCode == 10001 && data != null) {
            ArrayList<String> obtainPathResult = data.getStringArrayListExtra("select_result");
            //图片选择结果回调
            MyLogUtils.Log_e("选择图片" + new Gson().toJson(obtainPathResult.get(0)));
            List<String> list = new ArrayList<>();
            if (obtainPathResult.size() > 0) {
                showProgressDialog("图片批量上传中...");
                String path = null;
                for (int i = 0; i < obtainPathResult.size(); i++) {
                    if (!TextUtils.isEmpty(obtainPathResult.get(i))) {
                        path = obtainPathResult.get(i);
                    }
                    if (classFileSizeUtil.getFileOrFilesSize(path, 2) > 10 * 1024) {
                        ToastUtils.showShort("上传文件不能大于10M");
                        dissMissProgressDialog();
                    } else {
                        list.add(path);
                    }
                }
                MyLogUtils.Log_e("上传图片长度>" + list.size());
                if (list.size() == 0) {
                    return;
                }
                uploadImg(list.get(0));
            }
        }
    }

    /**
     * Sends the file as a multipart upload. On success the returned result string is appended to
     * the image grid, and errors clear the progress dialog and show the message.
     */
    private void uploadImg(String path) {
        HttpParams params = new HttpParams();
        params.put("file", new File(path));
        OkGo.<LjbResponse<UploadFileBean>>post("https://api.shop.example/api/file/fileUploadMap")
                .isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UploadFileBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UploadFileBean>> response) {
                        dissMissProgressDialog();
                        // Checked again on return, because the grid may have been filled while the
                        // upload was running.
                        if (imageAdapter.getData().size() >= 3) {
                            ToastUtils.showShort("最多上传3张");
                            return;
                        }
                        // Builds a new list from the current images plus the new one, then
                        // replaces the adapter's data with it.
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < imageAdapter.getData().size(); i++) {
                            list.add(imageAdapter.getData().get(i));
                        }
                        list.add(response.body().getData().getResult());
                        imageAdapter.replaceData(list);
                    }

                    @Override
                    public void onError(Response<LjbResponse<UploadFileBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void initEvent(MessageEvent msgEvent) {
        // A FINISH_SELL event carries the cart type as its data. The type is stored and the cart
        // is reloaded so the rows and totals match it.
        if (msgEvent.getEventCode() == ConfigCode.FINISH_SELL) {
            sellType = msgEvent.getData().toString();
            loadData();
        }
    }

    /**
     * Fetches the cart for the current sellType and accountId and renders it through showCart.
     * Errors only show the message and leave the current rows in place.
     */
    private void loadData() {
        HttpParams params = new HttpParams();
        // Requests one page of up to 1000 rows, so the whole cart is expected to come back in a
        // single response.
        params.put("pageNumber", 1);
        params.put("pageSize", 1000);
        params.put("type", sellType);
        params.put("accountId", accountId);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        MyLogUtils.Log_e("入参>" + params.toString());
        OkGo.<LjbResponse<CartListBean>>post("https://api.shop.example/api/fuzhuang/goods/cart/page")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<CartListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<CartListBean>> response) {
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        showCart(response.body().getData().getList());
                    }

                    @Override
                    public void onError(Response<LjbResponse<CartListBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Replaces the rows, recomputes the item count and the goods total, and then recomputes the
     * payable amount from the discount and fee.
     */
    private void showCart(List<CartListBean.ListBean> goods) {
        // The quantity row is shown once a cart load (or a reopened draft) has filled the list.
        llNum.setVisibility(View.VISIBLE);
        carAdapter.setNewData(goods);
        double allMoney = 0;
        int nums = 0;
        // Each row's money and num are strings and must parse as a double and an int.
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            allMoney = allMoney + Double.parseDouble(carAdapter.getData().get(i).getMoney());
            nums = nums + Integer.parseInt(carAdapter.getData().get(i).getNum());
        }
        tvNums.setText("商品数量:" + nums + "件");
        tvMoney.setText(StringUtils.getTwoDecimal(allMoney + ""));
        // With a valid discount, payable = total - discount + fee. For example, a total of 300, a
        // discount of 50 and a fee of 12 give 262.00.
        if (!TextUtils.isEmpty(etAmount.getText().toString().trim()) && StringUtils.isAmount(etAmount.getText().toString())) {
            // A discount above the new total zeroes both totals and writes the total back into the
            // discount field. For example, with allMoney 150.0 and a discount of "200", etAmount
            // becomes "150.0".
            if (allMoney < Double.parseDouble(etAmount.getText().toString())) {
                tvMoney2.setText("0.00");
                tvMoney.setText("0.00");
                etAmount.setText("" + allMoney);
            } else {
                if (!TextUtils.isEmpty(tvFy.getText().toString().trim())) {
                    tvMoney2.setText(StringUtils.getTwoDecimal("" + (allMoney - Double.parseDouble(etAmount.getText().toString()) + Double.parseDouble(tvFy.getText().toString()))));
                } else {
                    tvMoney2.setText(StringUtils.getTwoDecimal("" + (allMoney - Double.parseDouble(etAmount.getText().toString()))));
                }
            }
        } else {
            // With no valid discount, payable is the total plus any fee, or the total alone when
            // tvFy is empty.
            if (!TextUtils.isEmpty(tvFy.getText().toString().trim())) {
                tvMoney2.setText(StringUtils.getTwoDecimal("" + (allMoney + Double.parseDouble(tvFy.getText().toString()))));
            } else {
                tvMoney2.setText(StringUtils.getTwoDecimal("" + allMoney));
            }
        }
    }

    /**
     * When the screen is destroyed, it asks the server to remove every cart row for this customer
     * and cart type. The response is only logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpParams params = new HttpParams();
        // Maps the order type to a cart type: 6, the default, becomes 1, and any other type
        // becomes 2.
        if (type == 6) {
            params.put("type", 1);
        } else {
            params.put("type", 2);
        }
        params.put("accountId", accountId);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        MyLogUtils.Log_e("入参>" + params.toString());
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/fuzhuang/goods/cart/deleteGoodsCartAll")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Counts denials of the storage request made by chooseImg, which uses request code 100.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Each denial adds one to the stored count. For example, an empty count becomes "1",
            // and from then on chooseImg opens the app's settings page instead of asking again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                //用户拒绝了权限
                Log.e("AddSellActivity", "用户拒绝了权限");
                int count = 0;
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                    count = Integer.parseInt(SharePreUtil.getStringData("time"));
                }
                count++;
                SharePreUtil.saveStringData("time", "" + count);
            }
        }
    }
}
