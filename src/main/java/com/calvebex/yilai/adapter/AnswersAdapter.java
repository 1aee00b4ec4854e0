/*
 * Binds a numbered FAQ list whose answers expand and collapse under their titles. Each item's tag
 * flag holds whether its answer is open, so a recycled view is restored from the data. A title tap
 * flips both the views and that flag.
 */
package com.calvebex.yilai.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.FaqListBean;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;

/**
 * 问答
 */

public class AnswersAdapter extends BaseQuickAdapter<FaqListBean.ListBean, BaseViewHolder> {


    public AnswersAdapter() {
        super(R.layout.item_answers, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FaqListBean.ListBean item) {
        ImageView image_icon = helper.getView(R.id.image_icon);
        LinearLayout ll_title = helper.getView(R.id.ll_title);
        // The description set below is flattened first: <p> is dropped, </p> becomes a newline and
        // &nbsp; is removed, so "<p>Yes</p><p>No</p>" shows as "Yes\nNo\n".
        TextView tv_content = helper.getView(R.id.tv_content);
        //	初始化数据
        tv_content.setText(item.getDescription().replace("<p>", "").replace("</p>", "\n").replaceAll("&nbsp;", ""));
        tv_content.setVisibility(item.isTag() ? View.VISIBLE : View.GONE);
        image_icon.setRotation(item.isTag() ? 180 : 0);

        // Titles are numbered from 1 using the holder position, e.g. position 0 shows "1、" before
        // the title.
        helper.setText(R.id.tv_title, (helper.getPosition() + 1) + "、" + item.getTitle());
        ll_title.setOnClickListener((View view) -> {
            if (tv_content.getVisibility() == View.VISIBLE) {
                tv_content.setVisibility(View.GONE);
                image_icon.setRotation(0);
            } else {
                tv_content.setVisibility(View.VISIBLE);
                image_icon.setRotation(180);
            }
            // Flipping the flag keeps the data in step with the views, so the next bind shows the
            // same state.
            item.setTag(!item.isTag());
        });
    }

    /**
     * Returns at once on a null or empty source. Otherwise it parses the source with Html.fromHtml
     * and hands the resulting text to RichText with autoFix on, to render into the view.
     */
    private void initImage(String source, TextView textView) {
        //用RichText显示Html文本
        if (TextUtils.isEmpty(source)) {
            return;
        }
        CharSequence charSequence = Html.fromHtml(source);
        RichText.from(charSequence + "")
                .autoFix(true)
                .into(textView);

    }


}
