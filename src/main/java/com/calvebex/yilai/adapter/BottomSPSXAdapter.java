/*
 * Renders filter groups, each with a clickable title and a three-column grid of tags. Each bind
 * creates a fresh BottomTagList2Adapter over the group's tag list. Tag clicks toggle the chosen
 * flag on those shared tag beans, so selections survive rebinding and can be read back from the
 * data.
 */
package com.calvebex.yilai.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.HomeSPSXBean;
import com.calvebex.yilai.utils.AntiShake;

public class BottomSPSXAdapter extends BaseQuickAdapter<HomeSPSXBean, BaseViewHolder> {

    public BottomSPSXAdapter() {
        super(R.layout.item_spsx_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSPSXBean item) {
        // Only the group title is registered for child clicks; the host screen decides what a
        // title click does.
        helper.addOnClickListener(R.id.tv_name);
        helper.setText(R.id.tv_name, item.getName());
        RecyclerView rv = helper.getView(R.id.rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rv.setLayoutManager(gridLayoutManager);
        // A new inner adapter is created on every bind. Selection state lives in the
        // HomeTagListBean objects rather than in the adapter, so nothing is lost when it is
        // replaced.
        BottomTagList2Adapter mTabAdapter = new BottomTagList2Adapter();
        rv.setAdapter(mTabAdapter);
        mTabAdapter.setNewData(item.getList());
        mTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When AntiShake.check reports this view id, the click is dropped and the toggle
                // does not run.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_name:
                        mTabAdapter.setPosition(position);
                        break;
                }
            }
        });
    }
}
