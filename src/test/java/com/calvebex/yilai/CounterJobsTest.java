/*
 * Drives whole counter workflows through real screens under Robolectric and checks each step
 * twice: against the text the screens show, and against the records in server.state (orders, specs
 * with stock, customers with arrears, stored files). Each test signs in on the home screen, taps
 * through to the screen under test, and walks from one started activity to the next with
 * startedNext and settle. Private helpers find views outside lists, find and bind list rows by
 * their text, fill the goods spec sheet and the payment sheets, and format money to two decimals
 * so expected strings can be built from the same numbers the server holds. Several taps are
 * preceded by idleFor(1000) so that repeated taps on the same control are not ignored.
 */
package com.calvebex.yilai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvebex.yilai.activity.boss.AddSellActivity;
import com.calvebex.yilai.activity.boss.ArrearsActivity;
import com.calvebex.yilai.activity.boss.ArrearsDetailsActivity;
import com.calvebex.yilai.activity.boss.MainArrearsActivity;
import com.calvebex.yilai.activity.boss.ReturnGoodsListActivity;
import com.calvebex.yilai.activity.boss.ReturnSellActivity;
import com.calvebex.yilai.activity.boss.ReturnSellDetailsActivity;
import com.calvebex.yilai.activity.boss.SellListActivity;
import com.calvebex.yilai.activity.boss.SellSearchArrearsListActivity;
import com.calvebex.yilai.activity.boss.SellDetailsActivity;
import com.calvebex.yilai.activity.boss.SellGoodsListActivity;
import com.calvebex.yilai.activity.boss.SellTextListActivity;
import com.calvebex.yilai.bluetooth.BlueMainActivity;
import com.calvebex.yilai.utils.SharePreUtil;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.State;

