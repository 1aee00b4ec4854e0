/*
 * Shows a parcel's tracking events, each with a station description and a time.
 */
package com.calvebex.yilai.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.LogisticBean;

import java.util.ArrayList;

public class LogisticAdapter extends BaseQuickAdapter<LogisticBean.TracesBean, BaseViewHolder> {

    public LogisticAdapter() {
        // Starts empty until data is set.
        super(R.layout.item_logistic, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticBean.TracesBean item) {

        TextView tv_AcceptStation = helper.getView(R.id.tv_AcceptStation);
        TextView tv_AcceptTime = helper.getView(R.id.tv_AcceptTime);
        // Only the first trace is coloured green, for both station and time, as the newest step
        // when the list is ordered that way. Every other row uses grey.
        if (helper.getPosition() == 0) {
            tv_AcceptStation.setTextColor(Color.parseColor("#00c957"));
            tv_AcceptTime.setTextColor(Color.parseColor("#00c957"));
        } else {
            tv_AcceptStation.setTextColor(Color.parseColor("#999999"));
            tv_AcceptTime.setTextColor(Color.parseColor("#999999"));
        }

        helper.setText(R.id.tv_AcceptStation, item.getAcceptStation());
        helper.setText(R.id.tv_AcceptTime, item.getAcceptTime());

    }
}
