/*
 * Lets a user rate an order and write a review with up to three photos, then posts it. initView
 * wires a three-column photo grid and a star rating whose value is kept as a string in score1. The
 * click handler allows picking a photo only while fewer than three are held, and submitting only
 * when the text is non-empty. Each picked photo is uploaded at once through uploadImg, and the URL
 * the server returns, not the local path, is what the grid holds and what doSubmit later sends as
 * image1 to image3. A denied storage permission bumps a counter in shared preferences named time,
 * which chooseImg reads to decide between asking again and opening the system settings page.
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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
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
import com.calvebex.yilai.utils.AppManager;
import com.calvebex.yilai.utils.GlideEngine;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.utils.classFileSizeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

public class DiscussGoodsActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.describe_score)
    SimpleRatingBar describe_score;
    /**
     * Its data list is the one store of photo URLs: the grid shows it, the close button removes
     * from it, uploadImg appends to it and doSubmit reads it.
     */
    private ImageCloseAdapter imageAdapter;
    /**
     * Rating sent as grade. It starts at "5" to match the five stars set in initView, and is later
     * replaced by String.valueOf(float), so picking 4 stars stores "4.0".
     */
    private String score1="5";
    /**
     * Order being reviewed, read from the launching intent's _orderId extra and sent unchanged in
     * doSubmit.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("评价页面");
        return R.layout.activity_discuss_goods;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("订单评价");
        orderId = getIntent().getStringExtra("_orderId");
        imageAdapter = new ImageCloseAdapter();
        // Three columns, so the at most three photos fit in one row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the close icon removes a photo; removing one shifts the later photos down,
                // which also changes the imageN field each of them is sent under in doSubmit.
                if (view.getId() == R.id.iv_close) {
                    adapter.getData().remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        describe_score.setRating(5);
        describe_score.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // A rating of zero is not kept: it is raised to 1 both in the bar and in score1,
                // so this listener stores "1.0" rather than "0.0".
                if (rating==0){
                    rating =1;
                    describe_score.setRating(1);

                }
                score1 = String.valueOf(rating);
            }
        });


    }


    @OnClick({R.id.img_default_return, R.id.ll_choose, R.id.tv_add})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {   //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_choose:
                // Picking is blocked once the list holds 3 photos; uploadImg checks the same limit
                // again after each upload finishes.
                if (imageAdapter.getData().size() == 3) {
                    ToastUtils.showShort("最多上传3张");
                } else {
                    chooseImg();
                }
                break;
            case R.id.tv_add:
                // isEmpty tests the untrimmed text, while doSubmit sends the trimmed text.
                if (TextUtils.isEmpty(etMsg.getText().toString())){
                    ToastUtils.showShort("请输入你需要反馈的意见");
                    ToastUtils.shake(etMsg);
                    return;
                }
                doSubmit();
                break;
        }
    }


    /**
     * Posts the review as form fields; the progress dialog shown here is dismissed in the error
     * callback, and in the success callback unless the page is already finishing.
     */
    private void doSubmit() {
        showProgressDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));
        httpParams.put("grade",score1);
        httpParams.put("appraise",etMsg.getText().toString().trim());
        httpParams.put("orderId",orderId);
        // Photos go as image1, image2, image3 in grid order, one field per photo held, and with
        // none no image field is sent; with two photos, list index 0 becomes image1 and index 1
        // becomes image2.
        if (imageAdapter.getData().size() > 0) {
            if (imageAdapter.getData().size() == 1) {
                httpParams.put("image1", imageAdapter.getData().get(0));
            } else if (imageAdapter.getData().size() == 2) {
                String image1path = imageAdapter.getData().get(0);
                String image2path = imageAdapter.getData().get(1);
                httpParams.put("image1", image1path);
                httpParams.put("image2", image2path);
            } else if (imageAdapter.getData().size() == 3) {
                String image1path = imageAdapter.getData().get(0);
                String image2path = imageAdapter.getData().get(1);
                String image3path = imageAdapter.getData().get(2);
                httpParams.put("image1", image1path);
                httpParams.put("image2", image2path);
                httpParams.put("image3", image3path);
            }
        }
        OkGo.<LjbResponse<Object>>post("https://shop.example/api/order/appraiseOrder")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<Object>>() {

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LjbResponse<Object>> response) {
                        // Returns before touching the dialog, toast or other pages if this
                        // activity is already closing.
                        if (isFinishing()) return;
                        dissMissProgressDialog();
                        ToastUtils.showShort("评论成功！");
                        // On success the order details page is closed too, a REFRESH_LIST event is
                        // posted on RxBus for any listener to reload, and then this page closes.
                        AppManager.getAppManager().finishActivity(OrderDetailsActivity.class);
                        RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_LIST));
                        finish();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // Shows the message of the exception carried by the failed response.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());

                    }

                });
    }

    /**
     * 选择图片
     */
    private void chooseImg() {
        // Without write-storage permission, a dialog explains why it is needed; confirming it
        // either asks for the permission or opens settings, depending on the stored denial count.
        if (ContextCompat.checkSelfPermission(DiscussGoodsActivity.this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            BaseTitleDialog baseTitleDialog = new BaseTitleDialog(this, R.style.SubmitDialog, "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，请允许示例App访问您的媒体权限。");
            baseTitleDialog.show();
            baseTitleDialog.setRightText("前往设置");
            baseTitleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                    // time holds how many times the permission was denied here; when it is empty
                    // the system prompt is shown.
                    if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {                         //第一次、
                        ActivityCompat.requestPermissions(DiscussGoodsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else {
                        // After at least one denial the user is sent to this app's system settings
                        // page instead: a stored "1" opens settings, while "0" asks again.
                        if (Integer.parseInt(SharePreUtil.getStringData("time"))>0) {       //第二次
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(DiscussGoodsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    }
                }

                @Override
                public void onFail() {

                }
            });

        } else {
            // With permission granted, the gallery opens for images only with one pick at a time,
            // so the grid grows by one photo per pick.
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // The real file path of the single pick is uploaded right away; a
                            // cancelled or empty pick adds nothing.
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

        // Handles results returned under request code 10001 carrying a select_result list of
        // paths; only the first accepted path is uploaded.
        if (requestCode == 10001 && data != null) {
            ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
            MyLogUtils.Log_e("选择图片" + new Gson().toJson(resultList.get(0)));
            List<String> resultFilePath = new ArrayList<>();
            if (resultList.size() > 0) {
                showProgressDialog("图片批量上传中...");
                List<String> acceptedPaths = new ArrayList<>();
                String filePath = null;
                for (int i = 0; i < resultList.size(); i++) {
                    if (!TextUtils.isEmpty(resultList.get(i))) {
                        filePath = resultList.get(i);
                    }
                    // size in KB; files over 10 MB are rejected
                    if (classFileSizeUtil.getFileOrFilesSize(filePath, 2) > 1024 * 10) {
                        ToastUtils.showShort("上传文件不能大于10M");
                        dissMissProgressDialog();
                    } else {
                        acceptedPaths.add(filePath);
                    }
                }
                MyLogUtils.Log_e("上传图片长度>" + acceptedPaths.size());
                // If every path was rejected by the size check, nothing is uploaded.
                if (acceptedPaths.size() == 0) return;

                uploadImg(acceptedPaths.get(0));

            }
        }
    }


    /**
     * Uploads one file as the multipart field file; on success the returned result URL is appended
     * to a copy of the current list and the grid is replaced with that copy.
     */
    private void uploadImg(String sourcePath) {
        HttpParams params = new HttpParams();
        params.put("file", new File(sourcePath));
        OkGo.<LjbResponse<UploadFileBean>>post("https://shop.example/api/file/fileUploadMap")
                .isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UploadFileBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UploadFileBean>> response) {
                        // Returns early on a finishing page, as in doSubmit.
                        if (isFinishing()) return;
                        dissMissProgressDialog();
                        List<String> fileUrl = new ArrayList<>();
                        for (int i = 0; i < imageAdapter.getData().size(); i++) {
                            fileUrl.add(imageAdapter.getData().get(i));
                        }
                        // With three URLs already held, the new URL is not added and the toast is
                        // shown instead, keeping the limit of three.
                        if (fileUrl.size() >= 3) {
                            ToastUtils.showShort("最多上传3张");
                            return;
                        }
                        fileUrl.add(response.body().getData().getResult());
                        imageAdapter.replaceData(fileUrl);
                    }

                    @Override
                    public void onError(Response<LjbResponse<UploadFileBean>> response) {
                        super.onError(response);
                        // Reports the failure message; the photo list is left unchanged.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // Request code 100 is the one chooseImg uses. Each denial adds one to the time
                // counter, stored as a string, so empty becomes "1" and "1" becomes "2". A grant
                // leaves it unchanged, and any count above zero makes chooseImg open settings on
                // the next try.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) { //用户拒绝了权限
                    Log.e("zxd", "用户拒绝了权限");
                    int denials = 0;
                    if (!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                        denials = Integer.parseInt(SharePreUtil.getStringData("time"));
                    }
                    denials += 1;
                    SharePreUtil.saveStringData("time", denials + "");
                }
                break;
        }
    }

}
