/*
 * Robolectric tests that sign in as the merchant account, walk its order, refund, after-sale,
 * statistics, help and announcement screens tap by tap, and check both the text on screen and the
 * records in the stub server's state. Tests read `server.state` to find expected values and also
 * edit it directly, before or between steps, to set up a case the seed data lacks. The helpers at
 * the end find a tab's list, force a layout so a row's views exist, fill in and confirm the latest
 * dialog, and pick a photo. Most checks follow a tap with `settle()`, so that responses land
 * before the views are read.
 */
package com.calvebex.yilai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvebex.yilai.activity.boss.AddNoticeActivity;
import com.calvebex.yilai.activity.boss.BCommonQuestionActivity;
import com.calvebex.yilai.activity.boss.BFellBackLstActivity;
import com.calvebex.yilai.activity.boss.BNoticeDetailsActivity;
import com.calvebex.yilai.activity.boss.BNoticeListActivity;
import com.calvebex.yilai.activity.boss.BOrderDataListActivity;
import com.calvebex.yilai.activity.boss.BOrderDetailsActivity;
import com.calvebex.yilai.activity.boss.BQueckPHListActivity;
import com.calvebex.yilai.activity.boss.BRefundActivity;
import com.calvebex.yilai.activity.boss.BRefundDetailsActivity;
import com.calvebex.yilai.activity.boss.BRefundMoneyActivity;
import com.calvebex.yilai.activity.boss.OrderGoodsSearchActivity;
import com.calvebex.yilai.activity.boss.RefundGoodsListActivity;
import com.calvebex.yilai.activity.boss.RefundOrderAllDetailsActivity;
import com.calvebex.yilai.activity.boss.RefundOrderSingleDetailsActivity;
import com.calvebex.yilai.activity.user.DeliverGoodActivity;
import com.calvebex.yilai.fragment.BOrderFragment;
import com.calvebex.yilai.fragment.BossNoticeListActivity;
import com.calvebex.yilai.fragment.Refund1Fragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import stubserver.State;

/** The merchant's order jobs, from the merchant home (BMainHomeActivity). */
public class MerchantOrderJobsTest extends JobTest {

    /** Tab badges, change a price (first above the original), the detail, confirm picking. */
    @Test
    public void orderTabsChangePriceAndConfirmPicking() {
        // Signing in with this mobile opens the merchant home; `ll_order` switches it to the order
        // section, whose four tab badges each count one seeded order.
        BMainHomeActivity home = startSignedIn("13900000000", BMainHomeActivity.class);
        click(home, R.id.ll_order);
        assertEquals("1", text(home, R.id.tv_pendingPayments));
        assertEquals("1", text(home, R.id.tv_distribution));
        assertEquals("1", text(home, R.id.tv_shipments));
        assertEquals("1", text(home, R.id.tv_receipt));

        // Tab 0 lists unpaid orders, and its first row is order 4001.
        View row = row(orderTab(home, 0), 0);
        assertTrue(text(row, R.id.tv_orderNo).endsWith("4001"));
        // The price before any edit is read from the server, so the over-price attempt can be
        // checked against it and the stored money shown to be untouched.
        double original = server.state.order(4001).money;
        // Asking for one more than the original is refused with a toast before anything is sent,
        // which is why the money still equals `original`.
        editDialog(row.findViewById(R.id.tv_change_money), String.valueOf(original + 1));
        assertEquals("修改价格不能大于原来价格", lastToast());
        assertEquals(original, server.state.order(4001).money, 0.001);
        idleFor(1000);
        editDialog(row.findViewById(R.id.tv_change_money), "50");
        assertEquals("操作成功", lastToast());
        assertEquals(50, server.state.order(4001).money, 0.001);
        // The row is fetched again after the list reloads; it prints two decimals ("50.00"), while
        // the detail screen below prints the plain double ("50.0").
        assertEquals("修改金额:50.00", text(row(orderTab(home, 0), 0), R.id.tv_PreferentialMoney2));
        click(row(orderTab(home, 0), 0).findViewById(R.id.ll));
        BOrderDetailsActivity unpaid = startedNext(BOrderDetailsActivity.class);
        settle();
        assertEquals("修改金额:50.0", text(unpaid, R.id.goods_new_price));
        assertEquals("修改价格:￥50.00", text(row(unpaid.findViewById(R.id.rv_record), 0), R.id.tv_updateMoney));
        // An unpaid order's detail hides both `tv_qfh` and `tv_refund`.
        assertEquals(View.GONE, unpaid.findViewById(R.id.tv_qfh).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.tv_refund).getVisibility());

