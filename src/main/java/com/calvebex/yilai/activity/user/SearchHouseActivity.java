/*
 * Lists server results one page of ten at a time, with optional filters picked in a bottom dialog.
 * initView loads page 1 with no filter. Choosing filters parses the dialog's JSON into searchBean,
 * resets to page 1 and reloads. Load-more keeps using the stored searchBean together with the area
 * id from the intent. getList replaces the list for page 1 and appends for later pages, steps
 * pageIndex back when a later page fails, and shows a cached reply when a request fails.
 */
package com.calvebex.yilai.activity.user;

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
import com.calvebex.yilai.adapter.MainGoods1Adapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.HomeGoodsListBean;
import com.calvebex.yilai.data.SearchBean;
import com.calvebex.yilai.dialog.FactorBottomDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchHouseActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tab_rv)
    RecyclerView rvTab;

    private List<HomeGoodsListBean.ListBean> data = new ArrayList<>();
    private MainGoods1Adapter resultsAdapter;
    private int pageIndex = 1;
    private LinearLayout noDataView;
    /**
     * The current filter. It stays null until the dialog returns one, and while it is null getList
     * sends only the paging and area parameters.
     */
    private SearchBean searchBean;
    /**
     * Area id from the intent's _id extra, sent with every request.
     */
    private String areaId;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("搜索页面");
        return R.layout.activity_search_house;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("搜索");
        areaId = getIntent().getStringExtra("_id");

        rvTab.setLayoutManager(new LinearLayoutManager(mContext));
        resultsAdapter = new MainGoods1Adapter();
        noDataView = getEmptyView(rvTab);
        resultsAdapter.setOnItemClickListener(this);
        rvTab.setAdapter(resultsAdapter);
        resultsAdapter.setEmptyView(noDataView);
        resultsAdapter.setOnLoadMoreListener(this, rvTab);
        resultsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The first load uses page 1 and a null filter.
        getList(pageIndex, searchBean);
    }

    @OnClick({R.id.img_default_return, R.id.tv_search, R.id.ll_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
            // The search text view closes the screen, the same as the back button.
            case R.id.tv_search:
                finish();
                break;
            case R.id.ll_choose:
                FactorBottomDialog dialog = new FactorBottomDialog(mContext, R.style.bottomDialog, new FactorBottomDialog.Callback() {
                    @Override
                    public void onSelected(String data) {
                        MyLogUtils.Log_e("筛选数据：" + data);
                        // The dialog returns its choices as JSON matching SearchBean. A new
                        // selection replaces the previous filter as a whole.
                        searchBean = new Gson().fromJson(data, SearchBean.class);
                        // Resetting to page 1 makes the filtered results replace the current list.
                        pageIndex = 1;
                        getList(pageIndex, searchBean);
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Sends one request for a page of 10. The page argument decides whether the reply replaces the
     * list or extends it.
     */
    private void getList(int page, SearchBean searchBean) {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("num", 10);
        // Filter fields are sent only once a filter has been chosen.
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
        // The intent's area id is added on every request, after any filter fields.
        params.put("area_id", areaId);
        // REQUEST_FAILED_READ_CACHE tries the network first and reads the stored reply for this
        // request only when that fails. A cache time of -1 keeps the entry without expiry.
        OkGo.<LjbResponse<HomeGoodsListBean>>get("https://api.store.example/api/fuzhuang/order/homePage").tag(this).cacheTime(-1).params(params).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).
                execute(new JsonCallback<LjbResponse<HomeGoodsListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<HomeGoodsListBean>> response) {
                        // Drops replies that arrive while the activity is closing, so the dialog
                        // and adapter are not touched.
                        if (isFinishing()) {
                            return;
                        }
                        dissMissProgressDialog();
                        if (page == 1) {
                            resultsAdapter.setNewData(response.body().getData().getList());
                        } else {
                            resultsAdapter.addData(response.body().getData().getList());
                        }
                        // A page with fewer than 10 items, the requested page size, is taken as
                        // the last and stops load-more. A full page lets the next one be
                        // requested.
                        if (response.body().getData().getList().isEmpty()
                                || response.body().getData().getList().size() < 10) {
                            resultsAdapter.loadMoreEnd(true);
                        } else {
                            resultsAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeGoodsListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // If page 2 fails, pageIndex is set back to 1, so the next load-more asks
                        // for page 2 again. A failed first page changes nothing.
                        if (page > 1) {
                            pageIndex = page - 1;
                            resultsAdapter.loadMoreFail();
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
        // Moves to the next page and keeps the current filter.
        pageIndex++;
        getList(pageIndex, searchBean);
    }
}
