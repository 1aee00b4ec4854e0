/*
 * Drives the app's screens under Robolectric against a stub server whose records, reached through
 * server.state, the tests both read and check after each action. Each test signs a user in first.
 * It then starts a screen by intent through start, or hosts a fragment through host, and follows
 * the screens' own navigation with startedNext or the application's next started activity. Input
 * goes through the real widgets: spin drags LoopView wheels with synthetic touches, pickImage
 * answers the picture selector's result listener, choose ticks rows in a sheet, and row lays a
 * list out so a row's view holder exists before it is read. cacheHouseIndex runs before each house
 * screen so the region tree and filter options are already in shared preferences.
 */
package com.calvebex.yilai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvebex.yilai.activity.user.AboutActivity;
import com.calvebex.yilai.activity.user.AddAreaActivity;
import com.calvebex.yilai.activity.user.AddHouseActivity;
import com.calvebex.yilai.activity.user.AddPayActivity;
import com.calvebex.yilai.activity.user.AddRoomCardActivity;
import com.calvebex.yilai.activity.user.AddRoomCardAgainActivity;
import com.calvebex.yilai.activity.user.BankCarkActivity;
import com.calvebex.yilai.activity.user.MoreHouseActivity;
import com.calvebex.yilai.activity.user.MyHouseLeaseActivity;
import com.calvebex.yilai.activity.user.NoticeListActivity;
import com.calvebex.yilai.activity.user.PayManagerActivity;
import com.calvebex.yilai.activity.user.SearchHouseActivity;
import com.calvebex.yilai.activity.user.SignActivity;
import com.calvebex.yilai.activity.user.SingListActivity;
import com.calvebex.yilai.activity.user.StoreActivity;
import com.calvebex.yilai.activity.user.SupplierListFragment;
import com.calvebex.yilai.data.BAllGoodsListBean;
import com.calvebex.yilai.data.HomeGoodsListBean;
import com.calvebex.yilai.data.SignListBean;
import com.calvebex.yilai.data.WishIndexListBean;
import com.calvebex.yilai.fragment.DesireFragment;
import com.calvebex.yilai.fragment.HomeMsgFragment;
import com.calvebex.yilai.fragment.ImActivity;
import com.calvebex.yilai.fragment.MyIntegralFragment;
import com.calvebex.yilai.utils.SharePreUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import stubserver.State;

/**
 * The screens that nothing in the app opens, each started by its intent: sign-in points, payment
 * accounts, house lease and the other leftover screens.
 */
public class LeftoverJobsTest extends JobTest {

    /** Today's sign-in adds the streak day's points, and both points logs list it. */
    @Test
    public void signInAddsPointsAndTheLogsListThem() {
        // The seeded shopper starts at 120 points, which the score field shows before any sign-in.
        startSignedIn("13800000001", MainHomeActivity.class);
        State.Account shopper = server.state.byMobile("13800000001");
        SignActivity sign = start(SignActivity.class, new Intent());
        assertEquals("120", text(sign, R.id.tv_score));
        assertEquals(View.VISIBLE, sign.findViewById(R.id.tv_sign).getVisibility());

        // One tap takes the score from 120 to 130, the streak day's 10 points, records today in
        // signDays, and hides the button.
        click(sign, R.id.tv_sign);
        assertEquals("签到成功!", lastToast());
        assertEquals(130, shopper.score);
        assertTrue(shopper.signDays.contains(State.today()));
        assertEquals("130", text(sign, R.id.tv_score));
        assertEquals("10", text(sign, R.id.tv_today_score));
        assertEquals(View.GONE, sign.findViewById(R.id.tv_sign).getVisibility());

        idleFor(1000);
        click(sign, R.id.ll_sign_detail);
        SingListActivity log = startedNext(SingListActivity.class);
        settle();
        RecyclerView rows = log.findViewById(R.id.recycler_view);
        // data reads the adapter's backing list, so the beans are checked apart from the row
        // views: entry 0 is today's sign-in worth 10, and entry 2 is a share entry.
        List<SignListBean> entries = data(rows);
        assertEquals(3, entries.size());
        assertEquals("每日签到", entries.get(0).getSource_str());
        assertEquals(10, entries.get(0).getIncrease());
        assertEquals("每日签到", text(row(rows, 0), R.id.tv_title));
        assertTrue(text(row(rows, 0), R.id.tv_increase).endsWith("10积分"));
        assertEquals("分享商品", entries.get(2).getSource_str());

        // The points fragment, hosted alone, loads the same three-entry log; an equal addtime on
        // entry 0 shows both screens put the same newest record first.
        MyIntegralFragment points = host(new MyIntegralFragment());
        List<SignListBean> same = data(points.getView().findViewById(R.id.recycler_view));
        assertEquals(3, same.size());
        assertEquals(entries.get(0).getAddtime(), same.get(0).getAddtime());
    }

