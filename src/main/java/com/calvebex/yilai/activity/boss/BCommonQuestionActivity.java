/*
 * Lists help-centre questions and answers in a RecyclerView, with pull-to-refresh and load-more
 * hooks. initView sets up the adapter and listeners and requests the first page. getData fetches
 * the FAQ list of type 1, then either replaces the adapter's data for page 1 or appends to it, and
 * ends load-more. The pageIndex field counts the pages asked for by load-more and is reset to 1 on
 * refresh. Item clicks are received but do nothing.
 */
package com.calvebex.yilai.activity.boss;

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

public class BCommonQuestionActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tab_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private LinearLayout noDataView;
    private AnswersAdapter answersAdapter;
    /**
     * Page counter shared by onLoadMoreRequested and onRefresh. getData uses its own parameter,
     * which shadows this field.
     */
    private int pageIndex = 1;

    @OnClick(R.id.img_default_return)
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Logs the screen name each time the layout id is requested.
        MyLogUtils.Log_e("帮助中心页面");
        return R.layout.activity_b_question;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("帮助中心");
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        answersAdapter = new AnswersAdapter();
        // Load-more calls onLoadMoreRequested when the list scrolls to its end.
        answersAdapter.setOnLoadMoreListener(this, mRecyclerView);
        answersAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        answersAdapter.setOnItemClickListener(this);
        noDataView = getEmptyView(mRecyclerView);
        // Tapping the view returned by getEmptyView reloads the first page.
        noDataView.setOnClickListener(view -> getData(1));
        mRecyclerView.setAdapter(answersAdapter);

        getData(1);
    }

    public void getData(int pageIndex) {
        HttpParams params = new HttpParams();
        // Only the type is sent, so the server receives no page number.
        params.put("type", 1);
        OkGo.<LjbResponse<FaqListBean>>get("https://app.host.example/api/problem/list")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<FaqListBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<FaqListBean>> response) {
                        if (isFinishing()) return;
                        // Here pageIndex is the method's parameter captured by the callback, not
                        // the field. A response for page 1 replaces the list, and any other page
                        // appends to it.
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
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Item单击
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment moves the field to the next page before the request, so the first
        // load-more asks for page 2.
        getData(++pageIndex);
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once instead of waiting for the response. The null check guards
        // against a call after the views were unbound.
        if (swipeLayout != null)
            swipeLayout.setRefreshing(false);
        // Resetting to 1 makes the reply replace the list instead of appending to it.
        pageIndex = 1;
        getData(pageIndex);
    }
}
