/*
 * Builds a full-width filter sheet anchored to the bottom of the screen and turns the user's
 * choices into a JSON string passed to a Callback. The constructor reads cached city data and
 * filter options from SharePreUtil, starts a request for the city's subway lines, binds views,
 * fills one RecyclerView adapter per filter group and wires the clicks. Five header tabs switch
 * which panel is visible. Inside the location panel, the district, subway and nearby modes are
 * shown one at a time, and switching mode resets the other two. The confirm button and each sort
 * button call doSubmit, which dismisses the sheet, reads the chosen items back from every adapter
 * and the price boxes into a SearchBean, and hands its Gson form to the callback.
 */
package com.calvebex.yilai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.AreaListAdapter;
import com.calvebex.yilai.adapter.DtLeftListAdapter;
import com.calvebex.yilai.adapter.FJAdapter;
import com.calvebex.yilai.adapter.MoneyListAdapter;
import com.calvebex.yilai.adapter.MoneyListMoreAdapter;
import com.calvebex.yilai.adapter.StreetListAdapter;
import com.calvebex.yilai.adapter.dtRightListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.data.ChinaindexBean;
import com.calvebex.yilai.data.ChinalinesBean;
import com.calvebex.yilai.data.IndexHotWordsBean;
import com.calvebex.yilai.data.SearchBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All setup happens in the constructor, so the lists reflect the SharePreUtil data as it stood
 * when the dialog was built, not when it is shown.
 */
public class FactorBottomDialog extends Dialog {

    /**
     * Receives one JSON string per submit; doSubmit calls it after the sheet is dismissed.
     */
    private Callback mCallback;
    private TextView tvSure, tvTab1, tvTab2, tvTab3, tvTab4, tvQx, tvFj, tvDt, tvSort1, tvSort2, tvSort3, tvSort4, tvSort5, tvCancel;
    private LinearLayout llTab1, llTab2, llTab3, llTab4, llQx, llDt, llFj, llPass1, llPass2, llPass3, llPass5;
    private EditText edStartPrice, edEndPrice;
    private ImageView ivTab1, ivTab2, ivTab3, ivTab4;
    private FrameLayout flTab5;
    private NestedScrollView llPass4;
    private RecyclerView rvAreaLeft, rvAreaRight, rvFj, rvDtLeft, rvDtRight, rvMoney, rvZJ, rvHX, rvCX, rvDT, rvFYLD;
    private Context context;
    private AreaListAdapter areaLeftAdapter;
    private StreetListAdapter areaRightAdapter;
    private DtLeftListAdapter dtLeftAdapter;
    private dtRightListAdapter dtRightAdapter;
    /**
     * These four adapters share one class. doSubmit takes only the first chosen item from each of
     * them.
     */
    private MoneyListAdapter moneyAdapter, zjAdapter, hxAdapter, dtAdapter;
    private FJAdapter fjAdapter;
    /**
     * For these two adapters, doSubmit joins every chosen item into one comma-separated value
     * instead of stopping at the first.
     */
    private MoneyListMoreAdapter cxAdapter, fyldAdapter;
    /**
     * Both fields are set to the same matched city entry in the constructor. ret puts listBean
     * back to firstListBean when the district mode is reset.
     */
    private ChinaindexBean.ListBean firstListBean;
    private ChinaindexBean.ListBean listBean;
    private IndexHotWordsBean hotWordsBean;
    /**
     * initData replaces these empty lists with the lists parsed from the filter options, and the
     * adapters are filled from those.
     */
    private List<IndexHotWordsBean.ValueLabelBean> moneyList = new ArrayList<>();
    private List<IndexHotWordsBean.ValueLabelBean> zjList = new ArrayList<>();
    private List<IndexHotWordsBean.ValueLabelBean> hxList = new ArrayList<>();
    private List<IndexHotWordsBean.ValueLabelBean> cxList = new ArrayList<>();
    private List<IndexHotWordsBean.ValueLabelBean> dtList = new ArrayList<>();
    private List<IndexHotWordsBean.ValueLabelBean> fjList = new ArrayList<>();
    /**
     * initData points this at the very same list object as fjList, and ret restores fjList from
     * it.
     */
    private List<IndexHotWordsBean.ValueLabelBean> firstFjList = new ArrayList<>();
    /**
     * Stays null until loadLine's callback stores the response's line list. resetLines checks for
     * this null.
     */
    private List<ChinalinesBean.ListBean> linesListBean;
    private List<ChinalinesBean.ListBean> firstLinesListBean;
    /**
     * 0 until a sort button sets it to a value from 1 to 5. It is not reset after a submit, so a
     * later tap on tvSure sends the last sort chosen.
     */
    private int sort = 0;

