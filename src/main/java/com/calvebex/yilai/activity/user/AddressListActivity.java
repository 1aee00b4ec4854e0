/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets the user delete, edit, add,
 * mark one as default, or pick one and return it to the caller. Each action goes through
 * AddressPresenter, whose model sends the HTTP request and reports back through the
 * AddressView.View callbacks implemented here. The list is fetched in onStart, so it loads on
 * first show and reloads whenever the user comes back from AddAddressActivity. The positions field
 * carries the tapped row from a click to the later onSetDefault callback, which reads it once the
 * request succeeds.
 */
package com.calvebex.yilai.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.AddressAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.AddressListBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener
        , AddressView.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.img_default_return)
    ImageView imgDefaultReturn;
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private AddressAdapter addressAdapter;
    private LinearLayout noDataView;

    /**
     * Created in initView and used for every request; its results come back into this activity's
     * View methods.
     */
    private AddressPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("地址列表页面");
        presenter = new AddressPresenter(this);
        txtDefaultTitle.setText("地址管理");
        // Read once at start-up and checked by onItemClick to decide whether a row tap selects an
        // address and finishes.
        type = getIntent().getStringExtra("type");
        initData();

    }

    private void getDataList() {
        presenter.getAddressList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in initView means that returning from the add or edit screen
        // shows the server's current list without extra wiring.
        getDataList();
    }

    private void initData() {
        swipeLayout.setColorSchemeColors(Color.rgb(27, 181, 93));
        swipeLayout.setOnRefreshListener(this);
        // The adapter starts empty; rows arrive only through getAddressList after the request
        // completes.
        List<AddressListBean.ListBean> list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        addressAdapter = new AddressAdapter(R.layout.item_address_list, list);
        addressAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        addressAdapter.setOnItemClickListener(this);
        addressAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Tapping the empty view retries the fetch. It is attached to the adapter only in
        // getAddressList, so it cannot show before the first response.
        noDataView = getEmptyView(mRecyclerView);
        noDataView.setOnClickListener(v -> getDataList());
        mRecyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int positions) {
                // The three child buttons share one listener and are told apart by view id;
                // positions is the adapter index of the tapped row.
                if (view.getId() == R.id.tv_del) {
                    BaseTitleDialog baseTitleDialog = new BaseTitleDialog(AddressListActivity.this, R.style.SubmitDialog, "你确定要删除吗?");
                    baseTitleDialog.show();
                    baseTitleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                        @Override
                        public void onSuccess() {
                            // The id is read from the adapter data when the user confirms. The row
                            // is not removed locally; onDelAddress reloads the list after the
                            // server succeeds.
                            showProgressDialog();
                            HttpParams params = new HttpParams();
                            params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                            params.put("ids", ((AddressListBean.ListBean) adapter.getData().get(positions)).getId());
                            presenter.delAddress(params);
                            baseTitleDialog.dismiss();
                        }

                        @Override
                        public void onFail() {
                            baseTitleDialog.dismiss();
                        }
                    });

                } else if (view.getId() == R.id.tv_edt) {
                    Intent intent = new Intent(mContext.getApplicationContext(), AddAddressActivity.class);
                    Bundle bundle = new Bundle();
                    // The existing bean is passed under "ListBean"; the add button uses the same
                    // key with a null value.
                    bundle.putSerializable("ListBean", (AddressListBean.ListBean) adapter.getData().get(positions));
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else if (view.getId() == R.id.iv_cb) {
                    showProgressDialog();
                    // Saved so onSetDefault can flag this row after the server confirms; a second
                    // tap before the reply overwrites it.
                    AddressListActivity.this.positions = positions;
                    HttpParams params = new HttpParams();
                    params.put("sessionId", SharePreUtil.getStringData("sessionId"));
                    params.put("addressId", addressAdapter.getData().get(positions).getId());
                    presenter.setDefault(params);
                }
            }
        });

    }

    /**
     * Index of the row last chosen for default or selection; read by onSetDefault.
     */
    private int positions;


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int positions) {
        // Row taps act only when the screen was opened with type "选择"; otherwise they do nothing.
        // The chosen bean goes back under "_bean" with result code 1001.
        if (!TextUtils.isEmpty(type) && type.equals("选择")) {
            this.positions = positions;
            Bundle bundle = new Bundle();
            bundle.putSerializable("_bean",  addressAdapter.getData().get(positions));
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(1001, intent);
            finish();
        }
    }

    /**
     * Null when the launching intent has no "type" extra; TextUtils.isEmpty covers that case
     * before equals is called.
     */
    private String type;

    @Override
    public void onRefresh() {
        getDataList();
    }

    @OnClick({R.id.img_default_return, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(mContext.getApplicationContext(), AddAddressActivity.class);
                Bundle bundle = new Bundle();
                // Puts a null bean under the same key the edit path fills with the row being
                // edited.
                bundle.putSerializable("ListBean", null);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorData(String msg) {
        // Stops both the progress dialog and the refresh spinner, so a failed request of any kind
        // leaves no indicator running.
        ApiOnSuccessMsg.onError(msg);
        dissMissProgressDialog();
        // The null check covers a callback that arrives after unbind has cleared the bound field.
        if (null != swipeLayout)
            swipeLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void getAddressList(List<AddressListBean.ListBean> list) {
        dissMissProgressDialog();
        if (null != swipeLayout)
            swipeLayout.setRefreshing(false);
        // Set here so the empty view appears only after a response has come back with no rows.
        addressAdapter.setEmptyView(noDataView);
        // replaceData swaps in the whole list, so a refresh never duplicates rows.
        addressAdapter.replaceData(list);
        // Ends load-more at once, since the model fetches a single page of up to 30 entries.
        addressAdapter.loadMoreEnd(false);
    }

    /**
     * Empty, like onEditAddress below; this screen never calls addAddress or editAddress.
     */
    @Override
    public void onAddAddress() {

    }

    @Override
    public void onEditAddress() {

    }

    @Override
    public void onSetDefault() {
        dissMissProgressDialog();
        // changeDefault runs first, then the saved row gets isChoice 1 and the whole list redraws;
        // the server is not queried again.
        addressAdapter.changeDefault();
        addressAdapter.getData().get(positions).setIsChoice(1);
        addressAdapter.notifyDataSetChanged();

    }

    @Override
    public void onDelAddress() {
        // Reloads the list from the server so the deleted row disappears.
        ToastUtils.showShort("成功删除!");
        getDataList();
    }
}
