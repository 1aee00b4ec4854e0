/*
 * Shows one goods record to the merchant and lets them edit it, delete it, put it on or take it
 * off sale, change its class, open its sales and stocktake screens, and view its photos. The goods
 * id comes from the "_id" intent extra. doGetInfo fetches the record on every onResume, after each
 * successful change made here, and on a REFRESH_LIST bus event. Each fetch rebuilds the shared
 * state: data, imgLists, classMenuLabels and the text of tvState and tvStock. The click handlers
 * then read that state, so edit, delete and up/down do nothing until the first fetch has returned.
 */
package com.calvebex.yilai.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.boss.BGoodsSellLstActivity;
import com.calvebex.yilai.activity.boss.CheckGoodsListActivity;
import com.calvebex.yilai.activity.boss.EditGoodsActivity;
import com.calvebex.yilai.adapter.BGoodsSprcAdapter;
import com.calvebex.yilai.adapter.DetailsGoodsCKCCAdapter;
import com.calvebex.yilai.adapter.DetailsGoodsTagAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.BGoodsDetailsBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomListDialog;
import com.calvebex.yilai.dialog.BottomShareDialog;
import com.calvebex.yilai.dialog.ChangeStateDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.widget.ImageUtil;
import com.calvebex.yilai.wxapi.WXpayUtils;
import com.zzhoujay.richtext.RichText;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

public class BGoodDetailsActivity extends EventActivity {

