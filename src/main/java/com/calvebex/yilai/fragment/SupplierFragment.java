/*
 * Runs the supplier home screen: a header of business figures, a paged list of the business's
 * goods split into three state tabs, and a drop-down menu of supplier screens. Both loadData and
 * getNum first post the session to the account endpoint and go on only when the account is a
 * business, reading the business id from that reply. loadData then pages the goods for the
 * selected tab, and getNum starts three count requests for the header. The fields type, pageIndex
 * and clickPosition are shared by clicks, refresh callbacks and bus events. The last tapped row
 * can be refreshed on its own after an edit.
 */
package com.calvebex.yilai.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.DaiPeiHuoAztivity;
import com.calvebex.yilai.activity.user.MyGoinActivity;
import com.calvebex.yilai.activity.user.SCommonQuestionActivity;
import com.calvebex.yilai.activity.user.SellZhanbiActivity;
import com.calvebex.yilai.activity.user.SupplierAddAddressActivity;
import com.calvebex.yilai.activity.user.SupplierAddGoodsActivity;
import com.calvebex.yilai.activity.user.SupplierGoodsDetailsActivity;
import com.calvebex.yilai.activity.user.SupplierNoticeListActivity;
import com.calvebex.yilai.adapter.SupplierListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.BAllGoodsListBean;
import com.calvebex.yilai.data.BGoodsDetailsBean;
import com.calvebex.yilai.data.HomeUserInfoBean;
import com.calvebex.yilai.data.businessgoodsnumBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.CommonUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

/**
 * Handles taps on children of list rows through onItemChildClick: the row body opens the goods
 * detail, and the delete button asks for confirmation and then deletes.
 */
