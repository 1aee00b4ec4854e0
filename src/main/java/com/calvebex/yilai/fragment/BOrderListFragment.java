/*
 * Lists orders for one status in pages of 20, with pull-to-refresh and load-more, and lets each
 * row start follow-up actions. initView builds a BOrderPresenter with this fragment as its view,
 * so getData only sends the request and the presenter answers later through getOrderList,
 * onErrorData or the action callbacks. The fields pageIndex and loadingMore carry the paging state
 * between those calls: page 1 replaces the list, later pages append, and a failed load-more steps
 * the page back. Row buttons either open another screen or send a request directly, and successful
 * changes reload page 1; event-bus messages can also force a reload or report a payment result.
 */
package com.calvebex.yilai.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.calvebex.yilai.activity.boss.BOrderDetailsActivity;
import com.calvebex.yilai.activity.boss.RefundOrderAllDetailsActivity;
import com.calvebex.yilai.activity.boss.RefundOrderSingleDetailsActivity;
import com.calvebex.yilai.activity.boss.SaveRemarkActivity;
import com.calvebex.yilai.activity.user.DeliverGoodActivity;
import com.calvebex.yilai.activity.user.LogisticActivity;
import com.calvebex.yilai.adapter.BOrderListAdapter;
import com.calvebex.yilai.alipay.AilPay;
import com.calvebex.yilai.alipay.PayResult;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.BOrderInfoBean;
import com.calvebex.yilai.data.BOrderListBean;
import com.calvebex.yilai.data.ExpressBean;
import com.calvebex.yilai.data.PayBean;
import com.calvebex.yilai.dialog.BaseEditBottomDialog;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomChooseDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.presenter.BOrderPresenter;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.IntentUtils;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.view.BOrderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.calvebex.yilai.api.ConfigCode;

