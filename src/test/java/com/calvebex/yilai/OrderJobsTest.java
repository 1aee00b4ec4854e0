/*
 * Drives the shopping app's cart, ordering, payment, address, order-list, after-sale and wallet
 * screens under Robolectric, checking both the screens and the server's state. Each test signs the
 * shopper in and taps its way to a screen. It then reads labels, toasts and list rows, and finally
 * asserts on server.state, the same object the app's requests change. Private helpers find rows in
 * BaseQuickAdapter lists by bean id, lay lists out so that a row's view exists, hand dialogs their
 * confirm tap and fetch started activities as controllers. That lets a test drive a screen's
 * lifecycle or deliver its result by hand.
 */
package com.calvebex.yilai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.calvebex.yilai.activity.user.AddAddressActivity;
import com.calvebex.yilai.activity.user.AddressListActivity;
import com.calvebex.yilai.activity.user.CartActivity;
import com.calvebex.yilai.activity.user.DiscussGoodsActivity;
import com.calvebex.yilai.activity.user.GoodDetailsActivity;
import com.calvebex.yilai.activity.user.LogisticActivity;
import com.calvebex.yilai.activity.user.MyBillActivity;
import com.calvebex.yilai.activity.user.MyIntegralActivity;
import com.calvebex.yilai.activity.user.OrderDetailsActivity;
import com.calvebex.yilai.activity.user.OrderListActivity;
import com.calvebex.yilai.activity.user.OrderNowSureActivity;
import com.calvebex.yilai.activity.user.OrderSureActivity;
import com.calvebex.yilai.activity.user.RefundOrderDetailsActivity;
import com.calvebex.yilai.activity.user.UpdateAfterActivity;
import com.calvebex.yilai.activity.user.VipActivity;
import com.calvebex.yilai.data.AddressListBean;
import com.calvebex.yilai.data.CartListBean;
import com.calvebex.yilai.data.OrderListBean;
import com.calvebex.yilai.fragment.MyBillFragment;
import com.calvebex.yilai.wxapi.WXPayEntryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubserver.State;

/** The shopper's cart, orders, payment, addresses, after-sale and wallet. */
public class OrderJobsTest extends JobTest {

