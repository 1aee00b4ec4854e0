/*
 * Shows the score history as a paged list of ten entries per page. initView sets up the adapter
 * with load-more and an empty view, then loads page 1. Reaching the end of the list calls
 * onLoadMoreRequested, which advances pageIndex and loads the next page. Page 1 replaces the list
 * and later pages append to it. A page with fewer than ten entries ends load-more, and a failed
 * later page rolls pageIndex back so the next load-more asks for the same page again.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.SignListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.SignListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.List;

/**
 * @explain 积分明细
 */
public class SingListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;

    private LinearLayout noDataView;


    private SignListAdapter signListAdapter;
    /**
     * One-based number of the page requested last. It starts at 1 and is changed only by
     * onLoadMoreRequested and the error rollback.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("积分明细页面");
        txtDefaultTitle.setText("积分明细");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        signListAdapter = new SignListAdapter();
        // Registers this activity as the load-more listener for this recycler view.
        signListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        signListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(signListAdapter);
        // The adapter shows this view while it holds no items, for example when page 1 comes back
        // empty.
        noDataView = getEmptyView(mRecyclerView);
        signListAdapter.setEmptyView(noDataView);
        loadData(pageIndex);
    }

    /**
     * The parameter shadows the field, so both callbacks test the page this request asked for, not
     * the field's value when the reply arrives.
     */
    private void loadData(int pageIndex) {
        showProgressDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", pageIndex);
        // The page size of 10 matches the size test in onSuccess, so the two values must change
        // together.
        httpParams.put("num", 10);
        OkGo.<LjbResponse<List<SignListBean>>>get("https://api.service.example/api/user.Score/getLog")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<LjbResponse<List<SignListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<SignListBean>>> response) {
                        if (isFinishing()) return;
                        dissMissProgressDialog();
                        if (pageIndex == 1) {
                            signListAdapter.setNewData(response.body().getData());
                        } else {
                            signListAdapter.addData(response.body().getData());
                        }
                        // For example, a page of 7 entries ends load-more, while a full page of 10
                        // completes it and keeps it open for the next page.
                        if (response.body().getData().isEmpty() || response.body().getData().size() < 10) {
                            signListAdapter.loadMoreEnd(true);
                        } else {
                            signListAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<SignListBean>>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                        dissMissProgressDialog();
                        // For example, if page 3 fails, the field goes back to 2 and loadMoreFail
                        // allows a retry. The next request increments the field to 3 again. A
                        // failure on page 1 leaves the index unchanged.
                        if (pageIndex != 1) {
                            // The qualified this is needed because the parameter with the same
                            // name hides the field.
                            SingListActivity.this.pageIndex--;
                            signListAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Increments before the request, so the field already holds the page being loaded while
        // the reply is pending.
        ++pageIndex;
        loadData(pageIndex);
    }
}
