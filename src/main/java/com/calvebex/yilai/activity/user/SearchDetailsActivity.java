/*
 * Shows the results of a goods keyword search in a two-column grid and pages them in from the
 * server. initView reads the intent extras, sets the title, wires the adapter and loads page 1.
 * The adapter's load-more callback advances pageIndex and calls getList, which replaces the list
 * for page 1, appends for later pages and steps pageIndex back when a later page fails. pageIndex
 * and etMsg are shared by initView, the load-more callback and the network callbacks. Child clicks
 * on a row open either the goods detail screen or a media viewer, and a scroll listener shows or
 * hides a back-to-top button.
 */
package com.calvebex.yilai.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.MainGoods3Adapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.HomeGoodsListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索详情页面
 */
public class SearchDetailsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tab_rv)
    RecyclerView rvTab;

    @BindView(R.id.iv_top)
    ImageView ivTop;

    /**
     * Holds rows of type HomeGoodsListBean.ListBean; onItemClick casts the adapter's data to that
     * type by position.
     */
    private MainGoods3Adapter resultsAdapter;
    /**
     * Last page requested, starting at 1. onLoadMoreRequested advances it, and getList's error
     * callback steps it back so a failed page is asked for again.
     */
    private int pageIndex = 1;
    private LinearLayout noDataView;
    private String labelId2 = "";
    /**
     * Search keyword from the intent. It may be null or empty, and then getList sends no keyword
     * parameter.
     */
    private String etMsg = "";
    private String title = "";

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("搜索详情页面");
        return R.layout.activity_search_details;
    }

    @Override
    protected void initView() {
        // Any of these extras may be absent, so the fields can be null from here on.
        labelId2 = getIntent().getStringExtra("_labelId2");
        etMsg = getIntent().getStringExtra("_etMsg");
        title = getIntent().getStringExtra("_title");
        // A missing or empty title falls back to the 全部 label.
        if (TextUtils.isEmpty(title)) {
            txtDefaultTitle.setText("全部");
        } else {
            txtDefaultTitle.setText(title);
        }

        rvTab.setLayoutManager(new GridLayoutManager(mContext, 2));
        resultsAdapter = new MainGoods3Adapter();
        noDataView = getEmptyView(rvTab);
        // Set as the child-click listener, so onItemClick runs for clicks on a row's child views
        // and picks its action by the clicked view's id.
        resultsAdapter.setOnItemChildClickListener(this::onItemClick);
        rvTab.setAdapter(resultsAdapter);
        // The empty view is shown while the adapter holds no rows, for example after page 1 comes
        // back empty.
        resultsAdapter.setEmptyView(noDataView);
        // Triggers onLoadMoreRequested as the grid nears its last row.
        resultsAdapter.setOnLoadMoreListener(this, rvTab);

        // Starting at page 1 makes the first reply replace the list rather than append to it.
        pageIndex = 1;
        getList(pageIndex, etMsg);

        rvTab.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //根据滑动距离显示或隐藏回到顶部按钮
                int alpha = (int) (recyclerView.computeVerticalScrollOffset() / (float) 600 * 255);

                // Between 50 and 100 the visibility is left unchanged, so the button does not
                // flicker at a single cutoff. It appears past about 235 px (100*600/255) and hides
                // below about 118 px (50*600/255).
                if (alpha > 100) {
                    ivTop.setVisibility(View.VISIBLE);
                } else if (alpha < 50) {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.img_default_return, R.id.iv_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.iv_top:
                // Jumps to the first row without animation. The scroll listener then hides the
                // button as the offset drops to 0.
                rvTab.scrollToPosition(0);
                break;
        }
    }

    /**
     * Requests one page of results. Page 1 replaces the adapter's data and any other page appends
     * to it, so callers must pass a page number in step with what is already shown.
     */
    private void getList(int page, String etMsg) {
        // Each request shows the progress dialog, and both callbacks dismiss it.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("pageNumber", page);
        params.put("pageSize", 200);
        params.put("accountId", SharePreUtil.getStringData("USER_ID"));
        // The keyword is sent only when it is non-empty; otherwise no keyword parameter goes with
        // the request.
        if (!TextUtils.isEmpty(etMsg)) {
            params.put("keyword", etMsg);
        }
        OkGo.<LjbResponse<HomeGoodsListBean>>get("https://api.store.example/api/goods/searchGoodsPages").tag(this).params(params).
                execute(new JsonCallback<LjbResponse<HomeGoodsListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<HomeGoodsListBean>> response) {
                        dissMissProgressDialog();
                        // A successful reply hides the no-data text and shows the list.
                        tvNoData.setVisibility(View.GONE);
                        rvTab.setVisibility(View.VISIBLE);
                        if (page == 1) {
                            resultsAdapter.setNewData(response.body().getData().getList());
                        } else {
                            resultsAdapter.addData(response.body().getData().getList());
                        }
                        // A page with fewer than 20 items is taken as the last. loadMoreEnd(true)
                        // stops further load-more calls, while loadMoreComplete lets the next
                        // scroll to the bottom request the following page.
                        if (response.body().getData().getList().isEmpty()
                                || response.body().getData().getList().size() < 20) {
                            resultsAdapter.loadMoreEnd(true);
                        } else {
                            resultsAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeGoodsListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                        // Only later pages roll back. If page 3 fails, pageIndex becomes 2, so the
                        // next load-more increments it to 3 and retries that page. A failed page 1
                        // leaves the list as it was.
                        if (page != 1) {
                            pageIndex = page - 1;
                            resultsAdapter.loadMoreFail();
                        }
                    }
                });
    }

    //List去重
    public static List ListMethod(List<String> list) {
        // Keeps the first occurrence of each string in input order, so [a, b, a] gives [a, b].
        // contains scans the output list each time, so the cost grows with the square of the input
        // size.
        List list3 = new ArrayList<>(list.size());
        list.forEach(item -> {
            if (!list3.contains(item)) {
                list3.add(item);
            }
        });
        return list3;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the row container opens the goods detail screen, with the item id passed as a
        // string under _id.
        if (view.getId() == R.id.rl) {
            Bundle bundle = new Bundle();
            bundle.putString("_id", "" + ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId());
            startActivity(GoodDetailsActivity.class, bundle);
        } else if (view.getId() == R.id.iv_thumb) {
            // Collects the item's nine image paths in order, skipping empty ones and prefixing
            // each with the media host. An item with only images 1 and 3 set yields a two-entry
            // list.
            List<String> strings = new ArrayList<>();
            if (!TextUtils.isEmpty(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage1())) {
                strings.add("https://media.store.example" + ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage1());
            }
            if (!TextUtils.isEmpty(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage2())) {
                strings.add("https://media.store.example" + ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage2());
            }
            if (!TextUtils.isEmpty(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage3())) {
                strings.add("https://media.store.example" + ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage3());
            }
            if (!TextUtils.isEmpty(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage4())) {
                strings.add("https://media.store.example" + ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage4());
            }
            if (!TextUtils.isEmpty(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage5())) {
                strings.add("https://media.store.example" + ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage5());
            }
            if (!TextUtils.isEmpty(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage6())) {
                strings.add("https://media.store.example" + ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage6());
            }
            if (!TextUtils.isEmpty(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage7())) {
                strings.add("https://media.store.example" + ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage7());
            }
            if (!TextUtils.isEmpty(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage8())) {
                strings.add("https://media.store.example" + ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage8());
            }
            if (!TextUtils.isEmpty(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage9())) {
                strings.add("https://media.store.example" + ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getImage9());
            }
            Bundle bundle = new Bundle();
            // The list is an ArrayList, which implements Serializable, so this cast holds.
            bundle.putSerializable("_banner_img", (Serializable) strings);
            // The viewer opens at the first image.
            bundle.putInt("curIndex", 0);
            bundle.putInt("type", 1);
            // A video URL is passed only when the item has one.
            if (!TextUtils.isEmpty(((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getVideo())) {
                bundle.putString("_video_url", "https://media.store.example" + ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getVideo());
            }
            startActivity(VideoPlayActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before requesting it; getList's error path undoes this if the page
        // fails.
        pageIndex++;
        getList(pageIndex, etMsg);
    }
}