    /** Tick, edit quantities, delete ticked rows (mistake: none ticked), move to favourites, clear invalid lines. */
    @Test
    public void cart() {
        // An invalid line: goods 108 is off the shelf.
        State.CartLine off = cartLine(1000, 108, 10801, 2);
        // The shopper signed in with this mobile is account 1000, the owner of the cart line added
        // above.
        MainHomeActivity home = startSignedIn("13800000001", MainHomeActivity.class);
        click(home, R.id.rl_Cart);
        CartActivity cart = startedNext(CartActivity.class);
        settle();
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        // Three rows are in the list (8001, 8002 and 8003); the off-shelf line is not among them
        // and only shows in the ll_sx block below.
        assertEquals(3, size(list));
        // 8001 is ticked (3 × 129); 8003 is ticked but sold out, so it doesn't count.
        assertEquals("387.00", text(cart, R.id.tv_money));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_sx).getVisibility());

        // Ticking 8002 adds its 87 to the total: 387 + 87 = 474. line(8002).check reads the
        // server's cart, so the tick must have reached the server.
        click(cartRow(list, "8002").findViewById(R.id.iv_select));
        assertEquals(1, line(8002).check);
        assertEquals("474.00", text(cart, R.id.tv_money));

        // Edit 8001: one more of the third size (L) of the first colour, its field cleared first.
        click(cartRow(list, "8001").findViewById(R.id.tv_edit));
        // The edit sheet is the newest dialog; its size list holds one row per size, so row 2 is
        // the third.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView sizes = sheet.findViewById(R.id.rv_pricelist);
        ((TextView) row(sizes, 2).findViewById(R.id.ev_num)).setText("");
        click(row(sizes, 2).findViewById(R.id.tv_up));
        assertEquals("1", ((TextView) row(sizes, 2).findViewById(R.id.ev_num)).getText().toString());
        // After the submit the line holds 3 + 1 = 4 items, so the total becomes 4 × 129 + 87 =
        // 603.
        click(sheet.findViewById(R.id.tv_Submit));
        assertEquals("操作成功", lastToast());
        assertEquals(4, State.nums(line(8001)));
        assertEquals("603.00", text(cart, R.id.tv_money));

        // Mistake: delete with nothing ticked. Edit mode swaps 结算 for 删除.
        click(cart, R.id.txt_default_sub);
        assertFalse(cart.findViewById(R.id.tv_add).isShown());
        assertTrue(cart.findViewById(R.id.tv_delete).isShown());
        // With all three lines ticked, tv_select clears every tick; the zero sum is read from the
        // server's lines.
        click(cart, R.id.tv_select);
        assertEquals(0, line(8001).check + line(8002).check + line(8003).check);
        // The latest dialog is kept so that the identity check below proves no confirmation dialog
        // opened for an empty delete.
        Dialog before = ShadowDialog.getLatestDialog();
        click(cart, R.id.tv_delete);
        assertEquals("还没选择商品呢", lastToast());
        assertTrue(before == ShadowDialog.getLatestDialog());

        // Tick two and delete them.
        click(cartRow(list, "8001").findViewById(R.id.iv_select));
        click(cartRow(list, "8003").findViewById(R.id.iv_select));
        idleFor(1000);
        click(cart, R.id.tv_delete);
        confirm("是否删除当前商品?");
        assertEquals("操作成功", lastToast());
        // Both ticked lines are gone from the server's cart, and only 8002 is left in the list.
        assertEquals(null, find(8001));
        assertEquals(null, find(8003));
        assertEquals(1, size(list));

        // Move the last one to the favourites.
        idleFor(1000);
        click(cart, R.id.txt_default_sub);
        click(cartRow(list, "8002").findViewById(R.id.iv_select));
        // tv_add_follow moves the ticked line to the favourites after the confirmation: its goods,
        // 106, becomes a favourite of account 1000 and the line leaves the cart.
        click(cart, R.id.tv_add_follow);
        confirm("是否收藏当前商品?");
        assertEquals(null, find(8002));
        assertEquals(1, server.state.isFavourite(server.state.account(1000), 106));
        // The empty-cart text belongs to the list's own empty view, so it is looked up under the
        // list.
        assertEquals("进货单是空的哦", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());

        // Clear the invalid lines (their rows hold a tv_clean of their own: tap the screen's).
        click(outsideLists(cart.findViewById(android.R.id.content), R.id.tv_clean));
        // Clearing removes the off-shelf line from the server and hides the invalid-goods block.
        assertEquals(null, find(off.id));
        assertEquals(View.GONE, cart.findViewById(R.id.ll_sx).getVisibility());
    }

    /** A sold-out line back in stock: after a refresh its row offers 编辑 again, not deletion. */
    @Test
    public void cartLineBackInStock() {
        MainHomeActivity home = startSignedIn("13800000001", MainHomeActivity.class);
        click(home, R.id.rl_Cart);
        CartActivity cart = startedNext(CartActivity.class);
        settle();
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        assertEquals("已售馨(删除)", ((TextView) cartRow(list, "8003").findViewById(R.id.tv_edit)).getText().toString());
        // Stock is raised on the server only; onRefresh reloads the cart, and settle lets the
        // reload finish before the label is read.
        server.state.spec(11101).stock = 5;
        cart.onRefresh();
        settle();
        assertEquals("编辑", ((TextView) cartRow(list, "8003").findViewById(R.id.tv_edit)).getText().toString());
    }

    /**
     * An order from the cart: another address from the list, another delivery method, balance: the
     * order is paid from the wallet and the stock taken.
     */
    @Test
    public void orderFromCartPaidFromBalance() {
        MainHomeActivity home = startSignedIn("13800000001", MainHomeActivity.class);
        click(home, R.id.rl_Cart);
        CartActivity cart = startedNext(CartActivity.class);
        settle();
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        // Of the cart's lines only 8002 needs a tick here; 8001 and 8003 start ticked, and 8003
        // does not count while sold out.
        click(cartRow(list, "8002").findViewById(R.id.iv_select));
        click(cart, R.id.tv_add);
        OrderSureActivity sure = startedNext(OrderSureActivity.class);
        settle();
        assertEquals("6", text(sure, R.id.tv_nums));
        assertEquals("王小明(13800000001)", text(sure, R.id.tv_name));
        assertEquals("快递", text(sure, R.id.tv_freight));
        assertEquals("15.00", text(sure, R.id.tv_freightAmount));
        // The bracketed figure is the wallet balance, 581 at the start.
        assertEquals("(581.00)", text(sure, R.id.tv_balance));

        click(sure, R.id.rl_choose_address);
        ActivityController<AddressListActivity> pick = next(AddressListActivity.class);
        settle();
        // Tapping a row of the picker finishes it with result code 1001.
        click(addressRow(pick.get(), "282"));
        assertEquals(1001, shadowOf(pick.get()).getResultCode());
        assertTrue(pick.get().isFinishing());
        // The picker was built as a separate activity, so the test delivers its result to the
        // order screen by hand, matched to the intent that started the picker.
        shadowOf(sure).receiveResult(pick.getIntent(), 1001, shadowOf(pick.get()).getResultIntent());
        settle();
        assertEquals("王芳(13800000009)", text(sure, R.id.tv_name));
        assertEquals("浙江省杭州市西湖区文三路2号", text(sure, R.id.tv_address_name));

        click(sure, R.id.tv_freight);
        Dialog choose = ShadowDialog.getLatestDialog();
        RecyclerView options = choose.findViewById(R.id.rv);
        // Row 1 of the delivery dialog is 物流 at 20.00, so the total is 474 + 20 = 494. The total
        // is shown as "494.0", unlike the two-decimal freight.
        click(row(options, 1).findViewById(R.id.ll));
        assertEquals("物流", text(sure, R.id.tv_freight));
        assertEquals("20.00", text(sure, R.id.tv_freightAmount));
        assertEquals("494.0", text(sure, R.id.tv_money));

        // ll_money_pay picks payment from the balance; tv_add then asks for a confirmation before
        // paying.
        click(sure, R.id.ll_money_pay);
        click(sure, R.id.tv_add);
        confirm("是否确定支付?");
        assertEquals("支付成功", lastToast());
        // A paid order opens the order list and finishes both the confirmation screen and the
        // cart.
        OrderListActivity orders = startedNext(OrderListActivity.class);
        assertTrue(sure.isFinishing());
        assertTrue(cart.isFinishing());

        // newest() returns the highest-id order of account 1000 with type 0, which is the order
        // just placed.
        State.Order o = newest();
        // The test pairs state 2 with the 待发货 label in the list below, and payType 2 with payment
        // from the balance.
        assertEquals(2, o.state);
        assertEquals(2, o.payType);
        assertEquals(494.0, o.money, 0.001);
        assertEquals("物流", o.freightName);
        assertEquals("王芳", o.addressName);
        // 581 − 494 = 87 is left in the wallet, and the stock of spec 10201 has already been
        // taken.
        assertEquals(87.0, server.state.account(1000).balance, 0.001);
        assertEquals(13, server.state.spec(10201).stock);
        // Both ordered lines have left the server's cart.
        assertEquals(null, find(8001));
        assertEquals(null, find(8002));
        settle();
        // orderRow fails the test if the new order is missing from tab 0.
        View mine = orderRow(orders, 0, o.id);
        assertEquals("待发货", ((TextView) mine.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("￥494.00", ((TextView) mine.findViewById(R.id.tv_PreferentialMoney)).getText().toString());
    }

    /**
     * Buy now, two sizes, paid with WeChat: the app hands the server's prepay data to WeChat;
     * WeChat's "paid" brings the order list, and the order stays unpaid on the server (the app
     * makes no follow-up call).
     */
    @Test
    public void buyNowWithWechat() {
        // Registering a package named com.tencent.mm makes the package manager report WeChat as
        // installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // WXAPIFactory.SENT records the requests handed to WeChat; its size before paying locates
        // the new request.
        int sent = WXAPIFactory.SENT.size();
        MainHomeActivity home = startSignedIn("13800000001", MainHomeActivity.class);
        click(home, R.id.rl_Cart);
        CartActivity cart = startedNext(CartActivity.class);
        settle();
        // ll_details of a cart row opens that goods' detail page.
        click(cartRow(cart.findViewById(R.id.recycler_view), "8001").findViewById(R.id.ll_details));
        GoodDetailsActivity goods = startedNext(GoodDetailsActivity.class);
        settle();
        // tv_bug opens the size sheet of this goods for buying now.
        click(goods, R.id.tv_bug);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView sizes = sheet.findViewById(R.id.rv_pricelist);
        // The sheet starts from the cart's counts (S 2, M 1): two more S, one more M.
        click(row(sizes, 0).findViewById(R.id.tv_up));
        click(row(sizes, 0).findViewById(R.id.tv_up));
        click(row(sizes, 1).findViewById(R.id.tv_up));
        click(sheet.findViewById(R.id.tv_Submit));
        // The controller is kept so that the test can later move this screen to the background and
        // back.
        ActivityController<OrderNowSureActivity> now = next(OrderNowSureActivity.class);
        OrderNowSureActivity sure = now.get();
        settle();
        // 2 + 2 small and 1 + 1 medium give 6 pieces.
        assertEquals("6", text(sure, R.id.tv_nums));
        assertEquals("王小明(13800000001)", text(sure, R.id.tv_name));
        assertEquals("快递", text(sure, R.id.tv_freight));
        assertEquals("15.00", text(sure, R.id.tv_freightAmount));

        click(sure, R.id.ll_wx_pay);
        click(sure, R.id.tv_add);
        // The order exists, unpaid in state 0, before WeChat answers: 6 × 129 + 15 = 789.
        State.Order o = newest();
        assertEquals(0, o.state);
        assertEquals(789.0, o.money, 0.001);
        // Both specs' stock is already taken while the order is still unpaid.
        assertEquals(11, server.state.spec(10201).stock);
        assertEquals(13, server.state.spec(10202).stock);
        assertEquals(sent + 1, WXAPIFactory.SENT.size());
        PayReq req = (PayReq) WXAPIFactory.SENT.get(sent);
        // The prepay id sent to WeChat is "wx" followed by the order number.
        assertEquals("wx" + o.orderNo, req.prepayId);

        // The shopper is in WeChat, which answers "paid" to the app.
        now.pause().stop();
        // The extras use the WeChat SDK's intent keys for the command type and the error code,
        // with ERR_OK as the answer.
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
        Robolectric.buildActivity(WXPayEntryActivity.class, paid).setup();
        // When the screen returns to the foreground after WeChat's answer, the test expects it to
        // open the order list.
        now.restart().resume();
        settle();
        startedNext(OrderListActivity.class);
        assertTrue(sure.isFinishing());
        assertTrue(goods.isFinishing());
        // Nothing on the server changes: the order stays in state 0 and the balance stays at 581.
        assertEquals(0, server.state.order(o.id).state);
        assertEquals(581.0, server.state.account(1000).balance, 0.001);
    }

    /**
     * Addresses from the order's address row: add (mistake: a short phone) with the area picker,
     * edit, make another the default, delete one, then pick the new one for the order.
     */
    @Test
    public void addresses() {
        // settleTheCart opens the order confirmation with the starting ticks.
        OrderSureActivity sure = settleTheCart();
        click(sure, R.id.rl_choose_address);
        ActivityController<AddressListActivity> list = next(AddressListActivity.class);
        settle();
        RecyclerView rows = list.get().findViewById(R.id.recycler_view);
        // The shopper starts with two addresses, 281 and 282.
        assertEquals(2, size(rows));

        click(list.get(), R.id.tv_add);
        // Moving the list to the background lets restart and resume run later, after which it
        // shows the new address.
        list.pause().stop();
        ActivityController<AddAddressActivity> add = next(AddAddressActivity.class);
        AddAddressActivity form = add.get();
        assertEquals("新增收货地址", text(form, R.id.txt_default_title));
        type(form, R.id.et_name, "李雷");
        // A seven-digit phone is refused with a toast, and the server still holds two addresses.
        type(form, R.id.et_phone, "1380000");
        type(form, R.id.et, "长安街3号");
        click(form, R.id.ll_address);
        settle();
        // Accepting the area picker's first choice gives 北京市北京市东城区, saved as area id 110101.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("北京市北京市东城区", text(form, R.id.tv_address));
        click(form, R.id.tv_add);
        assertEquals("请正确输入联系方式", lastToast());
        assertEquals(2, server.state.addresses.size());
        type(form, R.id.et_phone, "13800000005");
        // A second passes before the form is submitted again.
        idleFor(1000);
        click(form, R.id.tv_add);
        assertTrue(form.isFinishing());
        // The new address is the third one in the server's list.
        State.Address added = server.state.addresses.get(2);
        assertEquals("李雷", added.name);
        assertEquals("13800000005", added.mobile);
        assertEquals(110101, added.quId);
        assertEquals("长安街3号", added.address);
        // Back in the foreground the list reloads and shows three rows.
        list.restart().resume();
        settle();
        assertEquals(3, size(rows));

        // tv_edt opens the same form in edit mode, filled in from the address.
        click(addressRow(list.get(), String.valueOf(added.id)).findViewById(R.id.tv_edt));
        list.pause().stop();
        AddAddressActivity edit = startedNext(AddAddressActivity.class);
        assertEquals("修改收货地址", text(edit, R.id.txt_default_title));
        assertEquals("13800000005", text(edit, R.id.et_phone));
        type(edit, R.id.et_name, "李雷雷");
        click(edit, R.id.tv_add);
        // added is the server's own object, so the edit shows in it directly.
        assertEquals("李雷雷", added.name);
        list.restart().resume();
        settle();

        // iv_cb makes 282 the default and clears the flag on 281, so only one address is the
        // default.
        click(addressRow(list.get(), "282").findViewById(R.id.iv_cb));
        assertEquals(1, server.state.address(282).isChoice);
        assertEquals(0, server.state.address(281).isChoice);

        // Deleting 281 after its confirmation leaves two rows and removes it from the server.
        click(addressRow(list.get(), "281").findViewById(R.id.tv_del));
        confirm("你确定要删除吗?");
        assertEquals("成功删除!", lastToast());
        assertEquals(2, size(rows));
        assertFalse(server.state.addresses.stream().anyMatch(a -> a.id == 281));

        // Tapping a row picks that address; its result goes back to the order screen by hand, as
        // in the earlier order test.
        click(addressRow(list.get(), String.valueOf(added.id)));
        shadowOf(sure).receiveResult(list.getIntent(), 1001, shadowOf(list.get()).getResultIntent());
        settle();
        // The address line joins the area with the street.
        assertEquals("李雷雷(13800000005)", text(sure, R.id.tv_name));
        assertEquals("北京市北京市东城区长安街3号", text(sure, R.id.tv_address_name));
    }

    /**
     * My orders from the right panel: the tabs, a detail, confirm receipt in the list; pay later
     * from the 待付款 tab: Alipay answers unpaid, then the balance pays; then cancel the paid order,
     * which gives the money and the stock back.
     */
    @Test
    public void myOrders() {
        MainHomeActivity home = startSignedIn("13800000001", MainHomeActivity.class);
        click(home, R.id.iv_show_right);
        click(home, R.id.ll_1);
        OrderListActivity orders = startedNext(OrderListActivity.class);
        settle();
        // Tab 0 lists all nine of the shopper's orders; tab 3 holds only 4004, labelled 待收货.
        assertEquals(9, size(orderList(orders, 0)));
        tab(orders, 3);
        assertEquals(1, size(orderList(orders, 3)));
        View shipped = orderRow(orders, 3, 4004);
        assertEquals("待收货", ((TextView) shipped.findViewById(R.id.tv_state)).getText().toString());

        // ll of a row opens that order's detail, whose tv_pay offers 确认收货 for a shipped order.
        click(shipped.findViewById(R.id.ll));
        OrderDetailsActivity detail = startedNext(OrderDetailsActivity.class);
        settle();
        assertEquals("待收货", text(detail, R.id.tv_status));
        assertEquals(server.state.order(4004).orderNo, text(detail, R.id.tv_order_num));
        assertEquals("确认收货", text(detail, R.id.tv_pay));

        // Confirming receipt from the list's tv_pay sets the order to state 8 and empties tab 3.
        click(orderRow(orders, 3, 4004).findViewById(R.id.tv_pay));
        confirm("是否确定收货?");
        assertEquals(8, server.state.order(4004).state);
        assertEquals(0, size(orderList(orders, 3)));

        // Pay later: 去付款 opens the detail, whose 去付款 offers the ways to pay.
        tab(orders, 1);
        View unpaid = orderRow(orders, 1, 4001);
        assertEquals("去付款", ((TextView) unpaid.findViewById(R.id.tv_pay)).getText().toString());
        click(unpaid.findViewById(R.id.tv_pay));
        detail = startedNext(OrderDetailsActivity.class);
        settle();
        assertEquals("待付款", text(detail, R.id.tv_status));
        // An unpaid order's detail hides tv_see (查看物流).
        assertEquals(View.GONE, detail.findViewById(R.id.tv_see).getVisibility());
        // PayTask.SENT records the order strings handed to Alipay; its size before paying locates
        // the new one.
        int sent = PayTask.SENT.size();
        click(detail, R.id.tv_pay);
        // With no result set beforehand, the app shows 支付失败; the answer comes later, so the test
        // waits for that toast.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_zhifubao));
        waitFor(() -> "支付失败".equals(lastToast()));
        // The string sent to Alipay holds the order number, and the order stays unpaid.
        assertTrue(PayTask.SENT.get(sent).contains(server.state.order(4001).orderNo));
        assertEquals(0, server.state.order(4001).state);
        idleFor(1000);
        click(detail, R.id.tv_pay);
        // ll_yue pays from the balance at once: 581 − 302 = 279 is taken for order 4001, and tab 1
        // empties.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_yue));
        assertEquals("支付成功", lastToast());
        assertTrue(detail.isFinishing());
        assertEquals(2, server.state.order(4001).state);
        assertEquals(302.0, server.state.account(1000).balance, 0.001);
        assertEquals(0, size(orderList(orders, 1)));

        // Cancel the paid order from its detail.
        tab(orders, 0);
        click(orderRow(orders, 0, 4001).findViewById(R.id.ll));
        detail = startedNext(OrderDetailsActivity.class);
        settle();
        assertEquals("待发货", text(detail, R.id.tv_status));
        // The stock is read before cancelling, so the two pieces returned can be checked.
        int stock = server.state.spec(10101).stock;
        click(detail, R.id.tv_cancel);
        confirm("是否取消订单?");
        assertTrue(detail.isFinishing());
        // Cancelling a paid order gives state 12, shown as 交易关闭. It returns the 279 (balance back
        // to 581) and the two pieces of spec 10101.
        assertEquals(12, server.state.order(4001).state);
        assertEquals(581.0, server.state.account(1000).balance, 0.001);
        assertEquals(stock + 2, server.state.spec(10101).stock);
        assertEquals("交易关闭", ((TextView) orderRow(orders, 0, 4001).findViewById(R.id.tv_state)).getText().toString());

        // A 交易成功 order offers 查看物流 and 售后, but neither 去付款 nor 退款.
        orderList(orders, 0).scrollToPosition(8);
        click(orderRow(orders, 0, 4007).findViewById(R.id.ll));
        detail = startedNext(OrderDetailsActivity.class);
        settle();
        // For this order tv_cancel reads 售后 and tv_see is visible, while tv_pay and tv_refund are
        // gone.
        assertEquals("售后", text(detail, R.id.tv_cancel));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_see).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_refund).getVisibility());

        // With the network gone, the detail opens again from the copy kept the last time.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    throw new IOException("offline");
                }).build());
        detail = Robolectric.buildActivity(OrderDetailsActivity.class, detail.getIntent()).setup().get();
        settle();
        assertEquals(server.state.order(4007).orderNo, text(detail, R.id.tv_order_num));
    }

    /** 查看物流 of a shipped order shows the courier, the number and the track, newest first. */
    @Test
    public void logistics() {
        // myOrders opens tab 0 of the order list for this mobile.
        OrderListActivity orders = myOrders("13800000001");
        click(orderRow(orders, 0, 4004).findViewById(R.id.tv_see));
        LogisticActivity track = startedNext(LogisticActivity.class);
        settle();
        // Three trace rows; row 0 is the latest step (派送中) and row 2 the first (收取).
        assertEquals("物流单号:SF1234567890", text(track, R.id.tv_logisticCode));
        assertEquals("快递:顺丰速运", text(track, R.id.tv_logisticsCompanyName));
        RecyclerView traces = track.findViewById(R.id.recycler_view);
        assertEquals(3, size(traces));
        assertEquals("【广州市】快件正在派送中", ((TextView) row(traces, 0).findViewById(R.id.tv_AcceptStation)).getText().toString());
        assertEquals("【广州市】顺丰速运 已收取快件", ((TextView) row(traces, 2).findViewById(R.id.tv_AcceptStation)).getText().toString());
    }

    /** Review a received order with four stars (mistake: no text). */
    @Test
    public void review() {
        OrderListActivity orders = myOrders("13800000001");
        click(orderRow(orders, 0, 4005).findViewById(R.id.tv_discuss));
        DiscussGoodsActivity discuss = startedNext(DiscussGoodsActivity.class);
        // Submitting with no text is refused, and the order stays in state 8.
        click(discuss, R.id.tv_add);
        assertEquals("请输入你需要反馈的意见", lastToast());
        assertEquals(8, server.state.order(4005).state);
        View stars = discuss.findViewById(R.id.describe_score);
        // The star view has no size until it is measured and laid out. The test expects an
        // ACTION_UP at 70% of its width, mid-height, to give four stars.
        stars.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        stars.layout(0, 0, stars.getMeasuredWidth(), stars.getMeasuredHeight());
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                stars.getWidth() * 0.7f, stars.getHeight() / 2f, 0));
        type(discuss, R.id.et_msg, "版型很好，面料舒服");
        idleFor(1000);
        click(discuss, R.id.tv_add);
        assertEquals("评论成功！", lastToast());
        assertTrue(discuss.isFinishing());
        State.Order o = server.state.order(4005);
        // The review sets state 9 (已完成) and stores the grade and text; the row then hides
        // tv_discuss.
        assertEquals(9, o.state);
        assertEquals(4, o.grade);
        assertEquals("版型很好，面料舒服", o.appraise);
        assertEquals("已完成", ((TextView) orderRow(orders, 0, 4005).findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.GONE, orderRow(orders, 0, 4005).findViewById(R.id.tv_discuss).getVisibility());
    }

    /** Ask for after-sale on a received order (mistake: no type), then withdraw it. */
    @Test
    public void afterSale() {
        OrderListActivity orders = myOrders("13800000001");
        TextView ask = orderRow(orders, 0, 4005).findViewById(R.id.tv_cancel);
        assertEquals("售后", ask.getText().toString());
        click(ask);
        UpdateAfterActivity form = startedNext(UpdateAfterActivity.class);
        settle();
        type(form, R.id.et_msg, "有一件开线了");
        // A reason with no after-sale type is refused with a toast.
        click(form, R.id.tv_add);
        assertEquals("请选择售后类型", lastToast());
        click(form, R.id.tv_refundType);
        // Accepting the type picker's first choice gives 仅退款.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("仅退款", text(form, R.id.tv_refundType));
        idleFor(1000);
        click(form, R.id.tv_add);
        assertEquals("提交成功，我们会尽快处理！", lastToast());
        assertTrue(form.isFinishing());
        // latestRequest returns the order's newest request, pending in state 0 with the chosen
        // type and reason.
        State.RefundRequest r = server.state.latestRequest(server.state.order(4005));
        assertNotNull(r);
        assertEquals(0, r.state);
        assertEquals("仅退款", r.typeName);
        assertEquals("有一件开线了", r.reason);

        // While a request is pending, the row's tv_cancel reads 售后中 and opens the request's
        // detail.
        TextView following = orderRow(orders, 0, 4005).findViewById(R.id.tv_cancel);
        assertEquals("售后中", following.getText().toString());
        click(following);
        RefundOrderDetailsActivity detail = startedNext(RefundOrderDetailsActivity.class);
        settle();
        assertEquals("售后类型:仅退款", text(detail, R.id.tv_typeName));
        assertEquals("有一件开线了", text(detail, R.id.tv_reason));
        assertTrue(detail.findViewById(R.id.tv_back).isShown());
        // Withdrawing after the confirmation sets the request to state 6 and the order's
        // refundState back to 0.
        click(detail, R.id.tv_back);
        confirm("是否撤销当前申请?");
        assertEquals("操作成功", lastToast());
        assertTrue(detail.isFinishing());
        assertEquals(6, r.state);
        assertEquals(0, server.state.refundState(server.state.order(4005)));
        // the withdrawn request, opened again, offers no 撤销申请
        RefundOrderDetailsActivity withdrawn = Robolectric.buildActivity(RefundOrderDetailsActivity.class, detail.getIntent()).setup().get();
        settle();
        // A withdrawn request's detail hides tv_back (撤销申请).
        assertFalse(withdrawn.findViewById(R.id.tv_back).isShown());
    }

    /**
     * The wallet from the right panel: the balance, the statement by tab, a top-up of 200 by Alipay:
     * the app shows Alipay's "paid", and the top-up stays unpaid on the server (no follow-up call).
     */
    @Test
    public void wallet() {
        MainHomeActivity home = startSignedIn("13800000001", MainHomeActivity.class);
        click(home, R.id.iv_show_right);
        click(home, R.id.ll_2);
        // The wallet screen shows the balance of 581.00; its txt_default_sub opens the statement.
        ActivityController<MyIntegralActivity> walletScreen = next(MyIntegralActivity.class);
        MyIntegralActivity wallet = walletScreen.get();
        settle();
        assertEquals("581.00", text(wallet, R.id.tv_balance));

        click(wallet, R.id.txt_default_sub);
        MyBillActivity bill = startedNext(MyBillActivity.class);
        settle();
        // Tab 0 lists four entries; tabs 1 and 2 list two each. billList only finds a tab's
        // fragment once the tab has been opened, so each tab is tapped before its list is read.
        assertEquals(4, size(billList(bill, 0)));
        SlidingTabLayout tabs = bill.findViewById(R.id.tran_tab);
        click((View) tabs.getTitleView(1).getParent());
        assertEquals(2, size(billList(bill, 1)));
        click((View) tabs.getTitleView(2).getParent());
        assertEquals(2, size(billList(bill, 2)));

        // tv_add of the wallet opens the top-up screen with four amounts; row 1 is 200.
        click(wallet, R.id.tv_add);
        VipActivity topUp = startedNext(VipActivity.class);
        settle();
        RecyclerView amounts = topUp.findViewById(R.id.rv);
        assertEquals(4, size(amounts));
        click(row(amounts, 1).findViewById(R.id.tv_name));
        idleFor(1000);
        click(topUp, R.id.tv_add);
        // setNextResult("9000") sets the answer of the next payment, which the app shows as 支付成功.
        int sent = PayTask.SENT.size();
        PayTask.setNextResult("9000");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_zhifubao));
        waitFor(() -> "支付成功".equals(lastToast()));
        settle();
        // The newest top-up order holds 200 and stays in state 0. Its order number is in the
        // string sent to Alipay, and both the server and the screen keep the balance at 581.
        State.RechargeOrder r = server.state.rechargeOrders.get(server.state.rechargeOrders.size() - 1);
        assertEquals(200.0, r.money, 0.001);
        assertEquals(0, r.state);
        assertTrue(PayTask.SENT.get(sent).contains(r.orderNo));
        assertEquals(581.0, server.state.account(1000).balance, 0.001);
        assertEquals("581.00", text(topUp, R.id.tv_balance));
    }

    /** Ordering mistakes: no address, so no delivery method; a balance below the goods. Nothing is ordered. */
    @Test
    public void orderNeedsDeliveryAndBalance() {
        // All of account 1000's addresses are removed and its balance is set to 100, below the
        // goods.
        server.state.addresses.removeIf(a -> a.accountId == 1000);
        server.state.account(1000).balance = 100;
        int orders = server.state.orders.size();
        OrderSureActivity sure = settleTheCart();
        // With no address, the no-address block shows in place of the address row.
        assertEquals(View.VISIBLE, sure.findViewById(R.id.ll_no_address).getVisibility());
        assertEquals(View.GONE, sure.findViewById(R.id.rl_choose_address).getVisibility());
        // Choosing a delivery needs an address; submitting needs a delivery; and 100 cannot cover
        // the goods, so balance payment is refused.
        click(sure, R.id.tv_freight);
        assertEquals("请选择地址", lastToast());
        click(sure, R.id.tv_add);
        assertEquals("请选择配送方式", lastToast());
        click(sure, R.id.ll_money_pay);
        assertEquals("你的余额不足，无法使用余额支付", lastToast());
        // The server holds as many orders as before.
        assertEquals(orders, server.state.orders.size());
    }

    /** A balance that covers the goods (474) but not the goods and the freight (489): no balance payment. */
    @Test
    public void balanceBelowGoodsAndFreight() {
        // 480 covers the goods, 474, but not 474 + 15 = 489 with the default freight, so balance
        // payment is refused.
        server.state.account(1000).balance = 480;
        MainHomeActivity home = startSignedIn("13800000001", MainHomeActivity.class);
        click(home, R.id.rl_Cart);
        CartActivity cart = startedNext(CartActivity.class);
        settle();
        click(cartRow(cart.findViewById(R.id.recycler_view), "8002").findViewById(R.id.iv_select));
        click(cart, R.id.tv_add);
        OrderSureActivity sure = startedNext(OrderSureActivity.class);
        settle();
        assertEquals("15.00", text(sure, R.id.tv_freightAmount));
        assertEquals("489.0", text(sure, R.id.tv_money));
        click(sure, R.id.ll_money_pay);
        assertEquals("你的余额不足，无法使用余额支付", lastToast());
    }

    // ---- helpers ----

    private State.CartLine cartLine(int owner, int goodsId, int specId, int num) {
        // The line and its one item each get a fresh id from the server state. They are added to
        // the server's carts before the app loads, so the cart shows the line.
        State.CartLine c = new State.CartLine();
        c.id = server.state.newId();
        c.ownerId = owner;
        c.goodsId = goodsId;
        c.createTime = State.now();
        State.CartItem item = new State.CartItem();
        item.id = server.state.newId();
        item.specId = specId;
        item.num = num;
        c.items.add(item);
        server.state.carts.add(c);
        return c;
    }

    /** From the start: home, 进货单, 结算 with the ticked lines. */
    private OrderSureActivity settleTheCart() {
        // Only the lines ticked in the starting data (8001, and the sold-out 8003) go into the
        // order.
        MainHomeActivity home = startSignedIn("13800000001", MainHomeActivity.class);
        click(home, R.id.rl_Cart);
        CartActivity cart = startedNext(CartActivity.class);
        settle();
        click(cart, R.id.tv_add);
        OrderSureActivity sure = startedNext(OrderSureActivity.class);
        settle();
        return sure;
    }

    /** The activity the app started last, as an ActivityController (for results and lifecycle). */
    private <T extends Activity> ActivityController<T> next(Class<T> type) {
        // getNextStartedActivity removes the intent from the application's queue of started
        // activities, so each call sees the next one. setup runs the activity through create,
        // start and resume.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The shopper's newest order. */
    private State.Order newest() {
        // Only orders of account 1000 with type 0 are compared; the highest id wins, and null
        // means there are none.
        State.Order last = null;
        for (State.Order o : server.state.orders) {
            if (o.accountId == 1000 && o.type == 0 && (last == null || o.id > last.id)) {
                last = o;
            }
        }
        return last;
    }

    /** From the start: home, the right panel, 我的订单 (全部). */
    private OrderListActivity myOrders(String mobile) {
        MainHomeActivity home = startSignedIn(mobile, MainHomeActivity.class);
        click(home, R.id.iv_show_right);
        click(home, R.id.ll_1);
        OrderListActivity orders = startedNext(OrderListActivity.class);
        settle();
        return orders;
    }

    /** The list of a tab of 明细 (its fragments are made in tab order as the tabs are opened). */
    private static RecyclerView billList(MyBillActivity screen, int tab) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyBillFragment) {
                tabs.add(f);
            }
        }
        return tabs.get(tab).getView().findViewById(R.id.recycler_view);
    }

    /** The list of a tab of 我的订单. */
    private static RecyclerView orderList(OrderListActivity screen, int tab) {
        // fragments is indexed by tab; getView is null until a fragment's view exists, so a tab
        // must have been shown first.
        return screen.fragments.get(tab).getView().findViewById(R.id.recycler_view);
    }

    /** The row of an order in the list of a tab of 我的订单. */
    private View orderRow(OrderListActivity screen, int tab, int orderId) {
        RecyclerView list = orderList(screen, tab);
        // The bean ids are strings, so the order id is converted before comparing.
        return row(list, this.<OrderListBean.ListBean>indexOf(list, b -> b.getId().equals(String.valueOf(orderId))));
    }

    /** Taps a tab of 我的订单. */
    private void tab(OrderListActivity screen, int index) {
        SlidingTabLayout tabs = screen.findViewById(R.id.tran_tab);
        // The tab's tap is taken by the title view's parent, so the parent is clicked.
        click((View) tabs.getTitleView(index).getParent());
    }

    private View addressRow(AddressListActivity screen, String id) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        return row(list, this.<AddressListBean.ListBean>indexOf(list, b -> b.getId().equals(id)));
    }

    private State.CartLine find(int id) {
        // A linear scan of the server's carts; null when the line has been deleted.
        for (State.CartLine c : server.state.carts) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private State.CartLine line(int id) {
        // Unlike find, a missing line fails the test.
        State.CartLine c = find(id);
        assertNotNull("no cart line " + id, c);
        return c;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the confirm button of the open BaseTitleDialog after checking its question. */
    private void confirm(String question) {
        // Only the newest dialog is checked; it must be showing and ask exactly this question
        // before tv_sub is tapped.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(question, ((TextView) d.findViewById(R.id.tv)).getText().toString());
        click(d.findViewById(R.id.tv_sub));
    }

    private View cartRow(RecyclerView list, String id) {
        return row(list, this.<CartListBean.ListBean>indexOf(list, b -> b.getId().equals(id)));
    }

    @SuppressWarnings("unchecked")
    private <T> int indexOf(RecyclerView rv, Predicate<T> which) {
        // The adapter is cast unchecked to BaseQuickAdapter of the bean type. The first matching
        // row wins; fail throws, so -1 is never used.
        List<T> data = ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (which.test(data.get(i))) {
                return i;
            }
        }
        fail("no such row");
        return -1;
    }

    /** Rows of data in a list (without its empty or end row). */
    private static int size(RecyclerView rv) {
        // Counts the adapter's data list, so an empty view or end row is not counted.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** The view with this id that is not inside a list. */
    private static View outsideLists(View view, int id) {
        // Depth first in child order; RecyclerView subtrees are not entered, and null means no
        // view outside a list has the id.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = outsideLists(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of a list row, after laying the list out large enough to hold every row. */
    private static View row(RecyclerView rv, int index) {
        // The exact 1080 × 8000 size makes RecyclerView bind enough rows for the index to have a
        // holder; a row outside that height gives no holder and fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(index);
        assertNotNull("no row " + index, h);
        return h.itemView;
    }
}
