/*
 * Shows a sales screen with a title, two totals and a list plus bar chart, all loaded over HTTP.
 * initView sets the title and calls loadData, which configures the chart and requests a list;
 * initView then sets up the list adapter and requests the totals. Both requests are tagged with
 * the activity and send the stored accountUserBusinessId. The list response fills the adapter and
 * parallel lists, which showCombinedChart turns into one bar data set through getBarData. Each
 * success callback returns early once the activity is finishing.
 */
package com.calvebex.yilai.activity.user;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.Fill;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.MyAlarmAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.VtDateValueBean;
import com.calvebex.yilai.data.XSListBean;
import com.calvebex.yilai.data.businessgoodsnumBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

public class SellZhanbiActivity extends EventActivity {
    @BindView(R.id.tab_rv)
    RecyclerView tabRv;
    @BindView(R.id.txt_default_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.chart1)
    CombinedChart mCombinedChart;

    protected Typeface tfLight;
    private LinearLayout noDataView;
    private MyAlarmAdapter dailySalesAdapter;
    /**
     * Holds the latest list response; onSuccess empties the old list and then points this field at
     * the response list itself.
     */
    private List<XSListBean> firstData = new ArrayList<>();
    private YAxis leftAxis, rightAxis;
    private Legend legend;
    private XAxis xAxis;
    /**
     * Filled in server order, with each item's money used both as the x text and as the parsed y
     * number.
     */
    private List<VtDateValueBean> dateValueList = new ArrayList<>();
    //传入参数
    private List<String> dateLabels = new ArrayList<>();
    /**
     * Both lists receive the same parsed money values in reversed order; showCombinedChart draws
     * bars from the income list alone.
     */
    private List<Float> incomeValues = new ArrayList<>();
    private List<Float> costValues = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("销售页面");
        return R.layout.activity_sell_zhanbi;
    }

    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        tvTitle.setText("销售数据");
        // Call this only after view binding, because it touches mCombinedChart directly.
        // dailySalesAdapter is used only inside the request callback, which runs after initView has
        // assigned it below.
        loadData();

        tfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        dailySalesAdapter = new MyAlarmAdapter();
        tabRv.setLayoutManager(new LinearLayoutManager(mContext));
        tabRv.setAdapter(dailySalesAdapter);

        // This totals request runs independently of the list request started in loadData, so
        // either may answer first; each writes different views.
        HttpParams params = new HttpParams();
        params.put("accountUserBusinessId", SharePreUtil.getStringData("accountUserBusinessId"));
        OkGo.<LjbResponse<businessgoodsnumBean>>get("https://api.shop-data.example/api/account/user/business/goods/order/reatal/get")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<businessgoodsnumBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<businessgoodsnumBean>> response) {
                        // Skips view updates once finish() has begun, for example after the return
                        // button.
                        if (isFinishing()) {
                            return;
                        }
                        // Concatenating with an empty string turns whatever getMoney and getNum
                        // return into display text.
                        tvPrice.setText(response.body().getData().getMoney() + "");
                        tvNum.setText(response.body().getData().getNum() + "");
                    }

                    @Override
                    public void onError(Response<LjbResponse<businessgoodsnumBean>> response) {
                        super.onError(response);
                        // The base callback runs first, then the exception's message is shown
                        // through ApiOnSuccessMsg.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    private void loadData() {
        // Drops any child views of the chart before initChart reapplies the chart settings.
        mCombinedChart.removeAllViews();
        initChart();
        OkGo.<LjbResponse<List<XSListBean>>>get("https://api.shop-data.example/api/account/user/business/goods/order/reatal/getSeven")
                .tag(this)
                .params("accountUserBusinessId", SharePreUtil.getStringData("accountUserBusinessId"))
                .execute(new JsonCallback<LjbResponse<List<XSListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<XSListBean>>> response) {
                        if (isFinishing()) {
                            return;
                        }

                        // The error callback also dismisses the dialog, so it closes on either
                        // outcome.
                        dissMissProgressDialog();
                        MyLogUtils.Log_e("拜访数据>" + new Gson().toJson(response.body().getData()));
                        firstData.clear();
                        firstData = response.body().getData();

                        dailySalesAdapter.replaceData(response.body().getData());
                        dailySalesAdapter.loadMoreEnd(true);

                        dateValueList.clear();
                        dateLabels.clear();
                        // dateValueList keeps server order, while dateLabels, incomeValues and
                        // costValues are filled from the end. With 7 items, i = 0 reads item 6 and
                        // i = 6 reads item 0, so chart index 0 is the server's last item.
                        for (int i = 0; i < response.body().getData().size(); i++) {
                            VtDateValueBean moneyValue = new VtDateValueBean();
                            moneyValue.setXval(response.body().getData().get(i).getMoney() + "");
                            // parseDouble, like the parseFloat calls below, throws
                            // NumberFormatException when money is not numeric text, which ends
                            // this callback before the chart is drawn.
                            moneyValue.setYval(Double.parseDouble(response.body().getData().get(i).getMoney()));
                            dateValueList.add(moneyValue);

                            // 按倒序取出日期和金额
                            dateLabels.add(response.body().getData().get(response.body().getData().size() - i - 1).getTime().substring(5, 10));
                            incomeValues.add(Float.parseFloat(response.body().getData().get(response.body().getData().size() - i - 1).getMoney()));
                            costValues.add(Float.parseFloat(response.body().getData().get(response.body().getData().size() - i - 1).getMoney()));
                        }
                        // This text is what the chart shows when it holds no data.
                        mCombinedChart.setNoDataText("暂无数据");
                        mCombinedChart.setNoDataTextColor(Color.parseColor("#333333"));

                        // Passing true makes showCombinedChart run initChart again before the data
                        // is set.
                        showCombinedChart(dateLabels, incomeValues, costValues, true);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<XSListBean>>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Configures the chart, its axes and one custom legend entry without touching data, so
     * loadData and showCombinedChart can both call it. It stores the three axis objects in fields
     * that getBarData reads later, so it must run before getBarData.
     */
    private void initChart() {
        mCombinedChart.getDescription().setEnabled(false);
        // Bars are drawn first, so any line data would be painted over them.
        mCombinedChart.setDrawOrder(
                new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});

        //左轴
        leftAxis = mCombinedChart.getAxisLeft();
        //右轴
        rightAxis = mCombinedChart.getAxisRight();
        xAxis = mCombinedChart.getXAxis();

        mCombinedChart.setBackgroundColor(mContext.getResources().getColor(R.color.white));//设置图表的背景色
        mCombinedChart.setDrawGridBackground(false);//设置是否绘制网格背景
        mCombinedChart.setDrawBarShadow(false);//设置是否绘制柱状阴影
        mCombinedChart.setHighlightFullBarEnabled(false);//设置是否高亮整根柱子
        mCombinedChart.setDrawBorders(false);//设置是否显示边界线
        mCombinedChart.setScaleEnabled(false);//设置是否可以缩放 x和y轴, 默认是true
        mCombinedChart.setDragDecelerationEnabled(true);//拖拽开始后，减速是否继续
        mCombinedChart.setDragEnabled(true);
        mCombinedChart.setExtraBottomOffset(10.0f);
        mCombinedChart.setExtraTopOffset(5.0f);
        mCombinedChart.setExtraLeftOffset(8.0f);

        // This local variable hides the legend field, which stays unassigned.
        Legend legend = mCombinedChart.getLegend();
        legend.setWordWrapEnabled(false);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        List<LegendEntry> arrayList = new ArrayList<>();
        arrayList.add(new LegendEntry("销售额", Legend.LegendForm.SQUARE, 11f, 0f, null, Color.parseColor("#6E375BD3")));
        // setCustom replaces the entries built from the data sets, so the legend always shows this
        // single square.
        legend.setCustom(arrayList);
        legend.setDrawInside(false);

        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(true);
        // The bars depend on the right axis, so a zero minimum keeps each bar growing from the
        // baseline.
        rightAxis.setAxisMinimum(0f);

        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#6E375BD3"));
        // Dashes are 3 long with gaps of 2, starting at phase 100.
        leftAxis.enableGridDashedLine(3f, 2f, 100f);
        leftAxis.setDrawAxisLine(true);

        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(8f);
        xAxis.setDrawLabels(true);
    }

    /**
     * Labels the x axis by index from xValues, zooms horizontally by the label count and draws
     * only yIncome as bars; yCost is not read here. isAnim only decides whether initChart reruns,
     * since the animation below always plays.
     */
    public void showCombinedChart(List<String> xValues, List<Float> yIncome, List<Float> yCost, boolean isAnim) {
        if (isAnim) {
            initChart();
        }
        mCombinedChart.animateXY(500, 1000);
        mCombinedChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValues));
        //通过设置缩放大小，来调整条形图直接的距离
        int showNum = xValues.size() - 1;
        if (showNum < 10) {
            showNum = 10;
        }
        Matrix m = new Matrix();
        m.postScale(showNum / 10f, 1);//两个参数分别是x,y轴的缩放比例
        // Applying the matrix before setData and the animation means the chart first appears
        // already zoomed.
        mCombinedChart.getViewPortHandler().refresh(m, mCombinedChart, false);//将图表动画显示之前进行缩放
        //放入数据
        CombinedData data = new CombinedData();
        data.setData(getBarData(yIncome, "销售额"));
        mCombinedChart.setData(data);

        //移动到最后
        mCombinedChart.moveViewToX(mCombinedChart.getXChartMax());
        mCombinedChart.moveViewToAnimated(mCombinedChart.getXChartMax(), 0, YAxis.AxisDependency.LEFT, 0);

        mCombinedChart.invalidate();
    }

    /**
     * 折线数据
     */
    private LineData getLineData(List<Float> yValues, String label) {
        // Builds one straight-line set with x equal to the list index, drawn against the left
        // axis, with value labels and hollow circles.
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < yValues.size(); i++) {
            values.add(new Entry(i, yValues.get(i)));
        }
        LineData data = new LineData();
        LineDataSet set = new LineDataSet(values, label);
        set.setLineWidth(3f);
        set.setHighlightEnabled(false);

        //模式为直线
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawValues(true);
        //设置数值文字大小
        set.setValueTextSize(9f);
        //显示圆心
        set.setDrawCircleHole(true);
        //设置圆半径
        set.setCircleRadius(5.5f);
        //设置圆心半径
        set.setCircleHoleRadius(3.5f);
        // Prints Java's float text, so 12.5 shows as "12.5" and 3 as "3.0".
        set.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> value + "");
        //设置曲线为左Y轴
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        data.addDataSet(set);
        return data;
    }

    /**
     * 柱形图
     */
    private BarData getBarData(List<Float> yValue, String label) {
        // With 7 values the x range is -1 to 6.5; bars of width 1 put bar 0 over -0.5 to 0.5 and
        // bar 6 over 5.5 to 6.5, so the last bar ends at the edge and the left keeps half a slot
        // of space.
        xAxis.setAxisMinimum(-1);//设置x轴的最小值
        xAxis.setAxisMaximum(yValue.size() - 0.5f);
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < yValue.size(); i++) {
            barEntries.add(new BarEntry(i, yValue.get(i)));
        }
        BarData barData = new BarData();

        BarDataSet barDataSet = new BarDataSet(barEntries, label);
        barDataSet.setDrawValues(true);
        barDataSet.setHighlightEnabled(false);
        barDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> value + "");
        barDataSet.setValueTextSize(10);
        //设置柱形图是右Y轴
        barDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        //设置宽度
        barData.setBarWidth(1F);

        // One gradient fill is built from two colors and applied to every bar in the set.
        List<Fill> fills = new ArrayList<>();
        fills.add(new Fill(Color.parseColor("#00397AE3"), Color.parseColor("#6E375BD3")));
        barDataSet.setFills(fills);

        barData.addDataSet(barDataSet);
        return barData;
    }

    /**
     * No MessageEvent is handled on this screen.
     */
    @Override
    public void initEvent(MessageEvent messageEvent) {

    }
}