public class SupplierFragment extends EventFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout refresh;
    /**
     * Wallet entry. It is made visible in initView only when the cached business has money
     * function 1. Tapping it opens MyGoinActivity.
     */
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    /**
     * These three labels each show one state count from getNum. They are also set bold to mark the
     * selected tab, so the count text and the tab styling live on the same views.
     */
    @BindView(R.id.tv_shelves)
    TextView tvShelves;
    @BindView(R.id.tv_takedown)
    TextView tvTakedown;
    @BindView(R.id.tv_notShelves)
    TextView tvNotShelves;
    /**
     * Drop-down menu layer. txt_default_img toggles it, and each menu entry or a tap on the layer
     * itself hides it.
     */
    @BindView(R.id.ll_show)
    RelativeLayout llShow;
    /**
     * Account amount taken from the business object in getNum's first reply.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Count filled by the order goods num request. Its current text is passed to DaiPeiHuoAztivity
     * as "_num", so that screen gets whatever was last loaded.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Money text from the third header request, shown as the server sent it.
     */
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Holds the rows on screen. refreshClickedRow and the delete flow index its data list
     * directly.
     */
    private SupplierListAdapter indexAdapter;
    /**
     * Next goods page to request, starting at 1. Load more increments it. Pull-to-refresh, tab
     * switches, deletes and list events reset it to 1, and rollBackPage lowers it after a failed
     * load.
     */
    private int pageIndex = 1;
    /**
     * Shown by the adapter while its data list is empty.
     */
    private LinearLayout noDataView;
    private List<BAllGoodsListBean.ListBean> data = new ArrayList<>();
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    /**
     * Underline markers for the three tabs. Each tab click leaves exactly one visible.
     */
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.view_3)
    View view3;
    /**
     * Piece count from the third header request, shown with the 件 suffix.
     */
    @BindView(R.id.tv_jianshu)
    TextView tv_jianshu;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    private int labelId1 = -1;
    private int labelId2 = -1;
    private int storehouseId = -1;
    private int isClass = -1;

    private int filter = 0;
    private int isNull = -1;
    private int state = -1;

    private int type = 0;//0上架 1下架 2待上架

    /**
     * Adapter row of the last child click. Event 15 acts on this row, so the list must not change
     * between the click and the event.
     */
    private int clickPosition = 0;

    /**
     * Takes no arguments and sets no Bundle. All state comes from preferences and requests once
     * the view exists.
     */
    public static SupplierFragment newInstance() {
        SupplierFragment fragment = new SupplierFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("供应商页面");
        // Parses the "UserInfo2" JSON cached in preferences. The null checks below cover an absent
        // cache and an account with no business object. In both cases the wallet entry keeps its
        // layout visibility.
        HomeUserInfoBean userInfo2 = new Gson().fromJson(SharePreUtil.getStringData("UserInfo2"), HomeUserInfoBean.class);
        if (userInfo2!=null && userInfo2.getAccountUserBusiness()!=null) {
            if (userInfo2.getAccountUserBusiness().getMoneyFunction() == 1) {
                ll_3.setVisibility(View.VISIBLE);
            }
        }
        txtDefaultTitle.setText("供应商");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        indexAdapter = new SupplierListAdapter();
        indexAdapter.setOnItemChildClickListener(this);
        indexAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(indexAdapter);
        // The empty view is attached before the first load, so a first page with no goods shows it
        // at once.
        noDataView = getEmptyView(mRecyclerView);
        indexAdapter.setEmptyView(noDataView);

        pageIndex = 1;
        // Only the goods list loads here. The header figures come from getNum in onResume and on
        // refresh.
        loadData(1);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the spinner right away instead of waiting for the replies. The counts and
                // page 1 then load in the background.
                refresh.finishRefresh();
                getNum();
                pageIndex = 1;
                loadData(pageIndex);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves on before the request succeeds. If page 3 fails, it moves back
                // so the next pull asks for page 3 again.
                refresh.finishLoadMore();

                pageIndex++;
                loadData(pageIndex);
            }
        });
    }


    /**
     * Two-step chain: the account request confirms the business and gives its id, then the goods
     * page request runs for that id. The pageIndex parameter shadows the field, so the callbacks
     * below test the page that was asked for, not whatever the field holds when the reply comes.
     */
    private void loadData(int pageIndex) {
        // Snapshot of the tab at call time. Example: a load starts on tab 0, the user switches to
        // tab 2 before the reply, and the tab 0 reply then fails the loadType == type test and
        // neither fills the list nor rolls the page back.
        final int loadType = type;
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<HomeUserInfoBean>>post("https://shop.example/api/account/user/getAccountUserInfoV2")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<HomeUserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<HomeUserInfoBean>> response) {
                        MyLogUtils.Log_e("供应商信息>"+new Gson().toJson(response.body().getData()));
                        // Only business accounts get a goods request. For any other account the
                        // list keeps its current rows, and the user info is still cached below.
                        if (response.body().getData().getIsBusiness() == 1) {
                            // Stores the business id in preferences as a string under
                            // accountUserBusinessId.
                            SharePreUtil.saveStringData("accountUserBusinessId",response.body().getData().getAccountUserBusiness().getId()+"");
                            HttpParams params = new HttpParams();
                            params.put("pageNumber", pageIndex);
                            params.put("pageSize", 20);
                            // Uses the tab selected when the load began.
                            params.put("state", loadType);
                            params.put("accountUserBusinessId", response.body().getData().getAccountUserBusiness().getId()+"");
                            params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                            OkGo.<LjbResponse<BAllGoodsListBean>>get("https://shop.example/api/fuzhuang/business/goods/page")
                                    .tag(this)
                                    .params(params)
                                    .execute(new JsonCallback<LjbResponse<BAllGoodsListBean>>() {
                                        @Override
                                        public void onSuccess(Response<LjbResponse<BAllGoodsListBean>> response) {
                                            dismissProgressDialog();
                                            // A reply for a tab that is no longer selected is dropped.
                                            if (loadType != type) {
                                                return;
                                            }
                                            MyLogUtils.Log_e("" + response.body().getData().getList().size());
                                            // Page 1 replaces the rows and later pages append.
                                            // Example: page 1 brings 20 rows, page 2 adds up to 20
                                            // more, so 40 rows show. A new page 1 after that drops
                                            // back to its own 20.
                                            if (pageIndex == 1) {

                                                indexAdapter.replaceData(response.body().getData().getList());
                                                indexAdapter.notifyDataSetChanged();
                                            } else {
                                                indexAdapter.addData(response.body().getData().getList());
                                            }

                                        }

                                        @Override
                                        public void onError(Response<LjbResponse<BAllGoodsListBean>> response) {
                                            super.onError(response);
                                            dismissProgressDialog();
                                            // Only a failure for the tab still selected rolls the
                                            // counter back. A stale tab's failure leaves the new
                                            // tab's paging alone.
                                            if (loadType == type) {
                                                rollBackPage(pageIndex);
                                            }

                                            ApiOnSuccessMsg.onError(response.getException().getMessage());
                                        }
                                    });
                        }

                        // Runs for every successful account reply, business or not, so the cached
                        // user info that initView reads stays current.
                        CommonUtil.saveUserInfo2(response.body().getData());


                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeUserInfoBean>> response) {
                        super.onError(response);
                        // A failure of the first step also undoes the load-more step, because no
                        // goods page was fetched.
                        if (loadType == type) {
                            rollBackPage(pageIndex);
                        }


                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Lowers the counter only for a page above 1 that is still the latest one asked for. Example:
     * pageIndex 3 fails, so rollBackPage(3) sets it to 2 and the next load more asks for 3 again.
     * If a refresh had reset the field to 1 first, 1 != 3 and the reset is kept. A failed page 1
     * never changes it.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && pageIndex == failedPage) {
            pageIndex = failedPage - 1;
        }
    }

    /**
     * 编辑完商品回调后，更新那一行的商品数据
     */
    private void refreshClickedRow(int pageIndex, int clickPosition) {
        // Refreshes the row at clickPosition from the goods detail after an edit, so the list is
        // not reloaded and the scroll is kept. The pageIndex argument is not read. A new goods
        // (from the add screen) may come while the tab is empty: there is no row to refresh then.
        if (indexAdapter == null || clickPosition >= indexAdapter.getData().size()) return;
        // The goods id is read from the row now. The reply writes back to the same index, so the
        // two agree only while the list is unchanged.
        OkGo.<LjbResponse<BGoodsDetailsBean>>get("https://shop.example/api/fuzhuang/goods/detailGoods")
                .tag(this)
                .params("goodsId", indexAdapter.getData().get(clickPosition).getId())
                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                .params("accountId", SharePreUtil.getStringData("USER_ID"))
                .execute(new JsonCallback<LjbResponse<BGoodsDetailsBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<BGoodsDetailsBean>> response) {
                        // The reply may arrive after the screen closed. It is then dropped before
                        // the adapter is touched.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        BGoodsDetailsBean data = response.body().getData();
                        if (data == null) {
                            return;
                        }
                        // Copies the edited fields onto the existing row object. Sell count, cost
                        // and price are turned into strings with "" + because the row stores them
                        // as text.
                        indexAdapter.getData().get(clickPosition).setImage(data.getImage());
                        indexAdapter.getData().get(clickPosition).setName(data.getName());//商品名称
                        indexAdapter.getData().get(clickPosition).setState(data.getState());//商品状态
                        indexAdapter.getData().get(clickPosition).setUnlimited(data.getUnlimited());//是否无限库存
                        indexAdapter.getData().get(clickPosition).setStock(data.getStock());//商品库存
                        indexAdapter.getData().get(clickPosition).setOneName(data.getLabelNameOne());//商品标签1
                        indexAdapter.getData().get(clickPosition).setGoodsNo(data.getGoodsNo());//商品编号
                        indexAdapter.getData().get(clickPosition).setSellCount("" + data.getSellCount());//销量
                        indexAdapter.getData().get(clickPosition).setIsClass(data.getIsClass());//是否为分类导航商品

                        indexAdapter.getData().get(clickPosition).setCost("" + data.getCost());//成本单价
                        indexAdapter.getData().get(clickPosition).setPrice("" + data.getPrice());//售价

                        // Redraws just this row, so the scroll position and the other loaded pages
                        // stay as they were.
                        indexAdapter.notifyItemChanged(clickPosition);

                    }

                    @Override
                    public void onError(Response<LjbResponse<BGoodsDetailsBean>> response) {
                        // On failure the row keeps its old values and no message is shown, unlike
                        // the other requests here.
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SharePreUtil.getStringData("USER_ID"))){
            getNum();
        }

    }

    @Override
    public void initEvent(MessageEvent event) {

        // Reacts to bus events. REFRESH_MAIN reloads the list only, REFRESH_MAIN_2 refreshes one
        // row, and REFRESH_LIST reloads both list and counts.
        switch (event.getEventCode()) {
            case ConfigCode.REFRESH_MAIN:
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("USER_ID"))){
                    // Reloads page 1 of the current tab. The header counts are not refreshed by
                    // this event.
                    pageIndex = 1;
                    loadData(1);
                }
                break;

            case ConfigCode.REFRESH_MAIN_2:
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("USER_ID"))){
                    // Passes the row recorded by the last child click. The list is not reloaded.
                    refreshClickedRow(pageIndex, clickPosition);
                }

                break;
            // 100030 (a goods or an order changed, posted by many screens) reloads the current
            // tab from page 1 and the counts. It is not guarded by USER_ID like 14 and 15.
            case ConfigCode.REFRESH_LIST:
                pageIndex = 1;
                loadData(1);
                getNum();
                break;
            default:
        }

    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.ll_1, R.id.ll_2,
            R.id.tv_add, R.id.tv_msg, R.id.tv_help, R.id.tv_set, R.id.ll_show, R.id.ll_3
            , R.id.txt_default_img})
    public void onViewClicked(View view) {
        // When AntiShake.check reports this view id, the click is ignored. The same check guards
        // list child clicks.
        if (AntiShake.check(view.getId())) {
            return;
        }
        // One Bundle serves every case. Only ll_2 and tv_add put values in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Each tab click sets the marker, the bold label and the bold count, stores type,
            // resets to page 1 and loads. The tabs do not map in order: rl_1 is type 0, rl_2 is
            // type 2 and rl_3 is type 1.
            case R.id.rl_1:
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                tv_1.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                tv_2.setTypeface(null);
                tv_3.setTypeface(null);
                tvShelves.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                tvNotShelves.setTypeface(null);
                tvTakedown.setTypeface(null);
                type = 0;
                pageIndex = 1;
                loadData(1);
                break;
            case R.id.rl_2:
                view2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                tv_2.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                tv_1.setTypeface(null);
                tv_3.setTypeface(null);
                tvNotShelves.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                tvShelves.setTypeface(null);
                tvTakedown.setTypeface(null);
                type = 2;
                pageIndex = 1;
                loadData(1);
                break;
            case R.id.rl_3:
                view3.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view1.setVisibility(View.INVISIBLE);
                tv_3.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                tv_2.setTypeface(null);
                tv_1.setTypeface(null);
                tvTakedown.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                tvShelves.setTypeface(null);
                tvNotShelves.setTypeface(null);
                type = 1;
                pageIndex = 1;
                loadData(1);
                break;
            case R.id.ll_1:
                startActivity(SellZhanbiActivity.class, null);
                break;
            case R.id.ll_2:
                // Forwards the displayed count as text. Before the count request returns, this is
                // the layout's initial text.
                bundle.putString("_num", tvNum.getText().toString());
                startActivity(DaiPeiHuoAztivity.class, bundle);
                break;
            case R.id.ll_3:
                startActivity(MyGoinActivity.class, null);
                break;
            // Each menu entry opens its screen and then closes the menu, so it is hidden when the
            // user returns.
            case R.id.tv_add://添加商品
                bundle.putString("title", "新增商品");
                startActivity(SupplierAddGoodsActivity.class, bundle);
                llShow.setVisibility(View.GONE);
                break;
            case R.id.tv_msg://通知
                startActivity(SupplierNoticeListActivity.class, null);
                llShow.setVisibility(View.GONE);
                break;
            case R.id.tv_help://帮助
                startActivity(SCommonQuestionActivity.class, null);
                llShow.setVisibility(View.GONE);
                break;
            case R.id.tv_set://设置
                startActivity(SupplierAddAddressActivity.class, null);
                llShow.setVisibility(View.GONE);
                break;
            // The title image opens and closes the menu.
            case R.id.txt_default_img:
                if (llShow.getVisibility() == View.VISIBLE) {
                    llShow.setVisibility(View.GONE);
                } else {
                    llShow.setVisibility(View.VISIBLE);
                }
                break;
            // A tap on the menu layer outside the entries closes it.
            case R.id.ll_show:
                llShow.setVisibility(View.GONE);
                break;
            default:
        }
    }

    /**
     * Refreshes the header figures. It fetches the user info first, then sends three independent
     * requests with the business id. Each updates its own views and can finish in any order.
     * Nothing is fetched for a non-business account. A reply that arrives after the fragment is
     * detached, when its views are unbound, is dropped.
     */
    private void getNum() {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        OkGo.<LjbResponse<HomeUserInfoBean>>post("https://shop.example/api/account/user/getAccountUserInfoV2")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<HomeUserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<HomeUserInfoBean>> response) {
                        // Dropped when the hosting activity is gone or finishing, before any view
                        // is written.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // Unlike loadData, the user info is cached here only for a business reply
                        // with data.
                        if (response.body().getData() != null && response.body().getData().getIsBusiness() == 1) {
                            CommonUtil.saveUserInfo2(response.body().getData());
                            // Without a business object there is no id to query, so all header
                            // figures keep their last values.
                            if (response.body().getData().getAccountUserBusiness() == null) return;
                            tvCount.setText("" + response.body().getData().getAccountUserBusiness().getAmount());
                            HttpParams params = new HttpParams();
                            params.put("accountUserBusinessId", response.body().getData().getAccountUserBusiness().getId()+"");
                            params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                            OkGo.<LjbResponse<businessgoodsnumBean>>get("https://shop.example/api/fuzhuang/business/goods/num")
                                    .tag(this)
                                    .params(params)
                                    .execute(new JsonCallback<LjbResponse<businessgoodsnumBean>>() {
                                        @Override
                                        public void onSuccess(Response<LjbResponse<businessgoodsnumBean>> response) {
                                            if (getActivity() == null || getActivity().isFinishing()) {
                                                return;
                                            }
                                            // Fills the three tab counts in one reply. It changes
                                            // text only, so the bold tab state set by clicks is
                                            // kept.
                                            tvShelves.setText("" + response.body().getData().getShelves());
                                            tvNotShelves.setText("" + response.body().getData().getNotShelves());
                                            tvTakedown.setText("" + response.body().getData().getTakedown());
                                        }

                                        @Override
                                        public void onError(Response<LjbResponse<businessgoodsnumBean>> response) {
                                            super.onError(response);
                                            ApiOnSuccessMsg.onError(response.getException().getMessage());
                                        }
                                    });


                            HttpParams params2 = new HttpParams();
                            params2.put("accountUserBusinessId", response.body().getData().getAccountUserBusiness().getId()+"");
                            params2.put("sessionId", SharePreUtil.getStringData("sessionId"));
                            // The state is fixed at 0 and does not follow the selected goods tab.
                            params2.put("state", 0);
                            OkGo.<LjbResponse<businessgoodsnumBean>>get("https://shop.example/api/account/user/business/order/goods/num")
                                    .tag(this)
                                    .params(params2)
                                    .execute(new JsonCallback<LjbResponse<businessgoodsnumBean>>() {
                                        @Override
                                        public void onSuccess(Response<LjbResponse<businessgoodsnumBean>> response) {
                                            if (getActivity() == null || getActivity().isFinishing()) {
                                                return;
                                            }
                                            // This count is what ll_2 later forwards to
                                            // DaiPeiHuoAztivity.
                                            tvNum.setText("" + response.body().getData().getNum());
                                        }

                                        @Override
                                        public void onError(Response<LjbResponse<businessgoodsnumBean>> response) {
                                            super.onError(response);
                                            ApiOnSuccessMsg.onError(response.getException().getMessage());
                                        }
                                    });

                            // This request sends the business id only, with no sessionId
                            // parameter.
                            HttpParams params3 = new HttpParams();
                            params3.put("accountUserBusinessId", response.body().getData().getAccountUserBusiness().getId()+"");
                            OkGo.<LjbResponse<businessgoodsnumBean>>get("https://shop.example/api/account/user/business/goods/order/reatal/get")
                                    .tag(this)
                                    .params(params3)
                                    .execute(new JsonCallback<LjbResponse<businessgoodsnumBean>>() {
                                        @Override
                                        public void onSuccess(Response<LjbResponse<businessgoodsnumBean>> response) {
                                            if (getActivity() == null || getActivity().isFinishing()) {
                                                return;
                                            }
                                            // Unlike the two sibling replies, a missing data body
                                            // is checked here, and both views then keep their old
                                            // text.
                                            if (response.body().getData() == null) {
                                                return;
                                            }
                                            tvPrice.setText(response.body().getData().getMoney());
                                            tv_jianshu.setText(response.body().getData().getNum() + "件");
                                        }

                                        @Override
                                        public void onError(Response<LjbResponse<businessgoodsnumBean>> response) {
                                            super.onError(response);
                                            ApiOnSuccessMsg.onError(response.getException().getMessage());
                                        }
                                    });
                        }

                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeUserInfoBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        // Recorded before the view check for every child click, so REFRESH_MAIN_2 later refreshes
        // the last tapped row, whether it was opened or deleted.
        clickPosition = position;
        if (view.getId() == R.id.rl) {
            Bundle bundle = new Bundle();
            // The detail screen gets the goods id as a string under "_id".
            bundle.putString("_id", "" + ((BAllGoodsListBean.ListBean) adapter.getData().get(position)).getId());
            startActivity(SupplierGoodsDetailsActivity.class, bundle);
        } else if (view.getId() == R.id.tv_del) {
            // Nothing is deleted until the dialog's onSuccess callback runs.
            BaseTitleDialog dialog = new BaseTitleDialog(mContext, R.style.SubmitDialog, "删除后商品不可恢复？");
            dialog.show();
            dialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                @Override
                public void onSuccess() {
                    HttpParams params = new HttpParams();
                    params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                    // The goods is looked up by the click position only when the user confirms, so
                    // it reads whatever row sits at that index at that moment.
                    params.put("goodsId", ((BAllGoodsListBean.ListBean) adapter.getData().get(position)).getId());
                    OkGo.<LjbResponse<Object>>post("https://shop.example/api/fuzhuang/goods/deleteGoodsAll")
                            .tag(this)
                            .params(params)
                            .execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    // After a delete, later rows shift up across page borders.
                                    // Reloading from page 1 and refreshing the counts keeps the
                                    // list and the tab numbers in line with the server.
                                    dismissProgressDialog();
                                    ToastUtils.showShort("操作成功");
                                    pageIndex = 1;
                                    loadData(pageIndex);
                                    getNum();
                                }
                                @Override
                                public void onError(Response<LjbResponse<Object>> response) {
                                    super.onError(response);
                                    dismissProgressDialog();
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
}
