/*
 * Shows a paged listing from the homePage endpoint, with a filter dialog, a city picker and a
 * horizontal row of items read from stored JSON. initView builds both lists, getIndex fills the
 * city names and the item row from two SharedPreferences entries, and getList then fetches page 1.
 * The filter dialog returns JSON that becomes searchBean, and every later request, load-more
 * included, sends it until it is replaced. The city picker only stores the chosen name and its
 * city code in SharedPreferences. When the network fails, OkGo falls back to a cached copy that
 * does not expire.
 */
package com.calvebex.yilai.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.ItemSingleAdapter;
import com.calvebex.yilai.adapter.MainGoods1Adapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.ChinaindexBean;
import com.calvebex.yilai.data.HomeGoodsListBean;
import com.calvebex.yilai.data.IndexHotWordsBean;
import com.calvebex.yilai.data.SearchBean;
import com.calvebex.yilai.dialog.BottomListDialog;
import com.calvebex.yilai.dialog.FactorBottomDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

/*更多房源*/
public class MoreHouseActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private MainGoods1Adapter indexAdapter;

    private ItemSingleAdapter itemAdapter;

    private LinearLayout noDataView;/*空布局*/
    /**
     * Current page, starting at 1; onLoadMoreRequested pre-increments it, and a failed load-more
     * rolls it back.
     */
    private int pageIndex = 1;//分页

    @BindView(R.id.tab_rv)
    RecyclerView rvTab;
    @BindView(R.id.item_rv)
    RecyclerView rvItem;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    /**
     * City short names in the same order as areaList, used as the city picker's options.
     */
    private List<String> nameList = new ArrayList<>();
    private List<HomeGoodsListBean.ListBean> data = new ArrayList<>();
    /**
     * Set by getIndex; the city picker searches it to turn a chosen name into a city code.
     */
    private List<ChinaindexBean.ListBean> areaList;

    /**
     * Null until the filter dialog returns; while it is null, getList sends only the paging
     * parameters.
     */
    private SearchBean searchBean;

    /**
     * 跳转
     */
    public static void toMoreHouseActivity(Context context, String title) {
        // The title travels as the "_title" extra and initView reads it.
        Intent intent = new Intent();
        intent.setClass(context, MoreHouseActivity.class);
        intent.putExtra("_title", title);
        context.startActivity(intent);
    }

    @OnClick({R.id.img_default_return, R.id.ll_choose, R.id.tv_city})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_choose://筛选
                FactorBottomDialog dialog = new FactorBottomDialog(mContext, R.style.bottomDialog, new FactorBottomDialog.Callback() {
                    @Override
                    public void onSelected(String json) {
                        MyLogUtils.Log_e("筛选数据：" + json);
                        // The dialog's JSON replaces any earlier filter entirely, and paging
                        // restarts at page 1.
                        searchBean = new Gson().fromJson(json, SearchBean.class);
                        pageIndex = 1;
                        getList(pageIndex, searchBean);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_city://城市
                new BottomListDialog(mContext, R.style.bottomDialog, new BottomListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String result) {
                        // Saves the name under "area", then saves the city_code of the first entry
                        // with that short name under "areaId"; if no name matches, "areaId" keeps
                        // its earlier value. No request is sent here.
                        tvCity.setText(result);
                        SharePreUtil.saveStringData("area", result);
                        for (int i = 0; i < areaList.size(); i++) {
                            if (areaList.get(i).getShort_name().equals(result)) {
                                SharePreUtil.saveStringData("areaId", areaList.get(i).getCity_code());
                                break;
                            }
                        }
                    }
                }, nameList).show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("更多房源");
        return R.layout.activity_more_house;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText(getIntent().getStringExtra("_title"));

        rvTab.setLayoutManager(new LinearLayoutManager(mContext));
        indexAdapter = new MainGoods1Adapter();

        noDataView = getEmptyView(rvTab);

        indexAdapter.setOnItemClickListener(this);

        rvTab.setAdapter(indexAdapter);
        indexAdapter.setEmptyView(noDataView);
        indexAdapter.setOnLoadMoreListener(this, rvTab);
        indexAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
            }
        });

        itemAdapter = new ItemSingleAdapter();
        rvItem.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvItem.setAdapter(itemAdapter);

        // getIndex must run first, because it fills areaList and nameList, which the city picker
        // relies on.
        getIndex();
        getList(pageIndex, searchBean);
    }

    /**
     * @desc:获取城市code
     */
    private void getIndex() {
        // Expects "china_index" to hold JSON whose list has at least one entry, since the first
        // entry's name becomes the shown city.
        ChinaindexBean indexBean = new Gson().fromJson(SharePreUtil.getStringData("china_index"), ChinaindexBean.class);
        areaList = indexBean.getList();
        tvCity.setText(indexBean.getList().get(0).getShort_name());
        for (int i = 0; i < indexBean.getList().size(); i++) {
            nameList.add(indexBean.getList().get(i).getShort_name());
        }
        // "filterOptions_index" supplies the items shown in the horizontal row.
        IndexHotWordsBean hotWordsBean = new Gson().fromJson(SharePreUtil.getStringData("filterOptions_index"), IndexHotWordsBean.class);
        itemAdapter.replaceData(hotWordsBean.getItem());
    }

    /**
     * pageNumber is this request's page; the callbacks compare it with pageIndex to tell whether
     * the request is still current.
     */
    private void getList(int pageNumber, SearchBean searchBean) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("page", pageNumber);
        // 10 per page; onSuccess uses the same 10 to decide whether another page may exist.
        params.put("num", 10);
        // Once a filter has been chosen, every filter field is sent, whatever its value.
        if (searchBean != null) {
            params.put("city_code", searchBean.getCity_code());
            params.put("area_code", searchBean.getArea_code());
            params.put("start_price", searchBean.getStart_price());
            params.put("end_price", searchBean.getEnd_price());
            params.put("type", searchBean.getType());
            params.put("fw_hx", searchBean.getFw_hx());
            params.put("sort", searchBean.getSort());
            params.put("fw_cx", searchBean.getFw_cx());
            params.put("item", searchBean.getItem());
            params.put("nearby", searchBean.getNearby());
            params.put("street_code", searchBean.getStreet_code());
            params.put("line_id", searchBean.getLine_id());
            params.put("steps_id", searchBean.getSteps_id());
            params.put("z_price", searchBean.getZ_price());
            params.put("area_id", searchBean.getArea_id());
            params.put("is_dt", searchBean.getIs_dt());
            params.put("is_th", searchBean.getIs_th());
            params.put("is_free", searchBean.getIs_free());
            params.put("keyword", searchBean.getKeyword());
        }
        // The network is tried first. With REQUEST_FAILED_READ_CACHE and a cacheTime of -1, a
        // failure makes OkGo read a cached copy that never expires, and it arrives through
        // onCacheSuccess.
        OkGo.<LjbResponse<HomeGoodsListBean>>get("https://api.shop.example/api/fuzhuang/order/homePage").tag(this)
                .cacheTime(-1)
                .params(params)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<HomeGoodsListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<HomeGoodsListBean>> response) {
                        // A reply for a closing screen is dropped before any view is touched.
                        if (isFinishing()) return;
                        dissMissProgressDialog();
                        if (pageNumber == 1) {
                            indexAdapter.setNewData(response.body().getData().getList());
                        } else {
                            indexAdapter.addData(response.body().getData().getList());
                        }
                        // With 10 items, loadMoreComplete lets scrolling to the end ask for the
                        // next page; with 4 or 0 items, loadMoreEnd(true) stops paging.
                        if (!response.body().getData().getList().isEmpty() && response.body().getData().getList().size() >= 10) {
                            indexAdapter.loadMoreComplete();
                        } else {
                            indexAdapter.loadMoreEnd(true);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeGoodsListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // Only load-more failures roll back. If page 3 fails while pageIndex is
                        // still 3, it becomes 2 so the next scroll retries page 3.
                        if (pageNumber > 1) {
                            if (pageNumber == pageIndex) {
                                pageIndex = pageNumber - 1;
                            }
                            indexAdapter.loadMoreFail();
                        }
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<HomeGoodsListBean>> response) {
                        // The copy read from the cache after a failed request is shown like a reply.
                        onSuccess(response);
                    }
                });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The pre-increment sends the next page and keeps pageIndex equal to the request's page,
        // which onError relies on.
        getList(++pageIndex, searchBean);
    }
}
