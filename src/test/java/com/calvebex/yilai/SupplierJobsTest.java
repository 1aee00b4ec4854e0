/*
 * Exercises the supplier's screens against the stub server's state: each test signs the supplier
 * in, opens his 供应商 tab, taps through screens and checks both what they show and what the server
 * stored. Navigation is driven by hand: open() takes the intent the app last started and builds
 * that activity, keeping the intent in opened so handBack() can deliver the finished child's
 * result to the screen that asked for it. Taps wait a second first to get past the app's
 * repeat-tap guards. row() lays lists out at 1080×1920 so their rows exist. Expected numbers
 * follow from the server's seeded records, such as goods 104 or business order 4501.
 */
package com.calvebex.yilai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvebex.yilai.activity.boss.AddStockActivity;
import com.calvebex.yilai.activity.boss.BGoodsSellLstActivity;
import com.calvebex.yilai.activity.boss.BOrderDetails1Activity;
import com.calvebex.yilai.activity.boss.CheckGoodsListActivity;
import com.calvebex.yilai.activity.boss.ChooseColorActivity;
import com.calvebex.yilai.activity.boss.ChooseSizeActivity;
import com.calvebex.yilai.activity.boss.EditGoodsActivity;
import com.calvebex.yilai.activity.boss.SaveRemarksActivity;
import com.calvebex.yilai.activity.user.BOrderActivity;
import com.calvebex.yilai.activity.user.DaiOrderActivity;
import com.calvebex.yilai.activity.user.DaiPeiHuoAztivity;
import com.calvebex.yilai.activity.user.DaiPeiHuoDetails2Activity;
import com.calvebex.yilai.activity.user.FeelBackActivity;
import com.calvebex.yilai.activity.user.FreightActivity;
import com.calvebex.yilai.activity.user.GoinDetailsActivity;
import com.calvebex.yilai.activity.user.MoreGoinActivity;
import com.calvebex.yilai.activity.user.MyGoinActivity;
import com.calvebex.yilai.activity.user.MyGoinDetailsActivity;
import com.calvebex.yilai.activity.user.NoticeDetailsActivity;
import com.calvebex.yilai.activity.user.SCommonQuestionActivity;
import com.calvebex.yilai.activity.user.SellZhanbiActivity;
import com.calvebex.yilai.activity.user.SupplierAddGoodsActivity;
import com.calvebex.yilai.activity.user.SupplierGoodsDetailsActivity;
import com.calvebex.yilai.activity.user.SupplierNoticeListActivity;
import com.calvebex.yilai.bluetooth.BlueMainActivity;
import com.calvebex.yilai.data.SellInfoBean;
import com.calvebex.yilai.fragment.SupplierFragment;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import stubserver.Model.BusinessOrder;
import stubserver.Model.Goods;
import stubserver.Model.OrderLine;
import stubserver.State;

/** The supplier (13800000002, business 3001) from his 供应商 tab. */
public class SupplierJobsTest extends JobTest {
    /**
     * The supplier's account, passed to startSignedIn by supplierTab().
     */
    private static final String SUPPLIER = "13800000002";

    /** The intent of the screen opened last by open(), for handing its result back. */
    private Intent opened;

