/*
 * Lets the user pick colours for a goods item and attach one uploaded image to each chosen colour,
 * then hands the result back to the calling screen. The colour list comes from the "listColor"
 * intent extra or, when that list is empty, from the server. The colour grid's data is the source
 * of truth: after each change (a selection, a new colour, a finished upload, a loaded list)
 * saveUpdateImg rebuilds the name-to-URL map and the image grid from it. Tapping an image slot
 * checks the storage permission, opens a single-image picker and uploads the file. The returned
 * URL is then written onto the colour with the same name.
 */
package com.calvebex.yilai.activity.boss;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.calvebex.yilai.adapter.BottomMoreTagList2Adapter;
import com.calvebex.yilai.adapter.UpdateColorImgAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.data.UpdateColorImgBean;
import com.calvebex.yilai.data.UploadFileBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomEditDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.GlideEngine;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.utils.classFileSizeUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseColorActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.rv_color)
    RecyclerView rvColor;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    private BottomMoreTagList2Adapter mColorAdapter;
    private UpdateColorImgAdapter mImgAdapter;
    /**
     * Keyed by colour name and holding only chosen colours; a value stays null until that colour's
     * image is uploaded. Equal names share one entry, and because it is a HashMap the image grid
     * follows hash order, not colour-grid order.
     */
    private Map<String, String> colorImageUrls = new HashMap<>();
    private List<HomeTagListBean> colorList = new ArrayList<>();
    /**
     * Set only when a colour is added in the editing mode, and then reported to the caller as
     * "isAdd" = "1".
     */
    private boolean isAdd = false;
    /**
     * The "_type" extra decides whether adding a colour first shows a warning dialog.
     */
    private String type;

    @OnClick({R.id.img_default_return, R.id.tv_add, R.id.tv_add_color})
    public void onClick(View v) {
        if(AntiShake.check(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_add:
                // Fresh beans are built from each colour's fields, so the result carries copies
                // rather than the adapter's own objects.
                List<HomeTagListBean> listColor = new ArrayList<>();
                StringBuffer colorName = new StringBuffer();
                for (int i = 0; i < mColorAdapter.getData().size(); i++) {
                    HomeTagListBean bean = new HomeTagListBean();
                    bean.setChoose(mColorAdapter.getData().get(i).isChoose());
                    bean.setId(mColorAdapter.getData().get(i).getId());
                    bean.setName(mColorAdapter.getData().get(i).getName());
                    bean.setUrl(mColorAdapter.getData().get(i).getUrl());
                    listColor.add(bean);
                    if (mColorAdapter.getData().get(i).isChoose()) {
                        colorName.append(mColorAdapter.getData().get(i).getName() + ",");
                    }
                }
                // colorName is only tested for emptiness: it is non-empty exactly when at least
                // one colour is chosen; otherwise a toast is shown and the screen stays open.
                if (TextUtils.isEmpty(colorName.toString())) {
                    ToastUtils.showShort("请选择颜色！");
                    return;
                }
                StringBuffer url = new StringBuffer();
                StringBuffer uName = new StringBuffer();
                for (int i = 0; i < mImgAdapter.getData().size(); i++) {
                    // Slots with no url are skipped, so only uploaded images are sent.
                    // For urls "a", "", "c" the result is "a,c,".
                    if (TextUtils.isEmpty(mImgAdapter.getData().get(i).getUrl())) {
                        continue;
                    }
                    url.append(mImgAdapter.getData().get(i).getUrl() + ",");
                    uName.append(mImgAdapter.getData().get(i).getName() + ",");
                }
                Bundle bundle = new Bundle();
                // This strips the trailing comma. A one-character name plus comma ("x,") is sent
                // as "x".
                if (uName.length() > 0) {
                    bundle.putString("colorName", uName.toString().substring(0, uName.toString().length() - 1));
                } else {
                    bundle.putString("colorName", null);
                }
                if (url.length() > 2) {
                    bundle.putString("url", url.toString().substring(0, url.toString().length() - 1));
                } else {
                    bundle.putString("url", null);
                }

                // The full colour list, with its choose flags and URLs, is sent under the same
                // "listColor" key that initView reads, so the caller can pass it back in on the
                // next visit.
                bundle.putSerializable("listColor", (Serializable) listColor);

                // colorNew is filled only for the log line that compares it with colorOld.
                for (int i = 0; i < listColor.size(); i++) {
                    if (listColor.get(i).isChoose()) {
                        colorNew.add(listColor.get(i).getName());
                    }
                }
                MyLogUtils.Log_e("新的：" + colorNew);
                MyLogUtils.Log_e("旧的：" + colorOld);

                if (isAdd) {
                    bundle.putString("isAdd", "1");
                }
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The result code is 1, not RESULT_OK, so the caller must check for 1 to read
                // these extras.
                setResult(1, intent);
                finish();
                break;
            case R.id.tv_add_color:
                // In the editing mode the name editor opens only after the warning dialog is
                // confirmed; cancelling does nothing.
                if (type.equals("编辑商品")) {
                    BaseTitleDialog dialog = new BaseTitleDialog(ChooseColorActivity.this, R.style.SubmitDialog,
                            "新添颜色需要重新配置商品库存");
                    dialog.show();
                    dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                        @Override
                        public void onSuccess() {
                            new BottomEditDialog(ChooseColorActivity.this, R.style.bottomDialog, new BottomEditDialog.Callback() {
                                @Override
                                public void onTimeSelected(String name) {
                                    isAdd = true;
                                    // The new colour is appended to a copy of the adapter data
                                    // with id -1, sId 0 and not chosen, so saveUpdateImg gives it
                                    // no image slot until the user selects it.
                                    List<HomeTagListBean> colors = new ArrayList<>();
                                    colors.addAll(mColorAdapter.getData());
                                    HomeTagListBean bean1 = new HomeTagListBean();
                                    bean1.setChoose(false);
                                    bean1.setName(name);
                                    bean1.setId(-1);
                                    bean1.setsId(0);
                                    colors.add(bean1);
                                    MyLogUtils.Log_e(new Gson().toJson(mColorAdapter.getData()));

                                    mColorAdapter.setNewData(colors);
                                    saveUpdateImg();
                                }
                            }, "颜色").show();
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                } else {
                    new BottomEditDialog(ChooseColorActivity.this, R.style.bottomDialog, new BottomEditDialog.Callback() {
                        @Override
                        public void onTimeSelected(String name) {
                            // Same as the editing branch, but isAdd stays unchanged.
                            List<HomeTagListBean> colors = new ArrayList<>();
                            colors.addAll(mColorAdapter.getData());
                            HomeTagListBean bean1 = new HomeTagListBean();
                            bean1.setChoose(false);
                            bean1.setName(name);
                            bean1.setId(-1);
                            bean1.setsId(0);
                            colors.add(bean1);
                            MyLogUtils.Log_e(new Gson().toJson(mColorAdapter.getData()));

                            mColorAdapter.setNewData(colors);
                            saveUpdateImg();
                        }
                    }, "颜色").show();
                }
                break;
        }
    }

    /**
     * Both lists are used only in log output: colorOld holds the names chosen on entry and
     * colorNew the names chosen on confirm.
     */
    private List<String> colorNew = new ArrayList<>();
    private List<String> colorOld = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("选择颜色页面");
        return R.layout.activity_choose_color;
    }


    @Override
    protected void initView() {
        txtDefaultTitle.setText("颜色/尺寸");
        type = getIntent().getStringExtra("_type");
        MyLogUtils.Log_e("类型：" + type);
        // Both grids use four columns.
        rvColor.setLayoutManager(new GridLayoutManager(mContext, 4));
        mColorAdapter = new BottomMoreTagList2Adapter();
        rvColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.tv_name) {
                    // After the adapter updates its selection, the image grid is rebuilt so slots
                    // follow the current choose flags.
                    mColorAdapter.setPosition(position);
                    saveUpdateImg();
                }
            }
        });

        mImgAdapter = new UpdateColorImgAdapter();
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvImg.setAdapter(mImgAdapter);
        mImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.iv_img) {
                    // Each image slot carries its colour name, which later lets the upload result
                    // find the matching colour.
                    chooseImg(mImgAdapter.getData().get(position).getName());
                }
            }
        });


        // A non-empty incoming list is shown as is, and its chosen names are recorded in colorOld;
        // an empty list triggers a server fetch instead.
        colorList = (List<HomeTagListBean>) getIntent().getSerializableExtra("listColor");

        if (colorList.size() > 0) {
            for (int i = 0; i < colorList.size(); i++) {
                if (colorList.get(i).isChoose()) {
                    colorOld.add(colorList.get(i).getName());
                }
            }
            mColorAdapter.setNewData(colorList);
            saveUpdateImg();
        } else {
            getColor();
        }
    }

    private void chooseImg(String name) {
        // Only WRITE_EXTERNAL_STORAGE is checked; while it is missing, an explanation dialog is
        // shown instead of the picker.
        if (ContextCompat.checkSelfPermission(ChooseColorActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "权限使用说明", "为方便您更新头像、保存商品图片/视频等功能，请允许本应用访问您的媒体权限。");
            dialog.show();
            dialog.setRightText("前往设置");
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                    // The "time" preference holds the denial count written in
                    // onRequestPermissionsResult; an empty value means no denial has been
                    // recorded, so the permission is requested directly.
                    if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                        ActivityCompat.requestPermissions(ChooseColorActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    } else {
                        // 已被拒绝过时跳转到应用设置页
                        if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            ChooseColorActivity.this.startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(ChooseColorActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    }
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            // The name is kept in a field because the picker result arrives asynchronously; if
            // another slot is tapped first, the newer name wins.
            colorName = name;
            PictureSelector.create(ChooseColorActivity.this)
                    .openGallery(SelectMimeType.ofImage())
                    .setMaxSelectNum(1)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // At most one image can be selected, so only the first result is
                            // uploaded.
                            if (result.size() > 0) {
                                MyLogUtils.Log_e("图片选择>" + new Gson().toJson(result.get(0)));

                                uploadImg(result.get(0).getRealPath(), colorName);

                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    private String colorName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the 10001 request, which returns a list of paths under "select_result". Only
        // files that pass the size check are collected, and just the first of them is uploaded for
        // the current colorName.
        if (requestCode == 10001) {
            if (data != null) {//判断返回是否为空
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                MyLogUtils.Log_e("选择图片" + new Gson().toJson(path.get(0)));
                List<String> img = new ArrayList<>();
                if (path.size() > 0) {
                    showProgressDialog("图片批量上传中...");
                    List<String> f = new ArrayList<>();
                    String tupian = null;
                    for (int i = 0; i < path.size(); i++) {
                        // An empty entry leaves tupian at the previous path, so that path is
                        // checked and added again.
                        if (!TextUtils.isEmpty(path.get(i))) {// 判断选择的图片地址是否为空
                            tupian = path.get(i);
                        }
                        if (classFileSizeUtil.getFileOrFilesSize(tupian, 2) > 10240) {
                            ToastUtils.showShort("上传文件不能大于10M");
                            // The progress dialog is dismissed on an oversize file, but the loop
                            // goes on checking the remaining files.
                            dissMissProgressDialog();
                        } else {
                            f.add(tupian);
                        }
                    }
                    MyLogUtils.Log_e("上传图片长度>" + f.size());
                    if (f.size() == 0) {
                        return;
                    }
                    uploadImg(f.get(0), colorName);

                }

            }
        }
    }

    /**
     * Posts the file as a multipart form. On success the returned URL is set on the first colour
     * whose name equals name, and then the image grid is rebuilt. If no name matches, the URL is
     * dropped but the grid is still rebuilt.
     */
    private void uploadImg(String path, String name) {
        HttpParams params = new HttpParams();
        params.put("file", new File(path));  //这里上传的是图片
        OkGo.<LjbResponse<UploadFileBean>>post("https://shop.example/api/file/fileUploadMap")
                .isMultipart(true)       // 强制使用 multipart/form-data 表单上传
                .params(params)         // 这里可以上传参数
                .execute(new JsonCallback<LjbResponse<UploadFileBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<UploadFileBean>> response) {
                        dissMissProgressDialog();
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        for (int i = 0; i < mColorAdapter.getData().size(); i++) {
                            // The match is by name only, so when two colours share a name only the
                            // first one gets the URL.
                            if (mColorAdapter.getData().get(i).getName().equals(name)) {
                                mColorAdapter.getData().get(i).setUrl(response.body().getData().getResult());
                                break;
                            }
                        }
                        saveUpdateImg();

                    }

                    @Override
                    public void onError(Response<LjbResponse<UploadFileBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // On failure no colour is changed, so the slot stays without an image.
                        ToastUtils.showShort("文件上传失败：" + response.getException().getMessage());
                    }
                });
    }

    /**
     * The map persists across calls: chosen colours add or overwrite their entry and unchosen ones
     * remove theirs. Example: red chosen with URL u1 and blue unchosen give {red: u1}. After blue
     * is chosen with no URL, the map is {red: u1, blue: null} and there are two slots. On confirm,
     * blue is skipped because its URL is empty.
     */
    private void saveUpdateImg() {
        for (int i = 0; i < mColorAdapter.getData().size(); i++) {
            if (mColorAdapter.getData().get(i).isChoose()) {
                colorImageUrls.put(mColorAdapter.getData().get(i).getName(), mColorAdapter.getData().get(i).getUrl());
            } else {
                colorImageUrls.remove(mColorAdapter.getData().get(i).getName());
            }
        }

        List<UpdateColorImgBean> list = new ArrayList<>();
        for (String key : colorImageUrls.keySet()) {//遍历每个key取出对应的值
            String value = colorImageUrls.get(key);
            UpdateColorImgBean bean = new UpdateColorImgBean();
            bean.setName(key);
            bean.setUrl(value);
            list.add(bean);

        }
        // The image grid's data is replaced entirely on each call, so slots never hold state of
        // their own.
        mImgAdapter.setNewData(list);
    }

    private void getColor() {

        OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://shop.example/api/fuzhuang/goods/selectAttribute")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        // The server list replaces the grid data, and position 0 is passed to
                        // setPosition before the image slots are rebuilt.
                        mColorAdapter.setNewData(response.body().getData());
                        mColorAdapter.setPosition(0);
                        saveUpdateImg();
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        // Fetch errors go through the shared error handler, and the grid is left
                        // as it was.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches the requests made in chooseImg; only the first grant result is read,
        // since just one permission is asked for.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Log.e("perm", "用户拒绝了权限");
                // 记录被拒绝的次数
                int denials = 0;
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                    denials = Integer.parseInt(SharePreUtil.getStringData("time"));
                }
                // A stored "1" becomes "2"; any count above 0 makes chooseImg open the app
                // settings page instead of asking again.
                denials++;
                SharePreUtil.saveStringData("time", denials + "");
            }

        }
    }
}