/** Counter sale with printing, sales return, document flow, customer accounts. */
public class CounterJobsTest extends JobTest {
    /**
     * A sale for 张三 from the workbench: two goods (one in two colours, one at a price of
     * its own; a third taken out again) saved as a draft, reopened from the drafts list, then
     * freight 5, discount 3, 送拼包 and a picture, issued, printed on a paired label printer and
     * revoked. Mistakes: goods before a customer, no delivery mode, a discount above the total.
     */
    @Test
    public void counterSaleDraftIssuePrintRevoke() throws Exception {
        // Every test starts from the same signed-in home screen; this one opens the sale screen
        // from it.
        Activity home = startSignedIn("13900000000", BMainHomeActivity.class);
        click(home, R.id.tv_sell);
        AddSellActivity sell = startedNext(AddSellActivity.class);
        settle();
        // Adding goods before a customer is chosen must be refused with a toast and no goods list.
        click(sell, R.id.tv_add_goods);
        assertEquals("请先选择客户", lastToast());

        chooseCustomer(sell, "张三");
        // Stock of the first black spec of goods 101 is read before the sale, so it can be
        // compared after the draft, the issue and the revoke.
        int black = specOf(101, "黑色", 0);
        int stock = server.state.spec(black).stock;
        click(sell, R.id.tv_add_goods);
        SellGoodsListActivity goods = startedNext(SellGoodsListActivity.class);
        settle();
        RecyclerView list = goods.findViewById(R.id.recycler_view);
        // 碎花连衣裙: 2 black of the first size, 1 white of the second; 法式长裙: 1 at 120 instead
        // of 129; 纯棉T恤: 1, taken out again on the sale screen.
        addFromSheet(list, rowOf(list, "碎花连衣裙"), new int[][]{{0, 0, 2}, {1, 1, 1}});
        addFromSheet(list, rowOf(list, "法式长裙"), new int[][]{{0, 0, 1}}, "120");
        addFromSheet(list, rowOf(list, "纯棉T恤"), new int[][]{{0, 0, 1}});
        // The label counts the three goods added, not the pieces: the picks add 2 + 1 + 1 + 1 = 5
        // pieces.
        assertEquals("已选择(3件)", text(goods, R.id.tv_see));
        click(goods, R.id.tv_add);
        RecyclerView cart = sell.findViewById(R.id.rv_goods);
        // Removing the T-shirt row asks for confirmation, so the dialog's confirm button is
        // pressed next.
        tapRow(cart, rowOf(cart, "纯棉T恤"), R.id.iv_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        // Three dress pieces at 89 and one long dress at the changed price 120 give 267 + 120 =
        // 387.
        double goodsMoney = 89 * 3 + 120;
        assertEquals(2, cart.getAdapter().getItemCount());
        assertEquals("商品数量:4件", text(sell, R.id.tv_nums));
        assertEquals(money(goodsMoney), text(sell, R.id.tv_money));

        // Saving makes a draft: state 0 on the server, four pieces, and no change to stock yet.
        click(sell, R.id.tv_save);
        State.Order draft = lastOrder();
        assertEquals(0, draft.state);
        assertEquals(4, State.nums(draft.lines));
        assertEquals(stock, server.state.spec(black).stock);
        // Saving also opens the bill screen, which is closed so the next taps go back to the home
        // screen.
        startedNext(SellDetailsActivity.class).finish();
        settle();

        // The drafts list hands the draft back to a new sale, goods and all.
        idleFor(1000);
        click(home, R.id.tv_sell);
        sell = startedNext(AddSellActivity.class);
        settle();
        click(sell, R.id.txt_default_sub);
        SellTextListActivity drafts = startedNext(SellTextListActivity.class);
        settle();
        tapRow(drafts.findViewById(R.id.recycler_view), 0, R.id.ll);
        // Robolectric does not hand an activity result back by itself, so the drafts screen's
        // result code and intent are delivered to the sale screen here.
        shadowOf(sell).receiveResult(shadowOf(sell).getNextStartedActivityForResult().intent,
                shadowOf(drafts).getResultCode(), shadowOf(drafts).getResultIntent());
        settle();
        assertEquals("张三", text(sell, R.id.tv_accountId));
        assertEquals(2, ((RecyclerView) sell.findViewById(R.id.rv_goods)).getAdapter().getItemCount());
        assertEquals(money(goodsMoney), text(sell, R.id.tv_money));

        // Issuing without a delivery type must be refused with a toast.
        click(sell, R.id.tv_add);
        assertEquals("请选择发货类型", lastToast());
        click(sell, R.id.tv_moneyType);
        Dialog fee = ShadowDialog.getLatestDialog();
        // Fee row 1 with amount 5 sets the fee label to freight 5 and later moneyType 1 on the
        // order.
        tapRow(fee.findViewById(R.id.rv_tag), 1, R.id.tv_name);
        ((TextView) fee.findViewById(R.id.et_money)).setText("5");
        click(fee.findViewById(R.id.tv_sure));
        assertEquals("运费/5元", text(sell, R.id.tv_moneyType));
        // A discount of 999 exceeds the 387 goods total and is rejected with a toast.
        type(sell, R.id.et_amount, "999");
        settle();
        assertEquals("优惠金额不能大于本金金额", lastToast());
        type(sell, R.id.et_amount, "3");
        settle();
        // Goods 387 plus freight 5 minus discount 3 gives 389 as the amount due.
        assertEquals(money(goodsMoney + 5 - 3), text(sell, R.id.tv_money2));
        click(sell, R.id.tv_deliveryMode);
        Dialog mode = ShadowDialog.getLatestDialog();
        // Delivery row 2 is the mode whose label is checked below and which the server stores as
        // deliveryMode 3.
        tapRow(mode.findViewById(R.id.rv_tag), 2, R.id.tv_name);
        click(mode.findViewById(R.id.tv_sure));
        assertEquals("送拼包", text(sell, R.id.tv_deliveryMode));
        // A picture, handed to the screen's picker callback as the picker hands it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(sell, R.id.ll_choose);
        String picture = pickImage();

        idleFor(1000);
        click(sell, R.id.tv_add);
        State.Order sale = lastOrder();
        // An issued sale is type 6 and state 2 and carries the 389 total, the 120 price on goods
        // 102 and the uploaded picture path.
        assertEquals(6, sale.type);
        assertEquals(2, sale.state);
        assertEquals(3, sale.deliveryMode);
        assertEquals(1, sale.moneyType);
        assertEquals(goodsMoney + 5 - 3, sale.money, 0.001);
        assertTrue(sale.lines.stream().anyMatch(l -> l.goodsId == 102 && l.price == 120));
        assertEquals(picture, sale.image1);
        // Issuing replaces the draft, so the draft's id must no longer be among the orders.
        assertTrue(server.state.orders.stream().noneMatch(o -> o.id == draft.id));
        // Only issuing takes stock: the two black pieces of the first size lower that spec's stock
        // by 2.
        assertEquals(stock - 2, server.state.spec(black).stock);
        SellDetailsActivity bill = startedNext(SellDetailsActivity.class);
        settle();
        assertEquals("客户:张三", text(bill, R.id.tv_realName));
        assertEquals("单号:" + sale.orderNo, text(bill, R.id.tv_orderNo));
        assertEquals("配送方式:送拼包", text(bill, R.id.tv_deliveryMode));
        assertEquals("本单金额￥" + money(sale.money), text(bill, R.id.tv_money));
        // shared to a chat: the link names the order and not the merchant's session
        click(bill, R.id.tv_share);
        // The share tap must have produced a request; the newest entry in WXAPIFactory.SENT is
        // taken and its web page link checked against the order id.
        SendMessageToWX.Req shared = (SendMessageToWX.Req) WXAPIFactory.SENT.get(WXAPIFactory.SENT.size() - 1);
        assertEquals("https://api.shop.example/H5/app/orderDetails.html?id=" + sale.id,
                ((WXWebpageObject) shared.message.mediaObject).webpageUrl);

        // Printing on the paired label printer, which the test stands in for.
        ByteArrayOutputStream ticket = pairPrinter("00:11:22:AA:BB:CC", "GP-2120TU");
        click(bill, R.id.tv_save);
        // The bill screen only starts the printer screen; the test builds that activity itself
        // from the same intent so it can drive it.
        Intent printing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BlueMainActivity.class.getName(), printing.getComponent().getClassName());
        ActivityController<BlueMainActivity> printer = Robolectric.buildActivity(BlueMainActivity.class, printing).setup();
        BlueMainActivity print = printer.get();
        settle();
        RecyclerView printers = print.findViewById(R.id.lvPairedDevices);
        tapRow(printers, rowOf(printers, "GP-2120TU"), R.id.tv_add);
        // Printing may finish after the tap returns, so the test waits until the final print
        // command has been written.
        waitFor(() -> decode(ticket).contains("PRINT 1,1"));
        // The TSC label: size, clear, the header and totals as text, then print.
        assertInOrder(decode(ticket), "SIZE 110 mm,", "\r\nCLS\r\n", "\"衫橙销售单\"", "\"客户:张三\"",
                "\"单号:" + sale.orderNo + "\"", "\"配送方式:送拼包\"", "\"黑色\"",
                "\"费用:5.00（运费）\"", "\"已优惠:-3.00\"", "\"本单金额：" + money(sale.money) + "元\"", "\r\nPRINT 1,1\r\n");
        // Choosing the printer stores its address in shared preferences under this key.
        assertEquals("00:11:22:AA:BB:CC", SharePreUtil.getStringData("_buletoothAddress"));
        // The printer screen is taken through pause, stop and destroy so it does not stay alive
        // for the rest of the test.
        printer.pause().stop().destroy();
        settle();

        // Revoking asks for confirmation; afterwards the order is state 6 and the two black pieces
        // are back in stock.
        click(bill, R.id.txt_default_sub);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        assertEquals("操作成功", lastToast());
        assertEquals(6, sale.state);
        assertEquals(stock, server.state.spec(black).stock);
    }