    //构造
    public FactorBottomDialog(Context context, int theme, Callback callback) {
        super(context, theme);
        this.mCallback = callback;
        this.context = context;
        setContentView(R.layout.dialog_factor_bottom);
        // Logs the stored area name, which is also the key used below to pick the city entry and
        // the name sent to the lines request.
        MyLogUtils.Log_e(SharePreUtil.getStringData("area"));
        // Only starts the request. The reply fills dtLeftAdapter and dtRightAdapter, which
        // doAdapter creates further down in this constructor.
        loadLine();
        // The city list is parsed from the cached "china_index" string. The first entry whose
        // short name equals the stored area ends the loop and becomes both listBean and
        // firstListBean.
        ChinaindexBean bean = new Gson().fromJson(SharePreUtil.getStringData("china_index"), ChinaindexBean.class);
        for (int i = 0; i < bean.getList().size(); i++) {
            if (bean.getList().get(i).getShort_name().equals(SharePreUtil.getStringData("area"))) {
                listBean = bean.getList().get(i);
                firstListBean = bean.getList().get(i);
                break;
            }
        }
        // The order of these calls matters. The views must be bound before the click wiring and
        // the adapters use them, and initData must fill the option lists before doAdapter hands
        // them to the adapters.
        doFindView();
        doOnClick();
        initData();
        doAdapter(context);
        Window window = getWindow();
        //去掉Dialog顶部默认的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置宽度全屏
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        //设置位置 底部
        getWindow().setGravity(Gravity.BOTTOM);
        // With this set, neither the back key nor a touch outside closes the sheet. Only tvCancel
        // and the submit paths call dismiss.
        setCancelable(false);
    }

    /**
     * Parses the cached filter options and builds the fixed nearby list. It also opens the
     * location panel in district mode by giving tvQx the white background and the other two mode
     * labels the grey one.
     */
    private void initData() {
        hotWordsBean = new Gson().fromJson(SharePreUtil.getStringData("filterOptions_index"), IndexHotWordsBean.class);
        tvQx.setBackgroundColor(Color.parseColor("#ffffff"));
        tvDt.setBackgroundColor(Color.parseColor("#F0F4F7"));
        tvFj.setBackgroundColor(Color.parseColor("#F0F4F7"));
        // These lists come straight from the parsed options, so the adapters work on the same
        // objects the options bean holds.
        moneyList = hotWordsBean.getPrice();
        zjList = hotWordsBean.getType();
        hxList = hotWordsBean.getHx();
        cxList = hotWordsBean.getCx();
        dtList = hotWordsBean.getDt();
        // Three nearby distances are built locally with values 1 to 3, none chosen. doSubmit sends
        // the label of the chosen one, not its value.
        fjList.add(new IndexHotWordsBean.ValueLabelBean(false, "1km", 1));
        fjList.add(new IndexHotWordsBean.ValueLabelBean(false, "2km", 2));
        fjList.add(new IndexHotWordsBean.ValueLabelBean(false, "3km", 3));
        // This assigns a reference, not a copy, so both fields name one list.
        firstFjList = fjList;
    }