    /**
     * Goods id read once in initView. Every reload uses it, and the sales and stocktake screens
     * receive it, so those two buttons work even before data is loaded.
     */
    private String id;
    @BindView(R.id.txt_default_title)
    TextView tvTitle;
    private int isCollect = 0;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    private DetailsGoodsTagAdapter tagAdapter;
    @BindView(R.id.rv_ckcc)
    RecyclerView rvCkcc;
    private DetailsGoodsCKCCAdapter ckccAdapter;
    @BindView(R.id.tv_storehouseName)
    TextView tvStorehouseName;
    @BindView(R.id.tv_oldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_nums)
    TextView tvNums;
    @BindView(R.id.tv_moneys)
    TextView tvMoneys;
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_labelName)
    TextView tvLabelName;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.ll_img2)
    LinearLayout llImg2;
    @BindView(R.id.ll_img3)
    LinearLayout llImg3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.image5)
    ImageView image5;
    @BindView(R.id.image6)
    ImageView image6;
    @BindView(R.id.image7)
    ImageView image7;
    @BindView(R.id.image8)
    ImageView image8;
    @BindView(R.id.image9)
    ImageView image9;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Full image URLs for the non-empty slots only, kept in slot order. doGetInfo rebuilds the
     * list, and showPhotos maps a tapped slot to a position in it.
     */
    private List<String> imgLists = new ArrayList<>();

    /**
     * The record from the last successful fetch. It stays null until then, which is why the edit,
     * delete and up/down handlers check it first.
     */
    private BGoodsDetailsBean data;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.rv_Spec)
    RecyclerView rvSpec;
    private BGoodsSprcAdapter sprcAdapter;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_isClass)
    TextView tvIsClass;
    /**
     * Labels for the class menu. Each fetch refills it with the two classes other than the current
     * one, so it is empty when the class is not 1, 2 or 3.
     */
    private List<String> classMenuLabels = new ArrayList<>();

    /**
     * Logs a marker when the screen's layout is requested, then returns the layout resource.
     */
    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("商家端商品详情页面");
        return R.layout.activity_b_house_details;
    }

    /**
     * One handler serves every bound button and image, and routes by view id.
     */
    @OnClick({R.id.img_default_return, R.id.tv_share, R.id.tv_sell, R.id.image1, R.id.image2,
            R.id.image3, R.id.image4, R.id.image5, R.id.image6, R.id.image7, R.id.image8, R.id.image9,
            R.id.tv_up, R.id.tv_delete, R.id.tv_edit, R.id.txt_default_sub, R.id.tv_pandian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_edit:
                if (data == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", "编辑商品");
                // The whole loaded bean is handed to the edit screen, so a tap before the load
                // has completed does nothing.
                bundle.putSerializable("data", data);
                startActivity(EditGoodsActivity.class, bundle);
                break;
            case R.id.tv_delete:
                // The delete request needs data.getId(), so nothing happens before the record has
                // loaded.
                if (data == null) {
                    break;
                }
                // Asks for confirmation first. The request is sent only from onSuccess, and onFail
                // leaves everything unchanged.
                BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "删除后商品不可恢复？");
                dialog.show();
                dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        showProgressDialog();
                        HttpParams params = new HttpParams();
                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        params.put("goodsId", data.getId());
                        // Deletes the goods by posting goodsId together with the stored sessionId.
                        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/fuzhuang/goods/deleteGoodsAll")
                                .tag(this)
                                .params(params)
                                .execute(new JsonCallback<LjbResponse<Object>>() {
                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        // If the activity is already finishing, the callback
                                        // returns at once and does no further UI work.
                                        if (isFinishing()) {
                                            return;
                                        }
                                        dissMissProgressDialog();
                                        ToastUtils.showShort("操作成功");
                                        // The REFRESH_LIST event is posted before finish(), so
                                        // subscribers on the bus can reload their lists while this
                                        // screen closes.
                                        RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_LIST));
                                        finish();
                                    }

                                    @Override
                                    public void onError(Response<LjbResponse<Object>> response) {
                                        super.onError(response);
                                        dissMissProgressDialog();
                                        // On a failed request the progress dialog is closed and
                                        // the exception message is passed to
                                        // ApiOnSuccessMsg.onError.
                                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onFail() {

                    }
                });
                break;
            case R.id.tv_up:
                if (data == null) {
                    break;
                }
                String msg;
                // The prompt depends on the current state. State 0 asks whether to take the goods
                // off sale, and any other state asks whether to put it on sale.
                if (data.getState() == 0) {
                    msg = "是否下架该商品？";
                } else {
                    msg = "是否上架该商品？";
                }
                BaseTitleDialog dialog3 = new BaseTitleDialog(this, R.style.SubmitDialog, msg);
                dialog3.show();
                dialog3.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        int state;
                        // The new state flips the old one. 0 becomes 1, while 1 or any other
                        // value, such as the pending state shown as 待上架, becomes 0.
                        if (data.getState() == 0) {
                            state = 1;
                        } else {
                            state = 0;
                        }
                        showProgressDialog();
                        HttpParams params = new HttpParams();
                        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                        params.put("goodsId", data.getId());
                        params.put("state", state);
                        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/fuzhuang/goods/updateGoodsAll")
                                .tag(this)
                                .params(params)
                                .execute(new JsonCallback<LjbResponse<Object>>() {
                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        dissMissProgressDialog();
                                        ToastUtils.showShort(response.body().getMsg());
                                        // After the server's message is shown, the record is
                                        // fetched again. This refreshes both data and the state
                                        // text that the stocktake check reads.
                                        doGetInfo(id);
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
                break;
            case R.id.tv_sell:
                // Needs only the id, so this works before the record has loaded.
                Bundle bundle2 = new Bundle();
                bundle2.putString("_id", id);
                startActivity(BGoodsSellLstActivity.class, bundle2);
                break;
            case R.id.tv_pandian:
                // These checks compare the texts that doGetInfo writes into tvState and tvStock.
                // Any change to those strings (in doGetInfo's onSuccess) must be made here too. Before the
                // first load finishes, the views still hold their layout text, so none of the
                // checks match.
                if (tvState.getText().toString().equals("已下架")) {
                    ToastUtils.showShort("下架商品不能进行盘点");
                    return;
                }
                if (tvState.getText().toString().equals("待上架")) {
                    ToastUtils.showShort("待上架商品不能进行盘点");
                    return;
                }
                if (tvStock.getText().toString().equals("库存:不限")) {
                    ToastUtils.showShort("不限库存商品不能进行盘点");
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("_id", id);
                startActivity(CheckGoodsListActivity.class, bundle3);
                break;
            case R.id.tv_share:
                // Opens the share sheet for this id. Picking an option only shows a toast, and the
                // image-download callback does nothing.
                BottomShareDialog bottomShareDialog = new BottomShareDialog(this, R.style.bottomDialog, new BottomShareDialog.Callback() {
                    @Override
                    public void onSelected(String type, String msg) {
                        ToastUtils.showShort("敬请期待");
                    }

                    @Override
                    public void onDownImg() {

                    }
                }, id, false);
                bottomShareDialog.show();
                break;
            case R.id.txt_default_sub:
                BottomListDialog bottomListDialog = new BottomListDialog(this, R.style.bottomDialog, new BottomListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String label) {
                        // Turns the chosen label into the class code 1, 2 or 3. A label that
                        // matches none of these leaves isClass at its earlier value.
                        if (label.equals("设为新品")) {
                            isClass = 1;
                        } else if (label.equals("设为特价")) {
                            isClass = 2;
                        } else if (label.equals("设为清仓")) {
                            isClass = 3;
                        }
                        // The dialog is given the chosen label and the current record. Its
                        // onSuccess returns the price and oldPrice strings to be sent.
                        ChangeStateDialog dialog2 = new ChangeStateDialog(BGoodDetailsActivity.this, R.style.SubmitDialog, label, data);
                        dialog2.show();
                        dialog2.setiDialogListenter(new ChangeStateDialog.IDialogListenter() {
                            @Override
                            public void onSuccess(String price, String oldPrice) {
                                showProgressDialog();
                                HttpParams params = new HttpParams();
                                params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                                params.put("goodsId", data.getId());
                                // isClass is read from the field at the moment the dialog
                                // confirms, not at the moment the label was picked.
                                params.put("isClass", isClass);
                                params.put("price", price);
                                params.put("oldPrice", oldPrice);
                                OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/fuzhuang/goods/setGoods")
                                        .tag(this)
                                        .params(params)
                                        .execute(new JsonCallback<LjbResponse<Object>>() {
                                            @Override
                                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                                if (isFinishing()) {
                                                    return;
                                                }
                                                dissMissProgressDialog();
                                                ToastUtils.showShort("操作成功");
                                                // Reloads so the class text and the class menu match
                                                // the new class.
                                                doGetInfo(id);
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
                }, classMenuLabels);
                bottomListDialog.show();
                break;
            // Each of image1 to image9 passes its fixed slot index from 0 to 8. showPhotos
            // converts that index to a position in imgLists.
            case R.id.image1:
                showPhotos(0);
                break;
            case R.id.image2:
                showPhotos(1);
                break;
            case R.id.image3:
                showPhotos(2);
                break;
            case R.id.image4:
                showPhotos(3);
                break;
            case R.id.image5:
                showPhotos(4);
                break;
            case R.id.image6:
                showPhotos(5);
                break;
            case R.id.image7:
                showPhotos(6);
                break;
            case R.id.image8:
                showPhotos(7);
                break;
            case R.id.image9:
                showPhotos(8);
                break;
        }
    }

    /**
     * imgLists holds only the non-empty images, in slot order, while callers pass the fixed slot
     * index. The index is shifted down by the number of earlier empty slots. For example, with
     * image2 empty, tapping image3 passes 2, which becomes list position 1.
     */
    private void showPhotos(int index) {
        // Starts from the slot index. If data is null, the index is used unchanged.
        int curIndex = index;
        if (data != null) {
            // The slots are listed in the same order doGetInfo uses to fill imgLists, so counting
            // empty slots before index gives the position shift.
            CharSequence[] slots = {data.getImage1(), data.getImage2(), data.getImage3(), data.getImage4(),
                    data.getImage5(), data.getImage6(), data.getImage7(), data.getImage8(), data.getImage9()};
            for (int i = 0; i < index; i++) {
                if (TextUtils.isEmpty(slots[i])) {
                    curIndex--;
                }
            }
        }
        Bundle bundle = new Bundle();
        // A copy of imgLists goes into the bundle, so later reloads that clear the field do not
        // touch the list handed on.
        bundle.putStringArrayList("imgList", new ArrayList<>(imgLists));
        bundle.putInt("curIndex", curIndex);
        // Starts PhotoPlayActivity through mContext, with the image list and the start position as
        // extras.
        Intent intent = new Intent();
        intent.setClass(mContext, PhotoPlayActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Reads the goods id and sets up the horizontal tag list. No data is fetched here, because
     * onResume does the first fetch.
     */
    @Override
    protected void initView() {
        id = getIntent().getStringExtra("_id");
        MyLogUtils.Log_e("商品id:" + id);
        tvTitle.setText("商品详情");
        rvTag.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new DetailsGoodsTagAdapter();
        rvTag.setAdapter(tagAdapter);
    }

    /**
     * Fetches again each time the activity returns to the foreground, including when the user
     * comes back from the edit, sales or stocktake screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doGetInfo(id);
    }

    /**
     * Holds the class picked in the class menu until the confirm dialog posts it.
     */
    private int isClass = 0;

    /**
     * Sends a GET for the goods record with goodsId and sessionId, and renders the response. A
     * progress dialog stays open until the request succeeds or fails.
     */
    private void doGetInfo(String goodsId) {
        showProgressDialog();
        OkGo.<LjbResponse<BGoodsDetailsBean>>get("https://api.shop.example/api/fuzhuang/goods/detailGoods")
                .tag(this)
                .params("goodsId", goodsId)
                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                .execute(new JsonCallback<LjbResponse<BGoodsDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<BGoodsDetailsBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dissMissProgressDialog();
                        // Replaces the shared record. The rendering below reads it without a null
                        // check.
                        data = response.body().getData();

                        // Cleared so that a reload does not add this load's URLs after the
                        // previous ones.
                        imgLists.clear();

                        // All slots and rows 2 and 3 are hidden first, so a reload with fewer
                        // images does not leave slots from the previous load on screen.
                        image1.setVisibility(View.INVISIBLE);
                        image2.setVisibility(View.INVISIBLE);
                        image3.setVisibility(View.INVISIBLE);
                        image4.setVisibility(View.INVISIBLE);
                        image5.setVisibility(View.INVISIBLE);
                        image6.setVisibility(View.INVISIBLE);
                        image7.setVisibility(View.INVISIBLE);
                        image8.setVisibility(View.INVISIBLE);
                        image9.setVisibility(View.INVISIBLE);
                        llImg2.setVisibility(View.GONE);
                        llImg3.setVisibility(View.GONE);

                        // For each non-empty slot, the list gets the host prefix plus the stored
                        // path, the view is made visible, and ImageUtil.loadErrorImageView is
                        // given the stored path.
                        if (!TextUtils.isEmpty(data.getImage1())) {
                            imgLists.add("https://img.shop.example" + data.getImage1());
                            image1.setVisibility(View.VISIBLE);
                            ImageUtil.loadErrorImageView(data.getImage1(), image1);
                        }

                        if (!TextUtils.isEmpty(data.getImage2())) {
                            imgLists.add("https://img.shop.example" + data.getImage2());
                            image2.setVisibility(View.VISIBLE);
                            ImageUtil.loadErrorImageView(data.getImage2(), image2);
                        }

                        if (!TextUtils.isEmpty(data.getImage3())) {
                            imgLists.add("https://img.shop.example" + data.getImage3());
                            image3.setVisibility(View.VISIBLE);
                            ImageUtil.loadErrorImageView(data.getImage3(), image3);
                        }

                        // Image4 is what makes row 2 visible, and image7 further down does the
                        // same for row 3.
                        if (!TextUtils.isEmpty(data.getImage4())) {
                            imgLists.add("https://img.shop.example" + data.getImage4());
                            llImg2.setVisibility(View.VISIBLE);
                            image4.setVisibility(View.VISIBLE);
                            ImageUtil.loadErrorImageView(data.getImage4(), image4);
                        }

                        if (!TextUtils.isEmpty(data.getImage5())) {
                            imgLists.add("https://img.shop.example" + data.getImage5());
                            image5.setVisibility(View.VISIBLE);
                            ImageUtil.loadErrorImageView(data.getImage5(), image5);
                        }

                        if (!TextUtils.isEmpty(data.getImage6())) {
                            imgLists.add("https://img.shop.example" + data.getImage6());
                            image6.setVisibility(View.VISIBLE);
                            ImageUtil.loadErrorImageView(data.getImage6(), image6);
                        }

                        if (!TextUtils.isEmpty(data.getImage7())) {
                            imgLists.add("https://img.shop.example" + data.getImage7());
                            llImg3.setVisibility(View.VISIBLE);
                            image7.setVisibility(View.VISIBLE);
                            ImageUtil.loadErrorImageView(data.getImage7(), image7);
                        }

                        if (!TextUtils.isEmpty(data.getImage8())) {
                            imgLists.add("https://img.shop.example" + data.getImage8());
                            image8.setVisibility(View.VISIBLE);
                            ImageUtil.loadErrorImageView(data.getImage8(), image8);
                        }

                        if (!TextUtils.isEmpty(data.getImage9())) {
                            imgLists.add("https://img.shop.example" + data.getImage9());
                            image9.setVisibility(View.VISIBLE);
                            ImageUtil.loadErrorImageView(data.getImage9(), image9);
                        }

                        // Shows the name and the goods number joined by a hyphen.
                        tvName.setText(data.getName() + "-" + data.getGoodsNo());
                        tagAdapter.setNewData(data.getTagList());
                        tvStorehouseName.setText("库存位置:" + data.getStorehouseName());
                        tvOldPrice.setText("零售价:￥" + data.getOldPrice());
                        tvPrice.setText("批发价:￥" + data.getPrice());
                        tvNums.setText(data.getNums() + "件");
                        tvMoneys.setText("￥" + data.getMoneys());
                        tvAverage.setText("￥" + data.getAverage());
                        tvWeight.setText("重量:" + data.getWeight());
                        tvLabelName.setText("分类:" + data.getLabelNameOne() + "/" + data.getLabelNameTwo());
                        // The layout manager and adapter for rvCkcc are created again on every
                        // load, not once in initView.
                        rvCkcc.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        ckccAdapter = new DetailsGoodsCKCCAdapter();
                        rvCkcc.setAdapter(ckccAdapter);
                        List<String> listCc = new ArrayList<>();
                        if (data.getGoodsAttributeSpecConsultList().size() > 0) {
                            for (int i = 0; i < data.getGoodsAttributeSpecConsultList().size(); i++) {
                                // Each entry is the spec name, a line break, then num and num1.
                                // For example, spec M with num 3 and num1 5 gives "M\n3-5".
                                listCc.add(data.getGoodsAttributeSpecConsultList().get(i).getSpecName() + "\n" + data.getGoodsAttributeSpecConsultList().get(i).getNum() + "-" + data.getGoodsAttributeSpecConsultList().get(i).getNum1());
                            }
                        }
                        ckccAdapter.setNewData(listCc);

                        // State 0 shows 已上架 with a 下架 button, and state 1 shows 已下架. Any other
                        // value shows 待上架. Both 1 and other values show a 上架 button and red text.
                        if (data.getState() == 0) {
                            tvState.setText("已上架");
                            tvState.setTextColor(Color.parseColor("#333333"));
                            tvUp.setText("下架");
                        } else if (data.getState() == 1) {
                            tvState.setText("已下架");
                            tvState.setTextColor(Color.parseColor("#ff0000"));
                            tvUp.setText("上架");
                        } else {
                            tvState.setText("待上架");
                            tvState.setTextColor(Color.parseColor("#ff0000"));
                            tvUp.setText("上架");
                        }

                        // Cleared before it is refilled, so the class menu never keeps labels from
                        // an earlier class.
                        classMenuLabels.clear();

                        // For a class code outside 1 to 3, tvIsClass keeps its previous text and
                        // the menu stays empty.
                        if (data.getIsClass() == 1) {
                            tvIsClass.setText("新品");
                            classMenuLabels.add("设为特价");
                            classMenuLabels.add("设为清仓");
                        } else if (data.getIsClass() == 2) {
                            tvIsClass.setText("特价");
                            classMenuLabels.add("设为新品");
                            classMenuLabels.add("设为清仓");

                        } else if (data.getIsClass() == 3) {
                            tvIsClass.setText("清仓");
                            classMenuLabels.add("设为新品");
                            classMenuLabels.add("设为特价");
                        }

                        // When getUnlimited() returns 0, the text becomes "库存:不限", which is the
                        // exact text the stocktake handler checks against.
                        if (data.getUnlimited() == 0) {
                            tvStock.setText("库存:不限");
                        } else {
                            tvStock.setText("库存:" + data.getStock());
                        }

                        StringBuffer bf = new StringBuffer();
                        // The attribute names are joined with "/" and the last slash is cut off.
                        // For example, Red and Blue build "Red/Blue/", which is shown as
                        // "Red/Blue".
                        if (data.getAttributeList().size() > 0) {
                            for (int i = 0; i < data.getAttributeList().size(); i++) {
                                bf.append(data.getAttributeList().get(i).getName() + "/");
                            }
                            tvColor.setVisibility(View.VISIBLE);
                            tvColor.setText("颜色:" + bf.toString().substring(0, bf.toString().length() - 1));
                        } else {
                            tvColor.setVisibility(View.GONE);
                        }

                        StringBuffer szbf = new StringBuffer();
                        // Sizes come from the same spec list as the rvCkcc entries and are trimmed
                        // the same way. An empty list hides the line.
                        if (data.getGoodsAttributeSpecConsultList().size() > 0) {
                            for (int i = 0; i < data.getGoodsAttributeSpecConsultList().size(); i++) {
                                szbf.append(data.getGoodsAttributeSpecConsultList().get(i).getSpecName() + "/");
                            }
                            tvSize.setVisibility(View.VISIBLE);
                            tvSize.setText("尺寸:" + szbf.toString().substring(0, szbf.toString().length() - 1));
                        } else {
                            tvSize.setVisibility(View.GONE);
                        }

                        // Rich content is rendered only when present. With empty content,
                        // tvContent keeps whatever it showed before.
                        if (!TextUtils.isEmpty(data.getContent())) {
                            RichText.from("" + data.getContent())
                                    .autoFix(true)
                                    .into(tvContent);
                        }
                        // The spec adapter is set only when the list is non-empty. With an empty
                        // list, rvSpec has its adapter removed.
                        if (data.getGoodsSpecAttributePriceList().size() > 0) {
                            sprcAdapter = new BGoodsSprcAdapter();
                            rvSpec.setLayoutManager(new LinearLayoutManager(mContext));
                            rvSpec.setAdapter(sprcAdapter);
                            sprcAdapter.setNewData(data.getGoodsSpecAttributePriceList());
                        } else {
                            rvSpec.setAdapter(null);
                        }
                    }

                    // On failure the progress dialog is closed and the exception message is
                    // reported. data and the views keep their previous values.
                    @Override
                    public void onError(Response<LjbResponse<BGoodsDetailsBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Builds a webpage share message from the url, title and description. Its thumbnail is
     * R.mipmap.logo2, encoded as PNG at quality 100. The message is sent through
     * WXpayUtils.getWXAPI(), and the scene comes from where.
     */
    private void shareData(String url, String val1, String val2, int where) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = val1;
        msg.description = val2;
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo2);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "webpage" followed by the current time in milliseconds.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = where;
        WXpayUtils.getWXAPI().sendReq(req);
    }

    /**
     * Adds the current millisecond time to the type, or uses the time alone when type is null. For
     * example, type "webpage" at time 42 gives "webpage42".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Fetches the record again when a REFRESH_LIST event arrives. All other event codes are
     * ignored.
     */
    @Override
    public void initEvent(MessageEvent event) {
        switch (event.getEventCode()) {
            case ConfigCode.REFRESH_LIST:
                doGetInfo(id);
                break;
        }
    }
}