    /**
     * 张三 brings back 2 休闲夹克 (black L) and 1 连帽卫衣 (grey L) he bought on 4101, for a
     * quality problem with 10 off; the stock comes back and his arrears drop by the refund.
     * Mistake: no reason.
     */
    @Test
    public void salesReturn() {
        // Customer 2001's arrears and the stock of both returned specs are read before the return,
        // to check the deltas after it.
        State.Customer zhang = server.state.customer(2001);
        double arrears = server.state.arrears(zhang);
        // Index 1 is the second black spec of goods 109, the size the return picks with {0, 1, 2}.
        int jacket = specOf(109, "黑色", 1);
        int hoodie = specOf(113, "灰色", 1);
        int stock = server.state.spec(jacket).stock;
        int hoodieStock = server.state.spec(hoodie).stock;
        Activity home = startSignedIn("13900000000", BMainHomeActivity.class);
        click(home, R.id.tv_sell2);
        ReturnSellActivity ret = startedNext(ReturnSellActivity.class);
        settle();
        chooseCustomer(ret, "张三");
        click(ret, R.id.tv_add_goods);
        ReturnGoodsListActivity goods = startedNext(ReturnGoodsListActivity.class);
        settle();
        RecyclerView list = goods.findViewById(R.id.recycler_view);
        // The return list offers only two goods.
        assertEquals(2, list.getAdapter().getItemCount());
        addFromSheet(list, rowOf(list, "休闲夹克"), new int[][]{{0, 1, 2}});
        addFromSheet(list, rowOf(list, "连帽卫衣"), new int[][]{{0, 1, 1}});
        click(goods, R.id.tv_add);
        // Two jackets at 159 and one hoodie at 119 give 318 + 119 = 437.
        double refund = 159 * 2 + 119;
        assertEquals(2, ((RecyclerView) ret.findViewById(R.id.rv_goods)).getAdapter().getItemCount());
        assertEquals(money(refund), text(ret, R.id.tv_money));
        // A lone "." as the reduction is let be; 李四's return cart is his own (empty).
        type(ret, R.id.et_amount, ".");
        assertEquals("￥" + money(refund), text(ret, R.id.tv_this_money));
        idleFor(1000);
        // Switching customers swaps the cart: the other customer's return cart is empty, and
        // switching back brings the two rows back.
        chooseCustomer(ret, "李四");
        assertEquals(0, ((RecyclerView) ret.findViewById(R.id.rv_goods)).getAdapter().getItemCount());
        idleFor(1000);
        chooseCustomer(ret, "张三");
        assertEquals(2, ((RecyclerView) ret.findViewById(R.id.rv_goods)).getAdapter().getItemCount());

        idleFor(1000);
        click(ret, R.id.tv_add);
        // Saving without a reason must be refused with a toast.
        assertEquals("请选择退货原因", lastToast());
        click(ret, R.id.tv_closedReason);
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Reason row 0 is the one stored as the order's closedReason below.
        tapRow(reasons.findViewById(R.id.rv_tag), 0, R.id.tv_name);
        click(reasons.findViewById(R.id.tv_sure));
        type(ret, R.id.et_amount, "10");
        // The 10 reduction lowers the refund from 437 to 427.
        assertEquals("￥" + money(refund - 10), text(ret, R.id.tv_this_money));
        idleFor(1000);
        click(ret, R.id.tv_add);

        State.Order back = lastOrder();
        // A return is type 7, state 2; stock rises by the returned pieces and the customer's
        // arrears fall by the 427 refund.
        assertEquals(7, back.type);
        assertEquals(2, back.state);
        assertEquals("质量问题", back.closedReason);
        assertEquals(refund - 10, back.money, 0.001);
        assertEquals(stock + 2, server.state.spec(jacket).stock);
        assertEquals(hoodieStock + 1, server.state.spec(hoodie).stock);
        assertEquals(arrears - (refund - 10), server.state.arrears(zhang), 0.001);
        ReturnSellDetailsActivity bill = startedNext(ReturnSellDetailsActivity.class);
        settle();
        assertEquals("单号:" + back.orderNo, text(bill, R.id.tv_orderNo));
        assertEquals("退款理由:质量问题", text(bill, R.id.tv_closedReason));
        assertEquals("退款金额￥" + money(refund - 10), text(bill, R.id.tv_money));
    }

