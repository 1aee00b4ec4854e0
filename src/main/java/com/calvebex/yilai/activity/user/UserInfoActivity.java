/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, membership level, days
 * until expiry and a benefits text fetched from the server. initView picks the benefits key from
 * the cached "UserInfo2" JSON and loads that text once, while onResume reloads the account info
 * every time the screen comes to the front, fills the views and re-caches it through
 * CommonUtil.saveUserInfo2. Edits from the sex list, the nickname dialog or a gallery pick all end
 * in doUpdata, which sends only the non-empty fields plus the session id. An avatar first goes
 * through uploadImg, whose returned result becomes the avatar value. Picking an image needs
 * storage permission, and denials are counted under the "time" preference so that later taps open
 * the app's system settings instead of asking again.
 */
package com.calvebex.yilai.activity.user;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.HomeUserInfoBean;
import com.calvebex.yilai.data.MetaByKeyBean;
import com.calvebex.yilai.data.UploadFileBean;
import com.calvebex.yilai.dialog.BaseEditBottomDialog;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomListDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.CommonUtil;
import com.calvebex.yilai.utils.GlideEngine;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.utils.classFileSizeUtil;
import com.calvebex.yilai.widget.ImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的资料
 */
public class UserInfoActivity extends EventActivity {
    private static final int RC_LOCATION_CONTACTS_PERM = 124;
    private static final String[] LOCATION_AND_CONTACTS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private BaseTitleDialog dialog1;
    /**
     * Server sex code matching the label in tvSex: "0", "1" or "2". Both getInfo and the sex
     * picker set it.
     */
    private String sex;
    /**
     * Sent as "_title" to UpdateVipActivity. getInfo sets it only for levels 1 and 2, so it stays
     * null until account info arrives, and for level 3.
     */
    private String title;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.image_top)
    ImageView imageTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_days)
    TextView tv_days;
    @BindView(R.id.tv_quanyi)
    TextView tvQuanyi;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;

    /**
     * Meta key for the benefits text. initView switches it to "svipquanyi" when the cached level
     * is 3.
     */
    private String quanYiKey = "huiyuanquanyi";

    @OnClick({R.id.img_default_return, R.id.ll_sex, R.id.ll_name, R.id.ll_img, R.id.tv_update})
    public void onViewClicked(View view) {
        // A click that AntiShake.check flags for this view id is dropped, on top of the debouncing
        // the generated binding already applies.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_sex:
                // Labels map to codes by position: 男 to "0", 女 to "1", and anything else, here 未知,
                // to "2". These match the decoding in getInfo.
                List<String> list = new ArrayList<>();
                list.add("男");
                list.add("女");
                list.add("未知");
                new BottomListDialog(this, R.style.bottomDialog, new BottomListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String tag) {
                        // The label changes before the server replies, and doUpdata's success
                        // handler never touches tvSex, so a failed request leaves the chosen label
                        // on screen until getInfo runs again.
                        tvSex.setText(tag);
                        if (tag.equals("男")) {
                            sex = "0";
                        } else if (tag.equals("女")) {
                            sex = "1";
                        } else {
                            sex = "2";
                        }
                        // Only sex is sent; doUpdata skips the null avatar and nickname through
                        // its empty checks.
                        doUpdata(null, null, sex);
                    }
                }, list).show();
                break;
            case R.id.ll_name:
                BaseEditBottomDialog baseEditBottomDialog = new BaseEditBottomDialog(this, -1, "请输入昵称", R.style.bottomDialog, new BaseEditBottomDialog.Callback() {
                    @Override
                    public void onSelected(String content) {
                        // Only the nickname is passed. An empty entry is dropped by doUpdata, so
                        // the request then carries just the session id.
                        doUpdata(null, content, null);
                    }
                });
                baseEditBottomDialog.show();
                break;
            case R.id.ll_img:
                chooseImg();
                break;
            case R.id.tv_update:
                Bundle bundle = new Bundle();
                // title may still be null here if getInfo has not yet succeeded.
                bundle.putString("_title",title);
                startActivity(UpdateVipActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in initView refreshes the profile whenever the user
        // comes back, for example from UpdateVipActivity or the system settings page.
        getInfo();
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("我的资料页面");
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("我的资料");
        // Reads the copy cached by an earlier getInfo, not the fresh one onResume requests, so the
        // key follows the previously cached level; level 3 selects the SVIP benefits key.
        if (new Gson().fromJson(SharePreUtil.getStringData("UserInfo2"), HomeUserInfoBean.class).getLevelDesc() == 3) {
            quanYiKey = "svipquanyi";
        }
        getData();
    }

    private void getData() {
        OkGo.<LjbResponse<MetaByKeyBean>>post("https://api.shop.example/api/meta/getMetaByKey").tag(this)
                .params("key", quanYiKey)
                .execute(new JsonCallback<LjbResponse<MetaByKeyBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<MetaByKeyBean>> response) {
                        // The response can arrive after finish(), so views are left alone once the
                        // activity is closing.
                        if (isFinishing()) {
                            return;
                        }
                        MyLogUtils.Log_e("会员权限>" + new Gson().toJson(response.body().getData()));
                        // A null data payload leaves tvQuanyi with its layout text.
                        if (response.body().getData() != null) {
                            tvQuanyi.setText(response.body().getData().getValue());
                        }

                    }

                    @Override
                    public void onError(Response<LjbResponse<MetaByKeyBean>> response) {
                        super.onError(response);
                        // The request's exception message is shown through
                        // ApiOnSuccessMsg.onError.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    private void getInfo() {
        OkGo.<LjbResponse<HomeUserInfoBean>>get("https://api.shop.example/api/account/user/getAccountUserInfoV2").tag(this)
                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                .execute(new JsonCallback<LjbResponse<HomeUserInfoBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LjbResponse<HomeUserInfoBean>> response) {
                        if (isFinishing()) {
                            return;
                        }

                        ImageUtil.loadHeader(imageTop, response.body().getData().getAvatar());
                        tvName.setText(response.body().getData().getNick());
                        // Caches the fresh info, so the next initView's benefits key uses the
                        // current level.
                        CommonUtil.saveUserInfo2(response.body().getData());
                        // Decodes the server code the same way the picker encodes it: "0" is 男,
                        // "1" is 女, and any other value shows 未知 and is stored as "2".
                        if (response.body().getData().getSex().equals("0")) {
                            tvSex.setText("男");
                            sex = "0";
                        } else if (response.body().getData().getSex().equals("1")) {
                            tvSex.setText("女");
                            sex = "1";
                        } else {
                            tvSex.setText("未知");
                            sex = "2";
                        }

                        // Level 1 hides llVip and shows the upgrade button. Level 2 shows llVip
                        // and hides the button, but still sets an SVIP upgrade title. Level 3
                        // shows llVip and hides the button. Any other level leaves these views as
                        // they were.
                        if (response.body().getData().getLevelDesc() == 1) {
                            llVip.setVisibility(View.GONE);
                            tvVip.setText("普通会员");
                            tvUpdate.setText("升级VIP会员");
                            title = "升级VIP会员";
                            tvUpdate.setVisibility(View.VISIBLE);
                        } else if (response.body().getData().getLevelDesc() == 2) {
                            llVip.setVisibility(View.VISIBLE);
                            tvVip.setText("VIP会员");
                            title = "升级SVIP采购商";
                            tvUpdate.setText("当前等级最高了");
                            tvUpdate.setClickable(false);
                            tvUpdate.setVisibility(View.GONE);
                        } else if (response.body().getData().getLevelDesc() == 3) {
                            llVip.setVisibility(View.VISIBLE);
                            tvVip.setText("SVIP采购商");
                            tvUpdate.setText("当前等级最高了");
                            tvUpdate.setClickable(false);
                            tvUpdate.setVisibility(View.GONE);
                        }

                        // The expiry text is set only for a positive day count, for example 30
                        // gives "30天到期". Zero or less keeps whatever text the view already had.
                        if (response.body().getData().getDays()>0){
                            tv_days.setText(response.body().getData().getDays() + "天到期");
                        }


                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeUserInfoBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    private void chooseImg() {
        // Only WRITE_EXTERNAL_STORAGE is checked. When it is missing, an explanation dialog
        // appears, and its right button decides between asking again and opening settings.
        if (ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            BaseTitleDialog baseTitleDialog = new BaseTitleDialog(UserInfoActivity.this, R.style.SubmitDialog,
                    "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，请允许本应用访问您的媒体权限。");
            baseTitleDialog.show();
            baseTitleDialog.setRightText("前往设置");
            baseTitleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                    // No stored denial count means no denial has been recorded, so the system
                    // prompt is requested with code 100, which onRequestPermissionsResult handles.
                    if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                        ActivityCompat.requestPermissions(UserInfoActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else {
                        // After at least one recorded denial, the user is sent to this app's
                        // details page in system settings to grant it by hand. A stored "0" asks
                        // again instead.
                        if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());//此处填应用的包名
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(UserInfoActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    }
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            // With permission, the gallery opens for a single image, loaded through Glide. The
            // first result's real path goes to uploadImg.
            PictureSelector.create(UserInfoActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {

                            // An empty result list does nothing.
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

    private void uploadImg(String path) {
        HttpParams params = new HttpParams();
        // The file goes out as the multipart "file" field.
        params.put("file", new File(path));
        OkGo.<LjbResponse<UploadFileBean>>post("https://api.shop.example/api/file/fileUploadMap").isMultipart(true)
                .params(params)
                .execute(new JsonCallback<LjbResponse<UploadFileBean>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LjbResponse<UploadFileBean>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        // Closes any open progress dialog, such as the one onActivityResult shows
                        // before uploading.
                        dissMissProgressDialog();
                        // The upload's result string is the avatar value. doUpdata sends it and
                        // shows it in imageTop on success.
                        doUpdata(response.body().getData().getResult(), null, null);
                    }

                    @Override
                    public void onError(Response<LjbResponse<UploadFileBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles picker results returned under request code 10001 as a "select_result" string
        // list, apart from the PictureSelector callback.
        if (requestCode == 10001 && data != null) {
            ArrayList<String> imgs = data.getStringArrayListExtra("select_result");
            MyLogUtils.Log_e("选择图片" + new Gson().toJson(imgs.get(0)));
            List<String> imgLists = new ArrayList<>();
            String compressPath = null;
            if (imgs.size() > 0) {
                showProgressDialog("图片批量上传中...");
                for (int i = 0; i < imgs.size(); i++) {
                    if (!TextUtils.isEmpty(imgs.get(i))) {
                        // An empty entry keeps the previous entry's path in compressPath.
                        compressPath = imgs.get(i);
                    }
                    // size in KB
                    double fileLength = classFileSizeUtil.getFileOrFilesSize(compressPath, 2);
                    // The 10240 KB limit is 10 MB. For example, a 12000 KB file gets a toast and
                    // is skipped, while a 900 KB file is kept.
                    if (fileLength > 10240) {
                        ToastUtils.showShort("上传文件不能大于10M");
                        dissMissProgressDialog();
                        continue;
                    }
                    imgLists.add(compressPath);
                }
                MyLogUtils.Log_e("上传图片长度>" + imgLists.size());
                if (imgLists.size() == 0) {
                    return;
                }
                // Only the first accepted path is uploaded, even when several were collected.
                uploadImg(imgLists.get(0));
            }
        }
    }

    /**
     * Sends whichever of avatar, nickname and sex are non-empty. For example, doUpdata(null,
     * "Tom", null) sends only nick and sessionId. On success it updates the avatar and name views;
     * the sex label was already set by the caller.
     */
    private void doUpdata(String headImg, String nickUpdata, String sex) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(headImg)) {
            params.put("avatar", headImg);
        }
        if (!TextUtils.isEmpty(nickUpdata)) {
            params.put("nick", nickUpdata);
        }
        if (!TextUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }
        // The log runs before sessionId is added, so the logged JSON holds only the edited fields.
        MyLogUtils.Log_e(new Gson().toJson(params));
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        // A GET request, so every field travels as a query parameter.
        OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/account/user/updateAccountInfo")
                .params(params)
                .execute(new JsonCallback<LjbResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<Object>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        MyLogUtils.Log_e("修改成功>" + new Gson().toJson(response.body()));
                        if (!TextUtils.isEmpty(headImg)) {
                            ImageUtil.loadHeader(imageTop, headImg);
                        }
                        if (!TextUtils.isEmpty(nickUpdata)) {
                            tvName.setText(nickUpdata);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<Object>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 is the storage request made from chooseImg.
        if (requestCode == 100) {
            MyLogUtils.Log_e("requestCode>" + requestCode + "   permissions>" + new Gson().toJson(permissions) + "  grantResults>" + new Gson().toJson(grantResults));
            //权限拒绝了
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Log.e("dev", "用户拒绝了权限");
                // The denial count is stored as a string and incremented on each denial; for
                // example, "1" becomes "2". A grant leaves it unchanged, so once it is above zero
                // chooseImg's dialog goes to settings.
                int denials = 0;
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                    denials = Integer.parseInt(SharePreUtil.getStringData("time"));
                }
                denials++;
                SharePreUtil.saveStringData("time", denials + "");
            }
        }
    }

    /**
     * This screen ignores bus events.
     */
    @Override
    public void initEvent(MessageEvent event) {

    }
}
