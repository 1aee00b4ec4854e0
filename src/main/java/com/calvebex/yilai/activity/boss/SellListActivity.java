/*
 * Shows the sales document history as three tabbed lists, plus a filter panel that opens a search
 * screen with the chosen filters on confirm. initView builds the pager, the date picker and two
 * three-column grids, then loads both grids. Picking a category through doClass stores it in type
 * and reloads the grids for that category, and replies for an older category are discarded. The
 * confirm button reads the date labels and whichever grid items are marked chosen, and passes them
 * with type as strings in a Bundle. timeIndex is shared between the date buttons and the picker
 * callback, so it is set before the picker is shown.
 */
package com.calvebex.yilai.activity.boss;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.SellTag1ListAdapter;
import com.calvebex.yilai.adapter.SellTag2ListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.SellPeopleListBean;
import com.calvebex.yilai.fragment.SellList1Fragment;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.DateFormatUtils;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.widget.CustomDatePicker;

import java.util.ArrayList;
import java.util.List;

public class SellListActivity extends EventActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.txt_default_img)
    ImageView txtDefaultImg;

    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.rv_kh)
    RecyclerView rvKH;
    @BindView(R.id.rv_kdr)
    RecyclerView rvKDR;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_begin)
    TextView tvBegin;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_type0)
    TextView tvType0;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;

    /**
     * Grids for the two lists that getAccountList fetches: KHadapter gets the isAccount 0 reply,
     * KDRadapter the isAccount 1 reply; a choice is recorded with setPosition and read back
     * through isChoose on confirm.
     */
    private SellTag1ListAdapter KHadapter;
    private SellTag2ListAdapter KDRadapter;

    /**
     * Tab titles, matched by index to the fragments added in initViewPager, so the two must keep
     * the same length and order.
     */
    private String [] listTitle={"销售单", "退货单", "已撤销"};

    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private CustomDatePicker mDatePicker;
    /**
     * 1 sends the picked date to tvBegin, 2 to tvEnd; any other value makes the picker callback do
     * nothing.
     */
    private int timeIndex = 1;
    private String accountId;//选中的客户
    private String toAccountId;//选中的开单人
    /**
     * -1 means no category: the type parameter is left out of both list requests, and "-1" is sent
     * on confirm.
     */
    private int type=-1;//选中的大类
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sells;
    }

    /**
     * Bus events are accepted but ignored by this screen.
     */
    @Override
    public void initEvent(MessageEvent event) {

    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("销售单页面");
        txtDefaultTitle.setText("单据历史");
        txtDefaultImg.setVisibility(View.VISIBLE);
        txtDefaultImg.setImageResource(R.mipmap.icon_ss);
        initViewPager();
        tabLayout.setCurrentTab(0);
        initDatePicker();

        // Returning true consumes every touch on the filter panel, so taps on its empty areas do
        // not reach views underneath it.
        llShow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        //客户
        rvKH.setLayoutManager(new GridLayoutManager(mContext, 3));
        KHadapter = new SellTag1ListAdapter();
        rvKH.setAdapter(KHadapter);
        KHadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click whose id AntiShake.check reports is dropped, leaving the grid's choice
                // unchanged.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                KHadapter.setPosition(position);
            }
        });
        //开单人
        rvKDR.setLayoutManager(new GridLayoutManager(mContext, 3));
        KDRadapter = new SellTag2ListAdapter();
        rvKDR.setAdapter(KDRadapter);
        KDRadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {
                    return;
                }
                KDRadapter.setPosition(position);
            }
        });
        // The first load runs with type still -1, so both grids start without a category filter.
        getAccountList();
    }

    //获取客户和开单人列表，切换大类时重新获取
    private void getAccountList(){
        // The category this load is for.
        final int loadType = type;
        // Each request adds type only when a category is chosen; isAccount picks the list, 0 for
        // the customer grid and 1 for the issuer grid.
        HttpParams params = new HttpParams();
        if(type!=-1) {
            params.put("type", type);
        }
        params.put("isAccount",0);
        OkGo.<LjbResponse<List<SellPeopleListBean>>>get("https://api.shop.example/api/fuzhuang/account/accountOrderList").tag(this).params(params).execute(new JsonCallback<LjbResponse<List<SellPeopleListBean>>>() {
            @Override
            public void onSuccess(Response<LjbResponse<List<SellPeopleListBean>>> response) {
                MyLogUtils.Log_e("客户>>"+new Gson().toJson(response.body().getData()));
                // A reply for a category that is no longer selected is dropped.
                if (loadType != type) {
                    return;
                }
                // A 全部 (all) entry with accountId "-1" is put first, so choosing it sends "-1" as
                // the account filter on confirm; setNewData replaces the earlier list.
                List<SellPeopleListBean> beans = new ArrayList<>();
                SellPeopleListBean bean = new SellPeopleListBean();
                bean.setNick("全部");
                bean.setRealName("全部");
                bean.setAccountId("-1");
                beans.add(bean);
                beans.addAll(response.body().getData());
                KHadapter.setNewData(beans);
            }

            @Override
            public void onError(Response<LjbResponse<List<SellPeopleListBean>>> response) {
                // On failure the progress dialog is dismissed and the exception message is shown;
                // the grid keeps its previous contents.
                super.onError(response);
                dissMissProgressDialog();
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
        // The issuer list is requested separately, so the two grids can update in either order,
        // and one can fail while the other succeeds.
        HttpParams params1 = new HttpParams();
        if(type!=-1) {
            params1.put("type", type);
        }
        params1.put("isAccount",1);
        OkGo.<LjbResponse<List<SellPeopleListBean>>>get("https://api.shop.example/api/fuzhuang/account/accountOrderList").tag(this).params(params1).execute(new JsonCallback<LjbResponse<List<SellPeopleListBean>>>() {
            @Override
            public void onSuccess(Response<LjbResponse<List<SellPeopleListBean>>> response) {
                MyLogUtils.Log_e("开单员>>"+new Gson().toJson(response.body().getData()));
                // Same stale-reply check as the customer request, using the loadType captured
                // before both requests were sent.
                if (loadType != type) {
                    return;
                }
                List<SellPeopleListBean> beans = new ArrayList<>();
                SellPeopleListBean bean = new SellPeopleListBean();
                bean.setNick("全部");
                bean.setRealName("全部");
                bean.setAccountId("-1");
                beans.add(bean);
                beans.addAll(response.body().getData());
                KDRadapter.setNewData(beans);
            }

            @Override
            public void onError(Response<LjbResponse<List<SellPeopleListBean>>> response) {
                super.onError(response);
                dissMissProgressDialog();
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });
    }

    private void initViewPager() {
        // Each fragment gets a fixed argument pair; the order here decides which tab shows it.
        fragments.add(SellList1Fragment.getInstance(6,2));
        fragments.add(SellList1Fragment.getInstance(7,2));
        fragments.add(SellList1Fragment.getInstance(-1,6));
        // The fragments list is filled before it is handed to the tab strip together with the
        // pager and titles.
        tabLayout.setViewPager(viewPager,listTitle,this,fragments);
    }

    /**
     * Every listed id must exist in the layout; all these clicks pass the AntiShake check before
     * being dispatched by id.
     */
    @OnClick({R.id.img_default_return, R.id.tv_begin, R.id.tv_end, R.id.tv_sure, R.id.tv_type0,R.id.tv_type1,R.id.tv_type2, R.id.tv_clean, R.id.view, R.id.txt_default_img})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_begin:
                // timeIndex is set before show so the picker callback knows which label to fill;
                // the picker always opens at the current time.
                timeIndex = 1;
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.tv_end:
                timeIndex = 2;
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.tv_sure://确定
                llShow.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                // The range is sent only when both labels have text, as begin + " -" + end; with
                // either label blank, _theTime is left out of the bundle.
                if (!TextUtils.isEmpty(tvBegin.getText().toString().trim()) && !TextUtils.isEmpty(tvEnd.getText().toString().trim())) {
                    bundle.putString("_theTime", tvBegin.getText().toString() + " -" + tvEnd.getText().toString());
                }
                // The scan keeps the last item marked chosen; if none is, accountId keeps the
                // value from an earlier confirm, or null the first time.
                for (int i = 0; i < KHadapter.getData().size(); i++) {
                    if (KHadapter.getData().get(i).isChoose()) {
                        accountId=KHadapter.getData().get(i).getAccountId();
                    }
                }
                for (int i = 0; i < KDRadapter.getData().size(); i++) {
                    if (KDRadapter.getData().get(i).isChoose()) {
                        toAccountId=KDRadapter.getData().get(i).getAccountId();
                    }
                }
                bundle.putString("_accountId",accountId);
                bundle.putString("_toAccountId",toAccountId);
                // type is sent as a string, for example "-1" when 全部 is the category or "6" after
                // tv_type1.
                bundle.putString("_type",type+"");
                startActivity(SellSearchArrearsListActivity.class,bundle);
                break;
            case R.id.tv_type0://全部
                doClass(-1);
                break;
            case R.id.tv_type1:
                doClass(6);
                break;
            case R.id.tv_type2:
                doClass(7);
                break;
            case R.id.tv_clean:
            // Cancel and the backdrop only hide the panel; grid choices, dates and type are kept
            // for the next time it opens.
            case R.id.view:
                llShow.setVisibility(View.GONE);
                break;
            case R.id.txt_default_img://筛选
                llShow.setVisibility(View.VISIBLE);
                break;
        }
    }
    private void doClass(int type){
        // type is stored before getAccountList runs, since that method reads it for the parameters
        // and the stale-reply check. Example: tap tv_type1, then tv_type2 before replies arrive;
        // the replies sent with 6 see type 7 and are dropped.
        this.type=type;
        getAccountList();//更新客户和开单人
        // The chosen button gets the dark background and white text, the other two the light
        // background and #333333 text; a type other than -1, 6 or 7 would change no styles.
        if(type==-1){
            tvType0.setBackgroundResource(R.drawable.solid_333333_50_bg);
            tvType1.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvType2.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvType0.setTextColor(Color.parseColor("#ffffff"));
            tvType1.setTextColor(Color.parseColor("#333333"));
            tvType2.setTextColor(Color.parseColor("#333333"));
        }else if(type==6){
            tvType1.setBackgroundResource(R.drawable.solid_333333_50_bg);
            tvType0.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvType2.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvType1.setTextColor(Color.parseColor("#ffffff"));
            tvType0.setTextColor(Color.parseColor("#333333"));
            tvType2.setTextColor(Color.parseColor("#333333"));
        }else if(type==7){
            tvType2.setBackgroundResource(R.drawable.solid_333333_50_bg);
            tvType1.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvType0.setBackgroundResource(R.drawable.solid_f3f3f3_50_bg);
            tvType2.setTextColor(Color.parseColor("#ffffff"));
            tvType1.setTextColor(Color.parseColor("#333333"));
            tvType0.setTextColor(Color.parseColor("#333333"));
        }
    }
    private void initDatePicker() {
        // The picker allows only dates between these fixed bounds, parsed with the same
        // DateFormatUtils used for the labels.
        long beginTime = DateFormatUtils.str2Long("2022-1-1", false);
        long endTime = DateFormatUtils.str2Long("2999-12-30", false);
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                if (timeIndex == 1) {
                    tvBegin.setText(DateFormatUtils.long2Str(timestamp, false));
                } else if (timeIndex == 2) {
                    tvEnd.setText(DateFormatUtils.long2Str(timestamp, false));
                }
            }
        }, beginTime, endTime);
        // Being cancelable lets the dialog close without a pick, in which case neither label
        // changes.
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }
}
