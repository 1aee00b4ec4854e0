/*
 * Builds a wish-list form for requesting housing. initView decodes two JSON strings saved in
 * SharePreUtil: one gives the document-type and price options for two grids, and the other a
 * three-level region tree. Taps on the three region views open bottom-list dialogs whose choices
 * cascade, each level rebuilt from the text currently shown on the level above. Submitting checks
 * the first two levels, asks for confirmation, reads the chosen grid items and posts everything to
 * the wish endpoint. On success it sends a MAIN_TAB_1 event on RxBus and closes the screen.
 */
package com.calvebex.yilai.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.MoneyListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.ChinaindexBean;
import com.calvebex.yilai.data.IndexHotWordsBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomListDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

/**
 * 发布心愿单（房源需求，提交找房需求）
 */
public class AddRoomCardActivity extends BaseActivity {
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.rv_zj)
    RecyclerView rvZJ;
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;

    private IndexHotWordsBean hotWordsBean;
    /**
     * These initial lists are replaced in initView by the type and price lists from hotWordsBean,
     * so the adapters show the decoded options.
     */
    private List<IndexHotWordsBean.ValueLabelBean> zjList = new ArrayList<>();
    private List<IndexHotWordsBean.ValueLabelBean> moneyList = new ArrayList<>();
    private BottomListDialog dialog;
    /**
     * First level of the region tree; each entry's getList holds the second level, whose entries
     * in turn hold the third.
     */
    private List<ChinaindexBean.ListBean> areaList;
    private List<String> areaStringList = new ArrayList<>();
    /**
     * Rebuilt on every tap of tv_city or tv_street, so no entries from an earlier choice remain.
     */
    private List<String> cityStringList = new ArrayList<>();
    private List<String> streetStringList = new ArrayList<>();
    /**
     * Both stay 0 until a submission finds a chosen item, and they keep the previous submission's
     * value if a later one finds none.
     */
    private int zPrice = 0;//价格
    private int type = 0;//证件需求

    private MoneyListAdapter zjAdapter;
    private MoneyListAdapter moneyAdapter;

    @Override
    public void initImmersionBar() {
        // Overrides the base status-bar setup to request dark status-bar text and icons.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("心愿单-提交找房需求");
        return R.layout.activity_add_room_card;
    }

    @Override
    protected void initView() {
        // Option and region data come only from strings already stored under these SharePreUtil
        // keys, so this screen makes no request for them.
        hotWordsBean = new Gson().fromJson(SharePreUtil.getStringData("filterOptions_index"), IndexHotWordsBean.class);
        zjList = hotWordsBean.getType();
        moneyList = hotWordsBean.getPrice();

        /**
         * 证件
         */
        rvZJ.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The document-type grid uses four columns and the price grid below uses three; both use
        // MoneyListAdapter.
        zjAdapter = new MoneyListAdapter();
        rvZJ.setAdapter(zjAdapter);
        zjAdapter.replaceData(zjList);
        zjAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_name:
                        // Only taps on an item's tv_name child are handled; the position goes to
                        // setPosition, and submission later reads each item's isChoose flag to
                        // find the selection.
                        zjAdapter.setPosition(position);
                        break;
                }
            }
        });
        /**
         * 价格
         */
        rvMoney.setLayoutManager(new GridLayoutManager(mContext, 3));
        moneyAdapter = new MoneyListAdapter();
        rvMoney.setAdapter(moneyAdapter);
        moneyAdapter.replaceData(moneyList);
        moneyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_name:
                        moneyAdapter.setPosition(position);
                        break;
                }
            }
        });

        /**
         * 获取城市列表信息
         */
        areaList = new Gson().fromJson(SharePreUtil.getStringData("china_index"), ChinaindexBean.class).getList();
        // areaStringList holds the first-level short names in tree order, and it is the list the
        // tv_area dialog shows.
        for (int i = 0; i < areaList.size(); i++) {
            areaStringList.add(areaList.get(i).getShort_name());
        }

    }

    @OnClick({R.id.img_default_return, R.id.tv_area, R.id.tv_city, R.id.tv_street,
            R.id.tv_add})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) return;     //判断是否多次点击
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_area:
                // Each picker creates a new BottomListDialog in the shared dialog field, and its
                // callback receives the tapped name.
                dialog = new BottomListDialog(mContext, R.style.bottomDialog, new BottomListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String name) {
                        tvArea.setText(name);
                        // Clearing the lower levels keeps them consistent, since their choice
                        // lists are derived from this level's text.
                        tvCity.setText(null);
                        tvStreet.setText(null);
                    }
                }, areaStringList);
                dialog.show();
                break;
            case R.id.tv_city:
                cityStringList.clear();
                for (int i = 0; i < areaList.size(); i++) {
                    // Matching is by displayed short name. With no first-level match, for example
                    // before any choice, the list stays empty. If two entries share the name, the
                    // children of both are appended.
                    if (tvArea.getText().toString().equals(areaList.get(i).getShort_name())) {
                        for (int j = 0; j < areaList.get(i).getList().size(); j++) {
                            cityStringList.add(areaList.get(i).getList().get(j).getShort_name());
                        }
                    }
                }
                dialog = new BottomListDialog(mContext, R.style.bottomDialog, new BottomListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String name) {
                        tvCity.setText(name);
                        tvStreet.setText(null);
                    }
                }, cityStringList);
                dialog.show();
                break;
            case R.id.tv_street:
                streetStringList.clear();
                for (int i = 0; i < areaList.size(); i++) {
                    if (tvArea.getText().toString().equals(areaList.get(i).getShort_name())) {
                        for (int j = 0; j < areaList.get(i).getList().size(); j++) {
                            // The third level needs both the first-level and second-level texts to
                            // match, so opening streets before picking a city yields an empty
                            // list.
                            if (tvCity.getText().toString().equals(areaList.get(i).getList().get(j).getShort_name())) {
                                for (int k = 0; k < areaList.get(i).getList().get(j).getList().size(); k++) {
                                    streetStringList.add(areaList.get(i).getList().get(j).getList().get(k).getShort_name());
                                }
                            }
                        }
                    }
                }
                dialog = new BottomListDialog(mContext, R.style.bottomDialog, new BottomListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String name) {
                        tvStreet.setText(name);
                    }
                }, streetStringList);
                dialog.show();
                break;
            case R.id.tv_add:
                // Only the first two levels are required; street and detailed address may be empty
                // and are then sent as empty strings.
                if (TextUtils.isEmpty(tvArea.getText().toString().trim())) {
                    ToastUtils.showShort("请选择城市！");
                    ToastUtils.shake(tvArea);
                    break;
                }
                if (TextUtils.isEmpty(tvCity.getText().toString().trim())) {
                    ToastUtils.showShort("请选择区！");
                    ToastUtils.shake(tvCity);
                    break;
                }
                // Nothing is posted until the user confirms; the request is built only inside the
                // confirm dialog's onSuccess.
                BaseTitleDialog confirmDialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "是否提交当前心愿单?");
                confirmDialog.show();
                confirmDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        showProgressDialog();
                        // Each loop keeps the value of the last item whose isChoose is set. For
                        // example, if the items at positions 0 and 2 were both chosen with values
                        // 1 and 3, type would become 3.
                        for (int i = 0; i < zjAdapter.getData().size(); i++) {
                            if (zjAdapter.getData().get(i).isChoose()) {
                                type = zjAdapter.getData().get(i).getValue();
                            }
                        }
                        for (int i = 0; i < moneyAdapter.getData().size(); i++) {
                            if (moneyAdapter.getData().get(i).isChoose()) {
                                zPrice = moneyAdapter.getData().get(i).getValue();
                            }
                        }
                        // tvArea's text is sent as city_name, tvCity's as area_name and tvStreet's
                        // as street_name. cacheTime -1 is OkGo's never-expire setting, and
                        // REQUEST_FAILED_READ_CACHE makes OkGo try the network first and deliver a
                        // cached response only if that request fails.
                        OkGo.<LjbResponse<Object>>post("https://api.example/api/Wish/addCard")
                                .tag(this)   //会根据tag取消请求
                                .cacheTime(-1L)
                                .params("type", type)
                                .params("city_name", tvArea.getText().toString())
                                .params("area_name", tvCity.getText().toString())
                                .params("street_name", tvStreet.getText().toString())
                                .params("address", etAddress.getText().toString())
                                .params("z_price", zPrice)
                                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                                .execute(new JsonCallback<LjbResponse<Object>>() {
                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        dissMissProgressDialog();
                                        ToastUtils.showShort("创建成功！");
                                        // 发送心愿单提交成功事件
                                        RxBus.getDefault().post(new MessageEvent<>(ConfigCode.MAIN_TAB_1));
                                        // Closing happens only after the RxBus event has been
                                        // posted, so subscribers are notified of the new wish
                                        // while this screen still exists.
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

                    // Declining the confirmation does nothing, leaving the form and its selections
                    // as they were.
                    @Override
                    public void onFail() {
                    }
                });
                break;
        }
    }

}
