/*
 * Shows the merchant's goods as a paged list that can be filtered, sorted, searched and edited.
 * Every filter and sort choice is kept in fields, and the panel's text inputs hold the rest;
 * loadData reads all of them each time it builds a request. A field holding -1, or a blank input,
 * is left out of the request. Dialog choices and sort taps reset pageIndex to 1 and reload at
 * once. Choices made inside the slide-in panel (type buttons, shelf state, labels, dates, ranges)
 * take effect only when the confirm button calls loadData. Page 1 replaces the list; later pages
 * come from load-more and are appended, and a failed later page rolls pageIndex back so that the
 * next scroll asks for it again.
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
import com.calvebex.yilai.adapter.BAllGoodsListAdapter;
import com.calvebex.yilai.adapter.BottomTagListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.BAllGoodsListBean;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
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

/**
 * 商家端首页-商品管理
 */
public class BallGoodsListActivity extends EventActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;

    /**
     * Created in initView with `data` as its first backing list. Page-1 results replace its
     * contents and later pages are appended.
     */
    private BAllGoodsListAdapter goodsAdapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private String status = "1";
    /**
     * One-based page number sent as pageNumber. Every filter change, refresh, bus event and
     * successful edit resets it to 1. onLoadMoreRequested increments it, and loadData's error path
     * moves it back when a later page fails.
     */
    private int pageIndex = 1;
    private List<BAllGoodsListBean.ListBean> data = new ArrayList<>();

    @BindView(R.id.txt_default_img)
    ImageView txtDefaultImg;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_storehouse)
    TextView tvStorehouse;
    @BindView(R.id.tv_lx)
    TextView tvLx;

    /**
     * For labelId1, labelId2, storehouseId and isClass, -1 means "no filter", and loadData then
     * omits the matching parameter.
     */
    private int labelId1 = -1;
    private int labelId2 = -1;
    private int storehouseId = -1;
    private int isClass = -1;
    /**
     * Sort code, always sent. It stays 0 until a sort tab is tapped. Tab n uses the pair 2n-1/2n:
     * tab 1 gives 1 or 2, and tab 4 gives 7 or 8.
     */
    private int filter = 0;
    @BindView(R.id.iv_tab1)
    ImageView ivTab1;
    @BindView(R.id.iv_tab2)
    ImageView ivTab2;
    @BindView(R.id.iv_tab3)
    ImageView ivTab3;
    @BindView(R.id.iv_tab4)
    ImageView ivTab4;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.ed_price1)
    EditText etPrice1;
    @BindView(R.id.ed_price2)
    EditText etPrice2;
    @BindView(R.id.et_stock1)
    EditText etStock1;
    @BindView(R.id.et_stock2)
    EditText etStock2;
    @BindView(R.id.tv_isClass0)
    TextView tvIsClass0;
    /**
     * Only doClass(4) sets this to 1, and it clears isClass in the same step. Every other doClass
     * branch puts it back to -1, so it is sent only while the fifth type button is chosen.
     */
    private int isNull = -1;
    @BindView(R.id.tv_isClass1)
    TextView tvIsClass1;
    @BindView(R.id.tv_isClass2)
    TextView tvIsClass2;
    @BindView(R.id.tv_isClass3)
    TextView tvIsClass3;
    @BindView(R.id.tv_isClass4)
    TextView tvIsClass4;
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * Shelf state picked through the state dialog, using the ids built into ztList (-1, 0, 1). It
     * is sent only when it is not -1.
     */
    private int state = -1;
    @BindView(R.id.tv_begin)
    TextView tvBegin;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    private CustomDatePicker mDatePicker;//时间选择器
    /**
     * Tells the date picker callback which text view to fill: 1 fills tvBegin and 2 fills tvEnd.
     * It is set just before the picker is shown.
     */
    private int timeIndex = 1;

    @BindView(R.id.ll_noDataView)
    LinearLayout noDataView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rv_tag)
    RecyclerView rvTab;
    @BindView(R.id.rv_tag_two)
    RecyclerView rvTwoTab;
    /**
     * Option lists for the category dialog. Each one is swapped for the list the dialog hands
     * back, so reopening the dialog shows the earlier selection. Both start empty.
     */
    private List<HomeTagListBean> list1 = new ArrayList<>();
    private List<HomeTagListBean> list2 = new ArrayList<>();
    /**
     * Three-column label grids inside the filter panel. The first holds first-level labels, and
     * the second holds the children of the picked first-level label.
     */
    private BottomTagListAdapter mTabAdapter, mTabTwoAdapter;

    /**
     * Each list is passed into its bottom dialog and replaced by what the dialog returns. ckList
     * starts empty, while lxList and ztList get fixed entries in initView.
     */
    private List<HomeTagListBean> ckList = new ArrayList<>();
    private List<HomeTagListBean> lxList = new ArrayList<>();
    private List<HomeTagListBean> ztList = new ArrayList<>();

    /**
     * Handles every bound click. Reloading cases reset pageIndex to 1 first, so the response
     * replaces the list instead of appending to it.
     */
    @OnClick({R.id.img_default_return,R.id.tv_add, R.id.ll_ck, R.id.ll_fl, R.id.ll_lx, R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4, R.id.tv_isClass0, R.id.tv_isClass1,
            R.id.tv_isClass2, R.id.tv_isClass3, R.id.tv_isClass4, R.id.tv_begin, R.id.tv_end, R.id.tv_state, R.id.tv_sure, R.id.txt_default_img, R.id.tv_keep,R.id.tv_clean,R.id.view})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) { //防止重复点击
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_add:
                // Opens AddGoodsActivity with a title extra. This list reloads when a REFRESH_LIST
                // event arrives in initEvent.
                Bundle bundle = new Bundle();
                bundle.putString("title", "新增商品");
                startActivity(AddGoodsActivity.class, bundle);
                break;
            // The search icon in the title bar opens the filter panel.
            case R.id.txt_default_img:
                llShow.setVisibility(View.VISIBLE);
                break;
            case R.id.view:
            // Hides the panel without clearing anything. The inputs and fields keep their values,
            // and any later loadData still sends them.
            case R.id.tv_clean:
                llShow.setVisibility(View.GONE);
                break;
            case R.id.tv_keep:
                startActivity(QueckUpActivity.class, null);
                break;
            case R.id.ll_ck:
                // The dialog gets the current storehouse list and selected id. Its callback stores
                // both, turns the header label orange-red, and reloads from page 1.
                new BottomCKDialog(this, R.style.bottomDialog, new BottomCKDialog.Callback() {
                    @Override
                    public void onSelected(String text, int id, List<HomeTagListBean> list) {
                        tvStorehouse.setText(text);
                        tvStorehouse.setTextColor(Color.parseColor("#ff4500"));
                        storehouseId = id;
                        ckList = list;
                        pageIndex = 1;
                        loadData(pageIndex);
                    }
                }, ckList, storehouseId, "choose").show();
                break;
            case R.id.ll_fl:
                new BottomFLDialog(this, R.style.bottomDialog, new BottomFLDialog.Callback() {
                    @Override
                    public void onSelected(String text, int id1, int id2, List<HomeTagListBean> list1, List<HomeTagListBean> list2) {
                        // Only the part before the first slash is shown: "A/B" shows "A". A text
                        // without a slash shows in full.
                        tvClass.setText(text.split("/")[0]);
                        tvClass.setTextColor(Color.parseColor("#ff4500"));
                        labelId1 = id1;
                        labelId2 = id2;
                        // The callback's parameters hide the fields of the same names, so the
                        // qualified form is needed to assign them.
                        BallGoodsListActivity.this.list1 = list1;
                        BallGoodsListActivity.this.list2 = list2;
                        pageIndex = 1;
                        loadData(pageIndex);
                    }
                }, list1, list2, labelId1, labelId2, "choose").show();
                break;
            case R.id.ll_lx:
                new BottomLXDialog(this, R.style.bottomDialog, new BottomLXDialog.Callback() {
                    @Override
                    public void onSelected(String text, int id, List<HomeTagListBean> list) {
                        tvLx.setText(text);
                        tvLx.setTextColor(Color.parseColor("#ff4500"));
                        isClass = id;
                        lxList = list;
                        pageIndex = 1;
                        loadData(pageIndex);
                    }
                }, lxList, isClass).show();
                break;
            case R.id.ll_tab1:
                // The first tap on a tab, or a tap coming from another tab's sort, sets the odd
                // code and icon jiaotou_2. Tapping the same tab again flips between odd and even.
                // For example, filter=3 then a tab-1 tap gives 1, and another tab-1 tap gives 2.
                // Icons of the other tabs are left as they are.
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
            // The type buttons only change fields and highlighting. The list reloads when the
            // panel's confirm button is pressed.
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
            case R.id.tv_begin:
                // The picker opens at the current time, and timeIndex tells its callback which
                // field gets the picked date.
                timeIndex = 1;
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.tv_end:
                timeIndex = 2;
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.tv_state:
                // Stores the chosen state without reloading. It applies on confirm.
                new BottomZTDialog(this, R.style.bottomDialog, new BottomZTDialog.Callback() {
                    @Override
                    public void onSelected(String text, int id, List<HomeTagListBean> list) {
                        tvState.setText(text);
                        state = id;
                        ztList = list;
                    }
                }, ztList, state).show();
                break;
            case R.id.tv_sure:
                // A range is checked only when both ends are filled. It is rejected if either end
                // fails StringUtils.isAmount or min exceeds max; stock 50 and 10, for example,
                // shows the error and sends nothing. Short-circuiting means parseDouble runs only
                // once both ends pass isAmount. If one end is blank, the check is skipped and
                // loadData sends just the filled end.
                if (!TextUtils.isEmpty(etStock1.getText().toString().trim()) && !TextUtils.isEmpty(etStock2.getText().toString().trim())
                        && (!StringUtils.isAmount(etStock1.getText().toString()) || !StringUtils.isAmount(etStock2.getText().toString()) || Double.parseDouble(etStock1.getText().toString()) > Double.parseDouble(etStock2.getText().toString()))) {
                    ToastUtils.showShort("库存量输入有误");
                    return;
                }
                if (!TextUtils.isEmpty(etPrice1.getText().toString().trim()) && !TextUtils.isEmpty(etPrice2.getText().toString().trim())
                        && (!StringUtils.isAmount(etPrice1.getText().toString()) || !StringUtils.isAmount(etPrice2.getText().toString()) || Double.parseDouble(etPrice1.getText().toString()) > Double.parseDouble(etPrice2.getText().toString()))) {
                    ToastUtils.showShort("批发价输入有误");
                    return;
                }
                // Reloads with the panel's values, then closes the panel. A failed check returns
                // early and leaves the panel open.
                pageIndex = 1;
                loadData(pageIndex);
                llShow.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Maps a type button to the isClass/isNull pair: -1 clears both, 1 to 3 set isClass to that
     * value, and 4 sets isNull=1 with isClass=-1. It also marks the chosen button dark with white
     * text and the other four light with grey text. Any other value changes nothing.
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
            isClass = -1;
            isNull = 1;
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
        MyLogUtils.Log_e("商家端首页-商品管理页面");
        return R.layout.activity_b_all_goods;
    }

    @Override
    protected void initView() {

        // Shows the search icon in the title bar; tapping it opens the filter panel.
        txtDefaultTitle.setText("商品管理");
        txtDefaultImg.setVisibility(View.VISIBLE);
        txtDefaultImg.setImageResource(R.mipmap.icon_ss);

        // A span count of 1 lays the goods out as a single-column list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        goodsAdapter = new BAllGoodsListAdapter(R.layout.item_all_goods, data);
        goodsAdapter.setOnItemChildClickListener(this);
        goodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more is tied to this RecyclerView and calls onLoadMoreRequested, which asks for the
        // next page.
        goodsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(goodsAdapter);
        swipeLayout.setOnRefreshListener(this);

        // Must run before a date field can be tapped, because those clicks call mDatePicker.show.
        initDatePicker();

        // Fixed type options. Their ids are the isClass values the type dialog writes back, and -1
        // clears the filter.
        HomeTagListBean bean = new HomeTagListBean();
        bean.setName("全部");
        bean.setId(-1);
        HomeTagListBean bean1 = new HomeTagListBean();
        bean1.setName("新品");
        bean1.setId(1);
        HomeTagListBean bean2 = new HomeTagListBean();
        bean2.setName("特价");
        bean2.setId(2);
        HomeTagListBean bean3 = new HomeTagListBean();
        bean3.setName("清仓");
        bean3.setId(3);
        lxList.add(bean);
        lxList.add(bean1);
        lxList.add(bean2);
        lxList.add(bean3);

        // Fixed shelf-state options. Ids 0 and 1 are sent as state. Item actions treat 0 as on
        // shelf, because they offer "下架" for it.
        HomeTagListBean bean4 = new HomeTagListBean();
        bean4.setName("全部");
        bean4.setId(-1);
        HomeTagListBean bean5 = new HomeTagListBean();
        bean5.setName("上架");
        bean5.setId(0);
        HomeTagListBean bean6 = new HomeTagListBean();
        bean6.setName("下架");
        bean6.setId(1);
        ztList.add(bean4);
        ztList.add(bean5);
        ztList.add(bean6);

        // The first load uses page 1 and only the default sort. The label requests below have not
        // returned yet.
        loadData(pageIndex);

        rvTab.setLayoutManager(new GridLayoutManager(mContext, 3));
        mTabAdapter = new BottomTagListAdapter();
        rvTab.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) { //防止重复点击
                    return;
                }
                // Picking a first-level label stores its id and reloads the second level for it.
                // Picking any first-level label also clears the second-level id, so no labelId2
                // from an older parent is sent.
                if (view.getId() == R.id.tv_name) {
                    // Picking a first-level label does not reload the list; confirm applies it.
                    // The label's id goes straight into getSecond, including -1 for the prepended
                    // "全部" entry.
                    mTabAdapter.setPosition(position);
                    labelId1 = mTabAdapter.getData().get(position).getId();
                    labelId2 = -1;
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
                if (AntiShake.check(view.getId())) { //防止重复点击
                    return;
                }
                // A second-level pick only stores labelId2, to be sent on the next loadData.
                if (view.getId() == R.id.tv_name) {
                    mTabTwoAdapter.setPosition(position);
                    labelId2 = mTabTwoAdapter.getData().get(position).getId();
                }
            }
        });

        // Fills the first-level grid; its success handler then loads the second level.
        getLabel();

        // Returning true consumes any touch that no child of the panel handles, so taps on empty
        // panel areas do not reach the list behind it.
        llShow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Posts for first-level labels, tagged with the activity. On success it prepends "全部" with id
     * -1 and sets it as labelId1, which overwrites any label already picked. It then asks
     * getSecond for that id's children.
     */
    private void getLabel() {
        OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://api.shop.example/api/fuzhuang/goods/adminGoodsLabel")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        List<HomeTagListBean> list = new ArrayList<>();
                        HomeTagListBean bean = new HomeTagListBean();
                        bean.setName("全部");
                        bean.setId(-1);
                        list.add(bean);
                        list.addAll(response.body().getData());
                        mTabAdapter.setNewData(list);
                        labelId1 = list.get(0).getId();
                        getSecond(list.get(0).getId());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        // The exception message from the failed request goes to
                        // ApiOnSuccessMsg.onError; the grids keep their current data.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());

                    }
                });
    }

    /**
     * Posts the parent label id and replaces the whole second-level grid with the response. It
     * does not reset the grid's selected position or labelId2; callers clear labelId2 themselves.
     */
    private void getSecond(int id) {
        OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://api.shop.example/api/fuzhuang/goods/adminGoodsTwoLabel")
                .tag(this)
                .params("id", id)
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
     * 联网请求
     */
    private void loadData(int pageIndex) {
        // The parameter hides the pageIndex field. The callbacks below read the parameter, so they
        // act on the page this request asked for, even if the field has changed since.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("pageNumber", pageIndex);
        // Must match the 20 in the success check. A full page keeps load-more open, and a shorter
        // page ends it.
        params.put("pageSize", 20);
        if (storehouseId != -1) {
            params.put("storehouseId", storehouseId);
        }
        if (labelId1 != -1) {
            params.put("labelId", labelId1);
        }
        if (labelId2 != -1) {
            params.put("labelId2", labelId2);
        }
        if (isClass != -1) {
            params.put("isClass", isClass);
        }
        if (isNull != -1) {
            params.put("isNull", isNull);
        }

        if (state != -1) {
            params.put("state", state);
        }
        if (!TextUtils.isEmpty(etStock1.getText().toString().trim())) {
            params.put("stock1", etStock1.getText().toString());
        }
        if (!TextUtils.isEmpty(etStock2.getText().toString().trim())) {
            params.put("stock2", etStock2.getText().toString());
        }
        if (!TextUtils.isEmpty(etPrice1.getText().toString().trim())) {
            params.put("price1", etPrice1.getText().toString());
        }
        if (!TextUtils.isEmpty(etPrice2.getText().toString().trim())) {
            params.put("price2", etPrice2.getText().toString());
        }
        // A date range is sent only when both ends are picked. It is formatted as begin text, a
        // space, a hyphen, then end text.
        if (!TextUtils.isEmpty(tvBegin.getText().toString().trim())
                && !TextUtils.isEmpty(tvEnd.getText().toString().trim())
        ) {
            params.put("theTime", tvBegin.getText().toString() + " -" + tvEnd.getText().toString());
        }
        // Always sent; with no name entered it is an empty string. The sort code below is always
        // sent as well, 0 meaning no sort tab used.
        params.put("name", etName.getText().toString().trim());

        params.put("filter", filter);
        // Read from shared preferences on every call. Logging the params writes this value to the
        // log too.
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));

        MyLogUtils.Log_e(params.toString());

        OkGo.<LjbResponse<BAllGoodsListBean>>get("https://api.shop.example/api/fuzhuang/goods/getGoodsAll")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<BAllGoodsListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<BAllGoodsListBean>> response) {
                        dissMissProgressDialog();
                        MyLogUtils.Log_e(response.body().getData().getList().size() + "");
                        // Page 1 replaces the adapter's data and any later page is appended. A
                        // reset to page 1 therefore drops the earlier pages.
                        if (pageIndex == 1) {
                            goodsAdapter.setNewData(response.body().getData().getList());
                        } else {
                            goodsAdapter.addData(response.body().getData().getList());
                        }
                        // The size test alone covers the empty case. For example, 20 items call
                        // loadMoreComplete and allow page n+1, while 7 items call
                        // loadMoreEnd(true) and stop load-more.
                        if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
                            goodsAdapter.loadMoreEnd(true);
                        } else {
                            goodsAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<BAllGoodsListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // A failed page 1 only shows the error. For a later page, the field is
                        // rolled back only if it still equals the failed page, so a reset to 1
                        // made meanwhile is kept. Example: page 3 fails with the field at 3, the
                        // field becomes 2, and the next scroll asks for 3 again.
                        if (pageIndex > 1) {
                            if (BallGoodsListActivity.this.pageIndex == pageIndex) {
                                BallGoodsListActivity.this.pageIndex = pageIndex - 1;
                            }
                            goodsAdapter.loadMoreFail();
                        }
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (AntiShake.check(view.getId())) { //防止重复点击
            return;
        }
        if (view.getId() == R.id.rl) {
            Bundle bundle = new Bundle();
            // The numeric id is passed as a string under the "_id" key.
            bundle.putString("_id", "" + goodsAdapter.getData().get(position).getId());
            startActivity(BGoodDetailsActivity.class, bundle);

        } else if (view.getId() == R.id.tv_delete) {
            BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, "删除后商品不可恢复？");
            dialog.show();
            // The goods id is read from the adapter only on confirm, using the position captured
            // at click time. Cancelling runs onFail, which does nothing.
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    showProgressDialog();
                    HttpParams params = new HttpParams();
                    params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                    params.put("goodsId", goodsAdapter.getData().get(position).getId());
                    // Inside this anonymous listener, `this` is the listener object, so the
                    // request's tag is the listener rather than the activity.
                    OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/fuzhuang/goods/deleteGoodsAll")
                            .tag(this)
                            .params(params)
                            .execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    dissMissProgressDialog();
                                    ToastUtils.showShort("操作成功");
                                    // Any successful response, whatever its code, toasts success
                                    // and reloads page 1 with the current filters.
                                    pageIndex = 1;
                                    loadData(pageIndex);
                                }

                                @Override
                                public void onError(Response<LjbResponse<Object>> response) {
                                    super.onError(response);
                                    dissMissProgressDialog();
                                    ApiOnSuccessMsg.onError(response.getException().getMessage());
                                }
                            });
                }

                @Override
                public void onFail() {
                }
            });

        } else if (view.getId() == R.id.tv_up) {
            String t = "是否下架该商品？";
            // The prompt follows the item's state: 0 asks whether to take it off the shelf, and
            // any other value asks whether to put it on.
            if (goodsAdapter.getData().get(position).getState() == 0) {
            } else {
                t = "是否上架该商品？";
            }
            BaseTitleDialog dialog = new BaseTitleDialog(this, R.style.SubmitDialog, t);
            dialog.show();
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    // Sends the opposite state: 0 becomes 1, and anything else becomes 0.
                    int state = goodsAdapter.getData().get(position).getState() == 0 ? 1 : 0;
                    showProgressDialog();
                    HttpParams params = new HttpParams();
                    params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                    params.put("goodsId", goodsAdapter.getData().get(position).getId());
                    params.put("state", state);
                    OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/fuzhuang/goods/updateGoodsAll")
                            .tag(this)
                            .params(params)
                            .execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    dissMissProgressDialog();
                                    // A body code of 0 is handled as a refusal: the server message
                                    // is toasted and nothing reloads. Any other code toasts
                                    // success and reloads page 1.
                                    if (response.body().getCode() == 0) {
                                        ToastUtils.showShort(response.body().getMsg());
                                    } else {
                                        ToastUtils.showShort("操作成功");
                                        pageIndex = 1;
                                        loadData(pageIndex);
                                    }
                                }

                                @Override
                                public void onError(Response<LjbResponse<Object>> response) {
                                    super.onError(response);
                                    dissMissProgressDialog();
                                    ApiOnSuccessMsg.onError(response.getException().getMessage());
                                }
                            });
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment happens before the request. loadData's error path moves it back if this
        // page fails.
        pageIndex++;
        loadData(pageIndex);
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {
        // REFRESH_LIST reloads page 1 and keeps every current filter. Other event codes are
        // ignored.
        switch (messageEvent.getEventCode()) {
            case ConfigCode.REFRESH_LIST: // 商品信息变更
                pageIndex = 1;
                loadData(pageIndex);
                break;
        }
    }


    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; loadData's progress dialog shows the wait instead.
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(pageIndex);
    }

    private void initDatePicker() {
        // Picker bounds come from two fixed date strings parsed by DateFormatUtils.str2Long.
        long beginTimestamp = DateFormatUtils.str2Long("2022-1-1", false);
        long endTimestamp = DateFormatUtils.str2Long("2999-12-30", false);

        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Only fills the text view, with no reload. loadData sends the range once both
                // ends hold text. A timeIndex other than 1 or 2 writes nothing.
                if (timeIndex == 1) {
                    tvBegin.setText(DateFormatUtils.long2Str(timestamp, false));
                } else if (timeIndex == 2) {
                    tvEnd.setText(DateFormatUtils.long2Str(timestamp, false));
                }
            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }
}
