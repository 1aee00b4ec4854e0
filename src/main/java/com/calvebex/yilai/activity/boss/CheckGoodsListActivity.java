/*
 * Shows a stock-check screen for one goods item, whose id arrives as the "_id" intent extra.
 * loadData fetches that item's check history and its per-spec stock rows and fills two lists. The
 * history list is shown only when it has entries. The user can set one stock number on every spec
 * entry at once through a bottom dialog, then submit all entered numbers. A successful submit
 * calls loadData again, which replaces the rows with fresh server data.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.CheckGoodsAdapter;
import com.calvebex.yilai.adapter.CheckListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.BCheckGoodsBean;
import com.calvebex.yilai.dialog.BottomEditDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

/**
 * Boss 点击商品进入盘点详情
 */

public class CheckGoodsListActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.rv_checkList)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_CheckList)
    LinearLayout llCheckList;
    /**
     * checkHistoryAdapter holds past check records; mAdapter holds spec rows whose nested price
     * entries carry the number the user edits (etNum), which is what the submit reads.
     */
    private CheckListAdapter checkHistoryAdapter;
    private CheckGoodsAdapter mAdapter;

    /**
     * Goods id from the intent; it is sent as goodsId by both the fetch and the submit.
     */
    private String id;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_goods;
    }
    @Override
    protected void initView() {
        MyLogUtils.Log_e("盘点页面");
        txtDefaultTitle.setText("盘点");
        id=getIntent().getStringExtra("_id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        checkHistoryAdapter=new CheckListAdapter();
        checkHistoryAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(checkHistoryAdapter);
        // A grid with span count 1 lays the spec rows out in a single column.
        rv.setLayoutManager(new GridLayoutManager(mContext,1));
        mAdapter = new CheckGoodsAdapter();
        rv.setAdapter(mAdapter);
        loadData();
    }
    /**
     * Shows the progress dialog, then issues a GET with the stored session id and goodsId; the
     * request is tagged with this activity so it can be identified by tag later.
     */
    private void loadData() {
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("goodsId", id);
        OkGo.<LjbResponse<BCheckGoodsBean>>get("https://shop.example/api/fuzhuang/goods/check")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<BCheckGoodsBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<BCheckGoodsBean>> response) {
                        dissMissProgressDialog();
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        // With no history records the container is hidden, but the adapter keeps
                        // whatever it showed before.
                        if (response.body().getData().getCheckList().size()>0){
                            llCheckList.setVisibility(View.VISIBLE);
                            checkHistoryAdapter.setNewData(response.body().getData().getCheckList());
                        }else {
                            llCheckList.setVisibility(View.GONE);
                        }
                        // Spec rows are always replaced, so any numbers typed before a reload are
                        // discarded.
                        mAdapter.setNewData(response.body().getData().getGoodsSpecStockList());
                    }

                    @Override
                    public void onError(Response<LjbResponse<BCheckGoodsBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // The toast-style error text comes from the exception carried by the
                        // failed response.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @OnClick({R.id.img_default_return, R.id.tv_set, R.id.tv_add})
    public void onClick(View view) {
        /*检验是否快速点击*/
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        // Handles only the three ids registered in the annotation; other ids fall through the
        // switch with no effect.
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_set:
                // The dialog hands back the entered text, which Integer.parseInt turns into the
                // stock for every entry, so the text has to be a plain integer.
                new BottomEditDialog(this, R.style.bottomDialog, new BottomEditDialog.Callback() {
                    @Override
                    public void onTimeSelected(String stock) {
                        // Walks every price entry of every spec row; for example 2 rows with 3 and
                        // 2 entries set 5 values, then one notifyDataSetChanged redraws them.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            for (int j = 0; j < mAdapter.getData().get(i).getGoodsSpecAttributePriceList().size(); j++) {
                                mAdapter.getData().get(i).getGoodsSpecAttributePriceList().get(j).setEtNum(Integer.parseInt(stock));
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }, "库存").show();
                break;
            case R.id.tv_add:
                // Builds two parallel comma lists in the same order, so the n-th id pairs with the
                // n-th stock; for example ids a,b with numbers 5 and 0 give "a,b," and "5,0,".
                StringBuffer _ids = new StringBuffer();
                StringBuffer stocks= new StringBuffer();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    for (int j = 0; j < mAdapter.getData().get(i).getGoodsSpecAttributePriceList().size(); j++) {
                        _ids.append(mAdapter.getData().get(i).getGoodsSpecAttributePriceList().get(j).getId()+",");
                        stocks.append(mAdapter.getData().get(i).getGoodsSpecAttributePriceList().get(j).getEtNum()+",");
                    }
                }
                // When there are no entries nothing is sent and no dialog appears.
                if (_ids.length()>0){
                    showProgressDialog();
                    HttpParams params = new HttpParams();
                    params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                    params.put("goodsId", id);
                    // Dropping the last character removes the trailing comma, turning "a,b," into
                    // "a,b"; this is safe only because the length check above guarantees at least
                    // one entry.
                    params.put("ids", _ids.toString().substring(0,_ids.toString().length()-1));
                    params.put("stocks", stocks.toString().substring(0,stocks.toString().length()-1));
                    OkGo.<LjbResponse<Object>>get("https://shop.example/api/fuzhuang/goods/lookStock")
                            .tag(this)
                            .params(params)
                            .execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    dissMissProgressDialog();
                                    ToastUtils.showShort("操作成功");
                                    // Reloading after success shows the new check record and
                                    // resets the rows to server values.
                                    loadData();
                                }

                                @Override
                                public void onError(Response<LjbResponse<Object>> response) {
                                    super.onError(response);
                                    dissMissProgressDialog();
                                    ApiOnSuccessMsg.onError(response.getException().getMessage());
                                }
                            });
                }

                break;
        }
    }
}