    /** An Alipay account (refused without name, then without account) and a bank card; the bank list. */
    @Test
    public void paymentAccountsAreAddedAndABankIsChosen() {
        startSignedIn("13800000001", MainHomeActivity.class);
        PayManagerActivity manager = start(PayManagerActivity.class, new Intent());
        click(manager, R.id.iv_add_zfb);
        AddPayActivity alipay = startedNext(AddPayActivity.class);
        assertEquals("添加支付宝", text(alipay, R.id.txt_default_title));
        assertEquals(View.VISIBLE, alipay.findViewById(R.id.ll_zfb).getVisibility());
        // The form checks the name before the account: an empty submit asks for the name, a name
        // alone asks for the account, and the server still holds no accounts.
        click(alipay, R.id.tv_add);
        assertEquals("姓名不能为空", lastToast());
        type(alipay, R.id.et_nickname, "张三");
        idleFor(1000);
        click(alipay, R.id.tv_add);
        assertEquals("支付宝号不能为空", lastToast());
        assertEquals(0, server.state.payAccounts.size());
        type(alipay, R.id.et_mobile, "zhangsan@alipay.example");
        idleFor(1000);
        click(alipay, R.id.tv_add);

        // The bank card form is submitted without typing anything, and the server stores it with a
        // null mobile, as checked below.
        click(manager, R.id.iv_add_yhk);
        AddPayActivity bank = startedNext(AddPayActivity.class);
        assertEquals("添加银行卡", text(bank, R.id.txt_default_title));
        idleFor(1000);
        click(bank, R.id.tv_add);

        // Accounts are stored in submit order, so the Alipay one is first and carries id 1000.
        assertEquals(2, server.state.payAccounts.size());
        State.PayAccount first = server.state.payAccounts.get(0);
        assertEquals(1000, first.accountId);
        assertEquals("张三", first.nickname);
        assertEquals("zhangsan@alipay.example", first.mobile);
        assertNull(server.state.payAccounts.get(1).mobile);

        BankCarkActivity banks = start(BankCarkActivity.class, new Intent());
        RecyclerView list = banks.findViewById(R.id.tab_rv);
        assertEquals(server.state.banks.size(), data(list).size());
        assertEquals("招商银行", text(row(list, 3), R.id.tv_Name));
        // Tapping bank row 1 finishes the list with result code 1000 and that bank's name in the
        // "_name" extra.
        click(row(list, 1).findViewById(R.id.ll));
        assertEquals(1000, shadowOf(banks).getResultCode());
        assertEquals("中国建设银行", shadowOf(banks).getResultIntent().getStringExtra("_name"));
        assertTrue(banks.isFinishing());
    }

