/*
 * Collects a residential compound's city, district, street, name and detailed address, posts them
 * with OkGo, and returns the new area id to the caller. initView parses a region tree cached in
 * SharePreUtil under "china_index". The three picker rows depend on each other through their
 * displayed text. The district list is found by matching tvArea's text against city short names,
 * and the street list by also matching tvCity's text, so picking a new city clears both lower
 * rows. On success the activity sets result code 1 with areaId and areaName extras.
 */
package com.calvebex.yilai.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.AreaAddBean;
import com.calvebex.yilai.data.ChinaindexBean;
import com.calvebex.yilai.dialog.BottomAreaListDialog;
import com.calvebex.yilai.dialog.BottomCityListDialog;
import com.calvebex.yilai.dialog.BottomStreetListDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddAreaActivity extends BaseActivity {


    /**
     * Top-level entries of the cached tree. Each entry's getList gives its districts, and each
     * district's getList gives its streets.
     */
    private List<ChinaindexBean.ListBean> areaList;
    private List<ChinaindexBean.ListBean> areaStringList = new ArrayList<>();
    /**
     * Reused buffers: each time a dialog opens, its list is cleared, refilled, and the same list
     * object is handed to the new dialog.
     */
    private List<ChinaindexBean.AreaListBean> districts = new ArrayList<>();
    private List<ChinaindexBean.StreetListBean> streets = new ArrayList<>();
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    private BottomAreaListDialog areaDialog;
    private BottomCityListDialog cityDialog;
    private BottomStreetListDialog streetDialog;
    /**
     * Codes sent on submit: cityCode comes from the city pick, areaCode from the district pick and
     * streetCode from the street pick. Each stays null until its pick happens.
     */
    private String areaCode;
    private String cityCode;
    private String streetCode;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("添加小区页面");
        return R.layout.activity_add_area;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("添加小区");
        // Gson.fromJson returns null for null input, so this line needs the china_index entry to
        // have been saved before the screen opens.
        areaList = new Gson().fromJson(SharePreUtil.getStringData("china_index"), ChinaindexBean.class).getList();
        for (int i = 0; i < areaList.size(); i++) {
            areaStringList.add(areaList.get(i));
        }

    }

    @OnClick({R.id.img_default_return, R.id.tv_city, R.id.tv_area, R.id.tv_street, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_area:

                areaDialog = new BottomAreaListDialog(mContext, R.style.bottomDialog, new BottomAreaListDialog.Callback() {
                    @Override
                    public void onSelected(String province, String city, String area, int p_code, int c_code, int a_code) {
                        // The chosen city by its code in the cached region tree.
                        for (ChinaindexBean.ListBean bean : areaList) {
                            // The dialog gives an int code while the tree stores strings, so the
                            // code is converted first. For c_code 42, only an entry whose
                            // city_code is "42" matches; with no match nothing changes.
                            if (bean.getCity_code().equals(String.valueOf(c_code))) {
                                tvArea.setText(bean.getShort_name());
                                cityCode = bean.getCity_code();
                                // Clearing the lower rows forces a new district and street pick,
                                // since both lists are looked up by this row's text.
                                tvCity.setText(null);
                                tvStreet.setText(null);
                            }
                        }
                    }
                });
                areaDialog.show();
                break;
            case R.id.tv_city:
                // If tvArea is empty or matches no short name, districts stays empty and the
                // dialog opens with no entries.
                districts.clear();
                for (int i = 0; i < areaList.size(); i++) {
                    if (tvArea.getText().toString().equals(areaList.get(i).getShort_name())) {
                        for (int j = 0; j < areaList.get(i).getList().size(); j++) {
                            districts.add(areaList.get(i).getList().get(j));
                        }
                    }
                }

                cityDialog = new BottomCityListDialog(mContext, R.style.bottomDialog, new BottomCityListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String name, String code) {
                        areaCode = code;
                        tvCity.setText(name);
                        tvStreet.setText(null);

                    }
                }, districts);
                cityDialog.show();
                break;
            case R.id.tv_street:
                // Streets are collected only where both tvArea and tvCity match. If several
                // entries share those short names, all of their streets are added.
                streets.clear();
                for (int i = 0; i < areaList.size(); i++) {
                    if (tvArea.getText().toString().equals(areaList.get(i).getShort_name())) {
                        for (int j = 0; j < areaList.get(i).getList().size(); j++) {
                            if (tvCity.getText().toString().equals(areaList.get(i).getList().get(j).getShort_name())) {
                                for (int k = 0; k < areaList.get(i).getList().get(j).getList().size(); k++) {
                                    streets.add(areaList.get(i).getList().get(j).getList().get(k));
                                }
                            }
                        }
                    }
                }
                streetDialog = new BottomStreetListDialog(mContext, R.style.bottomDialog, new BottomStreetListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String name, String code) {
                        streetCode = code;
                        tvStreet.setText(name);
                    }
                }, streets);
                streetDialog.show();
                break;
            case R.id.tv_add:
                //市的编码，区的编码，街道的编码，小区名称
                if (TextUtils.isEmpty(tvArea.getText().toString())) {
                    ToastUtils.showShort("请选择市");
                    ToastUtils.shake(tvArea);
                    return;
                } else if (TextUtils.isEmpty(tvCity.getText().toString())) {
                    ToastUtils.showShort("请选择区");
                    ToastUtils.shake(tvCity);
                    return;
                } else if (TextUtils.isEmpty(tvStreet.getText().toString())) {
                    ToastUtils.showShort("请选择街道");
                    ToastUtils.shake(tvStreet);
                    return;
                } else if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.showShort("请输入小区名称");
                    ToastUtils.shake(etName);
                    return;
                } else if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    ToastUtils.showShort("请输入详细地址");
                    ToastUtils.shake(etAddress);
                    return;
                }
                HttpParams httpParams = new HttpParams();

                httpParams.put("city_code", cityCode);
                httpParams.put("area_code", areaCode);

                httpParams.put("street_code", streetCode);

                // The name and address are sent untrimmed, even though the checks above tested the
                // trimmed text.
                httpParams.put("village_name", etName.getText().toString());
                httpParams.put("address", etAddress.getText().toString());

                // tag(this) marks the request with the activity so OkGo can find or cancel it by
                // that tag. JsonCallback parses the reply into LjbResponse<AreaAddBean>.
                OkGo.<LjbResponse<AreaAddBean>>post("https://shop.example/api/user.Area/add").tag(this).params(httpParams)
                        .execute(new JsonCallback<LjbResponse<AreaAddBean>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<AreaAddBean>> response) {
                                // Ignores a reply that arrives after the activity has started
                                // finishing.
                                if (isFinishing()) return;

                                Intent intent = new Intent();
                                // areaName is read from the field when the reply arrives, so it
                                // reflects any edit made while the request was in flight.
                                intent.putExtra("areaId", response.body().getData().getArea_id());
                                intent.putExtra("areaName", etName.getText().toString());
                                setResult(1, intent);

                                finish();
                            }

                            @Override
                            public void onError(Response<LjbResponse<AreaAddBean>> response) {
                                super.onError(response);
                                // Shows the exception's message through ApiOnSuccessMsg.onError.
                                // The activity stays open, so the form can be submitted again.
                                ApiOnSuccessMsg.onError(response.getException().getMessage());
                            }
                        });
                break;
        }
    }


}
