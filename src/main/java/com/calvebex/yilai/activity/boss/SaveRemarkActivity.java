/*
 * Lets a user attach up to three uploaded images and a text remark to an order, then posts them to
 * the server. initView reads the order id from the launching intent and sets up a three-column
 * grid backed by imageAdapter. Tapping the choose area goes through chooseImg, which either
 * explains the storage permission or opens a one-image gallery picker; the picked file goes to
 * uploadImg, and the string the server returns is appended to the grid. doSubmit sends the session
 * id, the order id, the trimmed remark and the first three grid entries at most. A "time"
 * preference counts storage-permission denials: onRequestPermissionsResult raises it, and
 * chooseImg reads it to choose between asking again and opening the app's system settings.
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

public class SaveRemarkActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_msg)
    EditText etMsg;
    /**
     * Holds the strings returned by the upload endpoint. Its data list is the only source of the
     * image1..image3 values that doSubmit sends, so removing or reordering items here changes what
     * is submitted.
     */
    private ImageCloseAdapter imageAdapter;
    /**
     * Order id from the "_id" intent extra; it is null if the extra is absent, and it is sent
     * unchanged as orderId.
     */
    private String id;
    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("订单备注页面");
        return R.layout.activity_save_remark;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("订单备注");
        id = getIntent().getStringExtra("_id");
        imageAdapter = new ImageCloseAdapter();
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(imageAdapter);
        // Only the close icon is handled here; taps on other child views fall through without
        // effect.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is ignored whenever AntiShake.check returns true for this view id.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.iv_close) {
                    // Removing by position shifts later items down, so the image1..image3 mapping
                    // in doSubmit follows the new order. For example, after the first of three
                    // images is closed, the old second image is sent as image1.
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Reached through the DebouncingOnClickListener instances that the binding class attaches to
     * these three ids.
     */
    @OnClick({R.id.img_default_return, R.id.ll_choose, R.id.tv_add})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        // AntiShake is checked before this switch, so a tap it flags never reaches any of the
        // cases.
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_choose:
                // Uploads still in flight can push the count past three, so this check stops
                // further picks at three or more.
                if (imageAdapter.getData().size() >= 3) {
                    ToastUtils.showShort("最多上传3张");
                    return;
                }
                chooseImg();
                break;
            case R.id.tv_add:
                // An empty or blank field is rejected here; the text sent is trimmed.
                if (TextUtils.isEmpty(etMsg.getText().toString().trim())) {
                    ToastUtils.showShort("请输入备注");
                    ToastUtils.shake(etMsg);
                    return;
                }
                doSubmit();
                break;
        }
    }

    /**
     * The progress dialog shown here is dismissed in both the success and error callbacks.
     */
    private void doSubmit() {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("orderId", id);
        params.put("desc", etMsg.getText().toString().trim());
        // Each list index maps to one parameter. With two entries only image1 and image2 are set
        // and image3 is omitted. With more than three entries only the first three are sent.
        if (imageAdapter.getData().size() > 0) {
            if (imageAdapter.getData().size() == 1) {
                params.put("image1", imageAdapter.getData().get(0));
            } else if (imageAdapter.getData().size() == 2) {
                String img1=imageAdapter.getData().get(0);
                String img2=imageAdapter.getData().get(1);
                params.put("image1", img1);
                params.put("image2", img2);
            } else if (imageAdapter.getData().size() >= 3) {
                String img1=imageAdapter.getData().get(0);
                String img2=imageAdapter.getData().get(1);
                String img3=imageAdapter.getData().get(2);
                params.put("image1", img1);
                params.put("image2",img2);
                params.put("image3",img3);
            }
        }
        // Tagging the request with this activity ties it to the activity in OkGo's request
        // registry.
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/order/saveRemarks")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        dissMissProgressDialog();
                        ToastUtils.showShort("操作成功");
                        Intent mIntent = new Intent();
                        // Result code 1 with an empty intent is the only signal the caller gets
                        // that the remark was saved.
                        setResult(1, mIntent);
                        finish();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // The error text shown comes from the exception message of the failed
                        // response.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    private void chooseImg() {
        // When the permission is missing, the picker is not opened. The method returns after
        // showing the explanation dialog, so the user has to tap choose again once access is
        // granted.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，请允许衣莱访问您的媒体权限。");
            dialog.show();
            dialog.setRightText("前往设置");
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                    // An empty stored count means no denial has been recorded yet, so the system
                    // permission prompt is shown with request code 100. onRequestPermissionsResult
                    // matches on that same code.
                    if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                        ActivityCompat.requestPermissions(SaveRemarkActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else {
                        // after an earlier denial, send the user to the app's system settings
                        if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            // A stored count of zero or less also leads to a fresh system prompt.
                            ActivityCompat.requestPermissions(SaveRemarkActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    }
                }

                @Override
                public void onFail() {

                }
            });
            return;
        }
        // Each pick is limited to one image, so filling the grid takes three separate picks and
        // uploads.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A cancelled or empty selection uploads nothing.
                        if (result.size() > 0) {
                            MyLogUtils.Log_e("图片选择>" + new Gson().toJson(result.get(0)));
                            // The file's real path on the device is uploaded, not the picker's
                            // content URI.
                            uploadImg(result.get(0).getRealPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Handles a list of file paths returned under request code 10001. Files over the size limit
     * are dropped, and only the first accepted path is uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && data != null) {
            ArrayList<String> pic_list = data.getStringArrayListExtra("select_result");
            ArrayList<String> newimgs = new ArrayList<>();
            if (pic_list != null && pic_list.size() > 0) {
                MyLogUtils.Log_e("选择图片" + new Gson().toJson(pic_list.get(0)));
                showProgressDialog("图片批量上传中...");
                List<String> mList = new ArrayList<>();
                // fl keeps the most recent non-empty path, so an empty entry leaves it unchanged
                // and the size check below runs on that earlier value.
                String fl = null;
                for (int i = 0; i < pic_list.size(); i++) {
                    if (!TextUtils.isEmpty(pic_list.get(i))) {
                        fl = pic_list.get(i);
                    }
                    double size = classFileSizeUtil.getFileOrFilesSize(fl, 2);
                    // The size is compared with 10 * 1024 = 10240 in the unit that
                    // getFileOrFilesSize returns for argument 2; the note below marks this as 10M.
                    if (size > 10 * 1024) {
                        //超过10M
                        ToastUtils.showShort("上传文件不能大于10M");
                        // The dialog is dismissed on the first oversized file, but the loop still
                        // continues to check the rest.
                        dissMissProgressDialog();
                    } else {
                        //不超过10M
                        mList.add(fl);
                    }
                }
                MyLogUtils.Log_e("上传图片长度>" + mList.size());
                if (mList.size() == 0) {
                    return;
                }
                // Only the first accepted path is uploaded, even when several pass the size check.
                uploadImg(mList.get(0));
            }
        }
    }

    /**
     * Sends the file as the multipart field "file". Each success appends exactly one returned
     * string to the grid.
     */
    private void uploadImg(String filePath) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("file", new File(filePath));
        OkGo.<LjbResponse<UploadFileBean>>post("https://api.shop.example/api/file/fileUploadMap")
                .isMultipart(true).params(httpParams)
                .execute(new JsonCallback<LjbResponse<UploadFileBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UploadFileBean>> response) {
                        // Both callbacks dismiss the dialog, whether or not one was shown for this
                        // upload.
                        dissMissProgressDialog();
                        // The current entries are copied and the new one is appended, then the
                        // whole list is swapped in. Grid order therefore follows the order in
                        // which uploads complete.
                        List<String> mList = new ArrayList<>();
                        for (int i = 0; i < imageAdapter.getData().size(); i++) {
                            mList.add(imageAdapter.getData().get(i));
                        }
                        // This result string is the value that doSubmit later sends as image1,
                        // image2 or image3.
                        mList.add(response.body().getData().getResult());
                        imageAdapter.replaceData(mList);
                    }

                    @Override
                    public void onError(Response<LjbResponse<UploadFileBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ToastUtils.showShort("文件上传失败：" + response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Only the first result is read because one permission is requested. Each denial adds
            // one to the stored count; for example, an empty value becomes "1" and a second denial
            // makes it "2". A grant leaves the count unchanged.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                //用户拒绝了权限
                Log.e("zxd", "用户拒绝了权限");
                int count = 0;
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                    count = Integer.parseInt(SharePreUtil.getStringData("time"));
                }
                count = count + 1;
                SharePreUtil.saveStringData("time", count + "");
            }
        }
    }
}
