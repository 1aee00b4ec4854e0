/*
 * Lets the user create a delivery address, or edit one passed in through the intent, and sends it
 * to the server through AddressPresenter. When an AddressListBean.ListBean arrives under the
 * "ListBean" extra, initView fills the form from it. initView also asks mHandler to start a
 * background thread that parses the bundled province.json into three nested option lists. The area
 * dialog's callback writes the chosen names and codes into shared fields, and the submit branch of
 * onClick reads them. The presenter reports back through the AddressView.View callbacks; add and
 * edit both post a refresh event on RxBus and close the screen.
 */
package com.calvebex.yilai.activity.user;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.AddressJsonBean;
import com.calvebex.yilai.data.AddressListBean;
import com.calvebex.yilai.dialog.BottomAreaListDialog;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.GetJsonDataUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import com.calvebex.yilai.api.ConfigCode;

public class AddAddressActivity extends BaseActivity implements AddressView.View {

    /**
     * Message codes for mHandler. LOAD_DATA starts the parsing thread; LOAD_SUCCESS and
     * LOAD_FAILED are sent from that thread when parsing ends.
     */
    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;
    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et)
    EditText et;

    private boolean isLoaded = false;
    /**
     * Filled by initJsonData on the worker thread. options2Items[i] holds the city names of
     * province i, and options3Items[i][c] holds the area names of city c in that province, so the
     * three lists stay index-aligned.
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private AddressPresenter presenter;
    /**
     * Names and codes of the chosen province, city and area. They are set either from the edited
     * address or from the area dialog, and submitted as sheng/shi/qu and the matching Id fields.
     * The int codes stay 0 until one of those sets them.
     */
    private String provinces;
    private String citys;
    private String countys;
    private Thread thread;
    private int shengId, shiId, quId;
    /**
     * Null means add mode. Non-null switches the submit branch to editAddress and adds this
     * address's id to the request.
     */
    private AddressListBean.ListBean editedAddress = null;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("添加地址页面");
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        // The message is only queued, so parsing starts after initView returns and the main looper
        // handles it.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        presenter = new AddressPresenter(this);
        editedAddress = (AddressListBean.ListBean) getIntent().getSerializableExtra("ListBean");
        if (editedAddress == null) {
            //添加地址
            txtDefaultTitle.setText("新增收货地址");
        } else {
            //修改地址
            txtDefaultTitle.setText("修改收货地址");
            etName.setText(editedAddress.getName());
            etPhone.setText(editedAddress.getMobile());
            tvAddress.setText(editedAddress.getSheng() + editedAddress.getShi() + editedAddress.getQu());
            et.setText(editedAddress.getAddress());
            provinces = editedAddress.getSheng();
            citys = editedAddress.getShi();
            countys = editedAddress.getQu();

            shengId = editedAddress.getShengId();
            shiId = editedAddress.getShiId();
            quId = editedAddress.getQuId();
            // An isChoice of 1 turns the switch on; any other value leaves it off.
            if (editedAddress.getIsChoice() == 1) {
                switch1.setChecked(true);
            } else {
                switch1.setChecked(false);
            }

        }


    }


    @OnClick({R.id.img_default_return, R.id.tv_add, R.id.ll_address})
    public void onClick(View view) {
        // Stops here whenever AntiShake.check returns true for this view id, which the trailing
        // comment ties to repeated clicks.
        if (AntiShake.check(view.getId())) return;    //判断是否多次点击
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_address:
                // The dialog reports names together with numeric codes. Storing both from the same
                // callback keeps the shown text and the submitted ids from one pick.
                new BottomAreaListDialog(this, R.style.bottomDialog, new BottomAreaListDialog.Callback() {
                    @Override
                    public void onSelected(String province, String city, String area, int p_code, int c_code, int a_code) {
                        tvAddress.setText(province + city + area);
                        provinces = province;
                        citys = city;
                        countys = area;
                        shengId = p_code;
                        shiId = c_code;
                        quId = a_code;
                    }
                }).show();
                break;
            case R.id.tv_add:
                // All four fields must be non-blank after trimming. tvAddress counts as filled
                // once it holds text from the edited address or from the dialog.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim()) || TextUtils.isEmpty(etName.getText().toString().trim())
                        || TextUtils.isEmpty(et.getText().toString().trim()) || TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    ToastUtils.showShort("请将信息填写完成");
                    return;
                } else if (etPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.showShort("请正确输入联系方式");
                    return;
                } else {
                    // The progress dialog opened here is closed in onErrorData, onAddAddress or
                    // onEditAddress.
                    showProgressDialog();
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));
                    httpParams.put("name", etName.getText().toString().trim());
                    httpParams.put("mobile", etPhone.getText().toString().trim());
                    httpParams.put("sheng", provinces);
                    httpParams.put("shi", citys);
                    httpParams.put("qu", countys);
                    httpParams.put("shengId", shengId);
                    httpParams.put("shiId", shiId);
                    httpParams.put("quId", quId);
                    // The switch is sent as the string "1" or "0", matching the isChoice value
                    // read in initView.
                    httpParams.put("isChoice", switch1.isChecked() ? "1" : "0");
                    httpParams.put("address", et.getText().toString().trim());
                    if (editedAddress != null) {
                        httpParams.put("id", editedAddress.getId());
                        presenter.editAddress(httpParams);
                    } else {
                        presenter.addAddress(httpParams);
                    }
                }
                break;
        }

    }


    /**
     * Runs on the worker thread started by mHandler. It reads province.json through
     * GetJsonDataUtil, builds the nested option lists, then signals success.
     */
    private void initJsonData() {//解析数据
        ArrayList<AddressJsonBean> jsonBean = parseData(new GetJsonDataUtil().getJson(this,"province.json"));//用Gson 转成实体
        options1Items = jsonBean;
        // For example, a province with city A (areas x, y) and city B (no areas) adds [A, B] to
        // options2Items and [[x, y], [""]] to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String city = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(city);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }


        // This is sent even when parseData failed, because parseData returns the partial list
        // instead of throwing. A parse error therefore yields MSG_LOAD_FAILED followed by
        // MSG_LOAD_SUCCESS.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Converts each element of the JSON array with Gson. Any exception, including malformed JSON
     * or a non-object element, stops the loop and posts MSG_LOAD_FAILED. The entries parsed so far
     * are returned, which may be an empty list.
     */
    public ArrayList<AddressJsonBean> parseData(String result) {//Gson 解析
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /**
     * Built with the no-argument Handler constructor while the activity is created on the main
     * thread. It therefore binds to the main looper, and messages the worker thread sends are
     * handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(() -> {
                            // 写子线程中的操作,解析省市区数据
                            initJsonData();
                        });
                        thread.start();
                    }

                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;

                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) drops every pending message and callback queued on this
        // handler.
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onErrorData(String error) {
        // Closes the progress dialog opened by the submit path before passing the error text to
        // ApiOnSuccessMsg.onError.
        dissMissProgressDialog();
        ApiOnSuccessMsg.onError(error);
    }

    @Override
    public void getAddressList(List<AddressListBean.ListBean> list) {

    }

    @Override
    public void onAddAddress() {
        dissMissProgressDialog();
        // Posts ConfigCode.REFRESH_ADD_ADDRESS so RxBus subscribers can reload, then finishes.
        // onEditAddress posts the same event, so subscribers cannot tell an add from an edit by
        // it.
        RxBus.getDefault().post(new MessageEvent<>(ConfigCode.REFRESH_ADD_ADDRESS));
        finish();
    }

    @Override
    public void onEditAddress() {
        dissMissProgressDialog();
        RxBus.getDefault().post(new MessageEvent<>(ConfigCode.REFRESH_ADD_ADDRESS));
        finish();
    }

    @Override
    public void onDelAddress() {

    }

    @Override
    public void onSetDefault() {

    }
}