    /**
     * A house published with a new village (each refused first where the form checks it),
     * with a licence and two photos; it then heads the user's listings.
     */
    @Test
    public void houseIsPublishedWithANewVillage() throws IOException {
        startSignedIn("13800000001", MainHomeActivity.class);
        // AddHouseActivity needs the region tree and filter options in preferences before it
        // starts.
        cacheHouseIndex();
        AddHouseActivity house = start(AddHouseActivity.class, new Intent());
        // Each submit shows only the first failing check: mobile, then the identity number (17
        // characters are refused, and adding "X" makes the 18 it asks for), then the village.
        click(house, R.id.tv_add);
        assertEquals("请输入手机号", lastToast());
        type(house, R.id.et_mobile, "13800000001");
        type(house, R.id.et_identity_card, "44010619900101123");
        click(house, R.id.tv_add);
        assertEquals("请输入18位身份证号", lastToast());
        type(house, R.id.et_identity_card, "44010619900101123X");
        pickImage(house, R.id.ll_choose_business_img);
        click(house, R.id.tv_add);
        assertEquals("请选择小区", lastToast());

        // the village: added on its own screen, which hands it back
        click(house, R.id.tv_area);
        // The village screen is built by hand from the intent the house form started. Its result
        // goes back through receiveResult with that same intent, so the form takes it as the
        // answer to its own request.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AddAreaActivity area = Robolectric.buildActivity(AddAreaActivity.class, request).setup().get();
        click(area, R.id.tv_add);
        assertEquals("请选择市", lastToast());
        click(area, R.id.tv_area);
        Dialog regions = ShadowDialog.getLatestDialog();
        // Province wheel index 3 reads back as 广州 in tv_area. The city and street sheets then show
        // 天河区 confirmed at its first position and 五山街道 at street index 1.
        spin(regions.findViewById(R.id.sheng), 3);
        settle();
        click(regions.findViewById(R.id.tv_sure));
        assertEquals("广州", text(area, R.id.tv_area));
        click(area, R.id.tv_city);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("天河区", text(area, R.id.tv_city));
        click(area, R.id.tv_street);
        spin(ShadowDialog.getLatestDialog().findViewById(R.id.loopview), 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("五山街道", text(area, R.id.tv_street));
        type(area, R.id.et_name, "天河新苑");
        type(area, R.id.et_address, "五山路300号");
        click(area, R.id.tv_add);
        assertTrue(area.isFinishing());
        shadowOf(house).receiveResult(request, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("天河新苑", text(house, R.id.tv_area));

        // Building, unit and room numbers join with the village name into the listing name checked
        // at the end: 天河新苑3栋2单元501号.
        type(house, R.id.et_building1, "3");
        type(house, R.id.et_building2, "2");
        type(house, R.id.et_building3, "501");
        type(house, R.id.et_fw_m, "88");
        // Two picks in turn add two photos to rv_fw_more, one per pick.
        pickImage(house, R.id.ll_fw_more);
        pickImage(house, R.id.ll_fw_more);
        assertEquals(2, data(house.findViewById(R.id.rv_fw_more)).size());
        click(house, R.id.tv_add);
        assertEquals("请选择房屋户型", lastToast());

        click(house, R.id.ll_hx);
        Dialog rooms = ShadowDialog.getLatestDialog();
        // The room wheels set to shi 1, wei 1 and ting 2 read back as 2室2厅1卫.
        spin(rooms.findViewById(R.id.shi), 1);
        spin(rooms.findViewById(R.id.wei), 1);
        spin(rooms.findViewById(R.id.ting), 2);
        click(rooms.findViewById(R.id.tv_sure));
        assertEquals("2室2厅1卫", text(house, R.id.tv_fw_hx));
        click(house, R.id.ll_cx);
        spin(ShadowDialog.getLatestDialog().findViewById(R.id.shi), 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("南", text(house, R.id.tv_cx));
        click(house, R.id.ll_lc);
        Dialog floors = ShadowDialog.getLatestDialog();
        // Floor wheels wei 4 and ting 17 read back as 5层 and 18层, behind the 电梯 left at the first
        // wheel's default.
        spin(floors.findViewById(R.id.wei), 4);
        spin(floors.findViewById(R.id.ting), 17);
        click(floors.findViewById(R.id.tv_sure));
        assertEquals("电梯5层18层", text(house, R.id.tv_lc));
        click(house, R.id.ll_yf);
        spin(ShadowDialog.getLatestDialog().findViewById(R.id.wei), 2);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("押一付三", text(house, R.id.tv_yf));
        click(house, R.id.ll_live_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is set on the picker dialog itself to seven days from now and confirmed with
        // the positive button; the field then shows it in yyyy-MM-dd form.
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DAY_OF_MONTH, 7);
        date.updateDate(week.get(Calendar.YEAR), week.get(Calendar.MONTH), week.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(week.getTime()), text(house, R.id.tv_live_time));
        type(house, R.id.et_z_price, "3800");
        // Ticking rows 0 and 2 gives "床,空调": the chosen names are joined with commas in row order.
        choose(house, R.id.ll_more_goods, 0, 2);
        assertEquals("床,空调", text(house, R.id.tv_goods));
        choose(house, R.id.ll_ts, 0, 1);
        assertEquals("近地铁,精装修", text(house, R.id.tv_ts));
        type(house, R.id.et_desc, "南向两房，近地铁。");
        // A successful publish toasts and finishes the form.
        click(house, R.id.tv_add);
        assertEquals("发布成功!", lastToast());
        assertTrue(house.isFinishing());

        // the user's listings, newest first: the new house, then the seeded one
        MyHouseLeaseActivity lease = start(MyHouseLeaseActivity.class, new Intent());
        // The new house comes first with its typed 3800 shown as "3800.00", and the seeded house
        // 9204 follows.
        List<HomeGoodsListBean.ListBean> mine = data(lease.findViewById(R.id.tab_rv));
        assertEquals(2, mine.size());
        assertEquals("天河新苑3栋2单元501号", mine.get(0).getName());
        assertEquals("2室2厅1卫", mine.get(0).getGoodsNo());
        assertEquals("3800.00", mine.get(0).getVipPrice());
        assertEquals("9204", mine.get(1).getId());
    }

    /**
     * The house lists (city chosen, then filtered by district and street), a store's houses
     * by 居 chip, and the landlord's phone.
     */
    @Test
    public void housesAreListedFilteredAndTheLandlordPhoneShown() {
        startSignedIn("13800000001", MainHomeActivity.class);
        // The house list reads its city and filters from the cached index, so the cache is filled
        // before the screen starts.
        cacheHouseIndex();
        // The "_title" extra becomes the screen title, the city starts at 广州, and item_rv holds
        // five entries.
        MoreHouseActivity more = start(MoreHouseActivity.class, new Intent().putExtra("_title", "更多房源"));
        assertEquals("更多房源", text(more, R.id.txt_default_title));
        assertEquals("广州", text(more, R.id.tv_city));
        assertEquals(5, data(more.findViewById(R.id.item_rv)).size());
        RecyclerView list = more.findViewById(R.id.tab_rv);
        // The first page holds at most 10 goods, fewer when fewer have state 0: with 7 such goods
        // the page holds 7.
        int firstPage = Math.min(10, onShelf());
        assertEquals(firstPage, data(list).size());

        click(more, R.id.tv_city);
        // City wheel index 1 switches to 深圳, and the choice is saved as areaId 440300 in
        // preferences.
        spin(ShadowDialog.getLatestDialog().findViewById(R.id.loopview), 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("深圳", text(more, R.id.tv_city));
        assertEquals("440300", SharePreUtil.getStringData("areaId"));

        click(more, R.id.ll_choose);
        Dialog filter = ShadowDialog.getLatestDialog();
        // For 深圳 the filter lists two districts and one metro entry. Choosing the first district
        // fills the street list, choosing 粤海街道 and confirming closes the dialog, and the page
        // keeps firstPage rows.
        RecyclerView districts = filter.findViewById(R.id.rv_area_left);
        assertEquals(2, data(districts).size());
        assertEquals(1, data(filter.findViewById(R.id.rv_dt_left)).size());
        click(row(districts, 0).findViewById(R.id.tv_name));
        RecyclerView streets = filter.findViewById(R.id.rv_area_right);
        assertEquals("粤海街道", text(row(streets, 0), R.id.tv_name));
        click(row(streets, 0).findViewById(R.id.tv_name));
        click(filter.findViewById(R.id.tv_sure));
        assertTrue(!filter.isShowing());
        assertEquals(firstPage, data(list).size());

        SearchHouseActivity search = start(SearchHouseActivity.class, new Intent());
        assertEquals(firstPage, data(search.findViewById(R.id.tab_rv)).size());

        // The store is chosen by "_storeId" and the landlord by "_wId". own skips list subtrees,
        // so tv_name is the store header's view and not a row's.
        StoreActivity store = start(StoreActivity.class, new Intent().putExtra("_storeId", "9001").putExtra("_wId", "9201"));
        assertEquals("安居天河店", ((TextView) own(store.getWindow().getDecorView(), R.id.tv_name)).getText().toString());
        RecyclerView houses = store.findViewById(R.id.tab_rv);
        assertEquals(2, data(houses).size());
        RecyclerView chips = store.findViewById(R.id.ju_rv);
        // Chip 0 counts all the store's houses (2) and chip 2 counts the 二居 ones (1); tapping chip
        // 2 narrows the list to that one house, on floor 5 of 18.
        assertEquals("全部(2)", text(row(chips, 0), R.id.tv_name));
        assertEquals("二居(1)", text(row(chips, 2), R.id.tv_name));
        click(row(chips, 2).findViewById(R.id.tv_name));
        List<WishIndexListBean.ListBean> two = data(houses);
        assertEquals(1, two.size());
        assertEquals("天河花园3栋2单元501号", text(row(houses, 0), R.id.tv_building));
        assertEquals("5/18层", two.get(0).getLc());

        // The phone button opens a dialog titled 房东电话 that shows the landlord's number.
        click(store, R.id.tv_tel);
        Dialog phone = ShadowDialog.getLatestDialog();
        assertEquals("房东电话", ((TextView) phone.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("电话：13700009201", ((TextView) phone.findViewById(R.id.tv_msg)).getText().toString());
    }

    /**
     * The wish page without a card, a card refused without a city then created, then edited;
     * the page shows the card and its matches.
     */
    @Test
    public void wishCardIsCreatedAndEdited() {
        startSignedIn("13800000001", MainHomeActivity.class);
        cacheHouseIndex();
        // With no card the no-card panel shows, along with the browsed count (2) and followed
        // count (1). own picks the page's own tab_rv rather than one nested in a row.
        DesireFragment wish = host(new DesireFragment());
        View page = wish.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_no_card).getVisibility());
        assertEquals("已浏览(2)", text(page, R.id.tv_lType1));
        assertEquals("已关注(1)", text(page, R.id.tv_lType2));
        assertEquals(2, data(own(page, R.id.tab_rv)).size());
        assertEquals(1, data(page.findViewById(R.id.like_rv)).size());

        idleFor(1000);
        click(page.findViewById(R.id.tv_add));
        AddRoomCardActivity add = startedNext(AddRoomCardActivity.class);
        idleFor(1000);
        // The card form refuses a submit without a city; the area and city sheets confirmed at
        // their first positions give 广州 and 天河区.
        click(add, R.id.tv_add);
        assertEquals("请选择城市！", lastToast());
        click(add, R.id.tv_area);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        click(add, R.id.tv_city);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("天河区", text(add, R.id.tv_city));
        tapChip(add.findViewById(R.id.rv_zj), 1);
        tapChip(add.findViewById(R.id.rv_money), 3);
        idleFor(1000);
        // Submitting opens a confirmation dialog whose tv_sub button sends the card. Once the page
        // settles it shows the card: money chip 3 is 2500-4000元 and one house matches.
        click(add, R.id.tv_add);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        assertEquals("创建成功！", lastToast());
        assertTrue(add.isFinishing());
        settle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_has_card).getVisibility());
        assertEquals("广州天河区", text(page, R.id.tv_card_addres));
        assertEquals("2500-4000元", text(page, R.id.tv_card_z_price));
        assertEquals("为你找到1套房源", text(page, R.id.tv_card_count));

        idleFor(1000);
        click(page.findViewById(R.id.iv_add_card));
        // The edit form opens filled from the saved card, and money chip 4 changes the range to
        // 4000元以上.
        AddRoomCardAgainActivity edit = startedNext(AddRoomCardAgainActivity.class);
        settle();
        assertEquals("广州", text(edit, R.id.tv_area));
        assertEquals("天河区", text(edit, R.id.tv_city));
        tapChip(edit.findViewById(R.id.rv_money), 4);
        click(edit, R.id.tv_add);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        assertEquals("修改成功！", lastToast());
        settle();
        assertEquals("4000元以上", text(page, R.id.tv_card_z_price));

        // 特惠, then 已浏览: neither browsed house is on offer
        idleFor(1000);
        click(page.findViewById(R.id.tv_tab3));
        idleFor(1000);
        click(page.findViewById(R.id.tv_lType1));
        // tab_rv shows no rows after switching to 特惠 and then 已浏览.
        assertEquals(0, data(own(page, R.id.tab_rv)).size());
    }

    /**
     * The other screens with no caller, each started by its intent: the home message tab hands
     * Index/index's notices on, customer service shows its text, the goods management list shows
     * the supplier's goods, and the about page takes its title from the intent.
     */
    @Test
    public void leftoverScreensShowWhatTheirEndpointsReturn() {
        // A different account (…0002) signs in for the message and goods screens.
        startSignedIn("13800000002", MainHomeActivity.class);
        HomeMsgFragment messages = host(new HomeMsgFragment());
        idleFor(1000);
        click(messages.getView().findViewById(R.id.rl_system_msg));
        // The system-message row starts NoticeListActivity with the notices in the "_bean" extra.
        Intent notices = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), notices.getComponent().getClassName());
        List<?> handed = (List<?>) notices.getSerializableExtra("_bean");
        Set<Object> names = new HashSet<>();
        // Each handed element is read as a Map and its name collected into a set, so the check
        // holds for any number of notices as long as each is named 春季新品上架.
        for (Object n : handed) {
            names.add(((Map<?, ?>) n).get("name"));
        }
        assertEquals(Collections.singleton("春季新品上架"), names);

        ImActivity im = start(ImActivity.class, new Intent());
        assertEquals("客服电话400-800-1234，工作时间9:00-18:00。", text(im, R.id.tv_text));

        // The goods shown are compared as a set of ids with the server's goods whose businessId is
        // 3001. Requiring more than one keeps the match from resting on a single item.
        SupplierListFragment goods = host(new SupplierListFragment());
        Set<String> shown = new HashSet<>();
        for (Object g : data(goods.getView().findViewById(R.id.recycler_view))) {
            shown.add(((BAllGoodsListBean.ListBean) g).getId());
        }
        Set<String> own = new HashSet<>();
        for (State.Goods g : server.state.goods) {
            if (g.businessId == 3001) {
                own.add(String.valueOf(g.id));
            }
        }
        assertTrue(own.size() > 1);
        assertEquals(own, shown);

        // The about screen takes its title from the "agreement" extra.
        assertEquals("关于我们", text(start(AboutActivity.class, new Intent().putExtra("agreement", "关于我们")), R.id.txt_default_title));
    }