    /**
     * The document flow: the sales, returns and revoked tabs, a bill from a row, and the
     * filter panel (all types, customer 张三, every clerk) listing his sale and return.
     */
    @Test
    public void documentFlowWithFilters() {
        // Orders 4101, 4102 and 4104 are read to build the texts each tab must show.
        State.Order sale = server.state.order(4101);
        State.Order ret = server.state.order(4102);
        State.Order revoked = server.state.order(4104);
        Activity home = startSignedIn("13900000000", BMainHomeActivity.class);
        click(home, R.id.tv_djls);
        SellListActivity flow = startedNext(SellListActivity.class);
        settle();
        // The sales tab lists only order 4101.
        RecyclerView sales = tabList(flow, 0);
        assertEquals(1, sales.getAdapter().getItemCount());
        assertTrue(textOf(row(sales, 0)).contains("销售单号:" + sale.orderNo));
        ViewPager pager = flow.findViewById(R.id.viewPager);
        // Tab 1 holds returns; its row uses the same order number label as sales.
        pager.setCurrentItem(1);
        settle();
        RecyclerView returns = tabList(flow, 1);
        assertEquals(1, returns.getAdapter().getItemCount());
        assertTrue(textOf(row(returns, 0)).contains("销售单号:" + ret.orderNo));
        // Tab 2 holds the revoked order.
        pager.setCurrentItem(2);
        settle();
        RecyclerView gone = tabList(flow, 2);
        assertEquals(1, gone.getAdapter().getItemCount());
        assertTrue(textOf(row(gone, 0)).contains("客户:李四"));

        pager.setCurrentItem(0);
        settle();
        // Tapping a sales row opens the sale bill for that order.
        tapRow(sales, 0, R.id.ll);
        SellDetailsActivity bill = startedNext(SellDetailsActivity.class);
        settle();
        assertEquals("单号:" + sale.orderNo, text(bill, R.id.tv_orderNo));
        bill.finish();

        // This opens the filter panel with its customer and clerk lists.
        click(flow, R.id.txt_default_img);
        RecyclerView customers = flow.findViewById(R.id.rv_kh);
        RecyclerView clerks = flow.findViewById(R.id.rv_kdr);
        tapRow(customers, rowOf(customers, "张三"), R.id.tv_name);
        // Both filter lists are laid out again after the tap, before the panel is confirmed.
        layout(customers);
        layout(clerks);
        click(flow, R.id.tv_sure);
        SellSearchArrearsListActivity found = startedNext(SellSearchArrearsListActivity.class);
        settle();
        RecyclerView rows = found.findViewById(R.id.recycler_view);
        // The filtered result holds exactly the customer's sale and return; tapping the return row
        // must open the return bill.
        assertEquals(2, rows.getAdapter().getItemCount());
        tapRow(rows, rowOf(rows, ret.orderNo), R.id.ll);
        ReturnSellDetailsActivity back = startedNext(ReturnSellDetailsActivity.class);
        settle();
        assertEquals("退款理由:质量问题", text(back, R.id.tv_closedReason));
    }

