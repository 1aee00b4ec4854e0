/*
 * Renders a row of sign-in days, each showing its day number and the reward amount from the list,
 * and marks the first signNum rows in the done style. The caller keeps signNum in step with the
 * data through setSignNum or the two-argument replaceData, and both redraw every row.
 */
package com.calvebex.yilai.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;

import java.util.Collection;
import java.util.List;

public class SignDayAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Count of days already signed, compared against row positions in convert. It starts at 0, so
     * no row is marked until a count is set.
     */
    private int signNum = 0;

    public SignDayAdapter(int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
        notifyDataSetChanged();
    }

    /**
     * Replaces the rewards and the signed count together, so a single full redraw reflects both.
     */
    public void replaceData(Collection<? extends Integer> newData, int signNum) {
        super.replaceData(newData);
        this.signNum = signNum;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        LinearLayout ll_layout = helper.getView(R.id.ll_layout);
        LinearLayout ll_count = helper.getView(R.id.ll_count);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tv_day = helper.getView(R.id.tv_day);
        ImageView image_view = helper.getView(R.id.image_view);
        // The day label and the done check come from the row's layout position, not the item. For
        // example, with signNum 3 the rows at positions 0, 1 and 2 (days 1 to 3) take the done
        // style.
        int layoutPosition = helper.getLayoutPosition();
        tv_day.setText(String.format(layoutPosition + 1 + "%s", "天"));
        tvCount.setText("+" + item);
        if (signNum > layoutPosition) {
            ll_count.setBackground(mContext.getResources().getDrawable(R.drawable.solid_fd7750_5_bg));
            tvCount.setTextColor(mContext.getResources().getColor(R.color.white));
            image_view.setImageResource(R.mipmap.sign_gou);
        } else {
            ll_count.setBackground(mContext.getResources().getDrawable(R.drawable.solid_f4f4f4_5_bg));
            tvCount.setTextColor(mContext.getResources().getColor(R.color.black_333));
            image_view.setImageResource(R.mipmap.experience);
        }
    }
}
