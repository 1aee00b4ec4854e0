/*
 * A landlord fills in this screen to list a rental house. It checks every field, uploads each
 * picked image on its own and posts the whole listing to the landlord room-add endpoint. On start
 * it fetches the choice lists for orientation, payment, goods and features. Those lists feed the
 * bottom-sheet dialogs. The dialog callbacks store ids and labels in fields, and doSubmit later
 * reads those fields. The two image grids hold the URLs returned by the upload endpoint, and
 * submit joins them with commas.
 */
package com.calvebex.yilai.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.ImageCloseAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.RoomChoiceBean;
import com.calvebex.yilai.data.UploadImgBean;
import com.calvebex.yilai.dialog.BottomMoreChooseDialog;
import com.calvebex.yilai.dialog.CXBottomListDialog;
import com.calvebex.yilai.dialog.HXBottomListDialog;
import com.calvebex.yilai.dialog.LXBottomListDialog;
import com.calvebex.yilai.dialog.YFBottomListDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.DateFormatUtils;
import com.calvebex.yilai.utils.GlideEngine;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.TimeUtils;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.utils.classFileSizeUtil;
import com.calvebex.yilai.widget.CustomDatePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加房源
 */
public class AddHouseActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    @BindView(R.id.rv_business_img)
    RecyclerView rvBusiness;
    @BindView(R.id.rv_fw_more)
    RecyclerView rvFWMore;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_identity_card)
    EditText etIdentityCard;   //身份证号
    @BindView(R.id.et_building1)
    EditText etBuilding1;
    @BindView(R.id.et_building2)
    EditText etBuilding2;
    @BindView(R.id.et_building3)
    EditText etBuilding3;
    @BindView(R.id.et_fw_m)
    EditText etFwM;  //面积
    @BindView(R.id.et_z_price)
    EditText etZPrice;   //租金
    @BindView(R.id.et_desc)
    EditText etDesc;    //描述

    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_fw_hx)
    TextView tvFwHx;   //房屋户型
    @BindView(R.id.tv_cx)
    TextView tvCx;     //朝向
    @BindView(R.id.tv_lc)
    TextView tvLc;     //楼层
    @BindView(R.id.tv_yf)
    TextView tvYf;     //付款方式
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;   //入住时间
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_ts)
    TextView tvTs;

    /**
     * Holds the server URLs of the licence or contract images. These come back from uploadImg, and
     * submit joins this list into business_img.
     */
    private ImageCloseAdapter businessAdapter;
    /**
     * Read by uploadImg when an upload starts. It is set just before chooseImg opens the gallery.
     */
    private int chooseType = 0;

    /**
     * Holds the server URLs of the house photos, at most 9. Submit joins this list into fw_more.
     */
    private ImageCloseAdapter fwMoreAdapter;

    /**
     * These start empty and are replaced as a whole by getChoiceData. A dialog opened before that
     * response arrives gets the empty initial list.
     */
    private List<RoomChoiceBean.ItemBean> cxList = new ArrayList<>();   //朝向
    private List<RoomChoiceBean.ItemBean> yfList = new ArrayList<>();   //付款方式
    private List<RoomChoiceBean.ItemBean> goodsList = new ArrayList<>();   //配置
    private List<RoomChoiceBean.ItemBean> itemList = new ArrayList<>();   //特色
    /**
     * These three are filled only by dialog callbacks. They stay null until the matching dialog
     * reports a choice, and doSubmit sends them as they are.
     */
    private String payType;
    private String goodsId;
    private String itemId;
    /**
     * Set by the orientation and floor dialogs. All four keep 0 until a choice is made.
     */
    private int fwcxId = 0;  //朝向的id
    private int isDt = 0;    //是否是顶层
    private int lcTotal = 0; //总楼层   Lc_total
    private int szLc = 0;    //所在楼层  sz_lc
    /**
     * Set only from the community picker result in onActivityResult.
     */
    private String areaId;  //小区id

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("我的房屋资产页面");
        return R.layout.activity_add_house;
    }

    /**
     * Wires both image grids with 3 columns and close buttons, then starts loading the choice
     * lists in the background.
     */
    @Override
    protected void initView() {
        txtDefaultTitle.setText("我的房屋资产");

        businessAdapter = new ImageCloseAdapter();
        rvBusiness.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvBusiness.setAdapter(businessAdapter);
        businessAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_close) {
                    // Removing the URL here drops it from the next submit. It also frees a slot
                    // under the 3- or 9-image limit that is checked before picking.
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        fwMoreAdapter = new ImageCloseAdapter();
        rvFWMore.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvFWMore.setAdapter(fwMoreAdapter);
        fwMoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_close) {
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // The request is asynchronous, so the dialogs only get real lists once it has answered.
        getChoiceData();
    }


    /**
     * One handler for all clickable views. Picker rows open a dialog whose callback fills a
     * TextView plus a field, and tv_add runs the checks in screen order, stopping at the first
     * failure.
     */
    @OnClick({R.id.img_default_return, R.id.ll_choose_business_img, R.id.ll_fw_more, R.id.tv_add, R.id.ll_cx,
            R.id.ll_hx, R.id.ll_lc, R.id.ll_yf, R.id.ll_more_goods, R.id.ll_ts, R.id.tv_area, R.id.ll_live_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_choose_business_img: //选择营业执照或房屋合同
                // The limit is checked before the gallery opens. Each pick adds one image, so 3
                // images fill the grid.
                if (businessAdapter.getData().size() >= 3) {
                    ToastUtils.showShort("最多上传3张");
                    return;
                }

                // The upload records chooseType when it starts and later uses it to decide which
                // grid gets the new image: 0 is the licence or contract grid, 1 is the house photo
                // grid.
                chooseType = 0;
                chooseImg();
                break;
            case R.id.ll_fw_more://选择很多房屋图片
                // Same check for the photo grid, with a cap of 9.
                if (fwMoreAdapter.getData().size() >= 9) {
                    ToastUtils.showShort("最多上传9张");
                    return;
                }
                chooseType = 1;
                chooseImg();
                break;
            case R.id.tv_add: //发布
                // The phone and ID checks use trimmed text, but doSubmit reads the raw text again.
                String mobile = etMobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("请输入手机号");
                    ToastUtils.shake(etMobile);
                    return;
                }
                // Only a length under 11 is rejected here.
                if (mobile.length() < 11) {
                    ToastUtils.showShort("请输入11位手机号");
                    ToastUtils.shake(etMobile);
                    return;
                }
                String identityCard = etIdentityCard.getText().toString().trim();  //身份证号
                if (TextUtils.isEmpty(identityCard)) {
                    ToastUtils.showShort("请输入身份证号");
                    ToastUtils.shake(etIdentityCard);
                    return;
                }
                // Only a length under 18 is rejected here.
                if (identityCard.length() < 18) {
                    ToastUtils.showShort("请输入18位身份证号");
                    ToastUtils.shake(etIdentityCard);
                    return;
                }

                //循环拼接营业执照
                if (businessAdapter.getData().size() == 0) {
                    ToastUtils.showShort("请上传营业执照或者房屋合同");
                    return;
                }
                if (TextUtils.isEmpty(tvArea.getText().toString().trim())){
                    ToastUtils.showShort("请选择小区");
                    ToastUtils.shake(tvArea);
                    return;
                }

                // Each URL is followed by a comma. For example, a and b build "a,b,", and the
                // trailing comma is cut off at submit.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < businessAdapter.getData().size(); i++) {
                    builder.append(businessAdapter.getData().get(i) + ",");
                }

                //楼宇楼号
                if (TextUtils.isEmpty(etBuilding1.getText().toString().trim())) {
                    ToastUtils.showShort("请输入栋/楼号");
                    ToastUtils.shake(etBuilding1);
                    return;
                }
                if (TextUtils.isEmpty(etBuilding2.getText().toString().trim())) {
                    ToastUtils.showShort("请输入单元号");
                    ToastUtils.shake(etBuilding2);
                    return;
                }
                if (TextUtils.isEmpty(etBuilding3.getText().toString().trim())) {
                    ToastUtils.showShort("请输入室");
                    ToastUtils.shake(etBuilding3);
                    return;
                }
                if (TextUtils.isEmpty(etFwM.getText().toString().trim())) {
                    ToastUtils.showShort("请输入面积");
                    ToastUtils.shake(etFwM);
                    return;
                }
                //循环拼接房屋图片
                if (fwMoreAdapter.getData().size() == 0) {
                    ToastUtils.showShort("请上传房屋图片");
                    return;
                }
                // Built the same way as the licence string. The size check just above ensures at
                // least one entry.
                StringBuilder builder1 = new StringBuilder();
                for (int i = 0; i < fwMoreAdapter.getData().size(); i++) {
                    builder1.append(fwMoreAdapter.getData().get(i) + ",");
                }

                // These picker values are tested untrimmed. Each one is only set by its dialog
                // callback.
                if (TextUtils.isEmpty(tvFwHx.getText().toString())) {
                    ToastUtils.showShort("请选择房屋户型");
                    ToastUtils.shake(tvFwHx);
                    return;
                }
                if (TextUtils.isEmpty(tvCx.getText().toString())) {
                    ToastUtils.showShort("请选择房屋朝向");
                    ToastUtils.shake(tvCx);
                    return;
                }
                if (TextUtils.isEmpty(tvLc.getText().toString())) {
                    ToastUtils.showShort("请选择楼层");
                    ToastUtils.shake(tvLc);
                    return;
                }
                if (TextUtils.isEmpty(tvYf.getText().toString())) {
                    ToastUtils.showShort("请选择付款方式");
                    ToastUtils.shake(tvYf);
                    return;
                }
                if (TextUtils.isEmpty(tvLiveTime.getText().toString())) {
                    ToastUtils.showShort("请选择入住时间");
                    ToastUtils.shake(tvLiveTime);
                    return;
                }
                if (TextUtils.isEmpty(etZPrice.getText().toString())) {
                    ToastUtils.showShort("请输入租金");
                    ToastUtils.shake(etZPrice);
                    return;
                }
                if (TextUtils.isEmpty(tvGoods.getText().toString())) {
                    ToastUtils.showShort("请选择房屋物品");
                    ToastUtils.shake(tvGoods);
                    return;
                }
                if (TextUtils.isEmpty(tvTs.getText().toString())) {
                    ToastUtils.showShort("请选择房屋特色");
                    ToastUtils.shake(tvTs);
                    return;
                }

                if (TextUtils.isEmpty(etDesc.getText().toString())) {
                    ToastUtils.showShort("请输入房屋描述");
                    ToastUtils.shake(etDesc);
                    return;
                }

                // substring(0, length - 1) removes the single trailing comma. For example,
                // "x.jpg,y.jpg," becomes "x.jpg,y.jpg". The builders cannot be empty here, because
                // both grids were checked to be non-empty.
                doSubmit(builder.toString().substring(0, builder.toString().length() - 1),
                        builder1.toString().substring(0, builder1.toString().length() - 1));
                break;
            case R.id.ll_cx:  //朝向
                // The orientation dialog is given the server list and reports the chosen text and
                // its numeric id. The id is what gets sent as fw_cx.
                new CXBottomListDialog(this, R.style.bottomDialog, new CXBottomListDialog.Callback() {
                    @Override
                    public void onSelected(String text, int id) {
                        tvCx.setText(text);
                        fwcxId = id;
                    }
                }, cxList).show();
                break;
            case R.id.ll_hx: //户型
                // The layout dialog gets no server list. Only its text is kept and sent as fw_hx.
                new HXBottomListDialog(this, R.style.bottomDialog, new HXBottomListDialog.Callback() {
                    @Override
                    public void onSelected(String text) {
                        tvFwHx.setText(text);
                    }
                }).show();
                break;
            case R.id.ll_lc: //楼层
                // The floor dialog reports three values that are sent separately: the top-floor
                // flag, the unit's floor and the total floors.
                new LXBottomListDialog(this, R.style.bottomDialog, new LXBottomListDialog.Callback() {
                    @Override
                    public void onSelected(String text, int dt, int sz, int total) {
                        tvLc.setText(text);
                        isDt = dt;
                        lcTotal = total;
                        szLc = sz;
                    }
                }).show();
                break;
            case R.id.ll_yf: //付款方式
                new YFBottomListDialog(this, R.style.bottomDialog, new YFBottomListDialog.Callback() {
                    @Override
                    public void onSelected(String text, String type) {
                        tvYf.setText(text);
                        payType = type;
                    }
                }, yfList).show();
                break;
            case R.id.ll_more_goods: //房屋物品
                // Multi-choice dialog: text is the shown label, and id is the string sent as
                // goods. The feature picker below uses the same dialog with itemList and sends
                // item.
                new BottomMoreChooseDialog(this, R.style.bottomDialog, new BottomMoreChooseDialog.Callback() {
                    @Override
                    public void onSelected(String text, String id) {
                        tvGoods.setText(text);
                        goodsId = id;

                    }
                }, goodsList).show();
                break;
            case R.id.ll_ts: //房屋特色
                new BottomMoreChooseDialog(this, R.style.bottomDialog, new BottomMoreChooseDialog.Callback() {
                    @Override
                    public void onSelected(String text, String id) {

                        tvTs.setText(text);
                        itemId = id;
                    }
                }, itemList).show();
                break;
            // The community screen is opened for a result with request code 10005, which
            // onActivityResult matches.
            case R.id.tv_area: //小区
                Intent intent = new Intent();
                intent.setClass(mContext, AddAreaActivity.class);
                startActivityForResult(intent, 10005);
                break;
            case R.id.ll_live_time: //入住时间
                // A new picker is built on each tap, so its start bound is always the current day.
                // It opens on the current time.
                initDatePicker();
                mDatePicker.show(System.currentTimeMillis());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1). Any other result,
        // such as backing out, leaves the area fields as they were.
        if (requestCode == 10005 && resultCode == 1) {
            tvArea.setText(data.getStringExtra("areaName"));
            areaId = data.getStringExtra("areaId");
        }
    }

    /**
     * 发布房源
     *
     * @param businessImgs 营业执照或房屋合同图片，逗号拼接
     * @param fwMoreImgs   房屋图片，逗号拼接
     */
    private void doSubmit(String businessImgs, String fwMoreImgs) {
        // The progress dialog is closed in both onSuccess and onError.
        showProgressDialog("发布中...");
        HttpParams params = new HttpParams();
        params.put("mobile", etMobile.getText().toString());  //用户手机号
        params.put("identity_card", etIdentityCard.getText().toString());  //身份证号
        params.put("business_img", businessImgs); //营业执照(循环拼接)
        params.put("area_name", tvArea.getText().toString());  //小区名称
        params.put("area_id", areaId);  //小区id
        // The three building inputs are joined with unit words. For example, 3, 2 and 501 give
        // "3栋2单元501号".
        params.put("building", etBuilding1.getText().toString() + "栋" + etBuilding2.getText().toString() + "单元" + etBuilding3.getText().toString() + "号");//楼宇楼号
        params.put("fw_m", etFwM.getText().toString());  //房间面积
        params.put("fw_more", fwMoreImgs);    //房间多图(循环拼接)
        params.put("fw_hx", tvFwHx.getText().toString());  //房间户型
        // Numeric values chosen in dialogs go as ints. goods, item and pay_type are the strings
        // returned by their dialogs.
        params.put("fw_cx", fwcxId);    //房间朝向
        params.put("live_time", tvLiveTime.getText().toString());   //入住时间
        params.put("desc", etDesc.getText().toString());    //房间描述
        params.put("z_price", etZPrice.getText().toString());  //租赁价格
        params.put("is_dt", isDt);   //是否是顶楼
        params.put("lc_total", lcTotal);   //总楼层
        params.put("sz_lc", szLc);  //所在楼层
        params.put("goods", goodsId);   //物品
        params.put("item", itemId);   //特色
        params.put("pay_type", payType);  //支付方式
        // Logs the full parameter set as JSON before sending.
        MyLogUtils.Log_e("发布房源：" + new Gson().toJson(params));
        // tag(this) ties the request to this activity, so it can be cancelled by that tag.
        OkGo.<LjbResponse<Object>>post("https://api.rental.example/api/landlord.Room/add").tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // On success the screen closes, and the entered data is not kept.
                        dissMissProgressDialog();
                        ToastUtils.showShort("发布成功!");
                        finish();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // Only the exception message is passed on to the shared error display.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * 获取房屋自定义数据
     */
    private void getChoiceData() {
        OkGo.<LjbResponse<RoomChoiceBean>>get("https://api.rental.example/api/landlord.room/choiceData")
                .tag(this).execute(new JsonCallback<LjbResponse<RoomChoiceBean>>() {
            // The four list fields are replaced with the server's lists. Later dialog opens use
            // the new lists.
            @Override
            public void onSuccess(Response<LjbResponse<RoomChoiceBean>> response) {
                //朝向
                cxList = response.body().getData().getCx();
                //付款方式
                yfList = response.body().getData().getYf();
                //配置
                goodsList = response.body().getData().getGoods();
                //特色
                itemList = response.body().getData().getItem();

            }

            // On failure the lists stay as they were, and the dialogs open with them.
            @Override
            public void onError(Response<LjbResponse<RoomChoiceBean>> response) {
                super.onError(response);
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Opens the gallery in single-select mode with direct return and a camera entry. So a result
     * holds at most one image, which goes straight to uploadImg.
     */
    private void chooseImg() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                // 设置glide加载图片
                .setImageEngine(GlideEngine.createGlideEngine())
                // 单选
                .setSelectionMode(SelectModeConfig.SINGLE)
                // 是否直接返回
                .isDirectReturnSingle(true)
                // 是否显示拍照按钮
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A cancelled or empty result uploads nothing.
                        if (result.size() > 0) {
                            String imgPath = result.get(0).getRealPath();
                            // 大小以KB计
                            if (classFileSizeUtil.getFileOrFilesSize(imgPath, 2) > 10 * 1024) {
                                // 10 * 1024 KB is 10 MB. For example, a 12,000 KB photo is refused
                                // before any upload starts.
                                ToastUtils.showShort("上传文件不能大于10M");
                                return;
                            }
                            uploadImg(imgPath);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 上传图片
     *
     * @param filePath 本地图片路径
     */
    private void uploadImg(String filePath) {
        // Sends the file as a multipart form field named "file".
        HttpParams params = new HttpParams();
        params.put("file", new File(filePath));
        // Keeping a copy means a later tap on the other picker cannot change the grid this
        // response lands in.
        final int uploadType = chooseType;
        OkGo.<LjbResponse<UploadImgBean>>post("https://api.rental.example/api/file/fileUpload")
                .isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UploadImgBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UploadImgBean>> response) {
                        // The grid is chosen by chooseType as it was when the upload started.
                        if (uploadType == 0) { //营业执照或者房屋合同
                            // The current URLs are copied into a new list, and the first URL from
                            // the response is added at the end. replaceData then swaps the list
                            // and refreshes the grid.
                            List<String> imgList = new ArrayList<>();
                            for (int i = 0; i < businessAdapter.getData().size(); i++) {
                                imgList.add(businessAdapter.getData().get(i));
                            }
                            imgList.add(response.body().getData().getList().get(0));
                            businessAdapter.replaceData(imgList);
                        } else if (uploadType == 1) {//选择很多房屋图片
                            List<String> imgList = new ArrayList<>();
                            for (int i = 0; i < fwMoreAdapter.getData().size(); i++) {
                                imgList.add(fwMoreAdapter.getData().get(i));
                            }
                            imgList.add(response.body().getData().getList().get(0));
                            fwMoreAdapter.replaceData(imgList);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<UploadImgBean>> response) {
                        super.onError(response);
                        // A failed upload changes neither grid, so the user can pick the image
                        // again.
                        ToastUtils.showShort("文件上传失败：" + response.getException().getMessage());
                    }
                });

    }

    /**
     * Rebuilt by initDatePicker each time the move-in row is tapped.
     */
    private CustomDatePicker mDatePicker;

    /**
     * The start bound is today's date, formatted as yyyy-MM-dd and converted back through
     * DateFormatUtils. The end bound is a fixed far date, so no past day can be chosen.
     */
    private void initDatePicker() {
        String time = TimeUtils.timeStamp();
        // The timestamp string is passed through Integer.parseInt before formatting, so it has to
        // fit in an int.
        String newTime = TimeUtils.timeStamp2Date(String.valueOf(Integer.parseInt(time)), "yyyy-MM-dd");
        long beginLongTime = DateFormatUtils.str2Long(newTime, false);
        String endTime = "2999-12-30";
        long endLongTime = DateFormatUtils.str2Long(endTime, false);
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Shows the chosen day as a date without time. That text is what gets sent as
                // live_time.
                tvLiveTime.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginLongTime, endLongTime);
        // Only whole days are offered, with no time columns. Scrolling does not wrap, and no
        // animation is used.
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

}
