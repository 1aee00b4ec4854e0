/*
 * Binds each GJ entry of a task's details to a row showing its title, message and count followed
 * by a unit suffix. The row container is registered for child clicks, so the host handles taps.
 */
package com.calvebex.yilai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.TaskDetailsBean;

public class TaskGJAdapter extends BaseQuickAdapter<TaskDetailsBean.GJBean, BaseViewHolder> {

    public TaskGJAdapter() {
        super(R.layout.item_task_gj);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.GJBean item) {
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getMsg());
        helper.setText(R.id.tv_num, item.getNum() + "组");
    }
}