    // ==== helpers ==================================================================================

    /**
     * Stores the house screens' region tree and filter options from Index/index, as the part of
     * the rental home that nothing in this app has would.
     */
    private void cacheHouseIndex() {
        // Makes a blocking call through OkGo's OkHttpClient to Index/index and stores the JSON
        // text of the response's data.china and data.filterOptions under china_index and
        // filterOptions_index. try-with-resources closes the response, and an IOException fails
        // the test through AssertionError with its cause kept.
        try (okhttp3.Response r = OkGo.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url("https://api.shop.example/api/Index/index").build()).execute()) {
            JsonObject data = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data");
            SharePreUtil.saveStringData("china_index", data.get("china").toString());
            SharePreUtil.saveStringData("filterOptions_index", data.get("filterOptions").toString());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Counts the server's goods with state 0, the bound on the house list's first page.
     */
    private int onShelf() {
        int n = 0;
        for (State.Goods g : server.state.goods) {
            n += g.state == 0 ? 1 : 0;
        }
        return n;
    }

    /**
     * setup() drives the activity through create, start and resume; settle then lets its first
     * loads finish before the test reads it.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** A fragment in a plain activity of its own, as a host screen would hold it. */
    private <F extends Fragment> F host(F fragment) {
        // The container FrameLayout gets a generated id because the transaction needs one.
        // commitNow attaches the fragment at once, so getView is ready after settle.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        frame.setId(View.generateViewId());
        activity.setContentView(frame);
        activity.getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment).commitNow();
        settle();
        return fragment;
    }

