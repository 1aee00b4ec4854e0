/*
 * Builds a two-level category picker. Each parent row hosts its own three-column grid of
 * sub-labels through a fresh HomeClassifyTwoAdapter. Taps on a sub-label or on the parent row are
 * turned into one string and passed to the Callback registered through setCallBackListener.
 */
package com.calvebex.yilai.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.ClassifyBean;
import com.calvebex.yilai.utils.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class HomeClassifyAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    public HomeClassifyAdapter() {
        super(R.layout.item_home_classify, new ArrayList<>());
    }

    /**
     * Both tap handlers call this directly, so setCallBackListener must be called before any tap
     * arrives.
     */
    private Callback mCallback;

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {

        helper.setText(R.id.tv_time, item.getName());

        LinearLayout ll = helper.getView(R.id.ll);

        RecyclerView rv_tab = helper.getView(R.id.rv_tab);
        // A new child adapter and grid manager are created on every bind, so a recycled row never
        // shows the previous parent's labels.
        HomeClassifyTwoAdapter classifyTwoAdapter = new HomeClassifyTwoAdapter();
        rv_tab.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_tab.setAdapter(classifyTwoAdapter);
        // Copies labelTwo into a new list, so the child adapter does not hold the bean's own list.
        List<ClassifyBean.LabelTwoBean> classifyTwoBeans = new ArrayList<>();
        classifyTwoBeans.addAll(item.getLabelTwo());
        classifyTwoAdapter.setNewData(classifyTwoBeans);

        classifyTwoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps on the same view id within AntiShake's window are dropped.
                if (AntiShake.check(view.getId())) {    //判断是否多次点击
                    return;
                }
                if (view.getId() == R.id.ll) {
                    // The format is "parent/child@parentId@childId"; for example,
                    // "Tea/Green@4@17".
                    mCallback.onSelected(item.getName() + "/" + ((ClassifyBean.LabelTwoBean) (adapter.getData().get(position))).getName() + "@" + item.getId() + "@" + ((ClassifyBean.LabelTwoBean) (adapter.getData().get(position))).getId());
                }
            }
        });

        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the parent row means all of its sub-labels. The string carries 全部 in
                // the child slot and -1 as the child id, for example "Tea/全部@4@-1".
                mCallback.onSelected(item.getName()+"/全部@"+item.getId()+"@-1");
            }
        });

    }

    public void setCallBackListener(Callback callback) {
        this.mCallback = callback;
    }

    public interface Callback {
        void onSelected(String selected);
    }

}