    /**
     * Starts on the five on-shelf goods with the tab's four counters. rl_3 then shows a one-item
     * list whose row hides the delete button. rl_2 shows the goods waiting to be shelved, and the
     * only one, id 116, is deleted through the confirm dialog.
     */
    @Test
    public void dashboardListsGoodsByStateWithCountsAndDeletes() {
        View tab = supplierTab();
        assertEquals("5", text(tab, R.id.tv_shelves));
        assertEquals("1", text(tab, R.id.tv_notShelves));
        assertEquals("1", text(tab, R.id.tv_takedown));
        assertEquals("2", text(tab, R.id.tv_num));
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        assertEquals(5, adapterSize(list));
        assertEquals("条纹衬衫", text(row(list, 0), R.id.tv_name));
        assertEquals("已上架", text(row(list, 0), R.id.tv_state));
        assertEquals("￥69.00", text(row(list, 0), R.id.tv_price));

        tap(tab.findViewById(R.id.rl_3));
        assertEquals(1, adapterSize(list));
        assertEquals("棒球夹克", text(row(list, 0), R.id.tv_name));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_del).getVisibility());

        tap(tab.findViewById(R.id.rl_2));
        View waiting = row(list, 0);
        assertEquals("加绒卫衣", text(waiting, R.id.tv_name));
        tap(waiting.findViewById(R.id.tv_del));
        assertEquals("删除后商品不可恢复？", text(ShadowDialog.getLatestDialog(), R.id.tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        assertEquals("操作成功", lastToast());
        // The deletion reached the server: no goods with id 116 remain, and the counter for
        // unshelved goods drops from 1 to 0.
        assertTrue(server.state.goods.stream().noneMatch(g -> g.id == 116));
        assertEquals(0, adapterSize(list));
        assertEquals("0", text(tab, R.id.tv_notShelves));

        // Pulled down, then the tab is gone before the figures come back: their replies are dropped.
        Fragment supplier = FragmentManager.findFragment(tab);
        View refresh = tab.findViewById(R.id.swipeLayout);
        // A pull-down built from three motion events sharing the down time t: down at y 10, a move
        // to 40 and the release at 400.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 40, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 400, 0));
        // commitNow removes the fragment at once, before settle() lets the refresh's replies
        // arrive, so they land while it is detached.
        supplier.getParentFragmentManager().beginTransaction().remove(supplier).commitNow();
        settle();
        // The fragment has no activity left when the late replies were handled; the test also
        // fails if any of that handling threw.
        assertNull(supplier.getActivity());
    }

    @Test
    public void addsGoodsWithColoursSizesStockAndAttributes() throws IOException {
        View tab = supplierTab();
        // txt_default_img makes tv_add reachable on the tab, which opens the add-goods form.
        tap(tab.findViewById(R.id.txt_default_img));
        tap(tab.findViewById(R.id.tv_add));
        SupplierAddGoodsActivity add = open(SupplierAddGoodsActivity.class);
        assertEquals("新增商品", text(add, R.id.txt_default_title));

        // Each press of save stops at the first missing field, in the order pictures, title,
        // category; the toasts pin that order.
        tap(add, R.id.tv_keep);
        assertEquals("请上传商品图片", lastToast());
        // the user lets the app read his pictures, then picks three in the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission granted, the add tile opens the gallery, which pick() answers with
        // three new pictures.
        tap(add, R.id.iv_add);
        pick(3);
        assertEquals(3, adapterSize(add.findViewById(R.id.rv)));
        tap(add, R.id.tv_keep);
        assertEquals("请输入商品标题", lastToast());
        type(add, R.id.et_Name, "春款衬衫");
        tap(add, R.id.tv_keep);
        assertEquals("请添加分类", lastToast());
        tap(add, R.id.ll_Size);
        // Sizes depend on the category, so asking for them before one is chosen only gives a
        // toast.
        assertEquals("请先添加分类", lastToast());

        tap(add, R.id.ll_Classify);
        Dialog category = ShadowDialog.getLatestDialog();
        // Row 1 of the second-level tags gives 女装/衬衫, stored on the server as labelId2 12.
        tap(row(category.findViewById(R.id.rv_tag_two), 1).findViewById(R.id.tv_name));
        tap(category.findViewById(R.id.tv_sure));
        assertEquals("女装/衬衫", text(add, R.id.tv_labelId));

        tap(add, R.id.ll_ColorSize);
        ChooseColorActivity colours = open(ChooseColorActivity.class);
        // Choosing the colour at row 1 adds a picture slot for it; the white slot is taken from
        // row 0 or row 1 by its name, not by position.
        tap(row(colours.findViewById(R.id.rv_color), 1).findViewById(R.id.tv_name));
        RecyclerView slots = colours.findViewById(R.id.rv_img);
        View white = text(row(slots, 0), R.id.tv_name).equals("白色") ? row(slots, 0) : row(slots, 1);
        tap(white.findViewById(R.id.iv_img));
        pick(1);
        tap(colours, R.id.tv_add);
        // The colour screen finished itself on tv_add; its result is handed to the form, which
        // shows both colours.
        handBack(add, colours);
        assertEquals("黑色,白色", text(add, R.id.tv_ViewSize));

        // Toggling size positions 1 and 2 gives S,M,L on this form.
        pickSizes(add, 1, 2);
        assertEquals("S,M,L", text(add, R.id.tv_Size));
        // Every cell to 10, then colour row 1, size column 2 to 5: 2 colours × 3 sizes = 6 cells,
        // 5 × 10 + 5 = 55.
        enterStock(add, 10, 1, 2, "5");
        assertEquals("55件", text(add, R.id.textTotalInventory));
        // Sizes changed after the stock was entered: it has to be entered again for the new grid.
        pickSizes(add, 2, 3);
        assertEquals("S,M,XL", text(add, R.id.tv_Size));
        // On a new goods the whole grid is cleared to 0, unlike the edit screen, where rows of
        // kept sizes keep their stock.
        assertEquals("0件", text(add, R.id.textTotalInventory));
        type(add, R.id.et_Price, "59");
        tap(add, R.id.tv_keep);
        // With a price typed, save now stops at the emptied grid, so the stock has to be entered
        // once more.
        assertEquals("请添加商品库存", lastToast());
        enterStock(add, 10, 1, 2, "5");

        tap(add, R.id.ll_Attr);
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.rv_tag);
        // Row 1 of the first attribute group and row 0 of the second: 雪纺 and 通勤, stored as value
        // ids 242 and 244.
        tap(row(row(groups, 0).findViewById(R.id.rv), 1).findViewById(R.id.tv_name));
        tap(row(row(groups, 1).findViewById(R.id.rv), 0).findViewById(R.id.tv_name));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("雪纺,通勤", text(add, R.id.tv_Attr));
        // storehouse 二号仓 and the stock warning on
        tap(add, R.id.ll_Warehouse);
        Dialog storehouses = ShadowDialog.getLatestDialog();
        tap(row(storehouses.findViewById(R.id.rv_tag), 1).findViewById(R.id.tv_name));
        tap(storehouses.findViewById(R.id.tv_sure));
        assertEquals("二号仓", text(add, R.id.tv_storehouseId));
        // Switches the stock warning on, stored as warn 1.
        tap(add, R.id.iv_Warn);

        tap(add, R.id.tv_keep);
        assertEquals("操作成功", lastToast());
        assertTrue(add.isFinishing());
        // Found by the typed title. The checks after this tie each choice to a field: business
        // 3001 from the signed-in supplier, category 12, storehouse 257 for 二号仓, the warning flag,
        // and state 2. State 2 is why the goods show up in the rl_2 list at the end.
        Goods g = server.state.goods.stream().filter(x -> x.name.equals("春款衬衫")).findFirst().get();
        assertEquals(3001, g.businessId);
        assertEquals(12, g.labelId2);
        assertEquals(2, g.state);
        assertEquals(59.0, g.price, 0.001);
        // The cover image is the first uploaded picture; the third one got an /upload/ path too.
        assertEquals(g.image, g.image1);
        assertTrue(g.image3.startsWith("/upload/"));
        assertEquals(Arrays.asList(242, 244), g.propertyValueIds);
        assertEquals(257, g.storehouseId);
        assertEquals(1, g.warn);
        assertEquals(1, g.recommend);
        // White/XL holds 5 because colour row 1, size column 2 of the grid is XL after the size
        // change.
        assertEquals(Arrays.asList("黑色/S/10", "黑色/M/10", "黑色/XL/10", "白色/S/10", "白色/M/10", "白色/XL/5"),
                cells(g));
        // Black's rows carry the cover image; white's rows carry the picture uploaded for its
        // slot, which differs from the cover.
        assertEquals(g.image, g.specs.get(0).image);
        assertTrue(g.specs.get(3).image.contains("/upload/") && !g.specs.get(3).image.equals(g.image));

        tap(tab.findViewById(R.id.rl_2));
        assertEquals("春款衬衫", text(row(tab.findViewById(R.id.recycler_view), 0), R.id.tv_name));
    }

    /**
     * Opens the first on-shelf goods (104) and edits it twice: once changing sizes, stock and
     * title and saving, once only switching category to see the stock count.
     */
    @Test
    public void editsGoodsSizesAndStock() {
        View tab = supplierTab();
        RecyclerView onShelf = tab.findViewById(R.id.recycler_view);
        tap(row(onShelf, 0));
        SupplierGoodsDetailsActivity detail = open(SupplierGoodsDetailsActivity.class);
        tap(detail, R.id.tv_edit);
        EditGoodsActivity edit = open(EditGoodsActivity.class);
        assertEquals("编辑商品", text(edit, R.id.txt_default_title));
        assertEquals("条纹衬衫", text(edit, R.id.et_Name));
        // The seeded goods 104 totals 150 pieces across its colour × size rows.
        assertEquals("150件", text(edit, R.id.textTotalInventory));

        // L off, XL on: kept rows keep their stock, the new one starts at 0.
        pickSizes(edit, 2, 3);
        assertEquals("S,M,XL", text(edit, R.id.tv_Size));
        // Dropping L removes its two cells and XL adds two at 0, so the total falls from 150 to
        // 100.
        assertEquals("100件", text(edit, R.id.textTotalInventory));
        // Every cell to 20, then colour row 0 (蓝色), size column 2 (XL) to 6, matching the stored
        // grid below.
        enterStock(edit, 20, 0, 2, "6");
        type(edit, R.id.et_Name, "条纹衬衫（新）");
        tap(edit, R.id.tv_keep);
        assertEquals("操作成功", lastToast());
        Goods g = server.state.goods(104);
        assertEquals("条纹衬衫（新）", g.name);
        assertEquals(Arrays.asList("蓝色/S/20", "蓝色/M/20", "蓝色/XL/6", "白色/S/20", "白色/M/20", "白色/XL/20"),
                cells(g));
        // The first row keeps its id 10401 through the edit.
        assertEquals(10401, g.specs.get(0).id);
        // After saving the goods stays on shelf (state 0), and the open list row shows the new
        // title.
        assertEquals(0, g.state);
        assertEquals("条纹衬衫（新）", text(row(onShelf, 0), R.id.tv_name));

        // Another category, confirmed: the counted stock stays counted (0件), not 不限.
        tap(detail, R.id.tv_edit);
        edit = open(EditGoodsActivity.class);
        tap(edit, R.id.ll_Classify);
        Dialog category = ShadowDialog.getLatestDialog();
        tap(row(category.findViewById(R.id.rv_tag_two), 2).findViewById(R.id.tv_name));
        tap(category.findViewById(R.id.tv_sure));
        // Changing category raises a confirmation that tv_sub accepts; only then is the stock line
        // read.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        assertEquals("0件", text(edit, R.id.textTotalInventory));
    }

    @Test
    public void detailShelvesSetsClassAndPriceShowsSalesAndTakesStock() {
        View tab = supplierTab();
        RecyclerView onShelf = tab.findViewById(R.id.recycler_view);
        tap(row(onShelf, 0));
        SupplierGoodsDetailsActivity detail = open(SupplierGoodsDetailsActivity.class);
        // The title shows the goods' name joined to its number with a hyphen.
        assertEquals("条纹衬衫-YL1004", text(detail, R.id.tv_Name));
        assertEquals("已上架", text(detail, R.id.tv_state));

        // 20 more paid orders of it: 21 sales, one more than a page
        for (int i = 1; i <= 20; i++) {
            // Orders 4901 to 4920, each paid two days ago with one line: one piece of spec 10401
            // at 69.
            State.Order o = new State.Order();
            o.id = 4900 + i;
            o.orderNo = "YL" + o.id;
            o.createTime = o.payTime = State.daysAgo(2, "10:00:00");
            o.lines.add(server.state.line(server.state.spec(10401), 1, 69));
            server.state.orders.add(o);
        }
        tap(detail, R.id.tv_sell);
        BGoodsSellLstActivity sales = open(BGoodsSellLstActivity.class);
        RecyclerView sold = sales.findViewById(R.id.recycler_view);
        View sale = row(sold, 0);
        // Row 0 is the seeded order 4002, with 2 pieces of this goods.
        assertEquals(server.state.order(4002).orderNo, text(sale, R.id.tv_orderNo));
        assertEquals("2", text(sale, R.id.tv_num));
        // scrolled to the end, the list loads the next page
        sold.scrollToPosition(sold.getAdapter().getItemCount() - 1);
        // A layout pass after the jump binds the end row, and settle() lets the next page's reply
        // in.
        layout(sold);
        settle();
        // 21 rows: the seeded sale plus the 20 added, so the second page had to load.
        assertEquals(21, adapterSize(sold));

        tap(detail, R.id.tv_pandian);
        CheckGoodsListActivity check = open(CheckGoodsListActivity.class);
        // tv_set fills every row's count with the value typed into its dialog, here 8; tv_add then
        // submits the check.
        tap(check, R.id.tv_set);
        type(ShadowDialog.getLatestDialog(), R.id.et_msg, "8");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        tap(check, R.id.tv_add);
        assertEquals("操作成功", lastToast());
        assertTrue(server.state.goods(104).specs.stream().allMatch(sp -> sp.stock == 8));
        // Goods 104 has six colour × size rows, so the check counts 6 × 8 = 48 pieces.
        assertEquals(48, server.state.stockChecks.get(server.state.stockChecks.size() - 1).num);

        // txt_default_sub, then tv_sure in the dialog it raises, brings up the 设为特价 dialog.
        tap(detail, R.id.txt_default_sub);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Dialog price = ShadowDialog.getLatestDialog();
        assertEquals("设为特价", text(price, R.id.tv));
        tap(price.findViewById(R.id.tv_sub));
        // With both price fields empty, submitting is refused with a toast.
        assertEquals("请先完善价格", lastToast());
        type(price, R.id.et_price, "49");
        type(price, R.id.et_OldPrice, "79");
        tap(price.findViewById(R.id.tv_sub));
        assertEquals("操作成功", lastToast());
        // isClass 2 is shown as 特价, and the special price replaces the wholesale price shown on
        // the detail.
        assertEquals(2, server.state.goods(104).isClass);
        assertEquals(49.0, server.state.goods(104).price, 0.001);
        assertEquals("特价", text(detail, R.id.tv_isClass));
        assertEquals("批发价:￥49.00", text(detail, R.id.tv_price));

        tap(detail, R.id.tv_up);
        assertEquals("是否下架该商品？", text(ShadowDialog.getLatestDialog(), R.id.tv));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        // Taking down sets state 1, drops the goods from the open on-shelf list, and moves one
        // count from shelves to taken down: 5 to 4 and 1 to 2.
        assertEquals(1, server.state.goods(104).state);
        assertEquals("已下架", text(detail, R.id.tv_state));
        assertEquals(4, adapterSize(onShelf));
        assertEquals("4", text(tab, R.id.tv_shelves));
        assertEquals("2", text(tab, R.id.tv_takedown));
        tap(detail, R.id.tv_pandian);
        // The stock check refuses goods that are off shelf.
        assertEquals("下架商品不能进行盘点", lastToast());

        tap(detail, R.id.tv_up);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        // Shelving again restores state 0, and the button's label goes back to 下架.
        assertEquals(0, server.state.goods(104).state);
        assertEquals("已上架", text(detail, R.id.tv_state));
        assertEquals("下架", text(detail, R.id.tv_up));
    }

    @Test
    public void salesChartHoldsTheLastSevenDays() {
        // a sale today besides the seeded ones
        server.state.businessOrder(4502).createTime = State.daysAgo(0, "09:00:00");
        View tab = supplierTab();
        tap(tab.findViewById(R.id.ll_1));
        SellZhanbiActivity chart = open(SellZhanbiActivity.class);
        // Today's total and count; the 278 equals today's bar, which includes order 4502 moved to
        // today.
        assertEquals("278.00", text(chart, R.id.tv_price));
        assertEquals("2", text(chart, R.id.tv_num));

        CombinedChart combined = chart.findViewById(R.id.chart1);
        List<BarEntry> bars = combined.getData().getBarData().getDataSets().get(0).getEntries();
        // Seven bars, oldest first: index 6 is today with 278, index 5 yesterday with 138, index 4
        // two days back with nothing.
        assertEquals(7, bars.size());
        assertEquals(278f, bars.get(6).getY(), 0.001);
        assertEquals(138f, bars.get(5).getY(), 0.001);
        assertEquals(0f, bars.get(4).getY(), 0.001);
        List<String> labels = combined.getXAxis().getValueFormatter().getValues();
        // The axis labels are characters 5 to 9 of State.daysAgo's string, one per day, from six
        // days back to today.
        assertEquals(State.daysAgo(0, "00:00:00").substring(5, 10), labels.get(6));
        assertEquals(State.daysAgo(6, "00:00:00").substring(5, 10), labels.get(0));
        // the day list under the chart, today first
        assertEquals(7, adapterSize(chart.findViewById(R.id.tab_rv)));
        // The day list under the chart runs newest first, so its row 0 matches bar 6.
        assertEquals("278.00", text(row(chart.findViewById(R.id.tab_rv), 0), R.id.tv_xVal));
    }

    @Test
    public void preparesRemarksPrintsAndRevokesAnOrder() throws IOException {
        View tab = supplierTab();
        tap(tab.findViewById(R.id.ll_2));
        DaiPeiHuoAztivity toPrepare = open(DaiPeiHuoAztivity.class);
        // The counter reads 2 while the list holds a single order.
        assertEquals("2", text(toPrepare, R.id.tv_num));
        RecyclerView list = toPrepare.findViewById(R.id.recycler_view);
        assertEquals(1, adapterSize(list));
        tap(row(list, 0).findViewById(R.id.ll));
        DaiPeiHuoDetails2Activity detail = open(DaiPeiHuoDetails2Activity.class);
        BusinessOrder order = server.state.businessOrder(4501);
        assertEquals("订单号:" + order.orderNo, text(detail, R.id.tv_orderNo));
        assertEquals("待配货", text(detail, R.id.tv_statusName));

        tap(detail, R.id.tv_add_remark);
        SaveRemarksActivity remark = open(SaveRemarksActivity.class);
        tap(remark, R.id.tv_add);
        assertEquals("请输入你需要反馈的意见", lastToast());
        type(remark, R.id.et_msg, "已配好货，明天发出");
        tap(remark, R.id.tv_add);
        assertEquals("提交成功", lastToast());
        // The remark is stored on the business order, first in its remarks.
        assertEquals("已配好货，明天发出", order.remarks.get(0).desc);

        // print: the printer screen prints the order's number and goods rows on the paired printer
        ByteArrayOutputStream ticket = pairPrinter("00:11:22:AA:BB:CC", "GP-2120TU");
        tap(detail, R.id.tv_save);
        // The printer screen is built through an ActivityController so it can be paused, stopped
        // and destroyed once the ticket is printed.
        Intent print = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<BlueMainActivity> printer = Robolectric.buildActivity(BlueMainActivity.class, print).setup();
        settle();
        // Tapping row 0's tv_add in the paired-devices list starts printing to that printer.
        tap(row(printer.get().findViewById(R.id.lvPairedDevices), 0).findViewById(R.id.tv_add));
        // waitFor polls until the decoded ticket holds the PRINT line, so the checks below see the
        // whole ticket.
        waitFor(() -> decode(ticket).contains("PRINT 1,1"));
        OrderLine line = order.lines.get(0);
        // The order number, the line's goods number and its attribute name must appear in this
        // order, before the closing PRINT line.
        assertInOrder(decode(ticket), "\"单号:" + order.orderNo + "\"", "\"" + line.goodsNo + "\"", "\"" + line.attributeName + "\"", "\r\nPRINT 1,1\r\n");
        printer.pause().stop().destroy();
        settle();

        tap(detail, R.id.txt_default_sub);
        assertEquals("是否撤销当前订单?", text(ShadowDialog.getLatestDialog(), R.id.tv));
        // Revoking sets the business order to state 3 and finishes the detail; the waiting list
        // and the tab's counter both fall to 0.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        assertEquals("操作成功", lastToast());
        assertTrue(detail.isFinishing());
        assertEquals(3, order.state);
        assertEquals(0, adapterSize(list));
        // The tab's goods list still holds its five on-shelf goods after the revocation.
        assertEquals(5, adapterSize(tab.findViewById(R.id.recycler_view)));
        assertEquals("0", text(tab, R.id.tv_num));

        tap(toPrepare, R.id.txt_default_sub);
        BOrderActivity orders = open(BOrderActivity.class);
        // The order screen's first fragment lists the revoked order in row 0, marked 已取消.
        View revoked = row(orders.fragments.get(0).getView().findViewById(R.id.recycler_view), 0);
        assertEquals("已取消", text(revoked, R.id.tv_state));
        tap(revoked.findViewById(R.id.ll));
        BOrderDetails1Activity cancelled = open(BOrderDetails1Activity.class);
        assertEquals("已取消", text(cancelled, R.id.tv_statusName));
        // A cancelled order can still be printed: the printer screen gets it as a SellInfoBean
        // under _bean, whose id is the order id as a string.
        tap(cancelled, R.id.tv_save);
        print = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BlueMainActivity.class.getName(), print.getComponent().getClassName());
        assertEquals(String.valueOf(order.id), ((SellInfoBean) print.getSerializableExtra("_bean")).getId());
        tap(cancelled, R.id.txt_default_sub);
        // Revoking a second time is refused with 订单已撤销 and leaves state 3 unchanged.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        assertEquals("订单已撤销", lastToast());
        assertEquals(3, order.state);
    }

    @Test
    public void fundsShowBalancesRecordsAndTheirDetails() {
        // the funds entry shows from the cached user info, so from the second start on
        supplierTab();
        View tab = supplierTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_3).getVisibility());
        tap(tab.findViewById(R.id.ll_3));
        MyGoinActivity funds = open(MyGoinActivity.class);
        assertEquals("运营保证金 2000.00", text(funds, R.id.tv_deposit));
        RecyclerView records = funds.findViewById(R.id.recycler_view);
        assertEquals(2, adapterSize(records));
        // Row 0 is a -100.00 record; row 1 is order 4504's settlement, formatted by State.money
        // with a plus sign.
        assertEquals("-100.00", text(row(records, 0), R.id.tv_2));
        assertEquals("+" + State.money(server.state.businessOrder(4504).money), text(row(records, 1), R.id.tv_2));

        tap(row(records, 1).findViewById(R.id.ll));
        MyGoinDetailsActivity settled = open(MyGoinDetailsActivity.class);
        assertEquals("订单结算明细", text(settled, R.id.txt_default_title));
        View settledOrder = row(settled.findViewById(R.id.recycler_view), 0);
        assertEquals("订单号：" + server.state.businessOrder(4504).orderNo, text(settledOrder, R.id.tv_1));
        // the merchant had cut the shopper's order by 10 before it was paid
        State.Order shopperOrder = server.state.order(server.state.businessOrder(4504).orderId);
        // oldMoney 10 above money makes the detail show a discount of 10.00, the difference of the
        // two.
        shopperOrder.oldMoney = shopperOrder.money + 10;
        tap(settledOrder.findViewById(R.id.ll));
        GoinDetailsActivity orderDetail = open(GoinDetailsActivity.class);
        assertEquals("已结算", text(orderDetail, R.id.tv_statusName));
        assertEquals("优惠金额：￥10.00", text(orderDetail, R.id.tv_PreferentialMoney));

        tap(funds, R.id.tv_unsettledAmount);
        DaiOrderActivity unsettled = open(DaiOrderActivity.class);
        // The unsettled screen lists two orders.
        assertEquals(2, adapterSize(unsettled.findViewById(R.id.recycler_view)));

        tap(funds, R.id.ll_all);
        MoreGoinActivity all = open(MoreGoinActivity.class);
        RecyclerView allRecords = all.findViewById(R.id.recycler_view);
        assertEquals(2, adapterSize(allRecords));
        tap(all, R.id.ll_1);
        Dialog types = ShadowDialog.getLatestDialog();
        // Type row 2 leaves one record, the 100.00 payment, whose detail is titled 平台打款明细.
        tap(row(types.findViewById(R.id.rv_tag), 2).findViewById(R.id.tv_name));
        tap(types.findViewById(R.id.tv_sure));
        assertEquals(1, adapterSize(allRecords));
        tap(row(allRecords, 0).findViewById(R.id.ll));
        MyGoinDetailsActivity paid = open(MyGoinDetailsActivity.class);
        assertEquals("平台打款明细", text(paid, R.id.txt_default_title));
        assertEquals("打款金额：100.00", text(paid, R.id.tv_1));
    }

    @Test
    public void messagesAndHelp() {
        View tab = supplierTab();
        // txt_default_img makes tv_msg reachable on the tab, and later tv_help.
        tap(tab.findViewById(R.id.txt_default_img));
        tap(tab.findViewById(R.id.tv_msg));
        SupplierNoticeListActivity messages = open(SupplierNoticeListActivity.class);
        RecyclerView mine = messages.fragments.get(0).getView().findViewById(R.id.recycler_view);
        View notice = row(mine, 0);
        assertEquals("商品审核通过", text(notice, R.id.tv_title));
        // The unread dot shows; tapping the notice marks 6006 read by user 1001 on the server
        // before its detail opens.
        assertEquals(View.VISIBLE, notice.findViewById(R.id.view).getVisibility());
        tap(notice.findViewById(R.id.ll));
        assertTrue(server.state.notice(6006).readBy.contains(1001));
        NoticeDetailsActivity detail = open(NoticeDetailsActivity.class);
        assertEquals("商品审核通过", text(detail, R.id.txt_default_title));
        // The second fragment holds the announcements.
        RecyclerView announcements = messages.fragments.get(1).getView().findViewById(R.id.recycler_view);
        assertEquals("供应商结算规则调整", text(row(announcements, 0), R.id.tv_title));

        tap(tab.findViewById(R.id.txt_default_img));
        tap(tab.findViewById(R.id.tv_help));
        SCommonQuestionActivity help = open(SCommonQuestionActivity.class);
        RecyclerView faq = help.findViewById(R.id.tab_rv);
        assertEquals(2, adapterSize(faq));
        View first = row(faq, 0);
        assertEquals("1、如何发布商品？", text(first, R.id.tv_title));
        tap(first.findViewById(R.id.ll_title));
        // Tapping a question's title shows its answer.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_content).getVisibility());
        tap(help, R.id.ll_freight);
        View express = row(open(FreightActivity.class).findViewById(R.id.recycler_view), 0);
        assertEquals("快递", text(express, R.id.tv_name));
        assertEquals("￥10.00", text(express, R.id.tv_freightAmount));
        assertEquals("约3天", text(express, R.id.tv_data));
        tap(help, R.id.ll_feel_back);
        // open() itself checks that feedback is the screen started.
        open(FeelBackActivity.class);
    }

    // ---- helpers ----

    /** The program's start for the supplier, then his 供应商 tab: the SupplierFragment's view. */
    private View supplierTab() {
        // Signs the supplier in and starts the home screen through startSignedIn. ll_gys switches
        // to the supplier tab, and that fragment's view is returned so tests read and tap its
        // widgets directly.
        MainHomeActivity home = startSignedIn(SUPPLIER, MainHomeActivity.class);
        tap(home.findViewById(R.id.ll_gys));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SupplierFragment) {
                return f.getView();
            }
        }
        // Fails at once if no SupplierFragment is among the home's fragments after the switch.
        throw new AssertionError("no supplier tab");
    }

    /**
     * The gallery (PictureSelector) the screen opened answers with `count` new pictures through
     * the screen's result listener, as the picker does; the screen uploads them one by one.
     */
    private void pick(int count) throws IOException {
        // The gallery screen is never built: its intent only has to exist, and the result goes
        // straight to the callback in the selector's config.
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no gallery opened", gallery);
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File f = File.createTempFile("goods", ".png");
            f.deleteOnExit();
            // Real PNG files, 40 + i pixels wide and 60 high, so the files differ: 40, 41, 42 for
            // three pictures.
            ImageIO.write(new BufferedImage(40 + i, 60, BufferedImage.TYPE_INT_RGB), "png", f);
            LocalMedia m = LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), f.getPath());
            m.setRealPath(f.getPath());
            chosen.add(m);
        }
        // Calls the result listener kept in the selector's shared config, which the screen set
        // when it opened the gallery.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        // one upload after the other, 300 ms apart
        for (int i = 0; i < count; i++) {
            // Per picture: settle() lets the upload's reply in, then 400 ms covers the 300 ms gap
            // before the next upload starts.
            settle();
            idleFor(400);
        }
        settle();
    }

    /** Toggles the sizes at these positions in ChooseSizeActivity and confirms. */
    private void pickSizes(Activity form, int... positions) {
        // Opens the size screen from the form and toggles each given position, so a size already
        // chosen is turned off.
        tap(form, R.id.ll_Size);
        ChooseSizeActivity sizes = open(ChooseSizeActivity.class);
        for (int p : positions) {
            tap(row(sizes.findViewById(R.id.rv_size), p).findViewById(R.id.tv_name));
        }
        tap(sizes, R.id.tv_add);
        // The size screen must have finished itself on tv_add before its result goes back to the
        // form.
        handBack(form, sizes);
    }

    /** Sets every cell to `all` in AddStockActivity, then one cell (colour row, size row) to `one`. */
    private void enterStock(Activity form, int all, int colour, int size, String one) {
        tap(form, R.id.ll_Inventory);
        AddStockActivity stock = open(AddStockActivity.class);
        tap(stock, R.id.tv_set);
        type(ShadowDialog.getLatestDialog(), R.id.et_msg, String.valueOf(all));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The outer list holds one row per colour, each with an inner list of sizes; the chosen
        // cell's et_num is set directly.
        View cell = row(row(stock.findViewById(R.id.rv), colour).findViewById(R.id.rv), size);
        ((TextView) cell.findViewById(R.id.et_num)).setText(one);
        tap(stock, R.id.tv_add);
        handBack(form, stock);
    }

    /** The goods' colour × size rows as "colour/size/stock", in their order. */
    private static List<String> cells(Goods g) {
        // Keeps the stored order of the rows, which puts each colour's sizes together.
        return g.specs.stream().map(sp -> sp.attributeName + "/" + sp.specName + "/" + sp.stock).collect(Collectors.toList());
    }

    /** The activity the app started last, built as Android would; its intent is kept for handBack. */
    private <T extends Activity> T open(Class<T> type) {
        // opened is replaced on every call, so handBack() always answers the screen opened last.
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", opened);
        // The class started must be the one asked for, so a wrong navigation fails here.
        assertEquals(type.getName(), opened.getComponent().getClassName());
        // setup() takes the activity through create, start and resume to visible, as a launch
        // would.
        T activity = Robolectric.buildActivity(type, opened).setup().get();
        settle();
        return activity;
    }

    /** The finished child's result, delivered to the screen that started it for a result. */
    private void handBack(Activity parent, Activity child) {
        // The child has to have finished itself first. receiveResult finds the request code the
        // parent used for the opened intent and passes it the child's result code and data.
        assertTrue("still open: " + child, child.isFinishing());
        shadowOf(parent).receiveResult(opened, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** A tap as a user makes it: after the app's double-tap guards (500 ms / 1 s) have passed. */
    private void tap(View view) {
        // 1000 ms clears the longer of the two guards, so every tap counts.
        idleFor(1000);
        click(view);
    }

    private void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Sets the field's text directly instead of sending key events.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    /** The row view at a position, after a layout pass at phone size. */
    private static View row(RecyclerView list, int position) {
        // A fixed 1080×1920 pass binds the visible rows. A row beyond them is scrolled to and laid
        // out once more, and a still missing holder fails the test.
        layout(list);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) {
            list.scrollToPosition(position);
            layout(list);
            h = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    private static View row(View list, int position) {
        // Casts findViewById results, so a view that is not a RecyclerView fails here.
        return row((RecyclerView) list, position);
    }

    private static void layout(View v) {
        // EXACTLY specs force the phone size whatever the parent would allow.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The data rows of a list's BaseQuickAdapter. */
    private static int adapterSize(View list) {
        // Counts the adapter's data, not the bound rows, so items never laid out are included; the
        // adapter has to be a BaseQuickAdapter.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData().size();
    }

    /**
     * Each text overload fails with ClassCastException when the id does not name a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
