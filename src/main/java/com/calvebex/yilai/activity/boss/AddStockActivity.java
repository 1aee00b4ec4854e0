/*
 * Lets the user enter a stock count for every colour and size of a product, then returns the
 * counts and a total to the calling screen. initView reads the colour/size list from the
 * "_colorSize" extra and shows it in a single-column list. The adapter's items are edited in
 * place, one row at a time or all at once through the bottom dialog behind tv_set. Pressing tv_add
 * copies the adapter data into a fresh list, builds summary strings and a total, and returns them
 * with result code 1 before closing.
 */
package com.calvebex.yilai.activity.boss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.AddStockAdapter;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.AddStockBean;
import com.calvebex.yilai.dialog.BottomEditDialog;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddStockActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    private AddStockAdapter mAdapter;
    /**
     * List received from the caller. It is handed to the adapter with setNewData, so all later
     * reads go through mAdapter.getData().
     */
    private List<AddStockBean> addStockList;

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("输入库存页面");
        return R.layout.activity_add_stock;
    }

    @Override
    protected void initView() {
        // Unchecked cast: the caller has to put a Serializable List of AddStockBean under
        // "_colorSize".
        addStockList = (List<AddStockBean>) getIntent().getSerializableExtra("_colorSize");
        MyLogUtils.Log_e(new Gson().toJson(addStockList));
        txtDefaultTitle.setText("输入库存");
        // A grid with a span count of 1 lays the items out as a plain vertical list.
        rv.setLayoutManager(new GridLayoutManager(mContext, 1));
        mAdapter = new AddStockAdapter();
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
            }
        });
        mAdapter.setNewData(addStockList);

    }

    @OnClick({R.id.img_default_return, R.id.tv_add, R.id.tv_set})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) return;    //判断是否多次点击
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_add:
                // Builds four results from the adapter data. Example: colours Red (S=2, M=3) and
                // Blue (S=1) give stocks "2,3,1", stocksName "Red:S/2,M/3,\nBlue:S/1," and much
                // "6".
                List<AddStockBean> list = new ArrayList<>();
                StringBuffer stocks = new StringBuffer();
                StringBuffer stocksName = new StringBuffer();
                int nums = 0;
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    // Each colour and its sizes are copied into new beans, so the returned list
                    // does not share bean objects with the adapter's items.
                    AddStockBean addStockBean = new AddStockBean();
                    addStockBean.setColorName(mAdapter.getData().get(i).getColorName());
                    addStockBean.setImgUrl(mAdapter.getData().get(i).getImgUrl());
                    List<AddStockBean.SizeBean> sizeBeans = new ArrayList<>();
                    stocksName.append(mAdapter.getData().get(i).getColorName() + ":");
                    for (int j = 0; j < mAdapter.getData().get(i).getSize().size(); j++) {
                        AddStockBean.SizeBean sizeBean = new AddStockBean.SizeBean();
                        sizeBean.setNum(mAdapter.getData().get(i).getSize().get(j).getNum());
                        sizeBean.setName(mAdapter.getData().get(i).getSize().get(j).getName());
                        sizeBeans.add(sizeBean);
                        stocks.append(mAdapter.getData().get(i).getSize().get(j).getNum() + ",");
                        stocksName.append(mAdapter.getData().get(i).getSize().get(j).getName()
                                + "/" + mAdapter.getData().get(i).getSize().get(j).getNum() + ",");
                        nums += mAdapter.getData().get(i).getSize().get(j).getNum();
                    }
                    addStockBean.setSize(sizeBeans);
                    list.add(addStockBean);
                    // stocksName gets one line per colour, and every size entry on that line ends
                    // with a comma.
                    stocksName.append("\n");

                }
                Bundle bundle = new Bundle();
                // substring drops only the final character. That removes the trailing comma of
                // stocks but only the trailing newline of stocksName, which still ends with a
                // comma.
                bundle.putString("stocks", stocks.toString().substring(0, stocks.length() - 1));
                bundle.putString("stocksName", stocksName.toString().substring(0, stocksName.length() - 1));
                bundle.putString("much", "" + nums);
                bundle.putSerializable("list", (Serializable) list);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // Returns result code 1 with the extras "stocks", "stocksName", "much" (the total
                // as a string) and "list".
                setResult(1, intent);
                finish();
                break;
            case R.id.tv_set:
                new BottomEditDialog(this, R.style.bottomDialog, new BottomEditDialog.Callback() {
                    @Override
                    public void onTimeSelected(String str) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            for (int j = 0; j < mAdapter.getData().get(i).getSize().size(); j++) {
                                // The number typed in the dialog is parsed as an int and set on
                                // every size of every colour.
                                mAdapter.getData().get(i).getSize().get(j).setNum(Integer.parseInt(str));
                            }
                        }
                        // The items were changed in place, so the whole list is redrawn.
                        mAdapter.notifyDataSetChanged();
                    }
                }, "库存").show();
                break;
        }
    }

}