        idleFor(1000);
        // Tab 1 holds orders awaiting picking; its single row is order 4002, paid from balance.
        click(row(orderTab(home, 1), 0).findViewById(R.id.ll));
        BOrderDetailsActivity detail = startedNext(BOrderDetailsActivity.class);
        settle();
        assertEquals("订单号:" + server.state.order(4002).orderNo, text(detail, R.id.tv_order_num));
        assertEquals("待配货", text(detail, R.id.tv_status));
        assertEquals("付款方式:余额", text(detail, R.id.tv_payType));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_qfh).getVisibility());
        // `tv_qdph` opens a confirm dialog and `tv_sub` confirms it; the order moves to state 15
        // and the detail closes.
        click(detail, R.id.tv_qdph);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        assertEquals("操作成功", lastToast());
        assertTrue(detail.isFinishing());
        assertEquals(15, server.state.order(4002).state);
        // The home lists reload after the change, so 4002 leaves tab 1 and joins 4003 in tab 2,
        // which then shows two orders.
        assertEquals(0, data(orderTab(home, 1)).size());
        assertEquals(2, data(orderTab(home, 2)).size());

        // the order search's rows: 修改金额 as in the tabs, 发货 opens the shipping screen
        click(home, R.id.iv_search);
        OrderGoodsSearchActivity search = startedNext(OrderGoodsSearchActivity.class);
        // The search box takes the full order number read from the server, and each search shows
        // the matching order as row 0.
        type(search, R.id.et_search, server.state.order(4001).orderNo);
        click(search, R.id.tv_search);
        editDialog(row(search.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_change_money), "40");
        assertEquals("操作成功", lastToast());
        assertEquals(40, server.state.order(4001).money, 0.001);
        type(search, R.id.et_search, server.state.order(4003).orderNo);
        idleFor(1000);
        click(search, R.id.tv_search);
        click(row(search.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_fh));
        // The shipping screen gets the order id as the String extra "_id", not as an int.
        assertEquals("4003", startedNext(DeliverGoodActivity.class).getIntent().getStringExtra("_id"));
        // 配货 searches again: the row now reads 待发货 and no longer offers 配货
        server.state.order(4003).state = 2;
        // The order is moved back to state 2 in the server only, so the next search result offers
        // `tv_ph`.
        idleFor(1000);
        click(search, R.id.tv_search);
        click(row(search.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_ph));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        View picked = row(search.findViewById(R.id.recycler_view), 0);
        assertEquals("待发货", text(picked, R.id.tv_state));
        assertEquals(View.GONE, picked.findViewById(R.id.tv_ph).getVisibility());
    }

    /** Ship an order from the 待发货 tab with a courier, a number and two photos. */
    @Test
    public void shipOrderWithCourierNumberAndPhotos() throws IOException {
        BMainHomeActivity home = startSignedIn("13900000000", BMainHomeActivity.class);
        click(home, R.id.ll_order);
        // Row 0 of tab 2 is order 4003, and `tv_fh` opens the shipping screen for it.
        click(row(orderTab(home, 2), 0).findViewById(R.id.tv_fh));
        DeliverGoodActivity ship = startedNext(DeliverGoodActivity.class);
        settle();
        // Confirming the courier picker without scrolling keeps its first entry, which the server
        // stores below as company 291 with this name.
        click(ship, R.id.tv_logisticsCompanyName);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("顺丰速运", text(ship, R.id.tv_logisticsCompanyName));
        type(ship, R.id.et_logisticCode, "SF998877");
        type(ship, R.id.et_msg, "两箱");
        // Each picked photo adds one entry to the image list `rv`, hence two.
        pickPhoto(ship, "a.png");
        pickPhoto(ship, "b.png");
        assertEquals(2, data(ship.findViewById(R.id.rv)).size());
        click(ship, R.id.tv_add);
        assertEquals("操作成功", lastToast());
        assertTrue(ship.isFinishing());
        // After submission the order is in state 7, with the courier, the number and both uploaded
        // image paths; the second path must be a key in the server's stored files.
        State.Order o = server.state.order(4003);
        assertEquals(7, o.state);
        assertEquals("SF998877", o.logisticCode);
        assertEquals(291, o.logisticsCompanyId);
        assertEquals("顺丰速运", o.logisticsCompanyName);
        assertEquals(2, o.deliverImages.size());
        assertTrue(server.state.files.containsKey(o.deliverImages.get(1)));
        // Shipping moves the order from tab 2 to tab 3, which then shows two orders.
        assertEquals(0, data(orderTab(home, 2)).size());
        assertEquals(2, data(orderTab(home, 3)).size());
    }

    /** The batch picking list (no caller: started by intent), by storehouse, picking two orders. */
    @Test
    public void batchPicking() {
        // 4003 is paid as well and not yet picked, so two orders wait.
        server.state.order(4003).state = 2;
        startSignedIn("13900000000", BMainHomeActivity.class);
        // The list is built from a bare intent, with no extras, after sign-in, so that its
        // requests carry the merchant's session.
        BQueckPHListActivity list = Robolectric.buildActivity(BQueckPHListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BQueckPHListActivity.class)).setup().get();
        settle();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        assertEquals(2, data(rv).size());

        // `txt_default_sub` opens the storehouse filter; its rows are matched by `tv_name`, and
        // `tv_sure` applies the choice and shows it as the button's text.
        click(list, R.id.txt_default_sub);
        Dialog storehouses = ShadowDialog.getLatestDialog();
        settle();
        click(rowWithText(storehouses.findViewById(R.id.rv_tag), R.id.tv_name, "二号仓").findViewById(R.id.tv_name));
        click(storehouses.findViewById(R.id.tv_sure));
        assertEquals("二号仓", text(list, R.id.txt_default_sub));
        // Only one of the two waiting orders belongs to this storehouse.
        assertEquals(1, data(rv).size());

        click(list, R.id.txt_default_sub);
        storehouses = ShadowDialog.getLatestDialog();
        idleFor(1000);
        // "全部" clears the filter and brings back both orders.
        click(rowWithText(storehouses.findViewById(R.id.rv_tag), R.id.tv_name, "全部").findViewById(R.id.tv_name));
        click(storehouses.findViewById(R.id.tv_sure));
        assertEquals(2, data(rv).size());
        // Confirming a row does not reload the list (the refresh below is what empties it), so
        // indexes 0 and 1 still point at the two orders throughout the loop.
        for (int i = 0; i < 2; i++) {
            idleFor(1000);
            click(row(rv, i).findViewById(R.id.tv_fh));
            assertEquals("是否确定配货?", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv)));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
            assertEquals("操作成功", lastToast());
        }
        // Both orders reach state 15 on the server; only the explicit `onRefresh` then clears the
        // list.
        assertEquals(15, server.state.order(4002).state);
        assertEquals(15, server.state.order(4003).state);
        ((SwipeRefreshLayout.OnRefreshListener) list).onRefresh();
        settle();
        assertEquals(0, data(rv).size());
    }

    /** Refund two pieces of one goods, then the rest of the order (first above the refundable). */
    @Test
    public void refundGoodsThenWholeOrder() {
        BMainHomeActivity home = startSignedIn("13900000000", BMainHomeActivity.class);
        // The shopper's balance is read before the refunds, because both refunds are paid back
        // into it.
        State.Account shopper = server.state.byMobile("13800000001");
        double balance = shopper.balance;
        State.Order o = server.state.order(4002);
        // the first goods also came in ten more colours, one piece each
        for (int i = 0; i < 10; i++) {
            State.OrderLine l = new State.OrderLine();
            l.id = server.state.newId();
            l.goodsId = o.lines.get(0).goodsId;
            l.specId = o.lines.get(0).specId;
            l.attributeName = "色" + i;
            l.specName = "M";
            l.num = 1;
            o.lines.add(l);
        }
        click(home, R.id.ll_order);
        // `tv_refund` opens a bottom chooser, and `choose` taps the option by its title.
        click(row(orderTab(home, 1), 0).findViewById(R.id.tv_refund));
        choose("商品退款");
        RefundOrderSingleDetailsActivity single = startedNext(RefundOrderSingleDetailsActivity.class);
        settle();
        assertEquals("将原路退回:余额", text(single, R.id.tv_payType));

        // `tv_edit` starts the goods picker for a result; the test builds that activity from the
        // started intent and later passes its result back by hand.
        click(row(single.findViewById(R.id.recycler_view), 0).findViewById(R.id.tv_edit));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RefundGoodsListActivity picker = Robolectric.buildActivity(RefundGoodsListActivity.class, pick).setup().get();
        settle();
        // ten colours a page: scrolling down loads the rest, each colour once
        toEnd(picker.findViewById(R.id.recycler_view));
        // 11 rows: the original line plus the ten added, the last one arriving only after `toEnd`
        // reaches the list's end.
        assertEquals(11, data(picker.findViewById(R.id.recycler_view)).size());
        // Row 0 of the picker holds a nested spec list; typing 2 into its first spec's count
        // updates the selected total.
        View spec = row(row(picker.findViewById(R.id.recycler_view), 0).findViewById(R.id.rv), 0);
        ((TextView) spec.findViewById(R.id.et_num)).setText("2");
        settle();
        assertEquals("已选数量:2件", text(picker, R.id.tv_nums));
        click(picker, R.id.tv_sure);
        // The picker's result code and intent are delivered to the refund screen as if it had
        // returned on its own.
        shadowOf(single).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The expected text concatenates a double, so a price of 30.0 would read "2件 ￥60.0".
        double goodsMoney = 2 * o.lines.get(0).price;
        assertEquals("2件 ￥" + goodsMoney, text(single, R.id.tv_refundNum));
        click(single, R.id.tv_refund);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        assertEquals("操作成功", lastToast());
        assertEquals(2, o.lines.get(0).refundNum);
        assertEquals(balance + goodsMoney, shopper.balance, 0.001);

        idleFor(1000);
        click(row(orderTab(home, 1), 0).findViewById(R.id.tv_refund));
        choose("整单退款");
        RefundOrderAllDetailsActivity all = startedNext(RefundOrderAllDetailsActivity.class);
        settle();
        // The refundable rest is the order money minus the goods already refunded, printed the
        // same way as a double.
        double left = o.money - goodsMoney;
        assertEquals("剩余可退:￥" + left, text(all, R.id.tv_moneySong));
        type(all, R.id.et_money, "."); // a lone point, as when starting ".5"
        // An amount above the rest is refused twice: with a toast while typing, and again on
        // submit, where the order stays in state 2.
        type(all, R.id.et_money, String.valueOf(left + 10));
        assertEquals("退款金额不得大于可退金额", lastToast());
        click(all, R.id.tv_refund);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        assertEquals("退款金额不得大于可退金额", lastToast());
        assertEquals(2, o.state);
        // After `iv_choose` the submit succeeds; the order goes to state 12, and the shopper has
        // the whole order money back, the goods part included.
        click(all, R.id.iv_choose);
        idleFor(1000);
        click(all, R.id.tv_refund);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        assertEquals("操作成功", lastToast());
        assertEquals(12, o.state);
        assertEquals(balance + o.money, shopper.balance, 0.001);
    }

    /** Close two pending after-sale requests, one from its detail and one from the list. */
    @Test
    public void handleAfterSaleRequests() {
        // A second pending request, 5003 on order 4004, is added before sign-in so that the first
        // load lists it beside the seeded one.
        State.RefundRequest second = new State.RefundRequest();
        second.id = 5003;
        second.orderId = 4004;
        second.accountId = 1000;
        second.typeName = "仅退款";
        second.reason = "颜色不对";
        second.createTime = "2000-01-01 10:00:00";
        server.state.refundRequests.add(second);
        BMainHomeActivity home = startSignedIn("13900000000", BMainHomeActivity.class);
        click(home, R.id.textRefund);
        BRefundActivity refunds = startedNext(BRefundActivity.class);
        settle();
        RecyclerView pending = refundTab(refunds, 0);
        assertEquals(2, data(pending).size());
        // Row 0 is the seeded request 5001; its reason is shown behind the "理由：" label.
        assertEquals("理由：尺码偏小，想退货", text(row(pending, 0), R.id.tv_reason));

        click(row(pending, 0).findViewById(R.id.rl));
        BRefundDetailsActivity detail = startedNext(BRefundDetailsActivity.class);
        settle();
        assertEquals("待处理", text(detail, R.id.tv_status));
        // `tv_finish` opens a note dialog that refuses an empty note with a toast and stays open.
        click(detail, R.id.tv_finish);
        Dialog note = ShadowDialog.getLatestDialog();
        click(note.findViewById(R.id.tv_sure));
        assertEquals("售后留言不能为空", lastToast());
        ((TextView) note.findViewById(R.id.et_msg)).setText("请寄回，收到后退款");
        // A non-empty note closes the request in state 2, keeps the note as `desc`, and closes the
        // detail.
        click(note.findViewById(R.id.tv_sure));
        assertEquals("处理完毕", lastToast());
        assertTrue(detail.isFinishing());
        assertEquals(2, server.state.refundRequest(5001).state);
        assertEquals("请寄回，收到后退款", server.state.refundRequest(5001).desc);

        // The pending list drops 5001 without a manual refresh.
        assertEquals(1, data(pending).size());
        idleFor(1000);
        // The row's own `tv_finish` closes 5003 without opening its detail.
        click(row(pending, 0).findViewById(R.id.tv_finish));
        note = ShadowDialog.getLatestDialog();
        ((TextView) note.findViewById(R.id.et_msg)).setText("已补发");
        click(note.findViewById(R.id.tv_sure));
        assertEquals("处理完毕", lastToast());
        assertEquals(2, second.state);
        assertEquals(0, data(pending).size());
        // The handled tab needs an explicit refresh; it shows three requests: the two just closed
        // plus one that was handled in the seed data.
        RecyclerView done = refundTab(refunds, 1);
        ((SwipeRefreshLayout.OnRefreshListener) fragmentOf(refunds, Refund1Fragment.class, 1)).onRefresh();
        settle();
        assertEquals(3, data(done).size());

        // 23 handled requests: the three past the first page of 20 load at the list's end.
        for (int id = 5100; id < 5120; id++) {
            // Twenty more handled requests bring the total to 23.
            State.RefundRequest old = new State.RefundRequest();
            old.id = id;
            old.orderId = 4004;
            old.accountId = 1000;
            old.typeName = "仅退款";
            old.reason = "颜色不对";
            old.state = 2;
            old.createTime = "2000-01-01 09:00:00";
            server.state.refundRequests.add(old);
        }
        ((SwipeRefreshLayout.OnRefreshListener) fragmentOf(refunds, Refund1Fragment.class, 1)).onRefresh();
        // A refresh reloads only the first page of 20; reaching the end loads the remaining three.
        settle();
        assertEquals(20, data(done).size());
        toEnd(done);
        assertEquals(23, data(done).size());
    }

    /** Platform refunds, statistics, customer feedback and help, from the workbench. */
    @Test
    public void refundsStatisticsFeedbackAndHelp() {
        BMainHomeActivity home = startSignedIn("13900000000", BMainHomeActivity.class);
        click(home, R.id.textPlatformRefund);
        BRefundMoneyActivity refunds = startedNext(BRefundMoneyActivity.class);
        settle();
        // The screen shows the 30-day refund total and one seeded refund of 79.00, paid back to
        // balance.
        assertEquals("近30日退款：￥79.00", text(refunds, R.id.tv_thirty));
        View r = row(refunds.findViewById(R.id.recycler_view), 0);
        assertEquals("￥：-79.00", text(r, R.id.tv_money));
        assertEquals("退回余额", text(r, R.id.tv_payType));

        idleFor(1000);
        click(home, R.id.textDataStatistics);
        BOrderDataListActivity statistics = startedNext(BOrderDataListActivity.class);
        settle();
        // The expected account count is the number of accounts in the server that are not
        // merchants.
        int shoppers = 0;
        for (State.Account a : server.state.accounts) {
            shoppers += a.boss ? 0 : 1;
        }
        assertEquals(String.valueOf(shoppers), text(statistics, R.id.tv_account_count));
        // Only the presence of the 30-day sales figure is checked.
        assertFalse(text(statistics, R.id.tv_thirty_moneys).isEmpty());

        idleFor(1000);
        click(home, R.id.textFeedback);
        BFellBackLstActivity feedback = startedNext(BFellBackLstActivity.class);
        settle();
        // One seeded feedback entry and two seeded help questions are listed.
        assertEquals(1, data(feedback.findViewById(R.id.recycler_view)).size());

        idleFor(1000);
        click(home, R.id.textHelpCenter);
        BCommonQuestionActivity help = startedNext(BCommonQuestionActivity.class);
        settle();
        assertEquals(2, data(help.findViewById(R.id.tab_rv)).size());

        // ten entries fill a page: at the end of the list they are not appended again
        for (int i = 0; i < 8; i++) {
            // Eight more questions of type 1 make ten, exactly one page; the help screen is opened
            // again so that it loads them.
            State.Faq f = new State.Faq();
            f.id = server.state.newId();
            f.type = 1;
            f.title = "问题" + i;
            f.description = "答案" + i;
            server.state.faqs.add(f);
        }
        idleFor(1000);
        click(home, R.id.textHelpCenter);
        help = startedNext(BCommonQuestionActivity.class);
        settle();
        toEnd(help.findViewById(R.id.tab_rv));
        // Reaching the end must not append the same ten again, so the count stays 10.
        assertEquals(10, data(help.findViewById(R.id.tab_rv)).size());
    }

    /** Publish an announcement (first without audience, title, content), edit it, delete one. */
    @Test
    public void publishEditAndDeleteAnnouncements() throws IOException {
        BMainHomeActivity home = startSignedIn("13900000000", BMainHomeActivity.class);
        click(home, R.id.textAnnouncements);
        // The controller is kept so the list can be paused while the editor is open and resumed
        // afterwards, which reloads it.
        ActivityController<BNoticeListActivity> listing = nextController(BNoticeListActivity.class);
        BNoticeListActivity list = listing.get();
        settle();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        assertEquals(2, data(rv).size());

        click(list, R.id.txt_default_sub);
        listing.pause();
        AddNoticeActivity add = startedNext(AddNoticeActivity.class);
        // An empty form is checked in a fixed order: audience, then title, then content, each with
        // its own toast.
        click(add, R.id.tv_add);
        assertEquals("请选择发送对象", lastToast());
        click(add, R.id.tv_logisticsCompanyName);
        // The audience picker takes the wheel's position 2; the saved notice stores `look` 2 and
        // its row reads "仅VIP会员可见".
        Dialog audience = ShadowDialog.getLatestDialog();
        ((LoopView) audience.findViewById(R.id.loopview)).setInitPosition(2);
        click(audience.findViewById(R.id.tv_sure));
        idleFor(1000);
        click(add, R.id.tv_add);
        assertEquals("请输入标题", lastToast());
        type(add, R.id.et_name, "新款到店");
        idleFor(1000);
        click(add, R.id.tv_add);
        assertEquals("请输入内容", lastToast());
        type(add, R.id.et_msg, "夏季新款已到店");
        pickPhoto(add, "n1.png");
        pickPhoto(add, "n2.png");
        idleFor(1000);
        click(add, R.id.tv_add);
        assertEquals("操作成功", lastToast());
        assertTrue(add.isFinishing());
        listing.resume();
        settle();
        assertEquals(3, data(rv).size());
        View first = row(rv, 0);
        assertEquals("新款到店", text(first, R.id.tv_name));
        assertEquals("仅VIP会员可见", text(first, R.id.tv_look));
        // The first row's bean holds the new notice's id as a String, which is parsed to look it
        // up in the server.
        State.Notice made = server.state.notice(Integer.parseInt(
                ((com.calvebex.yilai.data.BNoticeListBean.ListBean) data(rv).get(0)).getId()));
        assertEquals(2, made.look);
        // With two photos picked, the notice's `image2` is not empty.
        assertFalse(made.image2.isEmpty());

        click(first.findViewById(R.id.tv_edit));
        listing.pause();
        AddNoticeActivity edit = startedNext(AddNoticeActivity.class);
        // Editing opens the same screen with the audience already filled in, and saving updates
        // the content of the same server record.
        assertEquals("VIP采购商", text(edit, R.id.tv_logisticsCompanyName));
        type(edit, R.id.et_msg, "夏季新款已到店，欢迎选购");
        click(edit, R.id.tv_add);
        assertEquals("操作成功", lastToast());
        assertEquals("夏季新款已到店，欢迎选购", made.content);
        listing.resume();
        settle();

        // `tv_clean` deletes the first row after confirmation, removing the record from the server
        // and leaving two rows.
        click(row(rv, 0).findViewById(R.id.tv_clean));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        assertEquals("操作成功", lastToast());
        assertFalse(server.state.notices.contains(made));
        assertEquals(2, data(rv).size());

        // 22 announcements: the first page holds 20, the end of the list loads the rest
        for (int i = 0; i < 20; i++) {
            // Twenty notices by account 1002, the account that reads notice 6007 in
            // `merchantMessages`, bring the total to 22.
            State.Notice n = new State.Notice();
            n.id = server.state.newId();
            n.authorId = 1002;
            n.name = "公告" + i;
            n.createTime = State.now();
            n.pushTime = n.createTime;
            server.state.notices.add(n);
        }
        // The activity is itself the refresh listener; a refresh shows the first page of 20, and
        // the end of the list loads the other two.
        list.onRefresh();
        settle();
        assertEquals(20, data(rv).size());
        toEnd(rv);
        assertEquals(22, data(rv).size());
    }

    /** The merchant's order messages and a message's detail (no callers: started by intent). */
    @Test
    public void merchantMessages() {
        startSignedIn("13900000000", BMainHomeActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BossNoticeListActivity.class);
        // The list is built with "_status" 0 and shows one message, which links to order 4002.
        intent.putExtra("_status", 0);
        BossNoticeListActivity messages = Robolectric.buildActivity(BossNoticeListActivity.class, intent).setup().get();
        settle();
        RecyclerView rv = messages.findViewById(R.id.recycler_view);
        assertEquals(1, data(rv).size());
        click(row(rv, 0).findViewById(R.id.ll));
        BOrderDetailsActivity order = startedNext(BOrderDetailsActivity.class);
        settle();
        assertEquals("订单号:" + server.state.order(4002).orderNo, text(order, R.id.tv_order_num));
        // Opening the message marks notice 6007 as read by account 1002.
        assertTrue(server.state.notice(6007).readBy.contains(1002));

        intent = new Intent(RuntimeEnvironment.getApplication(), BNoticeDetailsActivity.class);
        // The detail screen takes the notice id as the String extra "_id" and shows its title and
        // content.
        intent.putExtra("_id", "6008");
        BNoticeDetailsActivity detail = Robolectric.buildActivity(BNoticeDetailsActivity.class, intent).setup().get();
        settle();
        assertEquals("新的售后申请", text(detail, R.id.txt_default_title));
        assertEquals(server.state.notice(6008).content, text(detail, R.id.tv_content));
    }

    // ---- helpers ----

    private static String text(View root, int id) {
        // Each `text` overload finds the view and casts it to `TextView`; a view of any other kind
        // fails the test with a `ClassCastException`.
        return text(root.findViewById(id));
    }

    private static String text(Activity root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps the view, types into the bottom edit dialog it opens and confirms. */
    private void editDialog(View opener, String value) {
        click(opener);
        // The latest dialog is assumed to be the one the tap just opened; it must contain `et_msg`
        // and `tv_sure`.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_msg)).setText(value);
        click(dialog.findViewById(R.id.tv_sure));
    }

    /** Picks the row with this text in the latest BottomChooseDialog. */
    private void choose(String option) {
        // Options are matched by `tv_title` in the dialog's list `rv`, and the tap goes to the
        // row's `ll`.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(rowWithText(dialog.findViewById(R.id.rv), R.id.tv_title, option).findViewById(R.id.ll));
    }

    /** The order list of a BOrderFragment tab, reached by tapping the tab. */
    private RecyclerView orderTab(BMainHomeActivity home, int tab) {
        // The tab strip's first child holds one view per tab, in order; the click selects a tab
        // and `settle` lets its fragment create its view.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tran_tab)).getChildAt(0);
        tabs.getChildAt(tab).performClick();
        settle();
        // The home's first `BOrderFragment` keeps its tab fragments in `fragments`, and the index
        // there matches the tab index.
        BOrderFragment orders = fragmentOf(home, BOrderFragment.class, 0);
        return orders.fragments.get(tab).getView().findViewById(R.id.recycler_view);
    }

    /** The list of a BRefundActivity tab, reached by tapping the tab. */
    private RecyclerView refundTab(BRefundActivity refunds, int tab) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) refunds.findViewById(R.id.tran_tab)).getChildAt(0);
        tabs.getChildAt(tab).performClick();
        settle();
        // Each refund tab is a separate `Refund1Fragment`, so the tab index doubles as the
        // fragment's position among them.
        return fragmentOf(refunds, Refund1Fragment.class, tab).getView().findViewById(R.id.recycler_view);
    }

    /** The n-th fragment of the type the activity holds. */
    private static <T extends Fragment> T fragmentOf(Activity activity, Class<T> type, int n) {
        // Fragments are taken in the manager's order; `n--` counts only matches, so n = 1 skips
        // the first match and returns the second.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && n-- == 0) {
                return type.cast(f);
            }
        }
        // Fewer than n + 1 matching fragments fail the test.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The next started activity with its controller, so the test can pause and resume it. */
    private <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent must target the requested class, or the test fails before building
        // the activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** One photo from the gallery that the screen's 添加图片 (ll_choose) opens. */
    private void pickPhoto(Activity screen, String name) throws IOException {
        // The file is written into the app's cache directory, then handed to `pickPicture`
        // together with the screen's `ll_choose`.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        }
        pickPicture(screen.findViewById(R.id.ll_choose), file);
    }

    private static List<?> data(View rv) {
        // The cast assumes every list checked here uses a `BaseQuickAdapter`; its data list is
        // what the counts compare.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) rv).getAdapter()).getData();
    }

    /** The item view of the adapter position, after a layout pass. */
    private static View row(View view, int position) {
        RecyclerView rv = (RecyclerView) view;
        // An exact 1080 by 5000 measure and layout makes the list create holders for the rows that
        // fit, so the holder lookup can find them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        // A position outside the laid-out rows gives no holder and fails here, rather than with a
        // `NullPointerException`.
        assertTrue("no row " + position, h != null);
        return h.itemView;
    }

    /** Lays the list out at its last row (the load-more footer, if any) and lets it load. */
    private void toEnd(View view) {
        RecyclerView rv = (RecyclerView) view;
        // The last adapter item is laid out, so its load-more footer binds if one exists; `settle`
        // then lets the next page arrive.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        row(rv, rv.getAdapter().getItemCount() - 1);
        settle();
    }

    private static View rowWithText(View rv, int id, String value) {
        // `row` is called for each index, laying the list out again each time; the first row whose
        // `id` view shows exactly `value` wins, and no match fails the test.
        for (int i = 0; i < data(rv).size(); i++) {
            View row = row(rv, i);
            if (value.equals(text(row, id))) {
                return row;
            }
        }
        throw new AssertionError("no row " + value);
    }
}
