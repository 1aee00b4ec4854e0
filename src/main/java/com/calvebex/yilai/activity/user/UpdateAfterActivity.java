/*
 * Lets the user file an after-sales request for one order. It loads the request types, lets the
 * user pick one from a bottom sheet, takes a message and up to three images, and posts them with
 * the stored session id and the order id. Each image is uploaded as soon as it is picked, and the
 * adapter keeps the strings the server returns, which doSubmit sends as image1 to image3. Gallery
 * access is gated on the storage permission. Denials are counted in preferences under "time", and
 * once that count is above zero the prompt opens the app's settings page instead of asking again.
 */
package com.calvebex.yilai.activity.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.FreightListBean;
import com.calvebex.yilai.data.UploadFileBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomListDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.GlideEngine;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.utils.classFileSizeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

/**
 * 提交售后订单
 */
public class UpdateAfterActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_refundType)
    TextView tvRefundType;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_msg)
    EditText etMsg;

    /**
     * Taken from the "orderId" intent extra and sent unchanged with the submission.
     */
    private String orderId;

    /**
     * Holds the server strings for uploaded images. This list is both what the three-image cap
     * counts and what doSubmit sends.
     */
    private ImageCloseAdapter imageAdapter;

    /**
     * Names shown in the freight picker. freightList holds the matching beans so that a picked
     * name can be mapped back to its id.
     */
    private List<String> strFreightList = new ArrayList<>();
    private List<FreightListBean> freightList = new ArrayList<>();
    private String freightId;

    /**
     * Filled by getRefundType. refundTypeId stays null until the user picks a name, and submission
     * is blocked while it is empty.
     */
    private List<String> strRefundTypeList = new ArrayList<>();
    private List<FreightListBean> refundTypeList = new ArrayList<>();
    private String refundTypeId;

    @OnClick({R.id.img_default_return, R.id.ll_choose, R.id.tv_add, R.id.tv_freight,R.id.tv_refundType})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_default_return) {
            finish();
        } else if (id == R.id.ll_choose) {
            // Blocks opening the picker once three images are held. uploadImg checks the cap again
            // when a response arrives.
            if (imageAdapter.getData().size() == 3) {
                ToastUtils.showShort("最多上传3张");
                return;
            }
            chooseImg();
        } else if (id == R.id.tv_add) {
            // Checks run in a fixed order, first the request type and then the message. The first
            // failure shows a toast, shakes that field and returns before any request is sent.
            if(TextUtils.isEmpty(refundTypeId)){
                ToastUtils.showShort("请选择售后类型");
                ToastUtils.shake(tvRefundType);
                return;
            }
            if (TextUtils.isEmpty(etMsg.getText().toString())) {
                ToastUtils.showShort("请输入你的留言");
                ToastUtils.shake(etMsg);
                return;
            }
            doSubmit();
        } else if (id == R.id.tv_freight) {
            // The options come from strFreightList, which getFreight fills. The reverse lookup
            // takes the first bean whose name matches, and if no name matches, freightId keeps its
            // previous value.
            new BottomListDialog(UpdateAfterActivity.this, R.style.bottomDialog, new BottomListDialog.Callback() {
                @Override
                public void onTimeSelected(String str) {
                    tvFreight.setText(str);
                    for (int i = 0; i < freightList.size(); i++) {
                        if (str.equals(freightList.get(i).getName())) {
                            freightId = freightList.get(i).getId();
                            break;
                        }
                    }
                }
            }, strFreightList).show();
        } else  if (id == R.id.tv_refundType){
            // The lookup keeps the first match by name. For example, with types {id "1", name "A"}
            // and {id "2", name "A"}, picking "A" sets refundTypeId to "1".
            new BottomListDialog(UpdateAfterActivity.this, R.style.bottomDialog, new BottomListDialog.Callback() {
                @Override
                public void onTimeSelected(String str) {
                    tvRefundType.setText(str);
                    for (int i = 0; i < refundTypeList.size(); i++) {
                        if (str.equals(refundTypeList.get(i).getName())) {
                            refundTypeId = refundTypeList.get(i).getId();
                            break;
                        }
                    }
                }
            }, strRefundTypeList).show();
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("提交售后订单页面");
        return R.layout.activity_update_after;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("售后");
        orderId = getIntent().getStringExtra("orderId");

        imageAdapter = new ImageCloseAdapter();
        // Three columns, matching the three-image cap, so every attached image fits on one row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId()))        //判断是否多次点击
                {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_close:
                        // Removing an entry drops that image from what doSubmit will send.
                        // notifyDataSetChanged redraws the whole grid so the positions of later
                        // items shift down.
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        // Request types are fetched once, when the screen opens. Until the response arrives, the
        // type picker shows an empty list.
        getRefundType();
    }

    /**
     * Sends the form with the session id, order id, chosen type and trimmed message. A progress
     * dialog stays up until the request succeeds or fails.
     */
    private void doSubmit() {
        showProgressDialog("提交中...");
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("orderId", orderId);
        params.put("refundTypeId", refundTypeId);
        params.put("reason", etMsg.getText().toString().trim());
        // Images are sent by position. With two images, data[0] goes as image1 and data[1] as
        // image2, and image3 is left out. With no images, no image keys are sent.
        if (imageAdapter.getData().size() > 0)
            if (imageAdapter.getData().size() == 1) {
                params.put("image1", imageAdapter.getData().get(0));
            } else if (imageAdapter.getData().size() == 2) {
                String image1 = imageAdapter.getData().get(0);
                String image2 = imageAdapter.getData().get(1);
                params.put("image1", image1);
                params.put("image2", image2);
            } else if (imageAdapter.getData().size() == 3) {
                String image1 = imageAdapter.getData().get(0);
                String image2 = imageAdapter.getData().get(1);
                String image3 = imageAdapter.getData().get(2);
                params.put("image1", image1);
                params.put("image2", image2);
                params.put("image3", image3);
            }
        OkGo.<LjbResponse<Object>>post("https://mall-api.example/api/refund/order/save")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // A response that arrives after the screen has started finishing is
                        // ignored, so nothing is done to a closing activity.
                        if (isFinishing()) {
                            return;
                        }
                        dissMissProgressDialog();
                        ToastUtils.showShort("提交成功，我们会尽快处理！");
                        // Broadcasting REFRESH_LIST lets any RxBus subscriber reload its list
                        // before this screen closes.
                        RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_LIST));
                        finish();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    private void chooseImg() {
        // Without the storage permission, an explanation dialog is shown and its confirm button
        // decides how to ask. With the permission, the gallery opens directly.
        if (ContextCompat.checkSelfPermission(UpdateAfterActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            final BaseTitleDialog dialog = new BaseTitleDialog(UpdateAfterActivity.this, R.style.SubmitDialog, "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，请允许悦购访问您的媒体权限。");//提示对话框
            dialog.show();
            dialog.setRightText("前往设置");
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                    // "time" holds the denial count saved by onRequestPermissionsResult. If it is
                    // empty or "0", the system prompt is shown with request code 100. If it is
                    // above zero, the app's details page in Settings opens. For example, after one
                    // denial "time" is "1", so the next tap goes to Settings.
                    if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                        ActivityCompat.requestPermissions(UpdateAfterActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else {
                        // parseInt throws if the stored value is not a number. Only
                        // onRequestPermissionsResult writes this key, and it stores a count.
                        if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(UpdateAfterActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    }
                }

                @Override
                public void onFail() {
                }
            });
        } else {
            // One image per pick. Its real path is uploaded at once, and the grid grows only when
            // the upload succeeds.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result.size() > 0) {
                                MyLogUtils.Log_e("图片选择>" + new Gson().toJson(result.get(0)));
                                uploadImg(result.get(0).getRealPath());
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择图片
        if (requestCode == 10001 && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            MyLogUtils.Log_e("选择图片" + new Gson().toJson(list.get(0)));
            ArrayList<String> stringArrayList = new ArrayList<>();
            String path = null;
            if (list.size() > 0) {
                showProgressDialog("图片批量上传中...");
                for (int i = 0; i < list.size(); i++) {
                    // An empty entry leaves path at the previous entry's value, so that earlier
                    // path is checked and added again. For example, ["x", ""] produces [x, x].
                    if (!TextUtils.isEmpty(list.get(i))) {
                        path = list.get(i);
                    }

                    double fileSize = classFileSizeUtil.getFileOrFilesSize(path, 2);
                    if (fileSize > 1024 * 10) {
                        ToastUtils.showShort("上传文件不能大于10M");
                        dissMissProgressDialog();
                    } else {
                        stringArrayList.add(path);
                    }

                }
                MyLogUtils.Log_e("上传图片长度>" + stringArrayList.size());
                if (stringArrayList.size() == 0) {
                    return;
                }
                // Only the first accepted path is uploaded. For example, with [a (too large), b,
                // c] accepted as [b, c], only b is sent.
                uploadImg(stringArrayList.get(0));
            }
        }
    }

    /**
     * Uploads one file as the multipart "file" field. On success, the server's result string is
     * appended after the current images in a copied list, and replaceData swaps that list into the
     * adapter.
     */
    private void uploadImg(String path) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("file", new File(path));
        OkGo.<LjbResponse<UploadFileBean>>post("https://mall-api.example/api/file/fileUploadMap")
                .isMultipart(true)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<UploadFileBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UploadFileBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        dissMissProgressDialog();
                        // If three images are already held when this response arrives, the new
                        // upload is discarded and the user is told the limit.
                        if (imageAdapter.getData().size() >= 3) {
                            ToastUtils.showShort("最多上传3张");
                            return;
                        }
                        List<String> itemList = new ArrayList<>();
                        for (int i = 0; i < imageAdapter.getData().size(); i++) {
                            itemList.add(imageAdapter.getData().get(i));
                        }
                        itemList.add(response.body().getData().getResult());
                        imageAdapter.replaceData(itemList);
                    }

                    @Override
                    public void onError(Response<LjbResponse<UploadFileBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Loads freight types for the current session into freightList and strFreightList, which the
     * tv_freight picker reads.
     */
    private void getFreight() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));

        OkGo.<LjbResponse<List<FreightListBean>>>get("https://mall-api.example/api/freight/getFreightType")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<List<FreightListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<FreightListBean>>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        // The name list is cleared before it is refilled, so repeated loads do not
                        // duplicate options. Names are added in the same order as the beans, so a
                        // name leads back to its bean.
                        strFreightList.clear();
                        freightList = response.body().getData();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            strFreightList.add(response.body().getData().get(i).getName());
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<FreightListBean>>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }


    private void getRefundType() {
        OkGo.<LjbResponse<List<FreightListBean>>>get("https://mall-api.example/api/refund/order/getrefundType")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<List<FreightListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<FreightListBean>>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        strRefundTypeList.clear();
                        // The bean list is replaced by the response's list and the names are
                        // rebuilt from it, so the picker's strings and the lookup in onViewClicked
                        // stay in step.
                        refundTypeList = response.body().getData();
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            strRefundTypeList.add(response.body().getData().get(i).getName());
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {//相册权限
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {//权限拒绝
                Log.e("zxd", "用户拒绝了权限");
                int denials = 0;
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                    denials = Integer.parseInt(SharePreUtil.getStringData("time"));
                }
                denials = denials + 1;
                SharePreUtil.saveStringData("time", denials + "");
            }
        }
    }
}
