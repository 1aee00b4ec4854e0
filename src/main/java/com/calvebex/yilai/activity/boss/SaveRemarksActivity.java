/*
 * Lets a user attach a text note and up to three uploaded images to an order, then posts them to
 * the server. initView reads the order id from the "_orderId" intent extra. chooseImg either asks
 * for storage permission or opens the gallery, and uploadImg sends each picked file and appends
 * the returned string to imageAdapter. doSubmit sends the note plus the first three adapter
 * strings and, on success, broadcasts REFRESH_DATA and closes. A denial count kept in the "time"
 * preference, written in onRequestPermissionsResult, decides whether the next prompt asks again or
 * opens the settings page.
 */
package com.calvebex.yilai.activity.boss;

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
import com.calvebex.yilai.data.UploadFileBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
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
 * @Describe 添加备注 图片
 */
public class SaveRemarksActivity extends BaseActivity {
    /**
     * Set by SaveRemarksActivity_ViewBinding and cleared to null by its unbind.
     */
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_msg)
    EditText etMsg;

    /**
     * Holds the result strings returned by uploads, not local paths; its list drives both the
     * three-image limit and the image1..image3 submit parameters.
     */
    private ImageCloseAdapter imageAdapter;
    private String orderId; // 传递过来的订单id

    @OnClick({R.id.img_default_return, R.id.ll_choose, R.id.tv_add})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true for this view id, the click is dropped and none of the
        // cases below run.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_choose: {
                // The three-image cap is checked only here, before picking; e.g. with three
                // thumbnails shown, the toast appears and no gallery opens.
                if (imageAdapter.getData().size() >= 3) {
                    ToastUtils.showShort("最多上传3张");
                    return;
                }
                chooseImg();
            }
            break;
            case R.id.tv_add:
                // A blank or whitespace-only note is refused, so images alone cannot be submitted.
                if (TextUtils.isEmpty(etMsg.getText().toString().trim())) {
                    ToastUtils.showShort("请输入你需要反馈的意见");
                    ToastUtils.shake(etMsg);
                    return;
                }
                doSubmit();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("添加备注/图片页面");
        return R.layout.activity_save_remarks;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("添加备注/图片");
        // This is null if the caller sent no "_orderId"; it is passed unchanged to doSubmit.
        orderId = getIntent().getStringExtra("_orderId");

        imageAdapter = new ImageCloseAdapter();
        // Three columns match the three-image cap, so the thumbnails fit in one row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_close:
                        // Removing from the adapter's own list and refreshing frees a slot, so the
                        // next ll_choose click passes the size check again.
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    // 发布
    private void doSubmit() {
        showProgressDialog("发布中...");
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("orderId", orderId);
        params.put("desc", etMsg.getText().toString().trim());
        // Maps adapter entries to image1, image2 and image3 in order; e.g. two uploads give image1
        // and image2 and no image3 key, and any entry past the third is not sent.
        if (imageAdapter.getData().size() > 0) {
            if (imageAdapter.getData().size() == 1) {
                params.put("image1", imageAdapter.getData().get(0));
            } else if (imageAdapter.getData().size() == 2) {
                String image1 = imageAdapter.getData().get(0);
                String image2 = imageAdapter.getData().get(1);
                params.put("image1", image1);
                params.put("image2", image2);
            } else if (imageAdapter.getData().size() >= 3) {
                String image1 = imageAdapter.getData().get(0);
                String image2 = imageAdapter.getData().get(1);
                String image3 = imageAdapter.getData().get(2);
                params.put("image1", image1);
                params.put("image2", image2);
                params.put("image3", image3);
            }
        }

        OkGo.<LjbResponse<Object>>post("https://app.example/api/order/saveRemarks")//
                .tag(this)//
                .params(params)//
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        // The dialog is dismissed before the isFinishing check, so it does not
                        // stay up when the activity is already closing.
                        dissMissProgressDialog();
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtils.showShort("提交成功");
                        // Subscribers listening for REFRESH_DATA reload their data before this
                        // screen closes.
                        RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_DATA));
                        finish();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // Only the exception message is passed on; the progress dialog is already
                        // dismissed.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    // 选择图片
    private void chooseImg() {
        // Without write storage permission, a dialog explains why, and its right button (前往设置)
        // leads either to a runtime request or to the system settings page.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            BaseTitleDialog baseTitleDialog = new BaseTitleDialog(this, R.style.SubmitDialog,
                    "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，请允许示例应用访问您的媒体权限。");
            baseTitleDialog.show();
            baseTitleDialog.setRightText("前往设置");
            baseTitleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                    // 已被拒绝过则跳转到应用设置页，否则直接申请权限
                    if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                        ActivityCompat.requestPermissions(SaveRemarksActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(SaveRemarksActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    }
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            // One image is picked at a time, so the list grows by one upload per pick.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Cancelling, or getting an empty result, uploads nothing.
                            if (result.size() > 0) {
                                MyLogUtils.Log_e("图片选择>" + new Gson().toJson(result.get(0)));
                                uploadImg(result.get(0).getRealPath());
                            }
                        }

                        @Override
                        public void onCancel() {
                            //图片选择取消
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10001 carries a "select_result" string list; only the first file that
        // passes the size check is uploaded.
        if (requestCode == 10001) {
            if (data != null) {
                ArrayList<String> img = data.getStringArrayListExtra("select_result");
                MyLogUtils.Log_e("选择图片" + new Gson().toJson(img.get(0)));

                String path = null;
                List<String> strings = new ArrayList<>();
                if (img.size() > 0) {
                    showProgressDialog("图片批量上传中...");
                    for (int i = 0; i < img.size(); i++) {
                        if (!TextUtils.isEmpty(img.get(i))) {
                            path = img.get(i);
                        }
                        // Size is measured in the unit chosen by the second argument and compared
                        // with 1024 * 10; a file over it gets the 10M toast and is left out, while
                        // smaller ones are queued in strings.
                        double fileOrFilesSize = classFileSizeUtil.getFileOrFilesSize(path, 2);
                        if (fileOrFilesSize > 1024 * 10) {
                            ToastUtils.showShort("上传文件不能大于10M");
                            dissMissProgressDialog();
                        } else {
                            strings.add(path);
                        }
                    }
                    MyLogUtils.Log_e("上传图片长度>" + strings.size());
                    // If every file was too large, nothing is uploaded; the dialog was already
                    // dismissed inside the loop.
                    if (strings.size() == 0) {
                        return;
                    }
                    // The dialog shown above stays up until uploadImg's callbacks dismiss it.
                    uploadImg(strings.get(0));
                }
            }
        }
    }

    // 上传到图片服务器
    private void uploadImg(String img) {
        HttpParams params = new HttpParams();
        // The file goes as a multipart part named "file".
        params.put("file", new File(img));
        OkGo.<LjbResponse<UploadFileBean>>post("https://app.example/api/file/fileUploadMap")//
                .isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UploadFileBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UploadFileBean>> response) {
                        dissMissProgressDialog();
                        if (isFinishing()) {
                            return;
                        }
                        // Rebuilds the list as the current entries plus the new result, so
                        // replaceData redraws the grid with the new image last; e.g. two shown
                        // plus one upload gives three.
                        List<String> listBean = new ArrayList<>();
                        for (int i = 0; i < imageAdapter.getData().size(); i++) {
                            listBean.add(imageAdapter.getData().get(i));
                        }
                        // This result string is the value that doSubmit later sends as imageN.
                        listBean.add(response.body().getData().getResult());
                        imageAdapter.replaceData(listBean);
                    }

                    @Override
                    public void onError(Response<LjbResponse<UploadFileBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // Nothing is added to the adapter on failure, so the user can pick again.
                        ToastUtils.showShort("文件上传失败：" + response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Only a denial of the first requested permission is counted; a grant leaves "time"
            // unchanged.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Log.e("dev", "用户拒绝了权限");
                int denials = 0;
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                    // The count is stored as a string, so it is parsed and then incremented; e.g.
                    // "1" becomes "2".
                    denials = Integer.parseInt(SharePreUtil.getStringData("time"));
                }
                denials += 1;
                //被拒绝 保存到缓存
                SharePreUtil.saveStringData("time", denials + "");
            }
        }
    }
}
