/*
 * Shows a paged, filterable list of goods that a seller picks from, and keeps a count of the goods
 * already picked. initView reads the account id and type from the intent, builds the list and the
 * two label grids, then starts the first page load, the first-level label fetch and the
 * picked-goods count fetch. Filter state lives in fields (labelId1, labelId2, isClass, state, all
 * and the four range boxes) that loadData reads on every request. A filter change therefore only
 * takes effect on the next loadData call with pageIndex reset to 1. Adding a good goes through
 * SellGoodsDialog and a cart request, after which the picked count is fetched again.
 */
package com.calvebex.yilai.activity.boss;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.BGoodDetailsActivity;
import com.calvebex.yilai.adapter.BottomTagListAdapter;
import com.calvebex.yilai.adapter.SellGoodsListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.CartListBean;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.data.SellGoodsListBean;
import com.calvebex.yilai.dialog.BottomZTDialog;
import com.calvebex.yilai.dialog.SellGoodsDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.StringUtils;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

/** 选择该销售的商品页面 */

public class SellGoodsListActivity extends EventActivity implements BaseQuickAdapter.OnItemChildClickListener,
		BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

	@BindView(R.id.txt_default_title)
	TextView txtDefaultTitle;
	@BindView(R.id.txt_default_img)
	ImageView txtDefaultImg;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout swipeLayout; // 刷新
	@BindView(R.id.ll_noDataView)
	LinearLayout noDataView;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.tv_lx)
	TextView tvLx;//类型
	@BindView(R.id.tv_state)
	TextView tvState;//状态
	@BindView(R.id.ll_show)
	LinearLayout llShow;
	@BindView(R.id.rv_tag)//一级标签
			RecyclerView rvTab;
	@BindView(R.id.rv_tag_two)//二级标签
			RecyclerView rvTwoTab;
	@BindView(R.id.ed_price1)
	EditText etPrice1;
	@BindView(R.id.ed_price2)
	EditText etPrice2;
	@BindView(R.id.et_stock1)
	EditText etStock1;
	@BindView(R.id.et_stock2)
	EditText etStock2;
	@BindView(R.id.tv_isClass0)
	TextView tvIsClass0;
	@BindView(R.id.tv_isClass1)
	TextView tvIsClass1;
	@BindView(R.id.tv_isClass2)
	TextView tvIsClass2;
	@BindView(R.id.tv_isClass3)
	TextView tvIsClass3;
	@BindView(R.id.tv_see)
	TextView tvSee;

	/**
	 * 1-based page number of the last requested page; load-more raises it and refresh, filter and
	 * event paths set it back to 1.
	 */
	private int pageIndex = 1;
	private SellGoodsListAdapter goodsAdapter;
	/**
	 * Backing list handed to the adapter at construction; later pages go through setNewData and
	 * addData on the adapter.
	 */
	private List<SellGoodsListBean.ListBean> data = new ArrayList<>();//列表数据

	/**
	 * Both come from the intent extras in initView and are sent with every list, cart and add
	 * request.
	 */
	private String accountId, type;
	// 筛选条件
	private int labelId1 = -1;//一级标签
	private int labelId2 = -1;//二级标签
	private int isClass = -1;//类型
	private int state = -1;//状态（0:上架，1：下架）
	/**
	 * Any value other than -1 makes loadData send only this flag and skip every other filter; only
	 * the state dialog callback sets it back to -1.
	 */
	private int all = -1;//-1:按筛选条件查询

	private BottomTagListAdapter mTabAdapter;//一级标签
	private BottomTagListAdapter mTabTwoAdapter;//二级标签
	private List<HomeTagListBean> lxList = new ArrayList<>();//类型集合
	/**
	 * Passed to BottomZTDialog and replaced by the list the dialog returns, so the chosen state
	 * stays marked the next time the dialog opens.
	 */
	private List<HomeTagListBean> ztList = new ArrayList<>();//状态集合

	/**
	 * Holds the list from the last successful getCartPage call; it starts empty until that request
	 * returns.
	 */
	private List<CartListBean.ListBean> cartList = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		MyLogUtils.Log_e("商家端选择商品页面");
		return R.layout.activity_b_sell_goods;
	}

	@Override
	protected void initView() {
		txtDefaultTitle.setText("选择商品");

		txtDefaultImg.setVisibility(View.VISIBLE);
		txtDefaultImg.setImageResource(R.mipmap.icon_ss);

		// Read before any request is made, because loadData, getCartPage and the add callback all
		// send these values.
		accountId = getIntent().getStringExtra("_accountId");
		type = getIntent().getStringExtra("_type");

		// A one-column grid, so goods show as a single vertical list.
		mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
		goodsAdapter = new SellGoodsListAdapter(R.layout.item_sell_goods, data);
		goodsAdapter.setOnItemChildClickListener(this);
		goodsAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		// Binding load-more to the RecyclerView makes the adapter call onLoadMoreRequested when
		// the end of the list is reached.
		goodsAdapter.setOnLoadMoreListener(this, mRecyclerView);
		mRecyclerView.setAdapter(goodsAdapter);

		swipeLayout.setOnRefreshListener(this);

		// Local "all / new / special / clearance" entries with ids -1, 1, 2 and 3, matching the
		// isClass codes that doClass sets.
		HomeTagListBean bean1 = new HomeTagListBean();
		bean1.setName("全部");
		bean1.setId(-1);
		HomeTagListBean bean2 = new HomeTagListBean();
		bean2.setName("新品");
		bean2.setId(1);
		HomeTagListBean bean3 = new HomeTagListBean();
		bean3.setName("特价");
		bean3.setId(2);
		HomeTagListBean bean4 = new HomeTagListBean();
		bean4.setName("清仓");
		bean4.setId(3);
		lxList.add(bean1);
		lxList.add(bean2);
		lxList.add(bean3);
		lxList.add(bean4);

		// State choices for the bottom dialog; -1 means no state filter, while 0 and 1 are the
		// values sent as "state".
		HomeTagListBean bean11 = new HomeTagListBean();
		bean11.setName("全部");
		bean11.setId(-1);
		HomeTagListBean bean12 = new HomeTagListBean();
		bean12.setName("上架");
		bean12.setId(0);
		HomeTagListBean bean13 = new HomeTagListBean();
		bean13.setName("下架");
		bean13.setId(1);
		ztList.add(bean11);
		ztList.add(bean12);
		ztList.add(bean13);

		// The first page is requested at once with every filter at its default of -1 and empty
		// range boxes.
		loadData(pageIndex);

		//一级标签
		rvTab.setLayoutManager(new GridLayoutManager(mContext, 3));
		mTabAdapter = new BottomTagListAdapter();
		rvTab.setAdapter(mTabAdapter);
		mTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// AntiShake drops repeated taps on the same view id, so a fast double tap cannot
				// start two label fetches.
				if (AntiShake.check(view.getId())) {    //判断是否多次点击
					return;
				}
				if (view.getId() == R.id.tv_name) {//一级
					mTabAdapter.setPosition(position);//高亮显示
					labelId1 = mTabAdapter.getData().get(position).getId();
					// Choosing any first-level label also drops the second-level filter.
					labelId2 = -1;
					// The second-level grid is reloaded for the chosen first-level id, including
					// -1 for the "all" entry; the list itself is not reloaded until tv_sure is
					// tapped.
					getSecond(mTabAdapter.getData().get(position).getId());
				}
			}
		});

		//二级标签
		rvTwoTab.setLayoutManager(new GridLayoutManager(mContext, 3));
		mTabTwoAdapter = new BottomTagListAdapter();
		rvTwoTab.setAdapter(mTabTwoAdapter);
		mTabTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if (AntiShake.check(view.getId())) {    //判断是否多次点击
					return;
				}
				if (view.getId() == R.id.tv_name) {//二级
					mTabTwoAdapter.setPosition(position);//高亮显示
					// Only records the second-level id; it is applied on the next loadData call.
					labelId2 = mTabTwoAdapter.getData().get(position).getId();
				}
			}
		});
		getLabel();
		getCartPage();

		// Returning true consumes every touch on the filter panel, so taps on empty parts of it do
		// not reach the list underneath.
		llShow.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}
	//已选择的商品数量
	private void getCartPage() {
		// Stores the selected items in cartList and shows their count on tv_see.
		HttpParams params = new HttpParams();
		// A single request with page size 1000 fetches the whole selection in one call instead of
		// paging it.
		params.put("pageNumber", 1);
		params.put("pageSize", 1000);
		params.put("type", type);
		params.put("accountId", accountId);
		params.put("sessionId", SharePreUtil.getStringData("sessionId"));
		MyLogUtils.Log_e("入参>" + params.toString());
		OkGo.<LjbResponse<CartListBean>>post("https://api.shop.example/api/fuzhuang/goods/cart/page")
				.tag(this)
				.params(params)
				.execute(new JsonCallback<LjbResponse<CartListBean>>() {
					@Override
					public void onSuccess(Response<LjbResponse<CartListBean>> response) {
						//列表
						MyLogUtils.Log_e("选好的商品："+new Gson().toJson(response.body().getData()));
						// The count shown is the size of the returned list; e.g. three items give
						// "已选择(3件)".
						tvSee.setText("已选择(" + response.body().getData().getList().size() + "件)");
						cartList = response.body().getData().getList();
					}

					@Override
					public void onError(Response<LjbResponse<CartListBean>> response) {
						super.onError(response);
						ApiOnSuccessMsg.onError(response.getException().getMessage());
					}
				});
	}

	/**
	 * Loads first-level labels and puts a local "all" entry with id -1 in front of them. It then
	 * resets labelId1 to -1 and loads the second level for that id.
	 */
	private void getLabel() {
		OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://api.shop.example/api/fuzhuang/goods/adminGoodsLabel")
				.tag(this)
				.execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
					@Override
					public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
						MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
						List<HomeTagListBean> list = new ArrayList<>();
						HomeTagListBean bean = new HomeTagListBean();
						bean.setName("全部");
						bean.setId(-1);
						list.add(bean);
						list.addAll(response.body().getData());
						// setNewData replaces the adapter contents, so a repeated call does not
						// stack a second "all" entry.
						mTabAdapter.setNewData(list);
						labelId1 = list.get(0).getId();
						getSecond(list.get(0).getId());
					}

					@Override
					public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
						super.onError(response);
						ApiOnSuccessMsg.onError(response.getException().getMessage());
					}
				});
	}

	/**
	 * Replaces the second-level grid with the labels returned for the given first-level id; it
	 * does not touch labelId2, which the click handler has already cleared.
	 */
	private void getSecond(int id) {
		OkGo.<LjbResponse<List<HomeTagListBean>>>post("https://api.shop.example/api/fuzhuang/goods/adminGoodsTwoLabel")
				.tag(this)
				.params("id", id)
				.execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
					@Override
					public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
						MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
						mTabTwoAdapter.setNewData(response.body().getData());
					}

					@Override
					public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
						super.onError(response);
						ApiOnSuccessMsg.onError(response.getException().getMessage());
					}
				});
	}

	/**
	 * Builds one page request from the current filter fields and range boxes. Page 1 replaces the
	 * list and later pages are appended.
	 */
	private void loadData(int page) {
		showProgressDialog();
		HttpParams params = new HttpParams();
		params.put("pageNumber", page);
		// The page size here must match the 20 used below to decide that the last page was
		// reached.
		params.put("pageSize", 20);
		if (all != -1) {
			params.put("all", all);
		} else {
			// Each filter is sent only when it differs from -1, so -1 means "no filter" for
			// labels, state and isClass alike.
			if (labelId1 != -1) {
				params.put("labelId", labelId1);
			}
			if (labelId2 != -1) {
				params.put("labelId2", labelId2);
			}
			if (state != -1) {
				params.put("state", state);
			}
			if (isClass != -1) {
				params.put("isClass", isClass);
			}
			// Boxes are checked after trimming, so whitespace alone counts as empty, but the
			// untrimmed text is what gets sent.
			if (!TextUtils.isEmpty(etStock1.getText().toString().trim())) {
				params.put("lowestStock", etStock1.getText().toString());
			}
			if (!TextUtils.isEmpty(etStock2.getText().toString().trim())) {
				params.put("highStock", etStock2.getText().toString());
			}
			if (!TextUtils.isEmpty(etPrice1.getText().toString().trim())) {
				params.put("lowestPrice", etPrice1.getText().toString());
			}
			if (!TextUtils.isEmpty(etPrice2.getText().toString().trim())) {
				params.put("highPrice", etPrice2.getText().toString());
			}
		}
		params.put("accountId", accountId);
		params.put("sessionId", SharePreUtil.getStringData("sessionId"));
		MyLogUtils.Log_e(params.toString());
		OkGo.<LjbResponse<SellGoodsListBean>>get("https://api.shop.example/api/fuzhuang/goods/clientGoods")
				.tag(this)
				.params(params)
				.execute(new JsonCallback<LjbResponse<SellGoodsListBean>>() {
					@Override
					public void onSuccess(Response<LjbResponse<SellGoodsListBean>> response) {
						//列表
						dissMissProgressDialog();
						MyLogUtils.Log_e("" + response.body().getData().getList().size());
						// Page 1 replaces the whole list; this covers refresh, filter changes and
						// the REFRESH_LIST event.
						if (page == 1) {
							goodsAdapter.setNewData(response.body().getData().getList());
						} else {
							goodsAdapter.addData(response.body().getData().getList());
						}
						// A short page ends paging: e.g. 13 items on page 2 is less than 20, so
						// loadMoreEnd stops further requests; exactly 20 keeps load-more open.
						if (response.body().getData().getList().isEmpty() || response.body().getData().getList().size() < 20) {
							goodsAdapter.loadMoreEnd(true);
						} else {
							goodsAdapter.loadMoreComplete();
						}
					}

					@Override
					public void onError(Response<LjbResponse<SellGoodsListBean>> response) {
						super.onError(response);
						dissMissProgressDialog();
						// A failed load-more rolls pageIndex back so the next attempt asks for the
						// same page; e.g. page 3 fails, pageIndex returns to 2, and the next
						// load-more requests 3 again.
						if (page > 1) {
							pageIndex--;
							goodsAdapter.loadMoreFail();
						}
						ApiOnSuccessMsg.onError(response.getException().getMessage());
					}
				});
	}

	@OnClick({R.id.img_default_return, R.id.ll_lx, R.id.ll_fl, R.id.tv_add, R.id.tv_see,
			R.id.tv_clean, R.id.tv_sure, R.id.tv_isClass0, R.id.tv_isClass1, R.id.tv_isClass2, R.id.tv_isClass3,
			R.id.txt_default_img,R.id.view})
	public void onClick(View view) {
		if (AntiShake.check(view.getId())) {    //判断是否多次点击
			return;
		}
		switch (view.getId()) {
			case R.id.img_default_return:
				finish();
				break;
			// Tapping the view outside the panel or the clean button only hides the panel; the
			// typed ranges and picked filters are kept.
			case R.id.view:
				llShow.setVisibility(View.GONE);
				break;
			case R.id.txt_default_img:
				llShow.setVisibility(View.VISIBLE);
				break;
			case R.id.tv_see:
				Bundle bundle = new Bundle();
				bundle.putString("_type", type);
				bundle.putString("_accountId", accountId);
				// The cart screen gets the same type and account id so it lists the same selection
				// counted here.
				startActivity(SellCartActivity.class, bundle);
				break;
			case R.id.ll_lx://类型筛选（新品、特价、清仓）
				// Setting all to 0 makes loadData send only the all flag, ignoring labels, state,
				// class and ranges until the state dialog resets it to -1.
				all = 0;
				pageIndex = 1;
				loadData(pageIndex);
				break;
			case R.id.ll_fl://状态筛选（上下架）
				// 底部弹窗筛选状态
				BottomZTDialog dialog = new BottomZTDialog(this,
						R.style.bottomDialog, new BottomZTDialog.Callback() {
					@Override
					public void onSelected(String nameStr, int stateItem, List<HomeTagListBean> lists) {
						tvState.setText(nameStr);
						all = -1;
						state = stateItem;
						// The dialog returns the list with its selection flags; keeping it here
						// lets the next dialog open with that state marked.
						ztList = lists;//上下架数据集合（标记为选中）
						pageIndex = 1;
						loadData(pageIndex);
					}
				}, ztList, state);
				dialog.show();
				break;
			case R.id.tv_add://已添加好 并返回
				finish();
				// The FINISH_SELL event carries the type so the receiver knows which selection was
				// completed.
				RxBus.getDefault().post(new MessageEvent<>(ConfigCode.FINISH_SELL, type));
				break;
			// These only change isClass and the pill colours; the list reloads when tv_sure is
			// tapped.
			case R.id.tv_isClass0:
				doClass(-1);
				break;
			case R.id.tv_isClass1:
				doClass(1);
				break;
			case R.id.tv_isClass2:
				doClass(2);
				break;
			case R.id.tv_isClass3:
				doClass(3);
				break;
			case R.id.tv_clean:
				llShow.setVisibility(View.GONE);
				break;
			case R.id.tv_sure:
				// A range is validated only when both ends are filled; a single bound is sent as
				// is. Each end must pass StringUtils.isAmount, and the low end may not exceed the
				// high end, e.g. 50 and 10 shows the error toast and keeps the panel open.
				if (!TextUtils.isEmpty(etStock1.getText().toString().trim()) &&
						!TextUtils.isEmpty(etStock2.getText().toString().trim())) {
					if (!StringUtils.isAmount(etStock1.getText().toString()) || !StringUtils.isAmount(etStock2.getText().toString())) {
						ToastUtils.showShort("库存量输入有误");
						return;
					}
					double num1 = Double.parseDouble(etStock1.getText().toString());
					double num2 = Double.parseDouble(etStock2.getText().toString());
					if (num1 > num2) {
						ToastUtils.showShort("库存量输入有误");
						return;
					}
				}
				// The wholesale price range follows the same rule as the stock range.
				if (!TextUtils.isEmpty(etPrice1.getText().toString().trim()) &&
						!TextUtils.isEmpty(etPrice2.getText().toString().trim())) {
					if (!StringUtils.isAmount(etPrice1.getText().toString()) || !StringUtils.isAmount(etPrice2.getText().toString())) {
						ToastUtils.showShort("批发价输入有误");
						return;
					}
					double price1 = Double.parseDouble(etPrice1.getText().toString());
					double price2 = Double.parseDouble(etPrice2.getText().toString());
					if (price1 > price2) {
						ToastUtils.showShort("批发价输入有误");
						return;
					}
				}

				// Filters are applied only after both range checks pass, starting again at page 1.
				pageIndex = 1;
				loadData(pageIndex);
				llShow.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Sets isClass and highlights the matching pill with a dark background and white text while
	 * the others turn light with dark text. A code of -1 selects "all", 1 to 3 select a class, and
	 * 4 clears isClass with no pill highlighted.
	 */
	private void doClass(int classCode) {
		if (classCode == -1) {
			isClass = -1;
			tvIsClass0.setBackgroundResource(R.drawable.solid_333333_50_bg);
			tvIsClass1.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
			tvIsClass2.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
			tvIsClass3.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
			tvIsClass0.setTextColor(Color.parseColor("#ffffff"));
			tvIsClass1.setTextColor(Color.parseColor("#333333"));
			tvIsClass2.setTextColor(Color.parseColor("#333333"));
			tvIsClass3.setTextColor(Color.parseColor("#333333"));
		} else if (classCode == 1) {
			isClass = 1;
			tvIsClass1.setBackgroundResource(R.drawable.solid_333333_50_bg);
			tvIsClass0.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
			tvIsClass2.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
			tvIsClass3.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
			tvIsClass1.setTextColor(Color.parseColor("#ffffff"));
			tvIsClass0.setTextColor(Color.parseColor("#333333"));
			tvIsClass2.setTextColor(Color.parseColor("#333333"));
			tvIsClass3.setTextColor(Color.parseColor("#333333"));
		} else if (classCode == 2) {
			isClass = 2;
			tvIsClass2.setBackgroundResource(R.drawable.solid_333333_50_bg);
			tvIsClass0.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
			tvIsClass1.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
			tvIsClass3.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
			tvIsClass2.setTextColor(Color.parseColor("#ffffff"));
			tvIsClass0.setTextColor(Color.parseColor("#333333"));
			tvIsClass1.setTextColor(Color.parseColor("#333333"));
			tvIsClass3.setTextColor(Color.parseColor("#333333"));
		} else if (classCode == 3) {
			isClass = 3;
			tvIsClass3.setBackgroundResource(R.drawable.solid_333333_50_bg);
			tvIsClass0.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
			tvIsClass1.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
			tvIsClass2.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
			tvIsClass3.setTextColor(Color.parseColor("#ffffff"));
			tvIsClass0.setTextColor(Color.parseColor("#333333"));
			tvIsClass1.setTextColor(Color.parseColor("#333333"));
			tvIsClass2.setTextColor(Color.parseColor("#333333"));
		} else if (classCode == 4) {
			isClass = -1;
			tvIsClass0.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
			tvIsClass1.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
			tvIsClass2.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
			tvIsClass3.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
			tvIsClass0.setTextColor(Color.parseColor("#333333"));
			tvIsClass1.setTextColor(Color.parseColor("#333333"));
			tvIsClass2.setTextColor(Color.parseColor("#333333"));
			tvIsClass3.setTextColor(Color.parseColor("#333333"));
		}
	}

	/**
	 * Handles taps inside a goods row: the details button opens the goods detail screen, and the
	 * add button opens SellGoodsDialog for that good.
	 */
	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View views, int position) {
		if (AntiShake.check(views.getId())) {    //判断是否多次点击
			return;
		}
		if (views.getId() == R.id.tv_details) {
			Bundle bundle = new Bundle();
			// The goods id is passed as a string under "_id".
			bundle.putString("_id", "" + ((SellGoodsListBean.ListBean) adapter.getData().get(position)).getId());
			startActivity(BGoodDetailsActivity.class, bundle);
		} else if (views.getId() == R.id.ll_add) {//加入选品
			SellGoodsDialog dialog = new SellGoodsDialog(SellGoodsListActivity.this,
					R.style.bottomDialog, new SellGoodsDialog.Callback() {
				@Override
				public void onClicked(String goodId, String specIds, String nums, String sessionId, String price) {
					MyLogUtils.Log_e("goodId>>" + goodId + "  specIds>>" + specIds + "  nums>>" + nums);
					HttpParams params = new HttpParams();
					params.put("type", type);
					params.put("goodsId", goodId);
					params.put("specIds", specIds);
					params.put("nums", nums);
					params.put("price", price);
					params.put("accountId", accountId);
					params.put("sessionId", sessionId);
					MyLogUtils.Log_e("加入>" + params.toString());
					OkGo.<LjbResponse<Object>>post("https://api.shop.example/api/fuzhuang/goods/cart/saveGoodsCart")
							.tag(this)
							.params(params)
							.execute(new JsonCallback<LjbResponse<Object>>() {
								@Override
								public void onSuccess(Response<LjbResponse<Object>> response) {
									MyLogUtils.Log_e(new Gson().toJson(response.body()));
									// A code of 0 shows the server message; any other code counts
									// as added and the picked count is fetched again.
									if (response.body().getCode() == 0) {
										ToastUtils.showShort(response.body().getMsg());
									} else {
										ToastUtils.showShort("加入成功!");
										getCartPage();
									}
								}

								@Override
								public void onError(Response<LjbResponse<Object>> response) {
									super.onError(response);
									ApiOnSuccessMsg.onError(response.getException().getMessage());
								}
							});
				}
			}, "" + ((SellGoodsListBean.ListBean) adapter.getData().get(position)).getId());
			dialog.show();
		}
	}

	//加载更多
	@Override
	public void onLoadMoreRequested() {
		// The page number is raised before the request; loadData's error path lowers it again if
		// this page fails.
		pageIndex++;
		loadData(pageIndex);
	}

	/**
	 * A REFRESH_LIST event reloads page 1 with the current filters.
	 */
	@Override
	public void initEvent(MessageEvent event) {
		switch (event.getEventCode()) {
			case ConfigCode.REFRESH_LIST:
				pageIndex = 1;
				loadData(1);
				break;
		}
	}

	//刷新
	@Override
	public void onRefresh() {
		// The swipe spinner is cleared at once, and loadData shows its own progress dialog while
		// the first page reloads.
		if (swipeLayout != null) swipeLayout.setRefreshing(false);
		pageIndex = 1;
		loadData(pageIndex);
	}
}
