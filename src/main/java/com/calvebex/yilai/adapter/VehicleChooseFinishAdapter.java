/*
 * Shows the chosen catalog entries with their counts and lets the user adjust each count with up
 * and down buttons. Each change is written straight into the item in the adapter's data and into
 * the count text.
 */
package com.calvebex.yilai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.AssetCatalogBean;

public class VehicleChooseFinishAdapter extends BaseQuickAdapter<AssetCatalogBean, BaseViewHolder> {
	
	public VehicleChooseFinishAdapter() {
		super(R.layout.item_vehicle_choose_finish);
	}
	
	@Override
	protected void convert(BaseViewHolder helper, AssetCatalogBean item) {
		
		helper.addOnClickListener(R.id.tv_down);
		helper.addOnClickListener(R.id.tv_up);
		
		helper.setText(R.id.tv_title, item.getSubTypeName());
		helper.setText(R.id.tv_num, "" + item.getNum());
		
		TextView tv_up = helper.getView(R.id.tv_up);
		TextView tv_down = helper.getView(R.id.tv_down);
		TextView tv_num = helper.getView(R.id.tv_num);
		
		tv_down.setOnClickListener(v -> {
			// Down stops at 1, so a count never drops below one here. The item is looked up by the
			// holder's position at tap time, not the bound item.
			if (getData().get(helper.getPosition()).getNum() == 1) {
				return;
			}
			int num = getData().get(helper.getPosition()).getNum() - 1;
			tv_num.setText("" + num);
			getData().get(helper.getPosition()).setNum(num);
		});
		tv_up.setOnClickListener(v -> {
			// Up has no upper limit and updates both the view and the stored item.
			int num = getData().get(helper.getPosition()).getNum() + 1;
			tv_num.setText("" + num);
			getData().get(helper.getPosition()).setNum(num);
			
		});
	}
}
