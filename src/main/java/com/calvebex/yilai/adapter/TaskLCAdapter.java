/*
 * Binds each LC entry of a task's details to a row whose title is the user department. The row
 * container is registered for child clicks.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.TaskDetailsBean;

public class TaskLCAdapter extends BaseQuickAdapter<TaskDetailsBean.LCBean, BaseViewHolder> {

    public TaskLCAdapter() {
        super(R.layout.item_task_lc);
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.LCBean item) {
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.tv_title, item.getUser_department());
    }
}
