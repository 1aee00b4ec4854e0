/*
 * Builds a sales-return order screen where the user picks a customer, a return reason, up to three
 * images and the goods to return, then submits them as one order. The goods live in a server-side
 * cart keyed by accountId and sellType. Each edit, delete, customer change or FINISH_SELL event
 * reloads that cart through loadData, which recomputes the refund total and item count and
 * re-checks the reduction. Images are uploaded one at a time, and the adapter keeps the server's
 * results for doSubmit to send. Gallery access is gated on the storage permission, with a denial
 * count kept in preferences.
 */
package com.calvebex.yilai.activity.boss;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.calvebex.yilai.data.AccountListBean;
import com.calvebex.yilai.data.AddSellBean;
import com.calvebex.yilai.data.BNoticeListBean;
import com.calvebex.yilai.data.CartListBean;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.data.UploadFileBean;
import com.calvebex.yilai.dialog.BaseEditBottomDialog;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomPSFSDialog;
import com.calvebex.yilai.dialog.ChooseReturnUserDialog;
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
 * Screen hooks come from EventActivity: getLayoutId, initView and initEvent are overridden here,
 * and ButterKnife binds the annotated views and routes the listed clicks to onViewClicked.
 */
public class ReturnSellActivity extends EventActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_goods)
    RecyclerView mGoodsRV;
    @BindView(R.id.tv_accountId)
    TextView tvAccountId;
    @BindView(R.id.tv_closedReason)
    TextView tvClosedReason;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_this_money)
    TextView tvThisMoney;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    /**
     * Holds at most three image strings in display order: the notice's image values or upload
     * results. doSubmit maps positions 0, 1 and 2 to image1, image2 and image3.
     */
    private ImageCloseAdapter imageAdapter;
    private int state = 0;
    /**
     * Sent as "type" only in the order request. Cart requests send sellType under the same key
     * instead.
     */
    private int type = 7;
    /**
     * Zero means no customer is chosen yet. Only the customer dialog sets it, and both
     * tv_add_goods and the cart requests depend on it.
     */
    private int accountId = 0;
    /**
     * Filled by getPeople. The name list is appended to on each success and is never cleared.
     */
    private List<AccountListBean> peopleList = new ArrayList<>();
    private List<String> peopleNameList = new ArrayList<>();
    /**
     * Starts as the five local reasons built in initView. The reason dialog may hand back a
     * replacement list, which is then kept.
     */
    private List<HomeTagListBean> thyyList = new ArrayList<>();
    private SellShoppingCarAdapter carAdapter;
    /**
     * Rebuilt on every submit as cart ids each followed by a comma. doSubmit drops the final
     * comma.
     */
    private StringBuffer cartIdsSB;
    private String cartIds;
    /**
     * Optional. It is only read in initView to prefill the images.
     */
    private BNoticeListBean.ListBean noticeBean;
    /**
     * Id of the chosen reason, passed back to the reason dialog each time it opens. The order
     * itself sends the reason's text, not this id.
     */
    private int thyyID;
    /**
     * Starts as "2" and is replaced by the data of a FINISH_SELL event. It is sent as "type" for
     * cart paging and cart saves, and passed to the goods list screen.
     */
    private String sellType = "2";

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("销售退货页面");
        return R.layout.activity_return_sell;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("销售退货");
        // getSerializableExtra yields null when the intent has no "_bean", which is why the
        // prefill below is guarded.
        noticeBean = (BNoticeListBean.ListBean) getIntent().getSerializableExtra("_bean");
        imageAdapter = new ImageCloseAdapter();
        // Three columns match the three-image cap enforced in onViewClicked and uploadImg.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When AntiShake.check reports this view id as a repeat tap, the tap is dropped.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.iv_close) {
                    // Removing from the adapter's own list is enough to drop the image from the
                    // order, because doSubmit reads the adapter data directly.
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Runs asynchronously and is not awaited. The rest of setup continues at once.
        getPeople();
        if (noticeBean != null) {
            // Empty image fields are skipped so the list stays compact. For example, a notice with
            // image1 and image3 set gives two entries, which submit later sends as image1 and
            // image2.
            List<String> imgs = new ArrayList<>();
            if (!TextUtils.isEmpty(noticeBean.getImage1())) {
                imgs.add(noticeBean.getImage1());
            }
            if (!TextUtils.isEmpty(noticeBean.getImage2())) {
                imgs.add(noticeBean.getImage2());
            }
            if (!TextUtils.isEmpty(noticeBean.getImage3())) {
                imgs.add(noticeBean.getImage3());
            }
            imageAdapter.replaceData(imgs);
        }
        mGoodsRV.setLayoutManager(new LinearLayoutManager(mContext));
        carAdapter = new SellShoppingCarAdapter();
        mGoodsRV.setAdapter(carAdapter);
        carAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.tv_edit) {
                    // The dialog gets the tapped row's cart id and goods id as strings. Its
                    // callback values are used as goodsId (s), specIds (s1), nums (s2), sessionId
                    // (s4) and price (s5), and s3 is not read.
                    new SellCartAddGoodsDialog(ReturnSellActivity.this, R.style.bottomDialog, new SellCartAddGoodsDialog.Callback() {
                        @Override
                        public void onClicked(String s, String s1, String s2, String s3, String s4, String s5) {
                            showProgressDialog();
                            HttpParams params = new HttpParams();
                            params.put("type", sellType);
                            params.put("goodsId", s);
                            params.put("specIds", s1);
                            params.put("nums", s2);
                            params.put("price", s5);
                            // The cart row is saved under the currently chosen customer, the same
                            // key loadData pages by.
                            params.put("accountId", accountId);
                            // Logged before sessionId is added, so the log line does not contain
                            // the session value. doAddUser, doSubmit and loadData follow the same
                            // order.
                            MyLogUtils.Log_e(params.toString());
                            params.put("sessionId", s4);
                            OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/fuzhuang/goods/cart/saveGoodsCart").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    dissMissProgressDialog();
                                    // The progress dialog is dismissed first, but the toast and
                                    // reload are skipped once the screen is finishing.
                                    if (isFinishing()) {
                                        return;
                                    }
                                    ToastUtils.showShort("操作成功");
                                    // Reloading rebuilds the list, the total and the count from
                                    // the server rather than patching the row locally.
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
                    }, "" + ((CartListBean.ListBean) adapter.getData().get(position)).getId(), "" + ((CartListBean.ListBean) adapter.getData().get(position)).getGoodsId()).show();
                } else if (view.getId() == R.id.iv_delete) {
                    // The delete goes through a confirmation dialog. The row's id is captured
                    // inside confirmDelete.
                    confirmDelete("https://api.shop.example/api/goods/cart/delete", "是否删除当前商品?", position);
                }
            }
        });
        // Reason ids 1 to 5 are fixed here and shown by the reason dialog.
        HomeTagListBean bean1 = new HomeTagListBean();
        bean1.setName("质量问题");
        bean1.setId(1);
        HomeTagListBean bean2 = new HomeTagListBean();
        bean2.setName("漏发商品");
        bean2.setId(2);
        HomeTagListBean bean3 = new HomeTagListBean();
        bean3.setName("缺货");
        bean3.setId(3);
        HomeTagListBean bean4 = new HomeTagListBean();
        bean4.setName("发错货");
        bean4.setId(4);
        HomeTagListBean bean5 = new HomeTagListBean();
        bean5.setName("其他");
        bean5.setId(5);
        thyyList.add(bean1);
        thyyList.add(bean2);
        thyyList.add(bean3);
        thyyList.add(bean4);
        thyyList.add(bean5);
        // Keeps the amount due, tvThisMoney, equal to the total minus the reduction typed in
        // etAmount.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Does nothing until loadData has written a total into tvMoney.
                if (!TextUtils.isEmpty(tvMoney.getText().toString())) {
                    if (s.length() > 0) {
                        // Text that StringUtils.isAmount rejects leaves the amount due as it was.
                        if (!StringUtils.isAmount(s.toString())) {
                            return;
                        }
                        // A reduction above the total is clamped to the total. For example, with a
                        // total of 80.00, typing 95 sets the field to "80.00". That re-enters this
                        // watcher, and both passes show a due amount of zero.
                        if (Double.parseDouble(etAmount.getText().toString()) > Double.parseDouble(tvMoney.getText().toString())) {
                            etAmount.setText(tvMoney.getText().toString());
                            ToastUtils.showShort("减免金额不能大于退款金额");
                        }
                        tvThisMoney.setText("￥" + StringUtils.getTwoDecimal("" + (Double.parseDouble(tvMoney.getText().toString()) - (Double.parseDouble(etAmount.getText().toString())))));
                    } else {
                        // An emptied field means no reduction, so the full total is shown.
                        tvThisMoney.setText("￥" + StringUtils.getTwoDecimal("" + Double.parseDouble(tvMoney.getText().toString())));
                    }
                }
            }
        });
    }

    /**
     * Asks for confirmation with message s, then posts the cart-row id to url. On success it
     * reloads the cart, and cancelling does nothing.
     */
    private void confirmDelete(String url, String s, int position) {
        final String goodsCardId = carAdapter.getData().get(position).getId();
        BaseTitleDialog baseTitleDialog = new BaseTitleDialog(this, R.style.SubmitDialog, s);
        baseTitleDialog.show();
        baseTitleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
            @Override
            public void onSuccess() {
                showProgressDialog();
                HttpParams params = new HttpParams();
                params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                // Sends the id of the row tapped, read when the dialog opened, so a reload meanwhile
                // cannot change it; one row id even though the key is plural.
                params.put("goodsCardIds", goodsCardId);
                OkGo.<LjbResponse<Object>>post(url).tag(this)
                        .params(params)
                        .execute(new JsonCallback<LjbResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                dissMissProgressDialog();
                                if (isFinishing()) {
                                    return;
                                }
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
     * A single handler serves all seven bound views. Each case either opens a dialog, validates
     * and submits, or navigates.
     */
    @OnClick({R.id.img_default_return, R.id.tv_accountId, R.id.tv_closedReason, R.id.ll_choose, R.id.tv_add, R.id.tv_add_user, R.id.tv_add_goods})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_accountId:
                // The currently shown name is passed into the dialog.
                ChooseReturnUserDialog dialog = new ChooseReturnUserDialog(ReturnSellActivity.this, R.style.SubmitDialog, tvAccountId.getText().toString().trim());
                dialog.show();
                dialog.setiDialogListenter(new ChooseReturnUserDialog.IDialogListenter() {
                    @Override
                    public void onSuccess(String name, String accountIdText) {
                        tvAccountId.setText(name);
                        // accountIdText must be an integer string. Changing customer reloads the
                        // cart for the newly chosen customer.
                        accountId = Integer.parseInt(accountIdText);
                        loadData();
                    }

                    @Override
                    public void onFail() {
                    }
                });
                break;
            case R.id.tv_closedReason:
                // The dialog gets the current reason list and id. A selection updates the label,
                // the id and the list together.
                new BottomPSFSDialog(this, R.style.bottomDialog, new BottomPSFSDialog.Callback() {
                    @Override
                    public void onSelected(String name, int id, List<HomeTagListBean> tagList) {
                        tvClosedReason.setText(name);
                        thyyID = id;
                        thyyList = tagList;
                    }
                }, thyyList, thyyID).show();
                break;
            // The checks run in order: customer name, return reason, then a non-empty cart. The
            // first failure shows a toast and stops, and the first two also shake the field.
            case R.id.tv_add:
                if (TextUtils.isEmpty(tvAccountId.getText().toString())) {
                    ToastUtils.showShort("请选择客户对象");
                    ToastUtils.shake(tvAccountId);
                    return;
                }
                if (TextUtils.isEmpty(tvClosedReason.getText().toString())) {
                    ToastUtils.showShort("请选择退货原因");
                    ToastUtils.shake(tvClosedReason);
                    return;
                }
                if (carAdapter.getData().size() == 0) {
                    ToastUtils.showShort("请添加商品");
                    return;
                }
                // Flattens rows, then attribute groups, then spec entries into their cIds. For
                // example, cIds 11 and 12 give "11,12,", and doSubmit sends "11,12".
                cartIdsSB = new StringBuffer();
                MyLogUtils.Log_e(new Gson().toJson(carAdapter.getData()));
                for (int j = 0; j < carAdapter.getData().size(); j++) {
                    for (int n = 0; n < carAdapter.getData().get(j).getAttributeName().size(); n++) {
                        for (int m = 0; m < carAdapter.getData().get(j).getAttributeName().get(n).getSpecCart().size(); m++) {
                            cartIdsSB.append(carAdapter.getData().get(j).getAttributeName().get(n).getSpecCart().get(m).getcId() + ",");
                        }
                    }
                }
                // Passes state 2 as an argument. Inside doSubmit this shadows the field of the
                // same name.
                doSubmit(2);
                break;
            case R.id.ll_choose:
                // The cap is checked before opening the picker. uploadImg checks it again because
                // the upload finishes later.
                if (imageAdapter.getData().size() == 3) {
                    ToastUtils.showShort("最多上传3张");
                    return;
                }
                chooseImg();
                break;
            case R.id.tv_add_user:
                // Adds a customer by nickname. The customer dialog's choices are not refreshed
                // here.
                BaseEditBottomDialog dialog1 = new BaseEditBottomDialog(this, -1, "请输入昵称", R.style.bottomDialog, new BaseEditBottomDialog.Callback() {
                    @Override
                    public void onSelected(String name) {
                        doAddUser(name);
                    }
                });
                dialog1.show();
                break;
            case R.id.tv_add_goods:
                // Goods can only be added after a customer is chosen, because the cart is keyed by
                // accountId.
                if (accountId == 0) {
                    ToastUtils.showShort("请先选择客户");
                    ToastUtils.shake(tvAccountId);
                    return;
                }
                // Both values travel as strings. accountId is turned into text with "" +
                // accountId.
                Bundle bundle = new Bundle();
                bundle.putString("_accountId", "" + accountId);
                bundle.putString("_type", sellType);
                startActivity(ReturnGoodsListActivity.class, bundle);
                break;
        }
    }

    /**
     * Sends a GET with the name and session. It shows no progress dialog, and on success it only
     * toasts.
     */
    private void doAddUser(String name) {
        HttpParams params = new HttpParams();
        params.put("name", name);
        MyLogUtils.Log_e(new Gson().toJson(params));
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/fuzhuang/account/save").params(params).execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {
                if (isFinishing()) {
                    return;
                }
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
     * Sends a GET with no parameters. The result replaces peopleList, and every real name is
     * appended to peopleNameList. initView calls this once.
     */
    private void getPeople() {
        OkGo.<LjbResponse<List<AccountListBean>>>get("https://api.shop.example/api/fuzhuang/account/accountList").tag(this).execute(new JsonCallback<LjbResponse<List<AccountListBean>>>() {
            @Override
            public void onSuccess(Response<LjbResponse<List<AccountListBean>>> response) {
                if (isFinishing()) {
                    return;
                }
                peopleList = response.body().getData();
                for (int i = 0; i < peopleList.size(); i++) {
                    peopleNameList.add(peopleList.get(i).getRealName());
                }
            }

            @Override
            public void onError(Response<LjbResponse<List<AccountListBean>>> response) {
                super.onError(response);
                dissMissProgressDialog();
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Builds the order from screen state and cartIdsSB, which the tv_add case fills just before
     * calling this. It then opens the details of the created order.
     */
    private void doSubmit(int state) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("accountId", accountId);
        params.put("state", state);
        params.put("type", type);
        // Drops the trailing comma that the cId loop appends after each id.
        params.put("cartIds", cartIdsSB.toString().substring(0, cartIdsSB.toString().length() - 1));
        // Sends the two-decimal total that loadData displayed and the raw reduction text, which
        // may be empty.
        params.put("money", tvMoney.getText().toString());
        params.put("amount", etAmount.getText().toString());
        // The reason is sent as its display text.
        params.put("closedReason", tvClosedReason.getText().toString());
        params.put("remark", etRemark.getText().toString());
        MyLogUtils.Log_e(params.toString());
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        // One, two or three images map position by position onto image1 to image3. With none, no
        // image keys are sent.
        if (imageAdapter.getData().size() > 0) {
            if (imageAdapter.getData().size() == 1) {
                params.put("image1", imageAdapter.getData().get(0));
            } else if (imageAdapter.getData().size() == 2) {
                String imgStr1 = imageAdapter.getData().get(0);
                String imgStr2 = imageAdapter.getData().get(1);
                params.put("image1", imgStr1);
                params.put("image2", imgStr2);
            } else if (imageAdapter.getData().size() == 3) {
                String imgStr1 = imageAdapter.getData().get(0);
                String imgStr2 = imageAdapter.getData().get(1);
                String imgStr3 = imageAdapter.getData().get(2);
                params.put("image1", imgStr1);
                params.put("image2", imgStr2);
                params.put("image3", imgStr3);
            }
        }
        // The order is sent as a GET, so all fields travel in the query.
        OkGo.<LjbResponse<AddSellBean>>get("https://api.shop.example/api/fuzhuang/order/saveCartOrder").tag(this).params(params).execute(new JsonCallback<LjbResponse<AddSellBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<AddSellBean>> response) {
                dissMissProgressDialog();
                if (isFinishing()) {
                    return;
                }
                MyLogUtils.Log_e("开单成功>" + new Gson().toJson(response.body().getData()));
                // This screen finishes before the details screen starts, so going back from the
                // details screen does not return here. The new order's id is passed as "_id".
                finish();
                Bundle bundle = new Bundle();
                bundle.putString("_id", response.body().getData().getId());
                startActivity(ReturnSellDetailsActivity.class, bundle);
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
     * With the storage permission granted, this opens the gallery for one image and uploads its
     * real path. Otherwise it explains why the permission is needed and offers a path to settings.
     */
    private void chooseImg() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // An empty result uploads nothing.
                            if (result.size() > 0) {
                                MyLogUtils.Log_e("图片选择>" + new Gson().toJson(result.get(0)));
                                uploadImg(result.get(0).getRealPath());
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，请允许星辰访问您的媒体权限。");
            dialog.show();
            // The right-hand button reads "go to settings".
            dialog.setRightText("前往设置");
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                    // No stored "time" value means no denial has been recorded yet, so the system
                    // prompt is shown. Its request code 100 is the one onRequestPermissionsResult
                    // checks.
                    if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                        ActivityCompat.requestPermissions(ReturnSellActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else {
                        // after an earlier denial, send the user to the app's settings page
                        // A stored count of zero or less still asks through the system prompt.
                        if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(ReturnSellActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    /**
     * Handles results for request code 10001 that carry a "select_result" list of file paths.
     * Paths over the size limit are dropped, and only the first remaining one is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && null != data) {
            ArrayList<String> tempList = data.getStringArrayListExtra("select_result");
            MyLogUtils.Log_e("选择图片" + new Gson().toJson(tempList.get(0)));
            ArrayList<String> list = new ArrayList<>();
            if (tempList.size() > 0) {
                // This progress dialog is dismissed by uploadImg's callbacks.
                showProgressDialog("图片批量上传中...");
                List<String> mIMGList = new ArrayList<>();
                String path = null;
                for (int i = 0; i < tempList.size(); i++) {
                    // An empty entry keeps the previous path in path.
                    if (!TextUtils.isEmpty(tempList.get(i))) {
                        path = tempList.get(i);
                    }
                    // Entries whose classFileSizeUtil size (unit argument 2) exceeds 10 * 1024 get
                    // the 10M toast and are left out.
                    if (classFileSizeUtil.getFileOrFilesSize(path, 2) > 10 * 1024) {
                        ToastUtils.showShort("上传文件不能大于10M");
                        dissMissProgressDialog();
                    } else {
                        mIMGList.add(path);
                    }
                }
                MyLogUtils.Log_e("上传图片长度>" + mIMGList.size());
                // Returns with nothing to upload when every entry was too large.
                if (mIMGList.size() == 0) {
                    return;
                }
                uploadImg(mIMGList.get(0));
            }
        }
    }

    /**
     * Posts the file as a multipart upload. On success it appends the server's result string to
     * the image list, unless three images are already there.
     */
    private void uploadImg(String path) {
        HttpParams params = new HttpParams();
        params.put("file", new File(path));
        OkGo.<LjbResponse<UploadFileBean>>post("https://api.shop.example/api/file/fileUploadMap").isMultipart(true).params(params).execute(new JsonCallback<LjbResponse<UploadFileBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<UploadFileBean>> response) {
                // Dismissed unconditionally. When the upload comes from chooseImg, no dialog was
                // shown for it.
                dissMissProgressDialog();
                if (isFinishing()) {
                    return;
                }
                // Works on a copy of the adapter's data and then swaps it in with replaceData.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < imageAdapter.getData().size(); i++) {
                    list.add(imageAdapter.getData().get(i));
                }
                // Uploads that finish after the cap is reached are discarded with a toast.
                if (list.size() >= 3) {
                    ToastUtils.showShort("最多上传3张");
                    return;
                }
                list.add(response.body().getData().getResult());
                imageAdapter.replaceData(list);
            }

            @Override
            public void onError(Response<LjbResponse<UploadFileBean>> response) {
                super.onError(response);
                dissMissProgressDialog();
                ToastUtils.showShort("文件上传失败：" + response.getException().getMessage());
            }
        });
    }

    /**
     * A FINISH_SELL event carries the sell type. Its toString becomes sellType, and the cart is
     * reloaded with it.
     */
    @Override
    public void initEvent(MessageEvent event) {
        if (event.getEventCode() == ConfigCode.FINISH_SELL) {
            sellType = event.getData().toString();
            loadData();
        }
    }

    /**
     * Pages the cart for the current customer and sellType. It then recomputes the total, the
     * amount due and the item count.
     */
    private void loadData() {
        HttpParams params = new HttpParams();
        // Page 1 with a page size of 1000 is meant to fetch the whole cart in one request.
        params.put("pageNumber", 1);
        params.put("pageSize", 1000);
        params.put("type", sellType);
        params.put("accountId", accountId);
        MyLogUtils.Log_e("入参>" + params.toString());
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<CartListBean>>post("https://api.shop.example/api/fuzhuang/goods/cart/page").tag(this).params(params).execute(new JsonCallback<LjbResponse<CartListBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<CartListBean>> response) {
                if (isFinishing()) {
                    return;
                }
                MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                // The count row becomes visible after the first successful load.
                llNum.setVisibility(View.VISIBLE);
                carAdapter.setNewData(response.body().getData().getList());
                double totalMoneyDouble = 0.00;
                int allSumNum = 0;
                for (int i = 0; i < carAdapter.getData().size(); i++) {
                    // Money and count arrive as strings and are parsed per row. For example, rows
                    // with money 30.5 and 20 give a total of 50.5, which getTwoDecimal then
                    // formats.
                    totalMoneyDouble += Double.parseDouble(carAdapter.getData().get(i).getMoney());
                    allSumNum += Integer.parseInt(carAdapter.getData().get(i).getNum());
                }
                tvMoney.setText(StringUtils.getTwoDecimal("" + totalMoneyDouble));
                // An empty or invalid reduction means the full total is due.
                if (TextUtils.isEmpty(etAmount.getText().toString().trim()) || !StringUtils.isAmount(etAmount.getText().toString())) {
                    tvThisMoney.setText("￥" + tvMoney.getText().toString());
                } else {
                    // After a reload, a reduction above the new total is reset to "0" and not to
                    // the total. For example, a total that drops from 100 to 40 with a reduction
                    // of 50 shows 40 - 0 = 40. The setText also runs the watcher before the
                    // tvThisMoney.setText below writes the same value.
                    if (Double.parseDouble(etAmount.getText().toString()) > Double.parseDouble(tvMoney.getText().toString())) {
                        etAmount.setText("0");
                        ToastUtils.showShort("减免金额不能大于退款金额");
                    }
                    tvThisMoney.setText("￥" + StringUtils.getTwoDecimal("" + (Double.parseDouble(tvMoney.getText().toString()) - Double.parseDouble(etAmount.getText().toString()))));
                }
                // The count is the sum of each row's num, not the number of rows.
                tvNums.setText("商品数量:" + allSumNum + "件");
            }

            @Override
            public void onError(Response<LjbResponse<CartListBean>> response) {
                super.onError(response);
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Reacts only to request code 100 when the first result is a denial. It then raises the stored
     * denial count.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Log.e("zxd", "用户拒绝了权限");
                // count denials so the next attempt opens the settings page
                int denials = 0;
                // With no stored value the count starts at 0, so the first denial stores "1".
                // chooseImg then opens the settings page on the next attempt.
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                    denials = Integer.parseInt(SharePreUtil.getStringData("time"));
                }
                denials = denials + 1;
                SharePreUtil.saveStringData("time", denials + "");
            }
        }
    }

}
