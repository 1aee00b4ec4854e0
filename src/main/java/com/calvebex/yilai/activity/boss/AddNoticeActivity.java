/*
 * Lets a user compose a notice with an audience, a title, body text and up to three images, then
 * either creates it or, when a notice bean arrives in the intent, updates that existing notice.
 * initView prefills the screen from the bean and sets up the image grid, and onViewClicked routes
 * taps to audience selection, image picking or submission. Picking needs storage permission; once
 * it is granted, the chosen file is uploaded and the returned server path is appended to the
 * adapter's list, which doSubmit later sends as image1 to image3. The look field is shared state:
 * initView or the audience dialog sets it, and doSubmit sends it. Permission denials are counted
 * in the "time" preference, and that count decides whether to ask again or to open the app's
 * settings page.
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
import com.calvebex.yilai.data.BNoticeListBean;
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

/**
 * @description: 添加通知：
 */
public class AddNoticeActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_logisticsCompanyName)
    TextView tvAudience;

    /**
     * Holds server image paths as strings, not local files; at submit time it is the only source
     * of image1 to image3.
     */
    private ImageCloseAdapter imageAdapter;
    /**
     * Non-null means edit mode, so fields are prefilled and doSubmit posts to the update endpoint
     * with noticeId; null means a new notice is created.
     */
    private BNoticeListBean.ListBean noticeBean;
    /**
     * 通知分类 0.全部用户 1.普通会员 2.vip采购商 3.Svip大客户
     */
    private int look = 0;
    /**
     * Labels shown in the audience dialog; their order matches the look codes 0 to 3 that the
     * dialog callback assigns.
     */
    private List<String> deliveryStrList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("新添公告页面");
        return R.layout.activity_add_notice;
    }

    @Override
    protected void initView() {
        // The screen title comes from the "_title" extra, so the caller decides whether it reads
        // as add or edit.
        txtDefaultTitle.setText(getIntent().getStringExtra("_title"));
        noticeBean = (BNoticeListBean.ListBean) getIntent().getSerializableExtra("_bean");

        imageAdapter = new ImageCloseAdapter();
        // The three-column grid fits exactly the three-image limit enforced in onViewClicked and
        // uploadImg.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {    //判断是否多次点击
                    return;
                }
                if (view.getId() == R.id.iv_close) {
                    // Removing an entry frees a slot, so the ll_choose tap is allowed again once
                    // fewer than three images remain.
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Fills the labels once here; the dialog callback later clears and refills the same four,
        // so both places must keep the same order.
        getDelivery();

        if (noticeBean != null) {
            // A look value outside 0 to 3 leaves the audience text empty, and then submission is
            // blocked until the user picks an audience.
            look = noticeBean.getLook();
            if (look == 0) {
                tvAudience.setText("全部用户");
            } else if (look == 1) {
                tvAudience.setText("普通会员");
            } else if (look == 2) {
                tvAudience.setText("VIP采购商");
            } else if (look == 3) {
                tvAudience.setText("SVIP大客户");
            }
            etName.setText(noticeBean.getName());
            etMsg.setText(noticeBean.getContent());
            // Only non-empty image fields are kept, so a bean with image1 and image3 set gives a
            // list of two, which doSubmit then resends as image1 and image2.
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(noticeBean.getImage1())) {
                list.add(noticeBean.getImage1());
            }
            if (!TextUtils.isEmpty(noticeBean.getImage2())) {
                list.add(noticeBean.getImage2());
            }
            if (!TextUtils.isEmpty(noticeBean.getImage3())) {
                list.add(noticeBean.getImage3());
            }
            imageAdapter.replaceData(list);
        }
    }

    /**
     * 获取发送对象：0.全部用户 1.普通会员 2.vip采购商 3.Svip大客户
     */
    private void getDelivery() {
        deliveryStrList.add("全部用户");
        deliveryStrList.add("普通会员");
        deliveryStrList.add("VIP采购商");
        deliveryStrList.add("SVIP大客户");
    }

    /**
     * The binding class attaches each of these ids to this method.
     */
    @OnClick({R.id.img_default_return, R.id.ll_choose, R.id.tv_add, R.id.tv_logisticsCompanyName})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_choose:
                // This is checked before opening the gallery, and uploadImg checks again because
                // an upload completes later.
                if (imageAdapter.getData().size() == 3) {
                    ToastUtils.showShort("最多上传3张");
                } else {
                    chooseImg();
                }
                break;
            case R.id.tv_add:
                // The audience text is empty only in create mode before a choice is made, or when
                // the bean held an unknown look code.
                if (TextUtils.isEmpty(tvAudience.getText().toString())) {
                    ToastUtils.showShort("请选择发送对象");
                    ToastUtils.shake(tvAudience);
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.showShort("请输入标题");
                    ToastUtils.shake(etName);
                    return;
                }
                if (TextUtils.isEmpty(etMsg.getText().toString())) {
                    ToastUtils.showShort("请输入内容");
                    ToastUtils.shake(etMsg);
                    return;
                }
                doSubmit();
                break;
            case R.id.tv_logisticsCompanyName:
                // The callback maps the chosen label back to a look code; any label other than the
                // first three falls through to 3.
                new BottomListDialog(AddNoticeActivity.this, R.style.bottomDialog, new BottomListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String result) {
                        tvAudience.setText(result);
                        deliveryStrList.clear();
                        deliveryStrList.add("全部用户");
                        deliveryStrList.add("普通会员");
                        deliveryStrList.add("VIP采购商");
                        deliveryStrList.add("SVIP大客户");
                        if (result.equals("全部用户")) {
                            look = 0;
                        } else if (result.equals("普通会员")) {
                            look = 1;
                        } else if (result.equals("VIP采购商")) {
                            look = 2;
                        } else {
                            look = 3;
                        }
                    }
                }, deliveryStrList).show();
                break;
        }
    }

    /**
     * 调用添加/修改公告接口：
     */
    private void doSubmit() {
        // The progress dialog is dismissed in both the success and the error callback.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("look", look);
        // The title is trimmed but the content is sent as typed.
        params.put("name", etName.getText().toString().trim());
        // idsType is always sent as 0.
        params.put("idsType", 0);
        params.put("content", etMsg.getText().toString());
        // This log is written before the images and noticeId are added, so it does not show them.
        MyLogUtils.Log_e(params.toString());
        // Images go out in grid order under consecutive keys, and unused slots are simply left
        // out; for example, two images send image1 and image2 with no image3.
        if (imageAdapter.getData().size() > 0) {
            if (imageAdapter.getData().size() == 1) {
                params.put("image1", imageAdapter.getData().get(0));
            } else if (imageAdapter.getData().size() == 2) {
                String pic1 = imageAdapter.getData().get(0);
                String pic2 = imageAdapter.getData().get(1);
                params.put("image1", pic1);
                params.put("image2", pic2);
            } else if (imageAdapter.getData().size() == 3) {
                String pic1 = imageAdapter.getData().get(0);
                String pic2 = imageAdapter.getData().get(1);
                String pic3 = imageAdapter.getData().get(2);
                params.put("image1", pic1);
                params.put("image2", pic2);
                params.put("image3", pic3);
            }
        }
        String url = "";
        // noticeId is sent only in edit mode, together with the update URL.
        if (noticeBean != null) {
            params.put("noticeId", noticeBean.getId());
            url = "https://server.example/api/notice/generalUpdate";
        } else {
            url = "https://server.example/api/notice/generalSave";
        }
        // Sent as a GET request, so every field, including the content, travels as a query
        // parameter; tag(this) ties the request to this activity.
        OkGo.<LjbResponse<Object>>get(url)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        dissMissProgressDialog();
                        // The dialog is dismissed first, so it is closed even when the activity is
                        // already finishing and the toast is skipped.
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtils.showShort("操作成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // Only the exception message is passed on for display; the grid and the
                        // fields stay as they are, so the user can retry.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    // 选择图片：
    private void chooseImg() {
        // Only WRITE_EXTERNAL_STORAGE is checked; while it is not granted, the gallery is never
        // opened.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，请允许禾星访问您的媒体权限。");
            dialog.show();
            dialog.setRightText("前往设置");
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                    // An empty "time" value means no denial has been recorded yet, so the system
                    // prompt is shown with request code 100.
                    if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                        ActivityCompat.requestPermissions(AddNoticeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                , 100);
                    } else {
                        // After at least one recorded denial, the app's details settings page
                        // opens instead, and the user must grant access there.
                        if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(AddNoticeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
                                    , 100);
                        }
                    }
                }

                @Override
                public void onFail() {
                }
            });

        } else {
            // 打开相册：单选：
            PictureSelector.create(AddNoticeActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        // Only one image can be selected; its real path goes to uploadImg, and no
                        // progress dialog is shown for this path, although uploadImg dismisses one
                        // anyway.
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result.size() > 0) {
                                MyLogUtils.Log_e("图片选择>" + new Gson().toJson(result.get(0)));
                                uploadImg(result.get(0).getRealPath());
                            }
                        }

                        @Override
                        public void onCancel() {
                            // 取消
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a selector result with request code 10001 that returns paths under
        // "select_result"; the gallery in chooseImg reports through its own callback instead.
        if (requestCode == 10001) {
            if (data == null) {
                return;
            }
            ArrayList<String> strings = data.getStringArrayListExtra("select_result");
            MyLogUtils.Log_e("选择图片" + new Gson().toJson(strings.get(0)));
            List<String> list = new ArrayList<>();
            if (strings.size() > 0) {
                showProgressDialog("图片批量上传中...");
                List<String> temList = new ArrayList<>();
                String path = null;
                // Each path is size-checked; a file larger than 10 * 1024, in the unit chosen by
                // the argument 2, is skipped with a toast.
                for (int i = 0; i < strings.size(); i++) {
                    if (!TextUtils.isEmpty(strings.get(i))) {
                        path = strings.get(i);
                    }
                    double size = classFileSizeUtil.getFileOrFilesSize(path, 2);
                    if (size > 10 * 1024) {
                        ToastUtils.showShort("上传文件不能大于10M");
                        dissMissProgressDialog();
                        continue;
                    }
                    temList.add(path);
                }
                MyLogUtils.Log_e("上传图片长度>" + temList.size());
                // Only the first accepted path is uploaded, so any further accepted paths are
                // dropped.
                if (temList.size() != 0) {
                    uploadImg(temList.get(0));
                }
            }
        }
    }

    /**
     * 上传图片：
     *
     * @param path
     */
    private void uploadImg(String path) {
        HttpParams params = new HttpParams();
        // Sent as a multipart POST with the file under the "file" part.
        params.put("file", new File(path));
        OkGo.<LjbResponse<UploadFileBean>>post("https://server.example/api/file/fileUploadMap")
                .isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UploadFileBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UploadFileBean>> response) {
                        dissMissProgressDialog();
                        if (isFinishing()) {
                            return;
                        }
                        // The current paths are copied into a new list because replaceData swaps
                        // out the adapter's whole data set.
                        List<String> str = new ArrayList<>();
                        for (int i = 0; i < imageAdapter.getData().size(); i++) {
                            str.add(imageAdapter.getData().get(i));
                        }
                        // Checked again at completion because several uploads may be in flight;
                        // once three images are present, the new server path is discarded with a
                        // toast.
                        if (str.size() >= 3) {
                            ToastUtils.showShort("最多上传3张");
                            return;
                        }
                        // The stored value is the path the server returned, not the local file
                        // path.
                        str.add(response.body().getData().getResult());
                        imageAdapter.replaceData(str);
                    }

                    @Override
                    public void onError(Response<LjbResponse<UploadFileBean>> response) {
                        super.onError(response);
                        // On failure the progress dialog is dismissed and the grid is left unchanged.
                        dissMissProgressDialog();
                        ToastUtils.showShort("文件上传失败：" + response.getException().getMessage());
                    }
                });
    }

    // 权限回调：
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches the requests made in chooseImg.
        if (requestCode == 100) {
            // Only a denial is counted; a grant changes nothing, and the next tap on ll_choose
            // goes straight to the gallery because the permission check then passes.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Log.e("zxd", "用户拒绝了权限");
                int num = 0;
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                    // The count is stored as a string; for example, "1" is read as 1, incremented
                    // and saved as "2".
                    num = Integer.parseInt(SharePreUtil.getStringData("time"));
                }
                num++;
                SharePreUtil.saveStringData("time", "" + num);
            }
        }
    }
}
