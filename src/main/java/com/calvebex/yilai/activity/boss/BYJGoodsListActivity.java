/*
 * Shows a paged list of goods from the warning-list endpoint, 20 rows per request, with
 * pull-to-refresh, load-more and many filters. Filter choices from the sort tabs, bottom dialogs,
 * class chips, tag grids and the slide-in panel live in fields that loadData turns into request
 * parameters, leaving out any that are still -1 or blank. Most pickers reset pageIndex to 1 and
 * reload at once. The chips, the tag grids and the state dialog only store their value, which goes
 * out with the next load. getLabel fills the first-level tag grid and chains into getSecond for
 * the second level, and tapping a row opens one of two other screens with the item id.
 */
package com.calvebex.yilai.activity.boss;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.BGoodDetailsActivity;
import com.calvebex.yilai.adapter.BYJGoodsListAdapter;
import com.calvebex.yilai.adapter.BottomTagListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.BYJGoodsListBean;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.dialog.BottomCKDialog;
import com.calvebex.yilai.dialog.BottomFLDialog;
import com.calvebex.yilai.dialog.BottomLXDialog;
import com.calvebex.yilai.dialog.BottomZTDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.DateFormatUtils;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.StringUtils;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.widget.CustomDatePicker;

import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

public class BYJGoodsListActivity extends EventActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Built in initView over the data list. loadData replaces its rows when page 1 comes back and
     * appends rows for any later page.
     */
    private BYJGoodsListAdapter warnGoodsAdapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.txt_default_img)
    ImageView txtDefaultImg;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.rv_tag)
    RecyclerView rvTab;
    @BindView(R.id.rv_tag_two)
    RecyclerView rvTwoTab;
    private BottomTagListAdapter mTabAdapter;
    private BottomTagListAdapter mTabTwoAdapter;
    @BindView(R.id.tv_begin)
    TextView tvBegin;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.ed_price1)
    EditText etPrice1;
    @BindView(R.id.ed_price2)
    EditText etPrice2;
    @BindView(R.id.et_stock1)
    EditText etStock1;
    @BindView(R.id.et_stock2)
    EditText etStock2;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    /**
     * One picker serves both the begin and end fields, and timeIndex tells its callback which of
     * the two to fill.
     */
    private CustomDatePicker mDatePicker;
    private String status = "1";
    /**
     * The next page to request, counted from 1. onLoadMoreRequested raises it before loading, and
     * loadData's error callback lowers it again when that later page fails.
     */
    private int pageIndex = 1;
    /**
     * Set by the tap that opens the picker, before show is called. A value of 1 makes the date
     * callback write tvBegin and 2 makes it write tvEnd.
     */
    private int timeIndex = 1;
    private List<BYJGoodsListBean.ListBean> data = new ArrayList<>();
    /**
     * -1 means nothing is chosen, and while a field holds -1 loadData omits its parameter
     * (labelId, labelId2, storehouse, isClass, isNull, state). The "全部" entries built in initView
     * and getLabel carry id -1, so picking them drops the parameter. labelId1 and labelId2 are
     * written both by the category dialog and by the panel's two tag grids.
     */
    private int labelId1 = -1;
    private int labelId2 = -1;
    private int storehouseId = -1;
    /**
     * Shared by the doClass chips and the type dialog, so whichever of them ran last decides the
     * value that is sent.
     */
    private int isClass = -1;
    private int filter = 0;
    /**
     * Only doClass(4) sets this to 0, and every other chip puts it back to -1, so isNull is sent
     * only while the fourth chip is selected.
     */
    private int isNull = -1;
    private int state = -1;
    /**
     * Lists handed to the bottom dialogs and replaced by the lists each dialog returns, so the
     * next opening receives the earlier result. list1, list2 and ckList start empty, while lxList
     * and ztList get fixed entries in initView.
     */
    private List<HomeTagListBean> list1 = new ArrayList<>();
    private List<HomeTagListBean> list2 = new ArrayList<>();
    private List<HomeTagListBean> ckList = new ArrayList<>();
    private List<HomeTagListBean> lxList = new ArrayList<>();
    private List<HomeTagListBean> ztList = new ArrayList<>();

    @BindView(R.id.iv_tab1)
    ImageView ivTab1;
    @BindView(R.id.iv_tab2)
    ImageView ivTab2;
    @BindView(R.id.iv_tab3)
    ImageView ivTab3;
    @BindView(R.id.iv_tab4)
    ImageView ivTab4;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_storehouse)
    TextView tvStorehouse;
    @BindView(R.id.tv_lx)
    TextView tvLx;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_isClass0)
    TextView tvIsClass0;
    @BindView(R.id.tv_isClass1)
    TextView tvIsClass1;
    @BindView(R.id.tv_isClass2)
    TextView tvIsClass2;
    @BindView(R.id.tv_isClass3)
    TextView tvIsClass3;
    @BindView(R.id.tv_isClass4)
    TextView tvIsClass4;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_noDataView)
    LinearLayout noDataView;

    @OnClick({R.id.img_default_return, R.id.tv_begin, R.id.tv_end, R.id.tv_clean, R.id.tv_sure, R.id.view, R.id.txt_default_img, R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.tv_isClass0, R.id.tv_isClass1, R.id.tv_isClass2, R.id.tv_isClass3, R.id.tv_isClass4, R.id.ll_fl, R.id.ll_ck, R.id.ll_lx, R.id.tv_state})
    public void onClick(View view) {
        // When AntiShake.check reports true for this view id, the tap is dropped before any state
        // changes.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.txt_default_img:
                // The header icon opens the filter panel.
                llShow.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_clean:
            case R.id.view:
                // Hides the panel without clearing any field. Whatever was typed or picked stays
                // in place and is still sent by later loads.
                llShow.setVisibility(View.GONE);
                break;
            case R.id.tv_begin:
                timeIndex = 1;
                // The picker opens at the current time. timeIndex was set just before, so the
                // chosen date lands in the begin field.
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.tv_end:
                timeIndex = 2;
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.tv_sure:
                // The check runs only when both stock fields are filled, so one filled bound
                // passes unchecked. Because || short-circuits, parseDouble is reached only after
                // both isAmount tests pass. For example, "10" and "5" gives 10 > 5, so a toast is
                // shown and the method returns with the panel still open.
                if (!TextUtils.isEmpty(etStock1.getText().toString().trim()) && !TextUtils.isEmpty(etStock2.getText().toString().trim()))
                    if (!StringUtils.isAmount(etStock1.getText().toString()) || !StringUtils.isAmount(etStock2.getText().toString()) || Double.parseDouble(etStock1.getText().toString()) > Double.parseDouble(etStock2.getText().toString())) {
                        ToastUtils.showShort("库存量输入有误");
                        return;
                    }

                // The same rule applies to the two price fields. "3" and "8" passes, while "8" and
                // "3" shows the toast and stops the search.
                if (!TextUtils.isEmpty(etPrice1.getText().toString().trim()) && !TextUtils.isEmpty(etPrice2.getText().toString().trim()))
                    if (!StringUtils.isAmount(etPrice1.getText().toString()) || !StringUtils.isAmount(etPrice2.getText().toString()) || Double.parseDouble(etPrice1.getText().toString()) > Double.parseDouble(etPrice2.getText().toString())) {
                        ToastUtils.showShort("批发价输入有误");
                        return;
                    }
                // This is reached only when both checks pass. The list restarts at page 1, the
                // filtered page is requested, and the panel closes.
                pageIndex = 1;
                loadData(pageIndex);
                llShow.setVisibility(View.GONE);
                break;
            case R.id.ll_tab1:
                // Each tap flips between 1 and 2 and swaps the arrow icon. From any other value
                // (0 or 3 to 8) the first tap gives 1.
                if (filter == 1) {
                    ivTab1.setImageResource(R.mipmap.jiaotou_1);
                    filter = 2;
                } else {
                    ivTab1.setImageResource(R.mipmap.jiaotou_2);
                    filter = 1;
                }
                pageIndex = 1;
                loadData(pageIndex);
                break;
            case R.id.ll_tab2:
                if (filter == 3) {
                    ivTab2.setImageResource(R.mipmap.jiaotou_1);
                    filter = 4;
                } else {
                    ivTab2.setImageResource(R.mipmap.jiaotou_2);
                    filter = 3;
                }
                pageIndex = 1;
                loadData(pageIndex);
                break;
            // The pairs 5/6 and 7/8, as in ll_tab1.
            case R.id.ll_tab3:
                if (filter == 5) {
                    ivTab3.setImageResource(R.mipmap.jiaotou_1);
                    filter = 6;
                } else {
                    ivTab3.setImageResource(R.mipmap.jiaotou_2);
                    filter = 5;
                }
                pageIndex = 1;
                loadData(pageIndex);
                break;
            case R.id.ll_tab4:
                if (filter == 7) {
                    ivTab4.setImageResource(R.mipmap.jiaotou_1);
                    filter = 8;
                } else {
                    ivTab4.setImageResource(R.mipmap.jiaotou_2);
                    filter = 7;
                }
                pageIndex = 1;
                loadData(pageIndex);
                break;
            case R.id.tv_isClass0:
                doClass(-1);
                break;
            case R.id.tv_isClass1:
                doClass(1);
                break;
            case R.id.tv_isClass2:
                doClass(2);
                break;
            case R.id.tv_isClass3:
                doClass(3);
                break;
            case R.id.tv_isClass4:
                doClass(4);
                break;
            case R.id.ll_fl:
                // The dialog gets the current tag lists and ids. On selection it writes back both
                // ids and both lists and reloads from page 1.
                new BottomFLDialog(this, R.style.bottomDialog, new BottomFLDialog.Callback() {
                    @Override
                    public void onSelected(String flName, int type1, int type2, List<HomeTagListBean> data1, List<HomeTagListBean> data2) {
                        // Only the text before the first "/" is shown, so "A/B" displays as "A".
                        // The orange colour marks the field as set.
                        tvClass.setText(flName.split("/")[0]);
                        tvClass.setTextColor(Color.parseColor("#ff4500"));
                        labelId1 = type1;
                        labelId2 = type2;
                        list1 = data1;
                        list2 = data2;
                        pageIndex = 1;
                        loadData(pageIndex);
                    }
                }, list1, list2, labelId1, labelId2, "choose").show();
                break;
            case R.id.ll_ck:
                // The warehouse dialog follows the same pattern. It stores the id and list,
                // colours the label and reloads page 1.
                new BottomCKDialog(this, R.style.bottomDialog, new BottomCKDialog.Callback() {
                    @Override
                    public void onSelected(String name, int id, List<HomeTagListBean> data1) {
                        tvStorehouse.setText(name);
                        tvStorehouse.setTextColor(Color.parseColor("#ff4500"));
                        storehouseId = id;
                        ckList = data1;
                        pageIndex = 1;
                        loadData(pageIndex);
                    }
                }, ckList, storehouseId, "choose").show();
                break;
            case R.id.ll_lx:
                // The type dialog writes isClass, the same field the class chips set, and then
                // reloads.
                new BottomLXDialog(this, R.style.bottomDialog, new BottomLXDialog.Callback() {
                    @Override
                    public void onSelected(String name, int idx, List<HomeTagListBean> data2) {
                        tvLx.setText(name);
                        tvLx.setTextColor(Color.parseColor("#ff4500"));
                        isClass = idx;
                        lxList = data2;
                        pageIndex = 1;
                        loadData(pageIndex);
                    }
                }, lxList, isClass).show();
                break;
            case R.id.tv_state:
                // This dialog only records the name, id and list without reloading. The new state
                // goes out with the next loadData call, such as the panel's confirm button.
                new BottomZTDialog(this, R.style.bottomDialog, new BottomZTDialog.Callback() {
                    @Override
                    public void onSelected(String name, int id, List<HomeTagListBean> data1) {
                        tvState.setText(name);
                        state = id;
                        ztList = data1;
                    }
                }, ztList, state).show();
                break;

        }


    }

    /**
     * Highlights exactly one of the five chips (dark background, white text) and greys the other
     * four. It then sets isClass and isNull to match, without loading. -1 clears both, 1 to 3 set
     * isClass to that number, and 4 is handled below.
     */
    private void doClass(int type) {
        if (type == -1) {
            isClass = -1;
            isNull = -1;
            tvIsClass0.setBackgroundResource(R.drawable.solid_333333_50_bg);
            tvIsClass1.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass2.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass3.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass4.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass0.setTextColor(Color.parseColor("#ffffff"));
            tvIsClass1.setTextColor(Color.parseColor("#333333"));
            tvIsClass2.setTextColor(Color.parseColor("#333333"));
            tvIsClass3.setTextColor(Color.parseColor("#333333"));
            tvIsClass4.setTextColor(Color.parseColor("#333333"));

        } else if (type == 1) {
            isClass = 1;
            isNull = -1;
            tvIsClass1.setBackgroundResource(R.drawable.solid_333333_50_bg);
            tvIsClass0.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass2.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass3.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass4.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass1.setTextColor(Color.parseColor("#ffffff"));
            tvIsClass0.setTextColor(Color.parseColor("#333333"));
            tvIsClass2.setTextColor(Color.parseColor("#333333"));
            tvIsClass3.setTextColor(Color.parseColor("#333333"));
            tvIsClass4.setTextColor(Color.parseColor("#333333"));

        } else if (type == 2) {
            isClass = 2;
            isNull = -1;
            tvIsClass2.setBackgroundResource(R.drawable.solid_333333_50_bg);
            tvIsClass0.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass1.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass3.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass4.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass2.setTextColor(Color.parseColor("#ffffff"));
            tvIsClass0.setTextColor(Color.parseColor("#333333"));
            tvIsClass1.setTextColor(Color.parseColor("#333333"));
            tvIsClass3.setTextColor(Color.parseColor("#333333"));
            tvIsClass4.setTextColor(Color.parseColor("#333333"));

        } else if (type == 3) {
            isClass = 3;
            isNull = -1;
            tvIsClass3.setBackgroundResource(R.drawable.solid_333333_50_bg);
            tvIsClass0.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass1.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass2.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass4.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass3.setTextColor(Color.parseColor("#ffffff"));
            tvIsClass0.setTextColor(Color.parseColor("#333333"));
            tvIsClass1.setTextColor(Color.parseColor("#333333"));
            tvIsClass2.setTextColor(Color.parseColor("#333333"));
            tvIsClass4.setTextColor(Color.parseColor("#333333"));

        } else if (type == 4) {
            // The fourth chip filters by isNull = 0 instead of a class, so isClass is cleared to
            // keep the two from being sent together.
            isClass = -1;
            isNull = 0;
            tvIsClass4.setBackgroundResource(R.drawable.solid_333333_50_bg);
            tvIsClass0.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass1.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass2.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass3.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvIsClass4.setTextColor(Color.parseColor("#ffffff"));
            tvIsClass0.setTextColor(Color.parseColor("#333333"));
            tvIsClass1.setTextColor(Color.parseColor("#333333"));
            tvIsClass2.setTextColor(Color.parseColor("#333333"));
            tvIsClass3.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected int getLayoutId() {
        // Logs a fixed marker and returns the layout for this screen.
        MyLogUtils.Log_e("商家端库存预警页面");
        return R.layout.activity_b_yj_goods;
    }

    @Override
    protected void initView() {
        // The header icon set here is the txt_default_img view that onClick uses to open the
        // filter panel.
        txtDefaultTitle.setText("预警商品");
        txtDefaultImg.setImageResource(R.mipmap.icon_ss);

        // A one-column grid, so the goods appear as a single vertical list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        warnGoodsAdapter = new BYJGoodsListAdapter(R.layout.item_yj_goods, data);
        warnGoodsAdapter.setOnItemChildClickListener(this);
        warnGoodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more is tied to the list view. When the user scrolls to the end, the adapter calls
        // onLoadMoreRequested while a previous page reported loadMoreComplete.
        warnGoodsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(warnGoodsAdapter);
        swipeLayout.setOnRefreshListener(this);

        // Must run before any tap on the date fields, because those taps call mDatePicker.show.
        initDatePicker();

        // Fixed options for the type dialog, with ids -1, 1, 2 and 3. The -1 entry makes loadData
        // omit isClass.
        HomeTagListBean lx_1 = new HomeTagListBean();
        lx_1.setName("全部");
        lx_1.setId(-1);

        HomeTagListBean lx_2 = new HomeTagListBean();
        lx_2.setName("新品");
        lx_2.setId(1);

        HomeTagListBean lx_3 = new HomeTagListBean();
        lx_3.setName("特价");
        lx_3.setId(2);

        HomeTagListBean lx_4 = new HomeTagListBean();
        lx_4.setName("清仓");
        lx_4.setId(3);

        lxList.add(lx_1);
        lxList.add(lx_2);
        lxList.add(lx_3);
        lxList.add(lx_4);

        // Fixed options for the state dialog, with ids -1, 0 and 1. The -1 entry makes loadData
        // omit state.
        HomeTagListBean zt_1 = new HomeTagListBean();
        zt_1.setName("全部");
        zt_1.setId(-1);

        HomeTagListBean zt_2 = new HomeTagListBean();
        zt_2.setName("上架");
        zt_2.setId(0);

        HomeTagListBean zt_3 = new HomeTagListBean();
        zt_3.setName("下架");
        zt_3.setId(1);

        ztList.add(zt_1);
        ztList.add(zt_2);
        ztList.add(zt_3);


        // First load with the defaults. Every id is -1 and filter is 0, so only paging, an empty
        // name, filter and sessionId are sent.
        loadData(pageIndex);


        rvTab.setLayoutManager(new GridLayoutManager(mContext, 3));
        mTabAdapter = new BottomTagListAdapter();
        rvTab.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) return;
                if (view.getId() == R.id.tv_name) {
                    mTabAdapter.setPosition(position);
                    // Choosing any first-level tag also clears the second-level id.
                    labelId1 = mTabAdapter.getData().get(position).getId();
                    labelId2 = -1;
                    // The second-level grid is refilled for the tapped tag. The list itself is not
                    // reloaded until the panel is confirmed.
                    getSecond(mTabAdapter.getData().get(position).getId());
                }
            }
        });


        rvTwoTab.setLayoutManager(new GridLayoutManager(mContext, 3));
        mTabTwoAdapter = new BottomTagListAdapter();
        rvTwoTab.setAdapter(mTabTwoAdapter);
        mTabTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) return;
                if (view.getId() == R.id.tv_name) {
                    mTabTwoAdapter.setPosition(position);
                    // Only the second-level id changes here, and labelId1 keeps the first-level
                    // tag picked before.
                    labelId2 = mTabTwoAdapter.getData().get(position).getId();
                }
            }
        });

        // Called after both tag adapters exist, because its callback fills mTabAdapter and chains
        // into getSecond, which fills mTabTwoAdapter.
        getLabel();
        // consume touches so the filter panel doesn't pass them to the views beneath it
        llShow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Fetches the first-level tags and puts a "全部" entry with id -1 in front, so index 0 is always
     * that entry. It then selects it and loads its second level.
     */
    private void getLabel() {//商品类目一级
        OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://shop.example/api/fuzhuang/goods/label")
                .tag(this).execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
            @Override
            public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                List<HomeTagListBean> homeTagListBeanList = new ArrayList<>();
                HomeTagListBean homeTagListBean = new HomeTagListBean();
                homeTagListBean.setName("全部");
                homeTagListBean.setId(-1);
                homeTagListBeanList.add(homeTagListBean);
                homeTagListBeanList.addAll(response.body().getData());
                mTabAdapter.setNewData(homeTagListBeanList);
                // Index 0 is the prepended entry, so labelId1 becomes -1 and the labelId parameter
                // is left out. getSecond is asked for the tags under -1.
                labelId1 = homeTagListBeanList.get(0).getId();
                getSecond(homeTagListBeanList.get(0).getId());
            }

            @Override
            public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                super.onError(response);
                // On failure the grid keeps its old data, and only the exception message is shown.
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });

    }

    /**
     * Asks for the second-level tags under pid and replaces the second grid's rows with the
     * result. labelId2 is not touched here; the first-level click handler clears it before
     * calling.
     */
    private void getSecond(int pid) {
        OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://shop.example/api/fuzhuang/goods/second")
                .tag(this)
                .params("id", pid)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        mTabTwoAdapter.setNewData(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Builds the request from the current fields and fetches the given page. The parameter shadows
     * the pageIndex field, so the callbacks below see the page that was asked for, even if the
     * field moves on meanwhile.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNumber", pageIndex);
        // The page size of 20 is the same number the success callback uses to decide whether more
        // pages exist.
        httpParams.put("pageSize", 20);
        if (storehouseId != -1) {
            httpParams.put("storehouse", storehouseId);
        }

        if (labelId1 != -1) {
            httpParams.put("labelId", labelId1);
        }
        if (labelId2 != -1) {
            httpParams.put("labelId2", labelId2);
        }
        if (isClass != -1) {
            httpParams.put("isClass", isClass);
        }
        if (isNull != -1) {
            httpParams.put("isNull", isNull);
        }
        if (state != -1) {
            httpParams.put("state", state);
        }
        // The bounds are sent as raw text whenever the trimmed text is non-empty. No check happens
        // here; the only validation is in the confirm button handler.
        if (!TextUtils.isEmpty(etStock1.getText().toString().trim())) {
            httpParams.put("stock1", etStock1.getText().toString());
        }
        if (!TextUtils.isEmpty(etStock2.getText().toString().trim())) {
            httpParams.put("stock2", etStock2.getText().toString());
        }
        if (!TextUtils.isEmpty(etPrice1.getText().toString().trim())) {
            httpParams.put("price1", etPrice1.getText().toString());
        }
        if (!TextUtils.isEmpty(etPrice2.getText().toString().trim())) {
            httpParams.put("price2", etPrice2.getText().toString());
        }
        if (!TextUtils.isEmpty(tvBegin.getText().toString().trim())
                && !TextUtils.isEmpty(tvEnd.getText().toString().trim())) {
            // Sent only when both dates are set. The value is the begin text, a space and a
            // hyphen, then the end text.
            httpParams.put("theTime", tvBegin.getText().toString() + " -" + tvEnd.getText().toString());
        }
        // Always sent, trimmed, and possibly empty.
        httpParams.put("name", etName.getText().toString().trim());
        // Always sent. It is 0 until a sort tab is tapped, and then 1–8.
        httpParams.put("filter", filter);
        // The session id is read from shared preferences on each request, so a value saved after
        // login is picked up by the next load.
        httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));
        MyLogUtils.Log_e(httpParams.toString());

        OkGo.<LjbResponse<BYJGoodsListBean>>get("https://shop.example/api/fuzhuang/goods/getWarn")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<BYJGoodsListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<BYJGoodsListBean>> response) {
                        dissMissProgressDialog();
                        MyLogUtils.Log_e(response.body().getData().getList().size() + "");
                        // This is the requested page, not the field. Page 1 replaces all rows
                        // (refresh or new filter), and any other page is appended.
                        if (pageIndex == 1) {
                            warnGoodsAdapter.setNewData(response.body().getData().getList());
                        } else {
                            warnGoodsAdapter.addData(response.body().getData().getList());
                        }

                        // A short page means there is nothing more. For example, 20 rows lets the
                        // adapter ask for the next page, while 7 rows or 0 rows ends load-more.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            warnGoodsAdapter.loadMoreEnd(true);
                        } else {
                            warnGoodsAdapter.loadMoreComplete();
                        }

                    }

                    @Override
                    public void onError(Response<LjbResponse<BYJGoodsListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // Only failed later pages are rolled back. The field is lowered only if it
                        // still equals the failed page, so a newer request is not undone, and the
                        // adapter is told the load failed.
                        if (pageIndex > 1) {
                            if (BYJGoodsListActivity.this.pageIndex == pageIndex) {
                                BYJGoodsListActivity.this.pageIndex--;
                            }
                            warnGoodsAdapter.loadMoreFail();
                        }
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        if (view.getId() == R.id.rl) {
            Bundle bundle = new Bundle();
            bundle.putString("_id", "" + ((BYJGoodsListBean.ListBean) adapter.getData().get(position)).getId());
            startActivity(RepairGoodsListActivity.class, bundle);
        } else if (view.getId() == R.id.iv_thumb || view.getId() == R.id.ll_details) {
            Bundle bundle = new Bundle();
            bundle.putString("_id", "" + ((BYJGoodsListBean.ListBean) adapter.getData().get(position)).getId());
            startActivity(BGoodDetailsActivity.class, bundle);
        }


    }


    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request. If that page fails, loadData's error
        // callback lowers it again.
        pageIndex++;
        loadData(pageIndex);
    }

    @Override
    public void initEvent(MessageEvent event) {
        // Another screen can post REFRESH_LIST to make this list reload from page 1 with the
        // current filters.
        if (event.getEventCode() == ConfigCode.REFRESH_LIST) {
            pageIndex = 1;
            loadData(pageIndex);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once, because loadData shows its own progress dialog
        // instead.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(pageIndex);
    }

    private void initDatePicker() {
        // The picker's allowed range is bounded by these two fixed date strings, converted to
        // timestamps.
        long beginTimestamp = DateFormatUtils.str2Long("2022-1-1", false);
        long endTimestamp = DateFormatUtils.str2Long("2999-12-30", false);

        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Writes the chosen date into whichever field timeIndex names. Any other value is
                // ignored.
                if (timeIndex == 1) {
                    tvBegin.setText(DateFormatUtils.long2Str(timestamp, false));
                } else if (timeIndex == 2) {
                    tvEnd.setText(DateFormatUtils.long2Str(timestamp, false));
                }
            }
        }, beginTimestamp, endTimestamp);
        // The picker can be dismissed, shows the date only, does not wrap when scrolled, and opens
        // without animation.
        mDatePicker.setCancelable(true);

        mDatePicker.setCanShowPreciseTime(false);

        mDatePicker.setScrollLoop(false);

        mDatePicker.setCanShowAnim(false);
    }


}
