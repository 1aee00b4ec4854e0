/*
 * Shows the current user's notices as a paged list with pull-to-refresh and load-more, fetching 20
 * per page with the stored sessionId. The field pageIndex holds the last requested page. initView
 * and onRefresh reset it to 1, onLoadMoreRequested advances it, and loadData steps it back when a
 * later page fails. Tapping a row marks an unread notice as read on the server and opens a details
 * screen chosen from the notice's type and idsType.
 */
package com.calvebex.yilai.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.NoticeDetailsActivity;
import com.calvebex.yilai.activity.user.OrderDetailsActivity;
import com.calvebex.yilai.activity.user.RefundOrderDetailsActivity;
import com.calvebex.yilai.adapter.NoticeListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.NoticeListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

public class UserNoticeListFragment extends EventFragment implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private int pageIndex = 1;
    private LinearLayout noDataView;

    private NoticeListAdapter noticeAdapter;

    public static UserNoticeListFragment getInstance() {
        return new UserNoticeListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("消息列表页面2");
        swipeLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        noticeAdapter = new NoticeListAdapter();
        noticeAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(noticeAdapter);
        // The empty view appears whenever the adapter holds no data, for example after page 1
        // returns no notices.
        noDataView = getEmptyView(mRecyclerView);
        noticeAdapter.setEmptyView(noDataView);
        noticeAdapter.setOnLoadMoreListener(this, mRecyclerView);
        noticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.ll){
                    // The read request goes out only for unread rows (isRead 0). The local flag
                    // flips to 1, and only that row is redrawn, after the server replies with
                    // success, so a failed call leaves the row unread.
                    if(noticeAdapter.getData().get(position).getIsRead()==0){
                        OkGo.<LjbResponse<Object>>get("https://api.example/api/notice/read").tag(this)
                                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                                .params("noticeId", noticeAdapter.getData().get(position).getId() + "")
                                .execute(new JsonCallback<LjbResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                MyLogUtils.Log_e("订阅成功1>" + new Gson().toJson(response.body()));
                                 noticeAdapter.getData().get(position).setIsRead(1);
                                 noticeAdapter.notifyItemChanged(position);
                            }

                            @Override
                            public void onError(Response<LjbResponse<Object>> response) {
                                super.onError(response);
                            }
                        });
                    }
                    // Navigation does not wait for the read call. Type 1 with idsType 23 opens
                    // refund details. Otherwise, type 1 or idsType 4 opens order details, and both
                    // pass ids as orderId. Anything else opens notice details with the notice id.
                    // For example, type 2 with idsType 4 goes to order details.
                    if (noticeAdapter.getData().get(position).getType()==1&&noticeAdapter.getData().get(position).getIdsType()==23){
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId",  noticeAdapter.getData().get(position).getIds()+"");
                        UserNoticeListFragment.this.startActivity(RefundOrderDetailsActivity.class, bundle);

                    }else if (noticeAdapter.getData().get(position).getType()==1||noticeAdapter.getData().get(position).getIdsType()==4){
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId",  noticeAdapter.getData().get(position).getIds()+"");
                        UserNoticeListFragment.this.startActivity(OrderDetailsActivity.class, bundle);
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("_id",noticeAdapter.getData().get(position).getId()+"");
                        UserNoticeListFragment.this.startActivity(NoticeDetailsActivity.class, bundle);
                    }

                }
            }
        });
        // The first page loads as soon as the views are set up.
        pageIndex = 1;
        loadData(1);
    }

    /**
     * The parameter shadows the field, so the callbacks see the page this request asked for even
     * if the field changes while the request is in flight.
     */
    private void loadData(final int pageIndex) {
        showProgressDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));
        httpParams.put("pageNumber", pageIndex);
        httpParams.put("pageSize", 20);
        httpParams.put("type", 1);
        httpParams.put("look","1");
        OkGo.<LjbResponse<NoticeListBean>>get("https://api.example/api/notice/generalPage").tag(this).params(httpParams)
                .execute(new JsonCallback<LjbResponse<NoticeListBean>>(){
            @Override
            public void onSuccess(Response<LjbResponse<NoticeListBean>> response) {
                dismissProgressDialog();
                MyLogUtils.Log_e(new Gson().toJson(response.body().getData().getList()));
                // Page 1 replaces the whole list, which is how a refresh clears old rows; later
                // pages append.
                if (pageIndex == 1) {
                    noticeAdapter.setNewData(response.body().getData().getList());
                } else {
                    noticeAdapter.addData(response.body().getData().getList());
                }
                // A short page ends paging. A full page of 20 calls loadMoreComplete so another
                // page can be requested, while 7 or 0 items call loadMoreEnd(true) and stop
                // load-more.
                if(response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20){
                    noticeAdapter.loadMoreEnd(true);
                }else{
                    noticeAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Response<LjbResponse<NoticeListBean>> response) {
                super.onError(response);
                dismissProgressDialog();
                // A failed page 1 only shows the error message. For later pages the footer shows
                // the failure and the field steps back, so the next load-more asks for the same
                // page again: for example, the field at 3 fails and goes back to 2, and the next
                // request is page 3. The equality check skips this step-back if a refresh reset
                // the field in the meantime.
                if (pageIndex > 1) {
                    noticeAdapter.loadMoreFail();
                    if (UserNoticeListFragment.this.pageIndex == pageIndex) {
                        UserNoticeListFragment.this.pageIndex--;
                    }
                }
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once, and loadData's progress dialog shows the loading
        // instead.
        if (null != swipeLayout) {
            swipeLayout.setRefreshing(false);
        }
        pageIndex = 1;
        loadData(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // The pre-increment moves the field before the request, for example from 1 to 2, and then
        // page 2 is fetched.
        loadData(++pageIndex);
    }

    @Override
    public void initEvent(MessageEvent messageEvent) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
