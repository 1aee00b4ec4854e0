/*
 * Shows a help centre: a list of question entries fetched from one GET, plus shortcut rows to
 * feedback, a guide page and freight details. Swipe refresh, load-more and a tap on the empty view
 * all go through getData. A result for page 1 replaces the adapter's data; any other page appends.
 * The pageIndex field is raised by load-more and reset by refresh, while the callback reads
 * getData's parameter of the same name.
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

//帮助中心
public class CommonQuestionActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tab_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Created in initView, which must run before any getData callback can use it.
     */
    private AnswersAdapter answersAdapter;

    /**
     * Page counter starting at 1; onLoadMoreRequested raises it and onRefresh sets it back to 1.
     */
    private int pageIndex = 1;
    private LinearLayout noDataView;

    @OnClick({R.id.img_default_return, R.id.ll_feel_back, R.id.ll_zycz, R.id.ll_freight})
    public void onViewClicked(View view) {
        //判断如果为连击则返回
        if (AntiShake.check(view.getId())) return;

        // Each case maps one clicked id to its destination; ids outside these four do nothing.
        switch (view.getId()) {
            case R.id.img_default_return: //返回
                finish();
                break;
            case R.id.ll_feel_back: //反馈记录
                startActivity(FeelBackActivity.class, null);
                break;
            case R.id.ll_zycz: //指引操作
                // Opens the shared content page, keyed by the string exactly as written.
                SingleContentActivity.toSingleContentActivity(mContext, "zhiyincaozuo");
                break;
            case R.id.ll_freight: //运费说明
                startActivity(FreightActivity.class, null);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("用户端帮助中心页面");
        return R.layout.activity_user_room_card;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("帮助中心");

        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        answersAdapter = new AnswersAdapter();
        // The load-more listener is bound to this RecyclerView so the adapter can detect scrolling
        // to the end.
        answersAdapter.setOnLoadMoreListener(this, mRecyclerView);
        answersAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        answersAdapter.setOnItemClickListener(this);
        // The empty view comes from the base class; tapping it reloads page 1.
        noDataView = getEmptyView(mRecyclerView);
        noDataView.setOnClickListener(view -> getData(1));
        mRecyclerView.setAdapter(answersAdapter);
        // The first load runs as soon as the views are set up.
        getData(1);
    }

    public void getData(int pageIndex) {
        // The params are left empty, so the page number changes only how the result is merged, not
        // what is fetched.
        HttpParams params = new HttpParams();
        OkGo.<LjbResponse<FaqListBean>>get("https://api.shop.example/api/problem/list")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<FaqListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<FaqListBean>> response) {
                        // Responses that arrive after the screen starts closing are dropped.
                        if (isFinishing()) return;
                        // This is getData's parameter, not the field, so a refresh (1) replaces
                        // the list and a load-more call with 2 appends to it.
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
                        // Marks the load-more as failed so the adapter can offer a retry, then
                        // shows the exception message.
                        answersAdapter.loadMoreFail();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment, so the field already holds the page being requested.
        getData(++pageIndex);
    }

    @Override
    public void onRefresh() {
        if (swipeLayout != null) {
            // The spinner is hidden at once instead of when the reply arrives, and the page
            // counter restarts at 1.
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        getData(1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
