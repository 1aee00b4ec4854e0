/*
 * Shows the help-center list of frequently asked questions, fetched with type 3 from the
 * problem-list endpoint, plus shortcut rows that open feedback, freight and a single-content page.
 * initView wires the RecyclerView, adapter, swipe refresh and load-more, then requests the first
 * page. getData replaces the adapter's items on page 1 and appends them on any other page. The
 * pageIndex field is shared by onLoadMoreRequested, which advances it, and onRefresh, which resets
 * it to 1, while the generated binding class routes the four bound clicks to onViewClicked.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.AnswersAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.FaqListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;

//常见问题
public class SCommonQuestionActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener
        , BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tab_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    private AnswersAdapter answersAdapter;
    private int pageIndex = 1;
    private LinearLayout noDataView;


    /**
     * Bound to these four view IDs by the generated binding; an ID that matches no case falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.img_default_return,R.id.ll_feel_back,R.id.ll_freight, R.id.ll_zycz})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {   //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_feel_back://意见反馈
                startActivity(FeelBackActivity.class, null);
                break;
            case R.id.ll_zycz://智印操作
                SingleContentActivity.toSingleContentActivity(mContext, "zhiyincaozuo");
                break;
            case R.id.ll_freight://邮费说明
                startActivity(FreightActivity.class, null);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("供应商帮助中心页面");
        return R.layout.activity_user_room_card;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("帮助中心");
        llTop.setVisibility(View.GONE);

        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        answersAdapter = new AnswersAdapter();
        // Load-more needs the RecyclerView so the adapter can watch its scrolling; when the end is
        // reached it calls onLoadMoreRequested.
        answersAdapter.setOnLoadMoreListener(this, mRecyclerView);
        answersAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        answersAdapter.setOnItemClickListener(this);

        noDataView = getEmptyView(mRecyclerView);
        // Tapping the empty view retries from page 1, which replaces whatever the adapter holds.
        noDataView.setOnClickListener(view -> {
            getData(1);
        });

        mRecyclerView.setAdapter(answersAdapter);

        getData(1);
    }


    /**
     * The parameter shadows the pageIndex field and only chooses replace versus append; the
     * request itself sends just type 3, so every page number gets the same list.
     */
    public void getData(int pageIndex) {
        HttpParams params = new HttpParams();
        params.put("type", 3);
        OkGo.<LjbResponse<FaqListBean>>get("https://app-server.example/api/problem/list").tag(this).params(params)
                .execute(new JsonCallback<LjbResponse<FaqListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<FaqListBean>> response) {
                        // Drops the result if the activity is closing, so the adapter is not
                        // touched after the screen leaves.
                        if (isFinishing()) return;
                        if (pageIndex == 1) {

                            answersAdapter.replaceData(response.body().getData().getList());
                        } else {
                            answersAdapter.addData(response.body().getData().getList());
                        }
                        // The request is unpaged, so each response already holds the whole list
                        // and paging ends after it. Passing true hides the end-of-list footer.
                        answersAdapter.loadMoreEnd(true);
                    }

                    @Override
                    public void onError(Response<LjbResponse<FaqListBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // Shows the exception message; the list keeps its earlier items because
                        // nothing is replaced on failure.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());

                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment passes the new value, so the first load-more turns pageIndex 1 into 2
        // before getData runs, and the result is appended.
        getData(++pageIndex);
    }

    @Override
    public void onRefresh() {
        if (swipeLayout != null) {
            // The spinner is stopped at once rather than when the response arrives, so it never
            // waits on the network.
            swipeLayout.setRefreshing(false);
        }
        // Reset so the next load-more counts from 2 again.
        pageIndex = 1;
        getData(1);
    }

}
