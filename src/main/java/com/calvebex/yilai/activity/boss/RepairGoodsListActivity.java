/*
 * Shows the stock specs of one goods item, lets the user enter or bulk-set a restock number for
 * each spec, and sends them all back in one request. initView reads the goods id from the "_id"
 * extra, sets up a single-column list and calls loadData, which fills the adapter from the
 * getStock endpoint. The add button flattens every spec of every row into two matching comma lists
 * and sends them to saveStock. On success it posts REFRESH_LIST on RxBus so listening screens
 * reload, then closes. The set button opens a bottom edit dialog whose value overwrites every
 * spec's number in the adapter before saving.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.RepairGoodsAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.BRepairGoodsBean;
import com.calvebex.yilai.dialog.BottomEditDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

public class RepairGoodsListActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Holds the loaded goods rows; both buttons read and write spec numbers through its getData
     * list, so the user's edits live only here.
     */
    private RepairGoodsAdapter mAdapter;
    /**
     * Goods id from the launching intent, sent as goodsId on both the load request and the save
     * request.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_goods;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("补货页面");
        txtDefaultTitle.setText("添加补货");
        id = getIntent().getStringExtra("_id");
        // A grid with a span of 1 lays the rows out as a plain vertical list.
        rv.setLayoutManager(new GridLayoutManager(mContext, 1));
        mAdapter = new RepairGoodsAdapter();
        rv.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        // The progress dialog opened here is closed in both the success and the error callback.
        showProgressDialog();
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));
        params.put("goodsId", id);
        OkGo.<LjbResponse<List<BRepairGoodsBean>>>get("https://api.shop.example/api/fuzhuang/goods/getStock")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<List<BRepairGoodsBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<BRepairGoodsBean>>> response) {
                        // The dialog is dismissed before the isFinishing check so it closes even
                        // when the screen is already going away; after that check, views are not
                        // touched.
                        dissMissProgressDialog();
                        if (isFinishing()) return;
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        // setNewData replaces whatever rows the adapter held before.
                        mAdapter.setNewData(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<BRepairGoodsBean>>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @OnClick({R.id.img_default_return, R.id.tv_set, R.id.tv_add})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) return;//防抖
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_add:
                StringBuffer ids = new StringBuffer();
                StringBuffer stocks = new StringBuffer();
                // Walks rows, then specs, in order and appends the id and the entered number of
                // the same spec each time, so entry k in ids matches entry k in stocks. Example:
                // rows with specs [11 (5), 12 (0)] and [21 (3)] give "11,12,21," and "5,0,3,".
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    for (int j = 0; j < mAdapter.getData().get(i).getSpecList().size(); j++) {
                        ids.append(mAdapter.getData().get(i).getSpecList().get(j).getId() + ",");
                        stocks.append(mAdapter.getData().get(i).getSpecList().get(j).getEtNum() + ",");
                    }
                }
                // Nothing is sent when the list has no specs.
                if (ids.length() > 0) {
                    showProgressDialog();
                    HttpParams params = new HttpParams();
                    params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                    params.put("goodsId", id);
                    // Drops the trailing comma, turning "11,12,21," into "11,12,21"; the length
                    // check above keeps substring from running on an empty buffer, where length -
                    // 1 would be -1.
                    params.put("ids", ids.toString().substring(0, ids.toString().length() - 1));
                    params.put("stocks", stocks.toString().substring(0, stocks.toString().length() - 1));
                    MyLogUtils.Log_e(params.toString());
                    OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/fuzhuang/goods/saveStock")
                            .tag(this)
                            .params(params)
                            .execute(new JsonCallback<LjbResponse<Object>>() {
                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    dissMissProgressDialog();
                                    if (isFinishing()) return;
                                    ToastUtils.showShort("操作成功");
                                    // REFRESH_LIST tells subscribers to fetch fresh data before
                                    // this screen closes; the return-goods list, for one, reloads
                                    // its page 1 on it.
                                    RxBus.getDefault().post(new MessageEvent(ConfigCode.REFRESH_LIST));
                                    finish();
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
            case R.id.tv_set:
                new BottomEditDialog(this, R.style.bottomDialog, new BottomEditDialog.Callback() {
                    @Override
                    public void onTimeSelected(String stock) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            for (int j = 0; j < mAdapter.getData().get(i).getSpecList().size(); j++) {
                                mAdapter.getData().get(i).getSpecList().get(j).setEtNum(Integer.parseInt(stock));
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }, "库存").show();
                break;
        }
    }
}
