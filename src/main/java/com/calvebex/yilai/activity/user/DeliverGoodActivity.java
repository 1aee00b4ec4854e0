/*
 * Lets the user enter shipping details for one order and submit them. initView reads the order id
 * from the "_id" extra, sets up a three-column image grid and loads the carrier list into two
 * parallel lists. The carrier dialog sets logisticsCompanyId by matching the chosen name against
 * that list. Each image picked from the gallery is uploaded right away, and the string the server
 * returns is stored in the grid. doSubmit sends the typed fields, the carrier and up to three
 * stored image strings. On success it posts REFRESH_LIST and closes. Storage-permission refusals
 * are counted in the shared-preference key "time", which decides whether the next attempt asks
 * again or opens the system settings page.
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
import androidx.annotation.Nullable;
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
import com.calvebex.yilai.data.HomeTagListBean;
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

public class DeliverGoodActivity extends BaseActivity {


    /**
     * Holds the server strings returned by uploadImg, not local paths; at most three. The grid
     * shows them and doSubmit reads them as image1 to image3.
     */
    private ImageCloseAdapter imageAdapter;
    /**
     * Order id from the "_id" extra; doSubmit sends it as orderId.
     */
    private String id;
    /**
     * Parallel to deliveryList: getDelivery fills both in one loop, so index i names
     * deliveryList.get(i). The dialog shows these names and is matched back by name.
     */
    private List<String> deliveryStrList = new ArrayList<>();
    private List<HomeTagListBean> deliveryList = new ArrayList<>();
    /**
     * 0 means no carrier chosen, and doSubmit then leaves logisticsCompanyId out. A carrier whose
     * id is 0 would be treated the same way.
     */
    private int logisticsCompanyId = 0;

    @OnClick({R.id.img_default_return, R.id.ll_choose, R.id.tv_add, R.id.tv_logisticsCompanyName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_choose:
                // The three-image limit is checked here before opening the picker. uploadImg
                // checks it again when an upload finishes.
                if (imageAdapter.getData().size() == 3) {
                    ToastUtils.showShort("最多上传3张");
                    return;
                }
                chooseImg();
                break;
            case R.id.tv_add:
                doSubmit();
                break;
            case R.id.tv_logisticsCompanyName:
                // A new dialog is built on each tap from the current deliveryStrList. If
                // getDelivery has not returned yet, the list offered is empty.
                BottomListDialog bottomListDialog = new BottomListDialog(DeliverGoodActivity.this, R.style.bottomDialog,
                        new BottomListDialog.Callback() {
                            @Override
                            public void onTimeSelected(String companyName) {
                                tvLogisticsCompanyName.setText(companyName);
                                // Takes the first carrier whose name equals the choice. If no name
                                // matches, logisticsCompanyId keeps its earlier value.
                                for(int i=0;i<deliveryList.size();i++){
                                    if(deliveryList.get(i).getName().equals(companyName)){
                                        logisticsCompanyId=deliveryList.get(i).getId();
                                        break;
                                    }
                                }
                            }
                        }, deliveryStrList);
                bottomListDialog.show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("发货页面页面");
        return R.layout.activity_deliver_goods;
    }

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.et_logisticCode)
    EditText etLogisticCode;
    @BindView(R.id.tv_logisticsCompanyName)
    TextView tvLogisticsCompanyName;

    @Override
    protected void initView() {

        // The id comes from the intent rather than the view, so it stays the same for the life of
        // the screen.
        txtDefaultTitle.setText("请填写物流信息");
        id = getIntent().getStringExtra("_id");

        imageAdapter = new ImageCloseAdapter();
        // Three columns, so the full set of three images fits on one row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Repeated taps on the same view id within AntiShake's window are ignored.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.iv_close) {
                    // Removing an entry frees a slot, so the ll_choose tap passes its three-image
                    // check again. Later entries shift forward and become image1, image2 in
                    // doSubmit.
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // The carrier list is requested once, when the view is first set up.
        getDelivery();
    }


    /**
     * Fetches the carrier list and appends every entry's name and bean to the two lists. It does
     * not clear them first; nothing in this class calls it a second time.
     */
    private void getDelivery() {
        OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://app.example/api/order/delivery")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        // The lists are left untouched once the activity is closing.
                        if (isFinishing()) {
                            return;
                        }
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            deliveryStrList.add(response.body().getData().get(i).getName());
                            deliveryList.add(response.body().getData().get(i));
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Builds the delivery request. sessionId and orderId are always sent. The tracking code,
     * carrier id, carrier name and description are added only when they have a value. Only the
     * tracking code is trimmed first, so a code of spaces is left out, while a description of
     * spaces is sent.
     */
    private void doSubmit() {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("orderId", id);
        if (!TextUtils.isEmpty(etLogisticCode.getText().toString().trim())) {
            params.put("logisticCode", etLogisticCode.getText().toString().trim());
        }
        if (logisticsCompanyId != 0) {
            params.put("logisticsCompanyId", logisticsCompanyId);
        }
        if(!TextUtils.isEmpty(tvLogisticsCompanyName.getText().toString())){
            params.put("logisticsCompanyName", tvLogisticsCompanyName.getText().toString());
        }
        if (!TextUtils.isEmpty(etMsg.getText().toString())) {
            params.put("desc", etMsg.getText().toString());
        }

        MyLogUtils.Log_e(params.toString());

        // Images are sent by position. For example, with two held strings A and B, the size-2
        // branch sends image1=A and image2=B. The three size checks rule each other out, so only
        // one branch runs.
        if (imageAdapter.getData().size() > 0) {
            if (imageAdapter.getData().size() == 1) {
                params.put("image1", imageAdapter.getData().get(0));
            }
            if (imageAdapter.getData().size() == 2) {
                String filePic1 = imageAdapter.getData().get(0);
                String filePic2 = imageAdapter.getData().get(1);
                params.put("image1", filePic1);
                params.put("image2", filePic2);
            }
            if (imageAdapter.getData().size() == 3) {
                String filePic1 = imageAdapter.getData().get(0);
                String filePic2 = imageAdapter.getData().get(1);
                String filePic3 = imageAdapter.getData().get(2);
                params.put("image1", filePic1);
                params.put("image2", filePic2);
                params.put("image3", filePic3);
            }
        }

        // Sent as a GET, so the parameters travel in the query string. tag(this) lets the requests
        // be grouped under this activity.
        OkGo.<LjbResponse<Object>>get("https://app.example/api/order/deliveryOrder")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        // The progress dialog opened at the start of doSubmit is closed only here
                        // and in onError.
                        dissMissProgressDialog();
                        ToastUtils.showShort("操作成功");
                        // Screens subscribed to REFRESH_LIST on RxBus can reload before this
                        // screen finishes.
                        RxBus.getDefault().post(new MessageEvent<>(ConfigCode.REFRESH_LIST));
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


    /**
     * With storage permission granted, the gallery opens for one image. Without it, an explanatory
     * dialog is shown, and its right-hand "go to settings" button runs onSuccess, which uses the
     * "time" counter to choose between a new system request and the settings page.
     */
    private void chooseImg() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            BaseTitleDialog permissionDialog = new BaseTitleDialog(this, R.style.SubmitDialog, "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，请允许本应用访问您的媒体权限。");
            permissionDialog.show();
            permissionDialog.setRightText("前往设置");
            permissionDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                    // An empty "time" means no refusal has been recorded, so the system prompt is
                    // used. Request code 100 is the one onRequestPermissionsResult checks.
                    if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                        ActivityCompat.requestPermissions(DeliverGoodActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                100);
                    } else {
                        // After an earlier refusal, send the user to the app's system settings page
                        if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                            // Opens the system settings page for this package, where the user can
                            // grant the permission by hand.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(DeliverGoodActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    100);
                        }
                    }
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            // One image per pick. Picking again appends to the grid until three are held.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if(result.size()>0)
                            {
                                MyLogUtils.Log_e("图片选择>"+new Gson().toJson(result.get(0)));
                                // The file at the image's real path is uploaded, and the grid
                                // changes only once that upload succeeds.
                                uploadImg(result.get(0).getRealPath());
                            }
                        }
                        @Override
                        public void onCancel() { }
                    });
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a result with request code 10001 carrying a "select_result" list of paths. It
        // drops files over the size limit and uploads only the first one that remains.
        if (requestCode == 10001 && data != null) {
            ArrayList<String> selection = data.getStringArrayListExtra("select_result");
            ArrayList<String> list = new ArrayList<>();
            if (selection != null && selection.size() > 0) {
                MyLogUtils.Log_e("选择图片"+new Gson().toJson(selection.get(0)));
                showProgressDialog("图片批量上传中...");

                List<String> photoList = new ArrayList<>();
                String filePath = null;
                for (int i = 0; i < selection.size(); i++) {
                    if (!TextUtils.isEmpty(selection.get(i))) {
                        filePath = selection.get(i);
                    }
                    // size in KB
                    double size = classFileSizeUtil.getFileOrFilesSize(filePath, 2);
                    // The size is in KB, so 1024 * 10 = 10240 KB, which is 10 MB. For example, a
                    // 12 MB first file and a 2 MB second file leave only the second in photoList.
                    if (size > 1024 * 10) {
                        ToastUtils.showShort("上传文件不能大于10M");
                        dissMissProgressDialog();
                    } else {
                        photoList.add(filePath);
                    }
                }
                MyLogUtils.Log_e("上传图片长度>" + photoList.size());
                // If every file was too large, nothing is uploaded.
                if (photoList.size() == 0) {
                    return;
                }
                filePath = photoList.get(0);

                uploadImg(filePath);

            }
        }

    }

    /**
     * Sends the file as a multipart "file" part. On success, the returned result string is
     * appended to the grid. The progress dialog is dismissed on both success and error.
     */
    private void uploadImg(String filePath) {


        HttpParams params = new HttpParams();
        params.put("file", new File(filePath));
        OkGo.<LjbResponse<UploadFileBean>>post("https://app.example/api/file/fileUploadMap")
                .isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UploadFileBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UploadFileBean>> response) {
                        if (isFinishing()) {
                            return;
                        }

                        dissMissProgressDialog();
                        List<String> list = new ArrayList<>();
                        // Copies the current images and appends the new one while fewer than three
                        // are held, so images join the end in the order their uploads finish.
                        for (int j = 0; j < imageAdapter.getData().size(); j++) {
                            list.add(imageAdapter.getData().get(j));
                        }
                        if (list.size() < 3) {
                            list.add(response.body().getData().getResult());
                        }
                        // replaceData swaps in a fresh copy rather than changing the adapter's
                        // list in place.
                        imageAdapter.replaceData(list);

                    }

                    @Override
                    public void onError(Response<LjbResponse<UploadFileBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // A failed upload leaves the grid as it was; only a toast with the
                        // exception message is shown.
                        ToastUtils.showShort("文件上传失败：" + response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 matches the request code used in chooseImg.
        if (requestCode == 100) {
            // Count refusals so the next attempt goes to the settings page
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Log.e("dev", "用户拒绝了权限");
                // Refusals are stored as a decimal string and only ever grow. For example, empty
                // becomes "1", then "1" becomes "2". A later grant does not reset the count, so
                // once it is above 0 the dialog always leads to the settings page.
                int denials = 0;
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                    denials = Integer.parseInt(SharePreUtil.getStringData("time"));
                }
                denials = denials + 1;
                SharePreUtil.saveStringData("time", "" + denials);


            }

        }
    }
}
