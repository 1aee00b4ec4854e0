/*
 * Collects a feedback message, a contact string and up to three images, then posts them with the
 * stored sessionId. Each picked image is uploaded on its own first. The string the server returns
 * is kept in imageAdapter, and doSubmit later sends those strings as image1 to image3 in list
 * order. Opening the gallery depends on WRITE_EXTERNAL_STORAGE. While it is not granted, a dialog
 * either requests it or opens the app settings page, based on a denial count that
 * onRequestPermissionsResult keeps under the shared-preference key "time". onActivityResult gives
 * a second path: under request code 10001 it uploads the first file in "select_result" that is not
 * too large.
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

//意见反馈
public class FeelBackActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    /**
     * Holds the upload result strings appended by uploadImg, not local file paths; the three-image
     * limit and the fields posted by doSubmit are both read from this list.
     */
    private ImageCloseAdapter imageAdapter;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("反馈意见页面");
        return R.layout.activity_feel_back;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("反馈意见");
        imageAdapter = new ImageCloseAdapter();
        // Three columns, matching the three-image limit enforced in onViewClicked and uploadImg.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(imageAdapter);

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the close icon removes an entry; the full refresh re-binds the remaining
                // items so their positions match the shortened list.
                if (view.getId() == R.id.iv_close) {
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }


    @OnClick({R.id.img_default_return, R.id.ll_choose, R.id.tv_add})
    public void onViewClicked(View view) {
        // A true result from AntiShake.check for this view id drops the click; this is on top of
        // the debouncing listener the binding class installs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_choose:
                // Checked before the picker opens; uploadImg checks again when its response
                // arrives, since the list can change while an upload is in flight.
                if (imageAdapter.getData().size() == 3) {
                    ToastUtils.showShort("最多上传3张");
                    return;
                }

                chooseImg();


                break;
            case R.id.tv_add:
                if (TextUtils.isEmpty(etMsg.getText().toString())) {
                    ToastUtils.showShort("请输入你需要反馈的意见");
                    ToastUtils.shake(this.etMsg);
                    return;
                }
                if (TextUtils.isEmpty(etNickname.getText().toString())) {
                    ToastUtils.showShort("请输入你的联系方式");
                    ToastUtils.shake(this.etNickname);
                    return;
                }

                doSubmit();


                break;
        }
    }


    /**
     * Sends contact and content trimmed; images are mapped by list position, e.g. a list [a, b]
     * posts image1=a and image2=b and leaves image3 out.
     */
    private void doSubmit() {
        showProgressDialog("发布中...");
        String sessionId = SharePreUtil.getStringData("sessionId");
        HttpParams params = new HttpParams();
        params.put("sessionId", sessionId);
        params.put("contact", etNickname.getText().toString().trim());
        params.put("content", etMsg.getText().toString().trim());
        // Only sizes 1, 2 and 3 have a branch, so a larger list would post no image fields; the
        // add paths keep the list at three or fewer.
        if (imageAdapter.getData().size() > 0) {
            String image1 = "";
            String image2 = "";
            String image3 = "";
            if (imageAdapter.getData().size() == 1) {
                image1 = imageAdapter.getData().get(0);
                params.put("image1", image1);
            } else if (imageAdapter.getData().size() == 2) {
                image1 = imageAdapter.getData().get(0);
                image2 = imageAdapter.getData().get(1);
                params.put("image1", image1);
                params.put("image2", image2);
            } else if (imageAdapter.getData().size() == 3) {

                image1 = imageAdapter.getData().get(0);
                image2 = imageAdapter.getData().get(1);
                image3 = imageAdapter.getData().get(2);
                params.put("image1", image1);
                params.put("image2", image2);
                params.put("image3", image3);
            }
        }

        // Tagged with the activity so the request can be found or cancelled by that tag.
        OkGo.<LjbResponse<Object>>post("https://mall.example/api/suggest/getSuggest").tag(this).params(params).execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {

                // Skips the toast and finish once the activity is closing; in that case the
                // progress dialog is left as it is.
                if (isFinishing())
                    return;
                dissMissProgressDialog();
                ToastUtils.showShort("提交成功，谢谢你的宝贵建议！");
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
     * Either shows the permission dialog and returns, or opens a single-image gallery whose pick
     * is uploaded right away.
     */
    private void chooseImg() {
        if (!(ContextCompat.checkSelfPermission(FeelBackActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED)) {
            // Shown on every tap while the permission is missing; the right button is relabeled to
            // lead to settings.
            BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，请允许衣莱访问您的媒体权限。");
            dialog.show();
            dialog.setRightText("前往设置");
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onFail() {

                }

                @Override
                public void onSuccess() {


                    MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                    // No stored count means first ask, so request directly; e.g. after one denial
                    // onRequestPermissionsResult has stored "1", and the next tap opens the
                    // settings page instead.
                    if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                        ActivityCompat.requestPermissions(FeelBackActivity.this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else {
                        // Already denied before: send the user to the app settings page
                        if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(FeelBackActivity.this, new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }

                    }
                }
            });
            // The picker is not opened here; a grant in onRequestPermissionsResult does nothing
            // further, so the user must tap again.
            return;
        } else {

            // At most one image per pick; its real path goes straight to uploadImg, and an empty
            // result does nothing.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .setImageEngine(GlideEngine.createGlideEngine())//设置图片加载器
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
        // Handles a result under code 10001 that carries a string list under "select_result"; a
        // null intent is ignored.
        if (requestCode == 10001 && data != null) {
            ArrayList<String> select = data.getStringArrayListExtra("select_result");
            MyLogUtils.Log_e("选择图片" + new Gson().toJson(select.get(0)));
            ArrayList<String> imgList = new ArrayList<>();
            if (select.size() > 0) {


                showProgressDialog("图片批量上传中...");
                String upImgPath = null;

                List<String> imgs = new ArrayList<>();
                // An empty entry keeps the previous path in upImgPath, so that path is checked
                // again (null if the first entry is empty).
                for (int i = 0; i < select.size(); i++) {
                    if (!TextUtils.isEmpty(select.get(i))) {
                        upImgPath = select.get(i);
                    }
                    double size = classFileSizeUtil.getFileOrFilesSize(upImgPath, 2);
                    // The limit is 10 * 1024 = 10240 in the units chosen by the second argument to
                    // getFileOrFilesSize, and the toast reports it as 10M.
                    boolean b = size > 10 * 1024;
                    if (b) {
                        ToastUtils.showShort("上传文件不能大于10M");
                        // An oversized file only dismisses the dialog and is skipped; the loop
                        // goes on, e.g. if the first of three paths is too large the second is
                        // uploaded.
                        dissMissProgressDialog();
                    } else {
                        imgs.add(upImgPath);
                    }


                }
                MyLogUtils.Log_e("上传图片长度>" + imgs.size());
                if (imgs.size() == 0)
                    return;
                // Only the first accepted path is uploaded, even when several pass the size check.
                uploadImg(imgs.get(0));


            }
        }
    }


    /**
     * Posts the file as a multipart "file" part; on success it appends the server's result string
     * to a copy of the adapter list and replaces the adapter data with it.
     */
    private void uploadImg(String localImage) {
        HttpParams params = new HttpParams();
        params.put("file", new File(localImage));
        OkGo.<LjbResponse<UploadFileBean>>post("https://mall.example/api/file/fileUploadMap").isMultipart(true).params(params).execute(new JsonCallback<LjbResponse<UploadFileBean>>() {
            @Override
            public void onSuccess(Response<LjbResponse<UploadFileBean>> response) {

                if (isFinishing())
                    return;
                dissMissProgressDialog();
                List<String> imgList = new ArrayList<>();
                for (int i = 0; i < imageAdapter.getData().size(); i++) {
                    imgList.add(imageAdapter.getData().get(i));
                }
                // Rechecked against the list as it is now; if it already holds three, the uploaded
                // result is discarded.
                if (imgList.size() >= 3) {
                    ToastUtils.showShort("最多上传3张");
                    return;
                }
                // This string, from the response body's data, is the value doSubmit later sends as
                // an image field.
                imgList.add(response.body().getData().getResult());
                imageAdapter.replaceData(imgList);
            }

            @Override
            public void onError(Response<LjbResponse<UploadFileBean>> response) {
                super.onError(response);
                dissMissProgressDialog();
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * For code 100 a denial increments the stored count, e.g. nothing stored becomes "1" and "1"
     * becomes "2"; a grant or an empty result leaves it unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:

                if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                } else {
                    Log.e("FeelBack", "用户拒绝了权限");
                    int denials = 0;

                    if (!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                        denials = Integer.parseInt(SharePreUtil.getStringData("time"));
                    }

                    SharePreUtil.saveStringData("time", "" + (denials + 1));

                }
                break;
        }
    }
}