    /**
     * Customer accounts: 张三 owes 538; his documents and payments; collecting 100 and paying
     * back 50 change his arrears in the stand-in and on the screens. Mistake: empty amount.
     */
    @Test
    public void customerAccountsCollectAndRefund() {
        State.Customer zhang = server.state.customer(2001);
        Activity home = startSignedIn("13900000000", BMainHomeActivity.class);
        click(home, R.id.tv_khdz);
        MainArrearsActivity accounts = startedNext(MainArrearsActivity.class);
        settle();
        // The summary shows a count of 1 and a total of 538 while the customer list has two rows.
        assertEquals("1", text(accounts, R.id.tv_count));
        assertEquals("￥538.00", text(accounts, R.id.tv_money));
        RecyclerView customers = accounts.findViewById(R.id.recycler_view);
        assertEquals(2, customers.getAdapter().getItemCount());
        tapRow(customers, rowOf(customers, "张三"), R.id.ll);
        ArrearsActivity account = startedNext(ArrearsActivity.class);
        settle();
        assertEquals("￥538.00", text(account, R.id.tv_money));
        // The documents tab lists the sale and the return; the return's amount is shown with a
        // minus sign.
        assertEquals(2, accountList(account, 0).getAdapter().getItemCount());
        String documents = textOf(row(accountList(account, 0), 0)) + textOf(row(accountList(account, 0), 1));
        assertTrue(documents, documents.contains("-￥" + money(server.state.order(4102).money))
                && documents.contains("￥" + money(server.state.order(4101).money)));
        ((ViewPager) account.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        RecyclerView payments = accountList(account, 1);
        // Before any collection the payments tab has one record.
        assertEquals(1, payments.getAdapter().getItemCount());

        click(account, R.id.tv_shoukuan);
        Dialog collect = ShadowDialog.getLatestDialog();
        // Confirming the collect sheet with no amount is refused with a toast.
        click(collect.findViewById(R.id.tv_sure));
        assertEquals("请输入金额", lastToast());
        pay(collect, "100");
        // Collecting 100 lowers the arrears from 538 to 438, on the server and on the screen.
        assertEquals(438, server.state.arrears(zhang), 0.001);
        assertEquals("￥438.00", text(account, R.id.tv_money));

        idleFor(1000);
        click(account, R.id.tv_tuikuan);
        pay(ShadowDialog.getLatestDialog(), "50");
        // A refund works the other way: paying back 50 raises the arrears from 438 to 488.
        assertEquals(488, server.state.arrears(zhang), 0.001);
        assertEquals("￥488.00", text(account, R.id.tv_money));
        // The payments list now has three records; its first two rows must include the refund
        // shown as minus 50.00 and the collection of 100.00.
        assertEquals(3, payments.getAdapter().getItemCount());
        String shown = textOf(row(payments, 0)) + textOf(row(payments, 1));
        assertTrue(shown, shown.contains("退款") && shown.contains("-￥:50.00") && shown.contains("￥:100.00"));
        account.finish();
        settle();
        // The customer list screen shows the new 488 total after the account screen is closed.
        assertEquals("￥488.00", text(accounts, R.id.tv_money));

        // Reopened: a discount typed and cleared again collects the whole 100; a collect of 100.3
        // with 20.2 off shows that discount to the cent in the record's details.
        idleFor(1000);
        tapRow(customers, rowOf(customers, "张三"), R.id.ll);
        account = startedNext(ArrearsActivity.class);
        settle();
        click(account, R.id.tv_shoukuan);
        collect = ShadowDialog.getLatestDialog();
        ((TextView) collect.findViewById(R.id.et_money)).setText("100");
        ((TextView) collect.findViewById(R.id.et_yh)).setText("20");
        ((TextView) collect.findViewById(R.id.et_yh)).setText("");
        confirmPay(collect);
        assertEquals(388, server.state.arrears(zhang), 0.001);
        idleFor(1000);
        click(account, R.id.tv_shoukuan);
        collect = ShadowDialog.getLatestDialog();
        ((TextView) collect.findViewById(R.id.et_money)).setText("100.3");
        ((TextView) collect.findViewById(R.id.et_yh)).setText("20.2");
        confirmPay(collect);
        ((ViewPager) account.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        payments = accountList(account, 1);
        // The record of collecting 100.3 with 20.2 off shows 100.3 − 20.2 = 80.10, and its details
        // show the discount as 20.20.
        tapRow(payments, rowOf(payments, "￥:80.10"), R.id.ll);
        Activity details = startedNext(ArrearsDetailsActivity.class);
        settle();
        assertEquals("优惠金额：￥20.20", text(details, R.id.tv_yh));
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Fills the collect/refund sheet with an amount and its default method (支付宝), confirms. */
    private void pay(Dialog sheet, String amount) {
        ((TextView) sheet.findViewById(R.id.et_money)).setText(amount);
        // The amount is typed before confirmPay, which presses the sheet's confirm button.
        confirmPay(sheet);
    }

    /** Picks the sheet's default method (支付宝) and confirms. */
    private void confirmPay(Dialog sheet) {
        // Opening the method picker and confirming it without a choice keeps the default, checked
        // on the next line.
        click(sheet.findViewById(R.id.tv_payType));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("支付宝", ((TextView) sheet.findViewById(R.id.tv_payType)).getText().toString());
        idleFor(1000);
        // The sheet's confirm opens a second confirmation dialog, whose confirm button finishes
        // the payment.
        click(sheet.findViewById(R.id.tv_sure));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        assertEquals("操作成功", lastToast());
    }

    private static RecyclerView tabList(SellListActivity screen, int tab) {
        // The fragment's view must already exist, so callers settle before asking for a tab's
        // list.
        return screen.fragments.get(tab).getView().findViewById(R.id.recycler_view);
    }

    private static RecyclerView accountList(ArrearsActivity screen, int tab) {
        return screen.fragments.get(tab).getView().findViewById(R.id.recycler_view);
    }

    private void chooseCustomer(Activity screen, String name) {
        // The customer dialog is settled before its list is read so the rows are loaded; the
        // chosen name must then appear in the screen's customer field.
        click(screen, R.id.tv_accountId);
        Dialog d = ShadowDialog.getLatestDialog();
        settle();
        RecyclerView rv = d.findViewById(R.id.rv);
        tapRow(rv, rowOf(rv, name), R.id.tv_name);
        click(d.findViewById(R.id.tv_sub));
        assertEquals(name, text(screen, R.id.tv_accountId));
    }

    /** Opens the spec sheet of a goods row and adds {colour, size, pieces} triples. */
    private void addFromSheet(RecyclerView list, int position, int[][] picks, String... price) {
        // Each pick is {colour row, size row, pieces}; for example {0, 0, 2} taps the first
        // colour, then the first size's up button twice.
        tapRow(list, position, R.id.ll_add);
        Dialog sheet = ShadowDialog.getLatestDialog();
        settle();
        // Only the first varargs price is used, and it is set before any pieces are added.
        if (price.length > 0) {
            click(sheet.findViewById(R.id.tv_change_money));
            Dialog edit = ShadowDialog.getLatestDialog();
            ((TextView) edit.findViewById(R.id.et_msg)).setText(price[0]);
            click(edit.findViewById(R.id.tv_sure));
        }
        for (int[] p : picks) {
            tapRow(sheet.findViewById(R.id.rv_color), p[0], R.id.ll);
            for (int i = 0; i < p[2]; i++) {
                click(row(sheet.findViewById(R.id.rv_pricelist), p[1]).findViewById(R.id.tv_up));
            }
        }
        click(sheet.findViewById(R.id.tv_Submit));
        assertEquals("加入成功!", lastToast());
    }

    /** Gives the picker's callback a picture and returns the path the stand-in stored it under. */
    private String pickImage() throws IOException {
        // The picture is a four-byte temporary file removed when the JVM exits.
        File file = File.createTempFile("ticket", ".jpg");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>(Collections.singletonList(media));
        // The picker's result callback is called directly, so the picture area must have been
        // tapped before this helper runs.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        settle();
        List<String> stored = new ArrayList<>(server.state.files.keySet());
        // The newest stored file is taken as the last key of server.state.files, so the upload
        // must come last in that map's order.
        return stored.get(stored.size() - 1);
    }

    private int specOf(int goodsId, String colour, int index) {
        int i = 0;
        for (State.Spec sp : server.state.goods(goodsId).specs) {
            // The index counts only specs of the wanted colour: because && stops early, i grows
            // only on a colour match, so index 1 is the second spec of that colour.
            if (sp.attributeName.equals(colour) && i++ == index) {
                return sp.id;
            }
        }
        // No matching spec fails the test at once.
        throw new AssertionError("no spec");
    }

    private State.Order lastOrder() {
        // The order created last is taken to be the one the screen just saved, issued or returned.
        return server.state.orders.get(server.state.orders.size() - 1);
    }

    private static String money(double v) {
        // Two decimals, for example 389 becomes "389.00", to match the screens' money texts.
        return String.format("%.2f", v);
    }

    /** The text of a screen's own view (not one of its list rows, which reuse some ids). */
    private static String text(Activity a, int id) {
        // Searching only outside lists keeps a row view with the same id from being found first; a
        // missing view fails with its id.
        TextView v = outsideLists(a.getWindow().getDecorView(), id);
        assertNotNull("no view " + id, v);
        return v.getText().toString();
    }

    private static TextView outsideLists(View v, int id) {
        if (v.getId() == id && v instanceof TextView) {
            return (TextView) v;
        }
        // RecyclerView subtrees are skipped; other groups are searched depth first and the first
        // match wins.
        if (v instanceof android.view.ViewGroup && !(v instanceof RecyclerView)) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = outsideLists(g.getChildAt(i), id);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The position of the row whose text contains the given text. */
    private int rowOf(RecyclerView rv, String label) {
        // The list is laid out first; the first row whose joined text contains the label wins, and
        // no match fails the test.
        layout(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (textOf(row(rv, i)).contains(label)) {
                return i;
            }
        }
        throw new AssertionError("no row with " + label);
    }

    private static String textOf(View v) {
        // A TextView gives its text alone; a group gives each child's text followed by '|', so
        // labels from separate views never run together.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                sb.append(textOf(g.getChildAt(i))).append('|');
            }
        }
        return sb.toString();
    }

    private static void layout(RecyclerView rv) {
        // A fixed 1080 × 1920 exact measure and layout makes the RecyclerView create and bind rows
        // without a real window.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    private static View row(RecyclerView rv, int position) {
        // Laying out, scrolling to the position and laying out again binds that row even if it was
        // off screen; an unbound row fails the test.
        layout(rv);
        rv.scrollToPosition(position);
        layout(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    /** Taps a child of a row (a second tap on the same id waits out the app's 1 s guard). */
    private void tapRow(RecyclerView rv, int position, int id) {
        idleFor(1000);
        click(row(rv, position).findViewById(id));
    }
}
