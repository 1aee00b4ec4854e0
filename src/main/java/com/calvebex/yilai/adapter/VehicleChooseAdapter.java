/*
 * Builds a nested, expandable menu of vehicle types. A row with children holds a child list drawn
 * by a new instance of this adapter, and every level shares one list of catalog entries. A menu
 * item is matched to a catalog entry when the item's id equals the entry's subType. The up and
 * down buttons change that entry's count in place, and getList returns the entries whose count is
 * above zero.
 */
package com.calvebex.yilai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.AssetCatalogBean;
import com.calvebex.yilai.data.Menu;

import java.util.ArrayList;
import java.util.List;

public class VehicleChooseAdapter extends BaseQuickAdapter<Menu, BaseViewHolder> {
	
	/**
	 * Shared by reference with every nested adapter, so a count changed at any level is seen by
	 * all of them, including getList on the top adapter.
	 */
	private List<AssetCatalogBean> list;
	
	public VehicleChooseAdapter(List<AssetCatalogBean> list) {
		super(R.layout.item_vehicle_choose);
		this.list = list;
	}
	
	@Override
	protected void convert(BaseViewHolder helper, Menu item) {
		helper.setText(R.id.tv_title, item.getName());
		// The shown count starts as the menu item's own number and is replaced by the count of the
		// first catalog entry whose subType matches.
		String shownNum = "" + item.getNum();
		for (int i = 0; i < list.size(); i++) {
			if (item.getId().equals(list.get(i).getSubType())) {
				shownNum = "" + list.get(i).getNum();
				break;
			}
		}
		helper.setText(R.id.tv_num, shownNum);
		final LinearLayout ll = helper.getView(R.id.ll);
		final LinearLayout ll_num = helper.getView(R.id.ll_num);
		final ImageView iv_icon = helper.getView(R.id.iv_icon);
		RecyclerView recycler_view = helper.getView(R.id.recycler_view);
		recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
		// A new child adapter is created on each bind, and it is filled only when the item has
		// children.
		VehicleChooseAdapter adapter = new VehicleChooseAdapter(list);
		adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		recycler_view.setAdapter(adapter);
		
		if (item.getChildList() != null) {
			adapter.replaceData(item.getChildList());
			iv_icon.setVisibility(View.VISIBLE);
			ll_num.setVisibility(View.INVISIBLE);
		} else {
			iv_icon.setVisibility(View.INVISIBLE);
			// top-level entries have no counter
			if (item.getParentId().equals("0")) {
				ll_num.setVisibility(View.INVISIBLE);
			} else {
				ll_num.setVisibility(View.VISIBLE);
			}
		}
		
		// Tapping a row with children toggles the nested list between visible and gone and swaps
		// the icon; rows without children ignore the tap.
		ll.setOnClickListener(v -> {
			if (item.getChildList() != null) {
				if (recycler_view.getVisibility() == View.VISIBLE) {
					recycler_view.setVisibility(View.GONE);
					iv_icon.setImageResource(R.mipmap.outline_list_collapse);
				} else {
					recycler_view.setVisibility(View.VISIBLE);
					iv_icon.setImageResource(R.mipmap.outline_list_expand);
				}
			}
		});
		
		
		TextView tv_up = helper.getView(R.id.tv_up);
		TextView tv_down = helper.getView(R.id.tv_down);
		TextView tv_num = helper.getView(R.id.tv_num);
		
		// Decrements the matching entry but stops at 0. If no entry matches, nothing changes.
		tv_down.setOnClickListener(v -> {
			for (int i = 0; i < list.size(); i++) {
				if (item.getId().equals(list.get(i).getSubType())) {
					if (list.get(i).getNum() != 0) {
						int num = list.get(i).getNum() - 1;
						tv_num.setText("" + num);
						list.get(i).setNum(num);
					}
					break;
				}
			}
		});
		// Increments with no upper bound; a menu item with no matching entry does nothing.
		tv_up.setOnClickListener(v -> {
			for (int i = 0; i < list.size(); i++) {
				if (item.getId().equals(list.get(i).getSubType())) {
					int num = list.get(i).getNum() + 1;
					tv_num.setText("" + num);
					list.get(i).setNum(num);
					break;
				}
			}
		});
	}
	
	/**
	 * Returns a new list holding the same entry objects whose count is above zero. For example,
	 * counts 0, 2, 1 give the last two entries.
	 */
	public List<AssetCatalogBean> getList() {
		List<AssetCatalogBean> list = new ArrayList<>();
		for (int i = 0; i < this.list.size(); i++) {
			if (this.list.get(i).getNum() > 0) {
				list.add(this.list.get(i));
			}
		}
		return list;
	}
}