    /**
     * Creates one adapter per filter group, fills it and installs its child-click handler. Each
     * handler acts only on taps on the R.id.tv_name child.
     */
    private void doAdapter(Context context) {
        rvAreaLeft.setLayoutManager(new LinearLayoutManager(context));
        areaLeftAdapter = new AreaListAdapter();
        rvAreaLeft.setAdapter(areaLeftAdapter);
        // The districts of the matched city entry are shown. Their choose flags are what doSubmit
        // later reads for the area code.
        areaLeftAdapter.replaceData(listBean.getList());
        // A district tap selects it and rebuilds the street list for that district. This handler
        // uses areaRightAdapter, which is created further down in this method; it only runs on a
        // tap, after the method has finished.
        areaLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (AntiShake.check(view.getId())) {    //判读是否多一次点击
                    return;
                }
                if (view.getId() == R.id.tv_name) {
                    areaLeftAdapter.setPosition(position);
                    List<ChinaindexBean.StreetListBean> list = new ArrayList<>();//复制一份，避免改动原数据
                    // Each copy carries only the short name and street code, with choose set to
                    // false. Switching district therefore shows its streets with none picked.
                    for (int i = 0; i < listBean.getList().get(position).getList().size(); i++) {
                        ChinaindexBean.StreetListBean bean = new ChinaindexBean.StreetListBean();
                        bean.setChoose(false);
                        bean.setShort_name(listBean.getList().get(position).getList().get(i).getShort_name());
                        bean.setStreet_code(listBean.getList().get(position).getList().get(i).getStreet_code());
                        list.add(bean);
                    }
                    areaRightAdapter.replaceData(list);
                }
            }
        });

        rvFj.setLayoutManager(new LinearLayoutManager(context));
        fjAdapter = new FJAdapter();
        rvFj.setAdapter(fjAdapter);
        // Starts with the three distance entries built in initData.
        fjAdapter.replaceData(fjList);
        fjAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (AntiShake.check(view.getId())) {    //判读是否多一次点击
                    return;
                }
                if (view.getId() == R.id.tv_name) {
                    fjAdapter.setPosition(position);
                }
            }
        });

        rvAreaRight.setLayoutManager(new LinearLayoutManager(context));
        areaRightAdapter = new StreetListAdapter();
        rvAreaRight.setAdapter(areaRightAdapter);
        // Before any district is picked, the streets of the first district are shown. These are
        // the source objects themselves, not copies.
        areaRightAdapter.replaceData(listBean.getList().get(0).getList());
        areaRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (AntiShake.check(view.getId())) {    //判读是否多一次点击
                    return;
                }
                if (view.getId() == R.id.tv_name) {
                    // A street may only be picked once some district is chosen. Otherwise a toast
                    // asks the user to choose a district and the tap is ignored.
                    boolean is = false;
                    for (int i = 0; i < areaLeftAdapter.getData().size(); i++) {
                        if (areaLeftAdapter.getData().get(i).isChoose()) {
                            is = true;
                            break;
                        }
                    }
                    if (!is) {
                        ToastUtils.showShort("请选择区！");
                        return;
                    }
                    areaRightAdapter.setPosition(position);
                }
            }
        });

        rvDtLeft.setLayoutManager(new LinearLayoutManager(context));
        dtLeftAdapter = new DtLeftListAdapter();
        rvDtLeft.setAdapter(dtLeftAdapter);
        // A line tap selects it and rebuilds the station list from linesListBean, which is null
        // until loadLine succeeds. Stations are copied with only name and step id, none chosen.
        dtLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (AntiShake.check(view.getId())) {    //判读是否多一次点击
                    return;
                }
                if (view.getId() == R.id.tv_name) {
                    dtLeftAdapter.setPosition(position);
                    List<ChinalinesBean.AreaListBean> list = new ArrayList<>();
                    for (int i = 0; i < linesListBean.get(position).getList().size(); i++) {
                        ChinalinesBean.AreaListBean bean = new ChinalinesBean.AreaListBean();
                        bean.setChoose(false);
                        bean.setName(linesListBean.get(position).getList().get(i).getName());
                        bean.setSteps_id(linesListBean.get(position).getList().get(i).getSteps_id());
                        list.add(bean);
                    }
                    dtRightAdapter.replaceData(list);
                }
            }
        });

        // This adapter and dtLeftAdapter start empty here. loadLine's callback fills them.
        rvDtRight.setLayoutManager(new LinearLayoutManager(context));
        dtRightAdapter = new dtRightListAdapter();
        rvDtRight.setAdapter(dtRightAdapter);
        dtRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (AntiShake.check(view.getId())) {    //判读是否多一次点击
                    return;
                }
                if (view.getId() == R.id.tv_name) {
                    // As with streets, a station may only be picked while some line is chosen.
                    // Otherwise a toast asks for a line and the tap is ignored.
                    boolean is = false;
                    for (int i = 0; i < dtLeftAdapter.getData().size(); i++) {
                        if (dtLeftAdapter.getData().get(i).isChoose()) {
                            is = true;
                            break;
                        }
                    }
                    if (!is) {
                        ToastUtils.showShort("请选择地铁几号线！");
                        return;
                    }
                    dtRightAdapter.setPosition(position);
                }
            }
        });

        // Price chips are laid out three per row. The other option grids below use four.
        rvMoney.setLayoutManager(new GridLayoutManager(context, 3));
        moneyAdapter = new MoneyListAdapter();
        rvMoney.setAdapter(moneyAdapter);
        moneyAdapter.replaceData(moneyList);
        moneyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (AntiShake.check(view.getId())) {    //判读是否多一次点击
                    return;
                }
                if (view.getId() == R.id.tv_name) {
                    // A price chip can only be picked while both price boxes are empty after
                    // trimming. Typing in either box clears the chip through the text watchers in
                    // doFindView, so the typed range and a chip are kept from both being set.
                    if (TextUtils.isEmpty(edStartPrice.getText().toString().trim()) && TextUtils.isEmpty(edEndPrice.getText().toString().trim())) {
                        moneyAdapter.setPosition(position);
                    } else {
                        ToastUtils.showShort("请先清空区间价格！");
                    }
                }
            }
        });

        rvZJ.setLayoutManager(new GridLayoutManager(context, 4));
        zjAdapter = new MoneyListAdapter();
        rvZJ.setAdapter(zjAdapter);
        zjAdapter.replaceData(zjList);
        zjAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (AntiShake.check(view.getId())) {    //判读是否多一次点击
                    return;
                }
                if (view.getId() == R.id.tv_name) {
                    zjAdapter.setPosition(position);
                }
            }
        });

        rvHX.setLayoutManager(new GridLayoutManager(context, 4));
        hxAdapter = new MoneyListAdapter();
        rvHX.setAdapter(hxAdapter);
        hxAdapter.replaceData(hxList);
        hxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (AntiShake.check(view.getId())) {    //判读是否多一次点击
                    return;
                }
                if (view.getId() == R.id.tv_name) {
                    hxAdapter.setPosition(position);
                }
            }
        });

        // The orientation options use the multi-select adapter class. doSubmit joins every chosen
        // value.
        rvCX.setLayoutManager(new GridLayoutManager(context, 4));
        cxAdapter = new MoneyListMoreAdapter();
        rvCX.setAdapter(cxAdapter);
        cxAdapter.replaceData(cxList);
        cxAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (AntiShake.check(view.getId())) {    //判读是否多一次点击
                    return;
                }
                if (view.getId() == R.id.tv_name) {
                    cxAdapter.setPosition(position);
                }
            }
        });
        rvDT.setLayoutManager(new GridLayoutManager(context, 4));
        dtAdapter = new MoneyListAdapter();
        rvDT.setAdapter(dtAdapter);
        dtAdapter.replaceData(dtList);
        dtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (AntiShake.check(view.getId())) {    //判读是否多一次点击
                    return;
                }
                if (view.getId() == R.id.tv_name) {
                    dtAdapter.setPosition(position);
                }
            }
        });
        rvFYLD.setLayoutManager(new GridLayoutManager(context, 4));
        fyldAdapter = new MoneyListMoreAdapter();
        rvFYLD.setAdapter(fyldAdapter);
        // This grid is filled from the options bean's item list, with no intermediate field.
        fyldAdapter.replaceData(hotWordsBean.getItem());
        fyldAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (AntiShake.check(view.getId())) {    //判读是否多一次点击
                    return;
                }
                if (view.getId() == R.id.tv_name) {
                    fyldAdapter.setPosition(position);
                }
            }
        });
    }

    /**
     * Asks the lines endpoint for the subway lines of the stored city and fills the two subway
     * lists from the reply.
     */
    private void loadLine() {
        OkGo.<LjbResponse<ChinalinesBean>>get("https://api.house-search.example/api/China/lines").tag(this)
                .cacheTime(-1)
                .params("city_name", SharePreUtil.getStringData("area") + "市")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<ChinalinesBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<ChinalinesBean>> response) {
                        // If the hosting Activity is finishing, the reply is dropped so the lists
                        // of a closing screen are not touched.
                        if (((Activity) context).isFinishing()) {
                            return;
                        }
                        // Both fields refer to the same list from the response, which resetLines
                        // later puts back into the adapters.
                        linesListBean = response.body().getData().getList();
                        firstLinesListBean = response.body().getData().getList();
                        dtLeftAdapter.replaceData(linesListBean);
                        // The station list starts with the first line's stations, if the response
                        // holds any line.
                        if (!linesListBean.isEmpty()) {
                            dtRightAdapter.replaceData(linesListBean.get(0).getList());
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<ChinalinesBean>> response) {
                        super.onError(response);
                        // The failure's message is passed to ApiOnSuccessMsg.onError, and the
                        // lists keep whatever they held.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<ChinalinesBean>> response) {
                        // The copy read from the cache after a failed request is shown like a reply.
                        onSuccess(response);
                    }
                });
    }

    /**
     * Wires the header tabs, the three location modes, cancel, confirm and the five sort buttons.
     */
    private void doOnClick() {
        llTab1.setOnClickListener(view -> doView(1));

        llTab2.setOnClickListener(view -> doView(2));
        llTab3.setOnClickListener(view -> doView(3));
        llTab4.setOnClickListener(view -> doView(4));
        // The fifth tab is a FrameLayout with no text or icon of its own, so doView(5) greys out
        // the other four tabs without highlighting anything.
        flTab5.setOnClickListener(view -> doView(5));
        // Each mode label sets itself white and the other two grey, shows its own list panel, and
        // calls ret with its mode number so the hidden modes lose their choices.
        tvQx.setOnClickListener(view -> {
            tvQx.setBackgroundColor(Color.parseColor("#ffffff"));
            tvDt.setBackgroundColor(Color.parseColor("#F0F4F7"));
            tvFj.setBackgroundColor(Color.parseColor("#F0F4F7"));
            llQx.setVisibility(View.VISIBLE);
            llDt.setVisibility(View.GONE);
            llFj.setVisibility(View.GONE);
            ret(1);
        });
        tvDt.setOnClickListener(view -> {
            tvDt.setBackgroundColor(Color.parseColor("#ffffff"));
            tvQx.setBackgroundColor(Color.parseColor("#F0F4F7"));
            tvFj.setBackgroundColor(Color.parseColor("#F0F4F7"));
            llQx.setVisibility(View.GONE);
            llDt.setVisibility(View.VISIBLE);
            llFj.setVisibility(View.GONE);
            ret(2);
        });
        tvFj.setOnClickListener(view -> {
            tvFj.setBackgroundColor(Color.parseColor("#ffffff"));
            tvDt.setBackgroundColor(Color.parseColor("#F0F4F7"));
            tvQx.setBackgroundColor(Color.parseColor("#F0F4F7"));
            llQx.setVisibility(View.GONE);
            llDt.setVisibility(View.GONE);
            llFj.setVisibility(View.VISIBLE);
            ret(3);
        });
        // Closes the sheet without calling the callback, so the caller gets nothing on cancel.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmit();
            }
        });
        // Each sort button stores its number and submits immediately. The choice is made and sent
        // in one tap, with no tvSure press.
        tvSort1.setOnClickListener(view -> {
            sort = 1;
            doSubmit();
        });
        tvSort2.setOnClickListener(view -> {
            sort = 2;
            doSubmit();
        });
        tvSort3.setOnClickListener(view -> {
            sort = 3;
            doSubmit();
        });
        tvSort4.setOnClickListener(view -> {
            sort = 4;
            doSubmit();
        });
        tvSort5.setOnClickListener(view -> {
            sort = 5;
            doSubmit();
        });
    }

    /**
     * Resets the two location modes that are not shown: 1 (district) resets subway and nearby, 2
     * (subway) resets district and nearby, 3 (nearby) resets district and subway. Any other number
     * does nothing.
     */
    private void ret(int x) {
        if (x == 1) {
            resetLines();
            // fjList and firstFjList name the same list, so this reassignment keeps the same
            // object. The reset relies on replaceData and setPosition(-1).
            fjList = firstFjList;
            fjAdapter.replaceData(fjList);
            fjAdapter.setPosition(-1);
        } else if (x == 2) {
            // The district list is put back from firstListBean. The street list returns to the
            // first district's source streets, and -1 is passed as the left selection.
            listBean = firstListBean;
            areaLeftAdapter.replaceData(listBean.getList());
            areaRightAdapter.replaceData(listBean.getList().get(0).getList());
            areaLeftAdapter.setPosition(-1);
            fjList = firstFjList;
            fjAdapter.replaceData(fjList);
            fjAdapter.setPosition(-1);
        } else if (x == 3) {
            listBean = firstListBean;
            areaLeftAdapter.replaceData(listBean.getList());
            areaRightAdapter.replaceData(listBean.getList().get(0).getList());
            areaLeftAdapter.setPosition(-1);
            resetLines();
        }
    }

    /**
     * Puts the subway lines back as loadLine gave them, none chosen. firstLinesListBean is null
     * until loadLine succeeds; the subway lists are then left as they are.
     */
    private void resetLines() {
        if (firstLinesListBean != null) {
            linesListBean = firstLinesListBean;
            dtLeftAdapter.replaceData(linesListBean);
            if (!linesListBean.isEmpty()) {
                dtRightAdapter.replaceData(linesListBean.get(0).getList());
            }
            dtLeftAdapter.setPosition(-1);
        }
    }

    /**
     * Collects every filter into a new SearchBean and sends its JSON to the callback.
     * Single-choice groups take the first chosen item; multi-choice groups join all chosen items
     * with commas.
     */
    private void doSubmit() {
        // The sheet is dismissed before the bean is built. The adapters and the price boxes still
        // hold their state, so they can be read afterwards.
        dismiss();
        SearchBean bean = new SearchBean();
        // The city code comes from SharePreUtil, not from the parsed city entry, so it is sent
        // even when no location filter is chosen.
        bean.setCity_code(SharePreUtil.getStringData("areaId"));
        for (int i = 0; i < areaLeftAdapter.getData().size(); i++) {
            if (areaLeftAdapter.getData().get(i).isChoose()) {
                bean.setArea_code(areaLeftAdapter.getData().get(i).getArea_code());
                break;
            }
        }

        // Chosen street codes are each followed by a comma, and the last comma is cut off. For
        // example, codes 101 and 102 build "101,102," and are sent as "101,102". With none chosen
        // the string is empty and the street code is left unset.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < areaRightAdapter.getData().size(); i++) {
            if (areaRightAdapter.getData().get(i).isChoose()) {
                builder.append(areaRightAdapter.getData().get(i).getStreet_code() + ",");
            }
        }
        if (!TextUtils.isEmpty(builder.toString())) {
            bean.setStreet_code(builder.toString().substring(0, builder.toString().length() - 1));
        }

        for (int i = 0; i < dtLeftAdapter.getData().size(); i++) {
            if (dtLeftAdapter.getData().get(i).isChoose()) {
                bean.setLine_id(dtLeftAdapter.getData().get(i).getLine_id());
                break;
            }
        }

        StringBuilder builder2 = new StringBuilder();
        for (int i = 0; i < dtRightAdapter.getData().size(); i++) {
            if (dtRightAdapter.getData().get(i).isChoose()) {
                builder2.append(dtRightAdapter.getData().get(i).getSteps_id() + ",");
            }
        }
        if (!TextUtils.isEmpty(builder2.toString())) {
            bean.setSteps_id(builder2.toString().substring(0, builder2.toString().length() - 1));
        }

        // Only the first chosen distance counts. It is sent as the literal prefix followed by its
        // label, so picking "2km" sends that prefix plus "2km".
        for (int i = 0; i < fjAdapter.getData().size(); i++) {
            if (fjAdapter.getData().get(i).isChoose()) {
                bean.setNearby("经纬度:" + fjAdapter.getData().get(i).getLabel());
                break;
            }
        }
        // The typed range is used only when both boxes hold text after trimming. For example, a
        // start price of 100 with an empty end price falls back to the chosen chip, if any.
        if (TextUtils.isEmpty(edStartPrice.getText().toString().trim()) || TextUtils.isEmpty(edEndPrice.getText().toString().trim())) {
            //如果其中有一个是空的，就拿复选的那个
            for (int i = 0; i < moneyAdapter.getData().size(); i++) {
                if (moneyAdapter.getData().get(i).isChoose()) {
                    bean.setZ_price(moneyAdapter.getData().get(i).getValue() + "");
                    break;
                }
            }
        } else {
            // The boxes are sent as typed, without the trim used in the check above.
            bean.setStart_price(edStartPrice.getText().toString());
            bean.setEnd_price(edEndPrice.getText().toString());
        }


        for (int i = 0; i < zjAdapter.getData().size(); i++) {
            if (zjAdapter.getData().get(i).isChoose()) {
                bean.setType(zjAdapter.getData().get(i).getValue() + "");
                break;
            }
        }
        for (int i = 0; i < hxAdapter.getData().size(); i++) {
            if (hxAdapter.getData().get(i).isChoose()) {
                bean.setFw_hx(hxAdapter.getData().get(i).getValue() + "");
                break;
            }
        }

        // Like the streets, all chosen values of this grid are joined with commas and the trailing
        // comma is dropped. An empty result leaves the item field unset.
        StringBuilder builder3 = new StringBuilder();
        for (int i = 0; i < fyldAdapter.getData().size(); i++) {
            if (fyldAdapter.getData().get(i).isChoose()) {
                builder3.append(fyldAdapter.getData().get(i).getValue() + ",");
            }
        }
        if (!TextUtils.isEmpty(builder3.toString())) {
            bean.setItem(builder3.toString().substring(0, builder3.toString().length() - 1));
        }
        StringBuilder builder4 = new StringBuilder();
        for (int i = 0; i < cxAdapter.getData().size(); i++) {
            if (cxAdapter.getData().get(i).isChoose()) {
                builder4.append(cxAdapter.getData().get(i).getValue() + ",");
            }
        }
        if (!TextUtils.isEmpty(builder4.toString())) {
            bean.setFw_cx(builder4.toString().substring(0, builder4.toString().length() - 1));
        }

        // Only the first chosen value of the grid in rvDT is sent, as a string.
        for (int i = 0; i < dtAdapter.getData().size(); i++) {
            if (dtAdapter.getData().get(i).isChoose()) {
                bean.setIs_dt(dtAdapter.getData().get(i).getValue() + "");
                break;
            }
        }

        // The sort is always set, as "0" when no sort button was used, e.g. after a plain tvSure
        // tap.
        bean.setSort(sort + "");
        mCallback.onSelected(new Gson().toJson(bean));
    }

    /**
     * Binds every view field from the content view that the constructor set just before. It also
     * adds watchers so that text typed in either price box clears the price chip selection.
     */
    private void doFindView() {
        tvCancel = findViewById(R.id.tv_cancel);
        edStartPrice = findViewById(R.id.ed_start_price);
        edEndPrice = findViewById(R.id.ed_end_price);
        tvSure = findViewById(R.id.tv_sure);
        llTab1 = findViewById(R.id.ll_tab1);
        llTab2 = findViewById(R.id.ll_tab2);
        llTab3 = findViewById(R.id.ll_tab3);
        llTab4 = findViewById(R.id.ll_tab4);
        flTab5 = findViewById(R.id.fl_tab5);
        tvTab1 = findViewById(R.id.tv_tab1);
        tvTab2 = findViewById(R.id.tv_tab2);
        tvTab3 = findViewById(R.id.tv_tab3);
        tvTab4 = findViewById(R.id.tv_tab4);
        ivTab1 = findViewById(R.id.iv_tab1);
        ivTab2 = findViewById(R.id.iv_tab2);
        ivTab3 = findViewById(R.id.iv_tab3);
        ivTab4 = findViewById(R.id.iv_tab4);
        tvQx = findViewById(R.id.tv_qx);
        tvFj = findViewById(R.id.tv_fj);
        tvSort1 = findViewById(R.id.tv_sort1);
        tvSort2 = findViewById(R.id.tv_sort2);
        tvSort3 = findViewById(R.id.tv_sort3);
        tvSort4 = findViewById(R.id.tv_sort4);
        tvSort5 = findViewById(R.id.tv_sort5);
        tvDt = findViewById(R.id.tv_dt);
        rvAreaLeft = findViewById(R.id.rv_area_left);
        rvAreaRight = findViewById(R.id.rv_area_right);
        rvFj = findViewById(R.id.rv_fj);
        rvDtLeft = findViewById(R.id.rv_dt_left);
        rvDtRight = findViewById(R.id.rv_dt_right);
        rvMoney = findViewById(R.id.rv_money);
        rvZJ = findViewById(R.id.rv_zj);
        rvHX = findViewById(R.id.rv_hx);
        rvCX = findViewById(R.id.rv_cx);
        rvDT = findViewById(R.id.rv_dt);
        rvFYLD = findViewById(R.id.rv_fyld);
        llQx = findViewById(R.id.ll_qx);
        llDt = findViewById(R.id.ll_dt);
        llFj = findViewById(R.id.ll_fj);
        llPass1 = findViewById(R.id.ll_pass1);
        llPass2 = findViewById(R.id.ll_pass2);
        llPass3 = findViewById(R.id.ll_pass3);
        llPass4 = findViewById(R.id.ll_pass4);
        llPass5 = findViewById(R.id.ll_pass5);

        edStartPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher reacts only while the box holds text. Deleting the text back to
                // empty leaves the chips as they are, and a chip can then be picked again.
                if (s.toString().length() > 0) {
                    moneyAdapter.setPosition(-1);
                }
            }
        });
        edEndPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    moneyAdapter.setPosition(-1);
                }
            }
        });
    }


    /**
     * Shows exactly one of the five panels. For tabs 1 to 4 it also darkens that tab's text and
     * swaps its icon, while the other tabs get the grey text and the other icon. Any value outside
     * 1 to 5 changes nothing.
     */
    private void doView(int pass) {
        if (pass == 1) {
            tvTab1.setTextColor(Color.parseColor("#333333"));
            tvTab2.setTextColor(Color.parseColor("#999999"));
            tvTab3.setTextColor(Color.parseColor("#999999"));
            tvTab4.setTextColor(Color.parseColor("#999999"));
            ivTab1.setImageResource(R.mipmap.icon_sanjiao_y);
            ivTab2.setImageResource(R.mipmap.icon_sanjiao_n);
            ivTab3.setImageResource(R.mipmap.icon_sanjiao_n);
            ivTab4.setImageResource(R.mipmap.icon_sanjiao_n);
            llPass1.setVisibility(View.VISIBLE);
            llPass2.setVisibility(View.GONE);
            llPass3.setVisibility(View.GONE);
            llPass4.setVisibility(View.GONE);
            llPass5.setVisibility(View.GONE);
        } else if (pass == 2) {
            tvTab2.setTextColor(Color.parseColor("#333333"));
            tvTab1.setTextColor(Color.parseColor("#999999"));
            tvTab3.setTextColor(Color.parseColor("#999999"));
            tvTab4.setTextColor(Color.parseColor("#999999"));
            ivTab2.setImageResource(R.mipmap.icon_sanjiao_y);
            ivTab1.setImageResource(R.mipmap.icon_sanjiao_n);
            ivTab3.setImageResource(R.mipmap.icon_sanjiao_n);
            ivTab4.setImageResource(R.mipmap.icon_sanjiao_n);
            llPass1.setVisibility(View.GONE);
            llPass2.setVisibility(View.VISIBLE);
            llPass3.setVisibility(View.GONE);
            llPass4.setVisibility(View.GONE);
            llPass5.setVisibility(View.GONE);

        } else if (pass == 3) {
            tvTab3.setTextColor(Color.parseColor("#333333"));

            tvTab2.setTextColor(Color.parseColor("#999999"));
            tvTab1.setTextColor(Color.parseColor("#999999"));
            tvTab4.setTextColor(Color.parseColor("#999999"));
            ivTab3.setImageResource(R.mipmap.icon_sanjiao_y);
            ivTab2.setImageResource(R.mipmap.icon_sanjiao_n);
            ivTab1.setImageResource(R.mipmap.icon_sanjiao_n);
            ivTab4.setImageResource(R.mipmap.icon_sanjiao_n);

            llPass1.setVisibility(View.GONE);
            llPass2.setVisibility(View.GONE);
            llPass3.setVisibility(View.VISIBLE);
            llPass4.setVisibility(View.GONE);
            llPass5.setVisibility(View.GONE);
        } else if (pass == 4) {
            tvTab4.setTextColor(Color.parseColor("#333333"));
            tvTab2.setTextColor(Color.parseColor("#999999"));
            tvTab3.setTextColor(Color.parseColor("#999999"));
            tvTab1.setTextColor(Color.parseColor("#999999"));
            ivTab4.setImageResource(R.mipmap.icon_sanjiao_y);
            ivTab2.setImageResource(R.mipmap.icon_sanjiao_n);
            ivTab3.setImageResource(R.mipmap.icon_sanjiao_n);
            ivTab1.setImageResource(R.mipmap.icon_sanjiao_n);
            llPass1.setVisibility(View.GONE);
            llPass2.setVisibility(View.GONE);
            llPass3.setVisibility(View.GONE);
            llPass4.setVisibility(View.VISIBLE);
            llPass5.setVisibility(View.GONE);
        } else if (pass == 5) {
            tvTab1.setTextColor(Color.parseColor("#999999"));
            tvTab2.setTextColor(Color.parseColor("#999999"));
            tvTab3.setTextColor(Color.parseColor("#999999"));
            tvTab4.setTextColor(Color.parseColor("#999999"));
            ivTab1.setImageResource(R.mipmap.icon_sanjiao_n);
            ivTab2.setImageResource(R.mipmap.icon_sanjiao_n);
            ivTab3.setImageResource(R.mipmap.icon_sanjiao_n);
            ivTab4.setImageResource(R.mipmap.icon_sanjiao_n);
            llPass1.setVisibility(View.GONE);
            llPass2.setVisibility(View.GONE);
            llPass3.setVisibility(View.GONE);
            llPass4.setVisibility(View.GONE);
            llPass5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Implemented by the caller to receive the JSON form of the SearchBean built in doSubmit.
     */
    public interface Callback {
        void onSelected(String filterString);
    }

}