    /** The gallery answers the screen's pick with one picture, which the screen uploads. */
    private void pickImage(Activity screen, int button) throws IOException {
        // A gallery activity must have been started. Its answer is given by writing a few bytes to
        // a temp file and passing a LocalMedia with that real path straight to the selector's
        // onResultCallListener. settle then lets the screen's upload finish.
        idleFor(1000);
        click(screen, button);
        assertNotNull("no gallery opened", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        File file = File.createTempFile("house", ".jpg");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getAbsolutePath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(media)));
        settle();
    }

    /** Opens a several-choice sheet, ticks the rows and confirms. */
    private void choose(Activity screen, int button, int... rows) {
        // Each listed row's name is clicked in turn, a second apart, before the sheet's confirm
        // button.
        click(screen, button);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rv = sheet.findViewById(R.id.rv);
        for (int i : rows) {
            idleFor(1000);
            click(row(rv, i).findViewById(R.id.tv_name));
        }
        click(sheet.findViewById(R.id.tv_sure));
    }

    /** Taps a chip and lets its list redraw, which marks it chosen. */
    private void tapChip(RecyclerView chips, int index) {
        // After the tap, the list is measured and laid out again so its rows are rebound and the
        // chosen chip shows as chosen.
        idleFor(1000);
        click(row(chips, index).findViewById(R.id.tv_name));
        layout(chips);
    }

    /** Turns a wheel to an item as a finger does: a slow drag, then the wheel settles on it. */
    private void spin(LoopView wheel, int index) {
        // The wheel is measured 1080 px wide at its natural height and laid out, so the touches
        // have a real size to act on.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());
        long down = SystemClock.uptimeMillis();
        long t = down;
        float y = wheel.getMeasuredHeight() / 2f;
        touch(wheel, down, t, MotionEvent.ACTION_DOWN, y);
        // Moving the finger up (step -2 px) advances to later items, and moving it down goes back.
        // Each 2 px move comes 200 ms after the last, 10 px/s, so the release leaves the wheel to
        // settle on the item reached rather than fling past it.
        float step = index > wheel.getSelectedItem() ? -2 : 2;
        // At most 2000 moves (4000 px) are made; if the index is not reached by then, the final
        // assert fails.
        for (int i = 0; i < 2000 && wheel.getSelectedItem() != index; i++) {
            y += step;
            t += 200;
            touch(wheel, down, t, MotionEvent.ACTION_MOVE, y);
        }
        touch(wheel, down, t + 200, MotionEvent.ACTION_UP, y);
        // Five rounds of 300 ms, each followed by computeScroll, let the wheel's settle scroll
        // finish before the selection is checked.
        for (int i = 0; i < 5; i++) {
            idleFor(300);
            wheel.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(index, wheel.getSelectedItem());
    }

    private static void touch(View view, long down, long time, int action, float y) {
        // A single-pointer event at x 100; recycle returns it to the pool once it has been
        // dispatched.
        MotionEvent e = MotionEvent.obtain(down, time, action, 100, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(View list) {
        // The element type is whatever the caller's T says; the unchecked cast only fails later,
        // when an element is used as the wrong type.
        return (List<T>) ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    private static void layout(RecyclerView rv) {
        // An exact 1080×1920 layout gives the list real bounds, so it creates view holders for the
        // rows that fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** The row view of a data index (after the list's header, if any). */
    private static View row(RecyclerView rv, int index) {
        layout(rv);
        int headers = 0;
        // Leading positions with a negative view type count as headers. With one header, data
        // index 0 is adapter position 1; the item count bounds the scan.
        while (rv.getAdapter().getItemViewType(headers) < 0 && headers < rv.getAdapter().getItemCount()) {
            headers++;
        }
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(index + headers);
        // The list is not scrolled, so only rows inside the 1920 px layout have a holder, and any
        // other index fails here.
        assertNotNull("no row " + index, h);
        return h.itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen's own view of an id, not one inside a list's rows. */
    private static View own(View root, int id) {
        // Depth-first search that returns the root itself on a match and does not descend into
        // RecyclerViews; it returns null when no view outside the lists has the id.
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup && !(root instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = own(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
