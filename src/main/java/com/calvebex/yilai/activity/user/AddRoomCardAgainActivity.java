/*
 * Lets the user edit a saved card. On start it fetches the card, fills the area, city and street
 * labels and the address, and fills two option grids (type and price) from preferences,
 * highlighting the saved values. The three location labels are picked from a region tree read from
 * preferences, where each level's choices are the children of the label above it. Tapping add
 * checks the first two labels, asks for confirmation, then posts the form to the same endpoint.
 * type and zPrice are shared by both getCard branches: the load sets them, and the submit
 * overwrites them only from a chosen grid item.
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
import com.calvebex.yilai.data.GetCardInfoBean;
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

public class AddRoomCardAgainActivity extends BaseActivity {
    @BindView(R.id.rv_zj)
    RecyclerView rvZJ;
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Both grids use the same adapter class. The post branch of getCard reads each adapter's items
     * back and takes the value of the item whose isChoose is set.
     */
    private MoneyListAdapter zjAdapter;
    private MoneyListAdapter moneyAdapter;
    /**
     * Holds the bottom picker opened most recently; each tap on a location label replaces it with
     * a new one.
     */
    private BottomListDialog dialog;
    private IndexHotWordsBean hotWordsBean;
    private List<IndexHotWordsBean.ValueLabelBean> zjList = new ArrayList<>();
    private List<IndexHotWordsBean.ValueLabelBean> moneyList = new ArrayList<>();
    /**
     * The top level of the region tree, parsed in initView. Each entry's getList() holds its
     * cities, and each city's getList() holds its streets; all levels are matched to the labels by
     * short_name.
     */
    private List<ChinaindexBean.ListBean> areaList;
    /**
     * areaStringList is filled once, in initView. The city and street lists are cleared and
     * rebuilt on every tap, so they reflect the labels shown at that moment.
     */
    private List<String> areaStringList = new ArrayList<>();
    private List<String> cityStringList = new ArrayList<>();
    private List<String> streetStringList = new ArrayList<>();
    /**
     * Both start at 0. getCard("get") sets them from the loaded card, and before a submit they are
     * overwritten only when a grid item is chosen.
     */
    private int zPrice = 0;
    private int type = 0;

    /**
     * All five views share this handler and are told apart by id.
     */
    @OnClick({R.id.img_default_return, R.id.tv_add, R.id.tv_area, R.id.tv_city, R.id.tv_street})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_add: {
                // Only the first two labels are required; street and address may be empty on
                // submit. The checks run in label order, so an empty area label is reported before
                // an empty city label.
                if (TextUtils.isEmpty(tvArea.getText().toString().trim())) {
                    ToastUtils.showShort("请选择城市！");
                    ToastUtils.shake(tvArea);
                    return;
                } else if (TextUtils.isEmpty(tvCity.getText().toString().trim())) {
                    ToastUtils.showShort("请选择区！");
                    ToastUtils.shake(tvCity);
                    return;
                }
                // The submit happens only from the dialog's onSuccess. onFail does nothing, so the
                // form stays as it is.
                BaseTitleDialog confirmDialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "是否提交当前心愿单?");
                confirmDialog.show();
                confirmDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        getCard("post");
                    }

                    @Override
                    public void onFail() {

                    }
                });
                break;
            }
            case R.id.tv_area:
                dialog = new BottomListDialog(mContext, R.style.bottomDialog, new BottomListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String picker) {
                        // A new area invalidates the city and street beneath it, so both are
                        // blanked to keep the three labels consistent.
                        tvArea.setText(picker);
                        tvCity.setText(null);
                        tvStreet.setText(null);
                    }
                }, areaStringList);
                dialog.show();
                break;
            case R.id.tv_city:
                // Collects the cities of the area whose short_name equals the area label. For
                // example, an area label that matches an entry with children A and B yields [A,
                // B]. With no area chosen, nothing matches and the picker opens empty.
                cityStringList.clear();
                for (int i = 0; i < areaList.size(); i++) {
                    if (tvArea.getText().toString().equals(areaList.get(i).getShort_name())) {
                        for (int j = 0; j < areaList.get(i).getList().size(); j++) {
                            cityStringList.add(areaList.get(i).getList().get(j).getShort_name());
                        }
                    }

                }
                dialog = new BottomListDialog(mContext, R.style.bottomDialog, new BottomListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String picker) {
                        tvCity.setText(picker);
                        // Only the street depends on the city, so the area label is kept.
                        tvStreet.setText(null);
                    }
                }, cityStringList);
                dialog.show();
                break;
            case R.id.tv_street:
                // Walks area, then city, by short_name and collects that city's streets. If either
                // label is empty or has no match, the list stays empty and the picker shows
                // nothing.
                streetStringList.clear();
                for (int i = 0; i < areaList.size(); i++) {
                    if (tvArea.getText().toString().equals(areaList.get(i).getShort_name())) {
                        for (int j = 0; j < areaList.get(i).getList().size(); j++) {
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
                    public void onTimeSelected(String picker) {
                        // Street is the last level, so nothing else needs resetting.
                        tvStreet.setText(picker);
                    }
                }, streetStringList);
                dialog.show();
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Reuses the add-card layout, so the ids bound here are the same as those bound for
     * AddRoomCardActivity.
     */
    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("心愿单-编辑提交找房需求");
        return R.layout.activity_add_room_card;
    }

    /**
     * getCard("get") is issued before the adapters below exist. OkGo delivers the response on the
     * main thread after this method has returned, so by then zjAdapter and moneyAdapter are set.
     */
    @Override
    protected void initView() {
        getCard("get");
        // Type options show four per row; price options, set up below, show three per row.
        rvZJ.setLayoutManager(new GridLayoutManager(mContext, 4));
        zjAdapter = new MoneyListAdapter();
        rvZJ.setAdapter(zjAdapter);
        zjAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that AntiShake.check flags for this view id is ignored, so rapid repeats
                // do not change the selection.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // Only taps on the item's tv_name child change the selection.
                if (view.getId() == R.id.tv_name) {
                    zjAdapter.setPosition(position);
                }

            }
        });

        rvMoney.setLayoutManager(new GridLayoutManager(mContext, 3));
        moneyAdapter = new MoneyListAdapter();
        rvMoney.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.tv_name) {
                    moneyAdapter.setPosition(position);
                }

            }
        });
        // Reads the region tree from the china_index preference. areaStringList receives each
        // top-level entry's short_name, in stored order, for the area picker.
        areaList = new Gson().fromJson(SharePreUtil.getStringData("china_index"), ChinaindexBean.class).getList();
        for (int i = 0; i < areaList.size(); i++) {
            areaStringList.add(areaList.get(i).getShort_name());
        }

    }

    /**
     * Linear search that returns the index of the first option whose value equals value, or -1
     * when none does. With option values [2, 5, 9] and value 5, it returns 1.
     */
    private int indexOfValue(List<IndexHotWordsBean.ValueLabelBean> list, int value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue() == value) {
                return i;
            }
        }
        return -1;
    }

    // "get" loads the saved card into the form, "post" submits the edited card
    private void getCard(String method) {
        // The method string selects the branch; any value other than "get" or "post" does nothing.
        if (method.equals("get")) {
            showProgressDialog();
            OkGo.<LjbResponse<GetCardInfoBean>>get("https://api.example/api/Wish/editCard")
                    .tag(this)
                    .headers("XX-Token", SharePreUtil.getStringData("token"))
                    .execute(new JsonCallback<LjbResponse<GetCardInfoBean>>() {
                        @Override
                        public void onSuccess(Response<LjbResponse<GetCardInfoBean>> response) {
                            dissMissProgressDialog();
                            MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                            GetCardInfoBean bean = response.body().getData();
                            // The option lists come from the filterOptions_index preference, not
                            // from this response; the card supplies only which value was chosen.
                            hotWordsBean = new Gson().fromJson(SharePreUtil.getStringData("filterOptions_index"), IndexHotWordsBean.class);
                            zjList = hotWordsBean.getType();
                            moneyList = hotWordsBean.getPrice();
                            // The class name makes plain that this sets the activity's type field,
                            // not a field of the callback.
                            AddRoomCardAgainActivity.this.type = bean.getType();
                            zPrice = bean.getZ_price();
                            tvArea.setText(bean.getCity_name());
                            tvCity.setText(bean.getArea_name());
                            tvStreet.setText(bean.getStreet_name());
                            etAddress.setText(bean.getAddress());
                            // setNewData replaces each grid's items with the fresh option lists
                            // before anything is highlighted, so the indices found below refer to
                            // the items actually shown.
                            zjAdapter.setNewData(zjList);
                            moneyAdapter.setNewData(moneyList);
                            int zjIndex = indexOfValue(zjList, bean.getType());
                            // A saved value that is missing from the options leaves nothing
                            // highlighted. type and zPrice still hold the saved value, so a submit
                            // with no new choice sends that value back unchanged.
                            if (zjIndex >= 0) {
                                zjAdapter.setPosition(zjIndex);
                            }
                            int moneyIndex = indexOfValue(moneyList, bean.getZ_price());
                            if (moneyIndex >= 0) {
                                moneyAdapter.setPosition(moneyIndex);
                            }
                        }

                        @Override
                        public void onError(Response<LjbResponse<GetCardInfoBean>> response) {
                            super.onError(response);
                            dissMissProgressDialog();
                            // Shows the exception's message and leaves the form empty or as it was
                            // before the load.
                            ApiOnSuccessMsg.onError(response.getException().getMessage());
                        }
                    });
        } else if (method.equals("post")) {
            showProgressDialog();
            // Scans every option and keeps the value of the last one whose isChoose is set. When
            // none is set, type keeps the loaded value. The price loop below follows the same rule
            // for zPrice.
            for (int i = 0; i < zjAdapter.getData().size(); i++) {
                if (zjAdapter.getData().get(i).isChoose()) {
                    this.type = zjAdapter.getData().get(i).getValue();
                }
            }
            for (int i = 0; i < moneyAdapter.getData().size(); i++) {
                if (moneyAdapter.getData().get(i).isChoose())
                    zPrice = moneyAdapter.getData().get(i).getValue();
            }
            // The labels' current text is sent as names, not ids. REQUEST_FAILED_READ_CACHE sends
            // the request first and reads the cache only if the request fails.
            OkGo.<LjbResponse<Object>>post("https://api.example/api/Wish/editCard")
                    .tag(this)
                    .cacheTime(-1)
                    .params("type", this.type)
                    .params("city_name", tvArea.getText().toString())
                    .params("area_name", tvCity.getText().toString())
                    .params("street_name", tvStreet.getText().toString())
                    .params("address", etAddress.getText().toString())
                    .params("z_price", zPrice)
                    .headers("XX-Token", SharePreUtil.getStringData("token"))
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .execute(new JsonCallback<LjbResponse<Object>>() {
                        @Override
                        public void onSuccess(Response<LjbResponse<Object>> response) {
                            dissMissProgressDialog();
                            ToastUtils.showShort("修改成功！");
                            // The toast and the bus event come before finish(), so the toast is
                            // still shown after this screen closes.
                            RxBus.getDefault().post(new MessageEvent(ConfigCode.MAIN_TAB_1));
                            finish();
                        }

                        @Override
                        public void onError(Response<LjbResponse<Object>> response) {
                            super.onError(response);
                            dissMissProgressDialog();
                            // On failure the screen stays open with the form intact, so the user
                            // can submit again.
                            ApiOnSuccessMsg.onError(response.getException().getMessage());
                        }
                    });
        }
    }

}