public class BOrderListFragment extends EventFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener,BOrderView.View ,SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Sent to the server as "state". The value "0" also makes getOrderList drop rows whose state
     * is 7, 8 or 9.
     */
    private String status = "1";
    private BOrderPresenter presenter;
    private BOrderListAdapter orderListAdapter;
    private String payType;
    /**
     * Page most recently requested; while it is 1 the next result replaces the adapter data
     * instead of appending to it.
     */
    private int pageIndex = 1;
    /**
     * Set only by onLoadMoreRequested, so onErrorData can tell a failed load-more, which needs the
     * page rolled back, from a failed refresh or action.
     */
    private boolean loadingMore = false;
    /**
     * Empty view shown by the adapter when it holds no rows; tapping it requests page 1 again.
     */
    private LinearLayout noDataView;

    /**
     * The status is stored in a plain field and in arguments. A fragment built any other way
     * keeps the default "1".
     */
    public static BOrderListFragment getInstance(String status){
        BOrderListFragment instance=new BOrderListFragment();
        instance.status=status;
        Bundle args=new Bundle();
        args.putString("status",status);
        instance.setArguments(args);
        return instance;
    }

    @OnClick({})
    public void onClick(View view){
        // Returns before the switch whenever AntiShake.check returns true for this view id.
        if(AntiShake.check(view.getId()))return;
        switch (view.getId()){
            case R.id.ll:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_b_order_item;
    }

    @Override
    protected void initView() {
        // Must be created before initData runs, because initData ends with getData, which calls
        // the presenter.
        presenter = new BOrderPresenter(this);
        // Arguments win over the field because a fragment re-created by the system gets its
        // arguments back but its fields reset, which would leave status at "1".
        if (getArguments() != null) status = getArguments().getString("status", status);
        initData();
        getAllGoodsNum();
    }

    private void initData() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        List<BOrderListBean.ListBean> mData = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter = new BOrderListAdapter(R.layout.item_b_order_list2, mData);
        // Binds the load-more footer to this recycler view; scrolling to the end calls
        // onLoadMoreRequested.
        orderListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        orderListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        orderListAdapter.setOnItemChildClickListener(this);
        noDataView = getEmptyView(mRecyclerView);
        noDataView.setOnClickListener(view -> getData(1));
        mRecyclerView.setAdapter(orderListAdapter);
        getData(1);
    }

    /**
     * 按状态分页获取订单列表
     */
    public void getData(int pageNumber) {
        HttpParams params = new HttpParams();
        params.put("state", status);
        params.put("pageNumber", pageNumber);
        // Page size 20 must match the size check in getOrderList, which treats a shorter page as
        // the last one.
        params.put("pageSize", 20);
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        // The response comes back asynchronously through getOrderList on success or onErrorData on
        // failure.
        presenter.getOrderList(params);
    }

    @Override
    public void onLoadMoreRequested() {
        // Flag is set before the request so the error path knows to undo the page step.
        loadingMore = true;
        // Pre-increment: with pageIndex 1 this requests page 2 and stores 2 at once, before any
        // answer arrives.
        getData(++pageIndex);
    }

    @Override
    public void initEvent(MessageEvent event) {
        if(event.getEventCode() == ConfigCode.WX_PAY){
            dismissProgressDialog();
            // Event data must be a non-null Integer here, or the unboxing cast throws.
            int code = (int) event.getData();
            if(code == 0){
                // Code 0 opens the order list screen with argument 2; any other code shows a
                // failure toast.
                IntentUtils.startOrderListActivity(mContext, 2);
            }else {
                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }else if(event.getEventCode() == ConfigCode.REFRESH_LIST){
            // Resetting to 1 makes the reply replace the whole list rather than append to it.
            pageIndex = 1;
            getData(pageIndex);
        }
    }

    @Override
    public void onErrorData(String msg) {
        dismissProgressDialog();
        // The view field can be null if the reply arrives after unbind has cleared the bindings.
        if(swipeLayout != null)
            swipeLayout.setRefreshing(false);
        if(loadingMore){
            loadingMore = false;
            // Example: a failed request for page 3 moves pageIndex back to 2, so the next
            // load-more asks for page 3 again; page 1 is never stepped below.
            if(pageIndex > 1) pageIndex--;
            orderListAdapter.loadMoreFail();
        }
        ApiOnSuccessMsg.onError(msg);
    }

    /**
     * 获取订单列表
     */
    @Override
    public void getOrderList(List<BOrderListBean.ListBean> list) {
        loadingMore = false;
        List<BOrderListBean.ListBean> mData=new ArrayList<BOrderListBean.ListBean>();
        for (int i=0;i<list.size();i++){
            // For status "0" rows in states 7, 8 and 9 are left out of what is shown; other
            // statuses keep every row.
            if (status.equals("0")){
                if (list.get(i).getState()!=7&&list.get(i).getState()!=8&&list.get(i).getState()!=9){
                    mData.add(list.get(i));
                }
            }else {
                mData.add(list.get(i));
            }
        }
        if(swipeLayout != null)
            swipeLayout.setRefreshing(false);
        // Set here, not in initData, so the empty view only appears once a response has arrived.
        orderListAdapter.setEmptyView(noDataView);
        // Any reply while pageIndex is 1 replaces the list, so refresh, reload after an action and
        // the first load all clear older pages.
        if(pageIndex == 1){
            orderListAdapter.replaceData(mData);
        }else {
            orderListAdapter.addData(mData);
        }
        if(list.isEmpty()){//判断集合中是否有数据
            orderListAdapter.loadMoreEnd(false);
        }else{
            // The count is taken before filtering. Example: 20 rows with 2 in state 8 still count
            // as 20, so load-more continues.
            if(list.size()<20){
                orderListAdapter.loadMoreEnd(false);
            }else{
                orderListAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * 取消订单回调
     */
    @Override
    public void cancel() {
        // Cancelling changes the order's state, so page 1 is fetched again to show the new list.
        dismissProgressDialog();
        pageIndex = 1;
        getData(pageIndex);
    }

    /**
     * 支付回调
     */
    @Override
    public void payment(PayBean bean) {
        switch (payType){
            case "1":

                break;
            case "2":
                break;
            case "3":
                break;
        }
    }

    /**
     * 提醒发货回调
     */
    @Override
    public void remind() {
        // Only a toast; the list is not reloaded because reminding does not change the shown rows.
        dismissProgressDialog();
        ToastUtils.showShort("已提醒发货");
    }

    /**
     * 确认收货回调
     */
    @Override
    public void confirm() {
        // Reloads from page 1 so the confirmed order moves to its new status list.
        pageIndex = 1;
        getData(pageIndex);
        dismissProgressDialog();
    }

    /**
     * 删除订单回调
     */
    @Override
    public void remove() {
        // Reloads from page 1 so the removed order disappears and paging starts over.
        pageIndex = 1;
        getData(pageIndex);
        dismissProgressDialog();
    }

    @Override
    public void getExpress(ExpressBean bean) {

    }

    @Override
    public void getOrderInfo(BOrderInfoBean bean) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets paging so the reply replaces all loaded pages.
        pageIndex = 1;
        getData(1);
        getAllGoodsNum();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each branch looks the row up by position in the adapter's current data.
        if(view.getId() == R.id.ll){
            Bundle bundle = new Bundle();
            // The id is turned into a string with +"" before going into the bundle.
            bundle.putString("orderId",orderListAdapter.getData().get(position).getId()+"");
            startActivity(BOrderDetailsActivity.class, bundle);
        }else if(view.getId()==R.id.tv_change_money){
            final BOrderListBean.ListBean item = orderListAdapter.getData().get(position);
            new BaseEditBottomDialog(mContext, -1, "请输入修改价格",
                    R.style.bottomDialog, new BaseEditBottomDialog.Callback() {
                @Override
                public void onSelected(String s) {
                    // Both values go through Double.parseDouble, which throws on non-numeric text.
                    // Example: with money "100", entering 120 is rejected with a toast and 80 or
                    // 100 is sent.
                    if (Double.parseDouble(s)>Double.parseDouble(item.getMoney())){
                        ToastUtils.showShort("修改价格不能大于原来价格");
                        return;
                    }
                    // The row is captured when the dialog opens and used when the dialog
                    // returns.
                    doChangeMoney(s,item.getId()+"");
                }
            }).show();
        }else if(view.getId()==R.id.tv_fh){
            //发货
            Bundle bundle = new Bundle();
            // Opens the delivery screen with the order id under the key "_id".
            bundle.putString("_id",orderListAdapter.getData().get(position).getId()+"");
            startActivity(DeliverGoodActivity.class, bundle);
        }else if(view.getId()==R.id.tv_refund){
            //退款
            List<String> list=new ArrayList<>();
            list.add("商品退款");
            list.add("整单退款");
            // Two choices, item refund and whole-order refund, both passing the order id under
            // "_id".
            new BottomChooseDialog(mContext, R.style.bottomDialog, new BottomChooseDialog.Callback() {
                @Override
                public void onSelected(String s) {
                    Bundle bundle = new Bundle();
                    // The row is looked up by position when a choice is made, not when the dialog
                    // opens, so it follows the adapter data at that moment.
                    bundle.putString("_id",orderListAdapter.getData().get(position).getId()+"");
                    // Any choice other than the item refund text opens the whole-order refund
                    // screen.
                    if (s.equals("商品退款")){
                        startActivity(RefundOrderSingleDetailsActivity.class, bundle);//退款单个商品
                    }else {
                        startActivity(RefundOrderAllDetailsActivity.class, bundle);//退款整单
                    }

                }
            },list).show();
        }else if(view.getId()==R.id.tv_ph){
            //配货
            BaseTitleDialog dialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "是否确定配货?") ;
            dialog.show();
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    showProgressDialog();
                    HttpParams params = new HttpParams();
                    params.put("id", orderListAdapter.getData().get(position).getId()+"");
                    // Sends type 0 with the order id over GET; a success toast is followed by a
                    // reload of page 1.
                    params.put("type",0);
                    params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                    // Inside the listener, this is the anonymous listener object, so that object
                    // is the request tag.
                    OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/fuzhuang/order/saveGoodsOrder")
                            .tag(this)
                            .params(params)
                            .execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    dismissProgressDialog();
                                    ToastUtils.showShort("操作成功");
                                    pageIndex =1;
                                    getData(pageIndex);
                                    getAllGoodsNum();
                                }

                                @Override
                                public void onError(Response<LjbResponse<Object>> response) {
                                    super.onError(response);
                                    dismissProgressDialog();
                                    // Shows the message of the exception carried by the failed
                                    // response.
                                    ApiOnSuccessMsg.onError(response.getException().getMessage());
                                }

                            });
                    // The confirm dialog closes as soon as the request is queued; the progress
                    // dialog covers the wait.
                    dialog.dismiss();
                }

                @Override
                public void onFail() {
                    dialog.dismiss();
                }
            });
        }else if(view.getId()==R.id.tv_ddbz){
            //订单备注
            Intent intent=new Intent();
            intent.setClass(mContext, SaveRemarkActivity.class);
            intent.putExtra("_id",orderListAdapter.getData().get(position).getId()+"");
            // Started for a result with request code 100 so the remark screen can report back.
            startActivityForResult(intent,100);
        }else if(view.getId()==R.id.tv_see){
            Bundle bundle = new Bundle();
            bundle.putString("_orderNo",orderListAdapter.getData().get(position).getOrderNo()+"");
            // Because of +"", a null order number or logistic code is passed as the text "null".
            bundle.putString("_logisticCode",orderListAdapter.getData().get(position).getLogisticCode()+"");
            // The integer 1 is passed under "_user" to the logistics screen.
            bundle.putInt("_user",1);
            startActivity(LogisticActivity.class, bundle);
        }
    }

    /**
     * Sends the new price with the session id over POST without a progress dialog; on success page
     * 1 is reloaded and the goods count is requested again.
     */
    private void doChangeMoney(String money, String orderId) {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("money",money);
        params.put("orderId",orderId);
        // Logs the price and order id before the request is sent.
        MyLogUtils.Log_e("money=" + money + ", orderId=" + orderId);
        OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/fuzhuang/order/updateMoney").params(params).execute(new JsonCallback<LjbResponse<Object>>() {
            @Override
            public void onSuccess(Response<LjbResponse<Object>> response) {
                ToastUtils.showShort("操作成功");
                pageIndex =1;
                getData(pageIndex);
                getAllGoodsNum();
            }

            @Override
            public void onError(Response<LjbResponse<Object>> response) {
                super.onError(response);
                // On failure only the error message is shown; the list keeps its current rows.
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }

        });
    }
    private void getAllGoodsNum() {

    }
    /**
     * Handles only messages whose what equals AilPay.SDK_PAY_FLAG; msg.obj must be a Map of
     * strings for PayResult to read.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == AilPay.SDK_PAY_FLAG){
                dismissProgressDialog();
                PayResult payResult = new PayResult((Map<String,String>)msg.obj);
                String resultInfo = payResult.getResult();// 订单详情
                String resultStatus = payResult.getResultStatus();//结果状态码
                // Only the one fixed status string counts as success and opens the order list
                // screen with 2; any other value shows a failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    IntentUtils.startOrderListActivity(mContext, 2);
                } else {
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    dismissProgressDialog();
                }
            }
        }
    };
}
