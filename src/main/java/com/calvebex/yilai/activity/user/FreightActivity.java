/*
 * Shows a titled, read-only list of freight entries. initView sets up a linear RecyclerView with a
 * FreightAdapter and then calls getInfo, which sends a GET to HostUrl.FREIGHT_MONEY. The success
 * callback replaces the adapter's data with the list in the response. The request is tagged with
 * the activity so OkGo can cancel it by that tag. The only interactive view is the back button,
 * which finishes the activity.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.FreightAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.api.HostUrl;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.FreightBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.List;

/**
 * 运费说明: a help page opened from both help centres, listing the freight rules
 * (freight/freightMoney) with FreightAdapter.
 */
public class FreightActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in initView before getInfo runs, so the callback always has an adapter to fill.
     */
    private FreightAdapter freightAdapter;

    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("运费说明页面");
        return R.layout.activity_freight_info;
    }

    @Override
    protected void initView() {
        txtDefaultTitle.setText("运费说明");
        freightAdapter = new FreightAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(freightAdapter);
        getInfo();
    }

    private void getInfo() {
        // Typed GET: JsonCallback parses the body into an LjbResponse that wraps a list of
        // FreightBean.
        OkGo.<LjbResponse<List<FreightBean>>>get(HostUrl.FREIGHT_MONEY)
                .tag(this)
                .execute(new JsonCallback<LjbResponse<List<FreightBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<FreightBean>>> response) {
                        // The response may arrive after the user has left, so it is skipped and
                        // the views of a finishing activity are not touched.
                        if (isFinishing()) return;
                        // replaceData swaps the whole list, so a repeated load does not append
                        // duplicates.
                        freightAdapter.replaceData(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<FreightBean>>> response) {
                        super.onError(response);
                        // The parent onError runs first, then the exception's message is shown
                        // through ApiOnSuccessMsg.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }
}
