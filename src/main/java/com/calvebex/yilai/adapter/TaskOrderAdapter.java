/*
 * Lists task orders and fills each row with the project name, the using organisation name, the
 * creation time and the work content. The row container is registered as a child-click target, so
 * the host can react to the tapped order.
 */
package com.calvebex.yilai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.TaskOrderBean;

public class TaskOrderAdapter extends BaseQuickAdapter<TaskOrderBean, BaseViewHolder> {
	
	public TaskOrderAdapter() {
		super(R.layout.item_task_order);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, TaskOrderBean item) {
		helper.addOnClickListener(R.id.ll);
		helper.setText(R.id.tv_title, item.getProjName());
		helper.setText(R.id.tv_class, item.getUseOrgName());
		helper.setText(R.id.tv_time, item.getCreateTime());
		helper.setText(R.id.tv_content, item.getWorkContent());
		
		TextView tv_status = helper.getView(R.id.tv_status);
	}
}
