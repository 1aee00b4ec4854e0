/*
 * Exercises the shopper's browsing jobs through the real activities, starting from the home
 * screen, against the stub server's State, which the tests both seed and inspect afterwards. Each
 * test signs in as the same shopper, taps views, follows the next started activity, and compares
 * the texts shown in RecyclerView rows. Private helpers search fragments nested in child fragment
 * managers, lay a RecyclerView out on a 20000-pixel square so its rows are bound, and find rows by
 * the text of one child view. Cart, favourite and history outcomes are read back from server.state
 * rather than only from the screen.
 */
package com.calvebex.yilai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvebex.yilai.activity.user.GoodDetailsActivity;
import com.calvebex.yilai.activity.user.HistoryListActivity;
import com.calvebex.yilai.activity.user.MainGoods1Fragment;
import com.calvebex.yilai.activity.user.MainGoods2Fragment;
import com.calvebex.yilai.activity.user.MainGoods3Fragment;
import com.calvebex.yilai.activity.user.MyDesireActivity;
import com.calvebex.yilai.activity.user.MyFollowShopActivity;
import com.calvebex.yilai.activity.user.QuickGetGoodsActivity;
import com.calvebex.yilai.activity.user.SearchActivity;
import com.calvebex.yilai.activity.user.SearchDetailsActivity;
import com.calvebex.yilai.activity.user.SpeciallyGoodsActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.State;

/** The shopper's jobs of finding goods, from the home screen. */
public class ShopJobsTest extends JobTest {
    /**
     * The cart and history checks in these tests pair this shopper with account id 1000.
     */
    private static final String SHOPPER = "13800000001";

    /**
     * 新品 pages on pull-up; 专场 opens a special's goods; the 特价 tab's filter refuses a bad
     * price range, then narrows by price and stock.
     */
    @Test
    public void homeTabsPageAndFilter() {
        // Ten extra goods make the 新品 list longer, so it shows 20 rows before the pull-up and 22
        // after it.
        addOldNewGoods(10);
        MainHomeActivity home = startSignedIn(SHOPPER, MainHomeActivity.class);
        SlidingTabLayout tabs = home.findViewById(R.id.tran_tab);
        assertEquals(3, tabs.getTabCount());

        View news = fragment(home, MainGoods1Fragment.class).getView();
        RecyclerView newList = news.findViewById(R.id.recycler_view);
        assertEquals(20, names(newList).size());
        pullUp(news.findViewById(R.id.swipeLayout), newList);
        List<String> all = names(newList);
        assertEquals(22, all.size());
        // The last row is the oldest copy: i = 9 gives id 139, name 旧款连衣裙9, goodsNo "YL" + (1000 +
        // 139) = YL1139, and a createTime 109 days ago, the earliest of the ten.
        assertEquals("旧款连衣裙9-YL1139", all.get(21));

        // The tab is clicked through the title's parent, the tab view that holds the title text,
        // not through the title TextView itself.
        click((View) tabs.getTitleView(1).getParent());
        View specials = fragment(home, MainGoods2Fragment.class).getView();
        click(row(specials.findViewById(R.id.recycler_view), R.id.tv_name, "春季上新专场").findViewById(R.id.rl));
        SpeciallyGoodsActivity onSpecial = startedNext(SpeciallyGoodsActivity.class);
        settle();
        assertEquals(Arrays.asList("碎花连衣裙-YL1001", "法式长裙-YL1002", "休闲夹克-YL1009"),
                names(onSpecial.findViewById(R.id.recycler_view)));

        click((View) tabs.getTitleView(2).getParent());
        View special = fragment(home, MainGoods3Fragment.class).getView();
        RecyclerView specialList = special.findViewById(R.id.recycler_view);
        assertEquals(8, names(specialList).size());
        click(special.findViewById(R.id.iv_choose));
        Dialog filter = ShadowDialog.getLatestDialog();
        assertEquals("特价筛选", text(filter.findViewById(R.id.tv_title)));
        ((EditText) filter.findViewById(R.id.et_lowestMoney)).setText("80");
        ((EditText) filter.findViewById(R.id.et_highestMoney)).setText("20");
        click(filter.findViewById(R.id.tv_sure));
        assertEquals("价格区间输入有误", lastToast());
        assertTrue(filter.isShowing());

        ((EditText) filter.findViewById(R.id.et_lowestMoney)).setText("10");
        ((EditText) filter.findViewById(R.id.et_highestMoney)).setText("70");
        // Besides the 10 to 70 price range, one of the dialog's options is picked before
        // submitting, which leaves two of the eight 特价 goods.
        click(filter.findViewById(R.id.tv_num2));
        click(filter.findViewById(R.id.tv_sure));
        assertFalse(filter.isShowing());
        assertEquals(Arrays.asList("儿童休闲裤-YL1021", "雪纺连衣裙-YL1024"), names(specialList));
    }

    /** A category from the left panel lists its goods, sorts by price and filters. */
    @Test
    public void categoryFromLeftPanel() {
        MainHomeActivity home = startSignedIn(SHOPPER, MainHomeActivity.class);
        click(home, R.id.iv_show_left);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_show_left).getVisibility());
        // The outer panel list is matched by its tv_time text for the category 女装, and the
        // sub-category 连衣裙 is looked up in that row's own nested rv_tab.
        View women = row(home.findViewById(R.id.rv_tab), R.id.tv_time, "女装");
        click(row(women.findViewById(R.id.rv_tab), R.id.tv_title, "连衣裙"));
        assertEquals(View.GONE, home.findViewById(R.id.ll_show_left).getVisibility());

        MyDesireActivity category = startedNext(MyDesireActivity.class);
        settle();
        assertEquals("女装/连衣裙", text(category.findViewById(R.id.txt_default_title)));
        RecyclerView list = category.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("碎花连衣裙-YL1001", "法式长裙-YL1002", "雪纺连衣裙-YL1024"), names(list));
        // The second tab reorders the same three goods. It puts YL1024 first without changing
        // which goods are listed.
        click(category, R.id.ll_tab2);
        assertEquals(Arrays.asList("雪纺连衣裙-YL1024", "碎花连衣裙-YL1001", "法式长裙-YL1002"), names(list));

        click(category, R.id.iv_choose);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.et_lowestMoney)).setText("200");
        ((EditText) filter.findViewById(R.id.et_highestMoney)).setText("100");
        click(filter.findViewById(R.id.tv_sure));
        assertEquals("价格区间输入有误", lastToast());
        ((EditText) filter.findViewById(R.id.et_lowestMoney)).setText("60");
        click(filter.findViewById(R.id.tv_sure));
        assertFalse(filter.isShowing());
        assertEquals(Arrays.asList("雪纺连衣裙-YL1024", "碎花连衣裙-YL1001"), names(list));
    }

    /** A keyword search shows the matching goods and keeps the word as a history chip. */
    @Test
    public void keywordSearch() {
        MainHomeActivity home = startSignedIn(SHOPPER, MainHomeActivity.class);
        click(home, R.id.iv_search);
        // The search screen is built with its controller kept, so the test can later pause and
        // resume it before reading its history list.
        ActivityController<SearchActivity> search = startedNextController(SearchActivity.class);
        type(search.get(), R.id.et_key, "连衣裙");
        click(search.get(), R.id.tv_search);

        SearchDetailsActivity results = startedNext(SearchDetailsActivity.class);
        settle();
        assertEquals("连衣裙", text(results.findViewById(R.id.txt_default_title)));
        RecyclerView list = results.findViewById(R.id.tab_rv);
        assertEquals(Arrays.asList("碎花连衣裙-YL1001", "雪纺连衣裙-YL1024"), names(list));
        click(row(list, R.id.tv_building, "雪纺连衣裙-YL1024").findViewById(R.id.rl));
        // The detail screen receives the goods id as the string extra "_id": row YL1024 opens
        // goods 124.
        assertEquals("124", startedNext(GoodDetailsActivity.class).getIntent().getStringExtra("_id"));

        // The search screen is cycled through pause and resume before its history list is read, so
        // the chip is checked as it shows when the user comes back.
        search.pause().resume();
        settle();
        click(row(search.get().findViewById(R.id.history_rv), R.id.tv_name, "连衣裙"));
        // Tapping a history chip opens the results again, with the keyword passed as the "_etMsg"
        // extra.
        assertEquals("连衣裙", startedNext(SearchDetailsActivity.class).getIntent().getStringExtra("_etMsg"));
    }

    /** A goods' detail with recommendations; favourite, un-favourite, the favourites list. */
    @Test
    public void goodsDetailAndFavourites() {
        MainHomeActivity home = startSignedIn(SHOPPER, MainHomeActivity.class);
        // The account record lets the favourite checks read server state directly. There,
        // isFavourite gives 1 for a favourite and 0 otherwise.
        State.Account me = server.state.byMobile(SHOPPER);
        GoodDetailsActivity detail = openFromNewTab(home, "童装套装-YL1017");
        assertEquals("童装套装-YL1017", text(detail.findViewById(R.id.tv_Name)));
        assertEquals("79.00", text(detail.findViewById(R.id.tv_Price)));
        assertEquals("已售42件", text(detail.findViewById(R.id.tv_class)));
        RecyclerView recommended = detail.findViewById(R.id.tuijian_recycler_view);
        assertEquals(Arrays.asList("¥69.00", "¥89.00"), texts(recommended, R.id.tv_price));

        click(detail, R.id.ll_Collect);
        assertEquals("收藏成功!", lastToast());
        assertEquals(1, server.state.isFavourite(me, 117));
        // The same button toggles goods 117 on each tap, with a simulated second between taps: 1,
        // then 0, then 1, leaving it favourited for the list below.
        idleFor(1000);
        click(detail, R.id.ll_Collect);
        assertEquals(0, server.state.isFavourite(me, 117));
        idleFor(1000);
        click(detail, R.id.ll_Collect);
        assertEquals(1, server.state.isFavourite(me, 117));

        click(home, R.id.iv_show_left);
        click(home, R.id.ll_my_follow);
        MyFollowShopActivity follows = startedNext(MyFollowShopActivity.class);
        settle();
        RecyclerView list = follows.findViewById(R.id.recycler_view);
        // The goods just favourited heads the list, ahead of three goods the shopper already had
        // as favourites.
        assertEquals(Arrays.asList("童装套装-YL1017", "休闲夹克-YL1009", "碎花连衣裙-YL1001", "雪纺衬衫-YL1003"),
                texts(list, R.id.tv_name));
        click(row(list, R.id.tv_name, "碎花连衣裙-YL1001").findViewById(R.id.tv_clean));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否取消收藏商品?", text(confirm.findViewById(R.id.tv)));
        // Cancelling the confirmation (tv_canlce) leaves goods 101 favourited. The second attempt
        // confirms with tv_sub and removes it both from the list and from server state.
        click(confirm.findViewById(R.id.tv_canlce));
        assertEquals(1, server.state.isFavourite(me, 101));
        click(row(list, R.id.tv_name, "碎花连衣裙-YL1001").findViewById(R.id.tv_clean));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        assertEquals("取消收藏成功!", lastToast());
        assertEquals(0, server.state.isFavourite(me, 101));
        assertEquals(Arrays.asList("童装套装-YL1017", "休闲夹克-YL1009", "雪纺衬衫-YL1003"), texts(list, R.id.tv_name));
    }

    /** Sizes of two colours go into the cart; submitting with no quantity is refused. */
    @Test
    public void addToCartWithColoursAndSizes() {
        MainHomeActivity home = startSignedIn(SHOPPER, MainHomeActivity.class);
        GoodDetailsActivity detail = openFromNewTab(home, "碎花连衣裙-YL1001");
        click(detail, R.id.tv_Add);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("碎花连衣裙", text(sheet.findViewById(R.id.tv_Title)));
        click(sheet.findViewById(R.id.tv_Submit));
        assertEquals("你还没有选择商品", lastToast());
        assertTrue(sheet.isShowing());

        // Three of size M go into the first colour, then 白色 is chosen and two of size L are added.
        // tv_num totals across colours, so it reads 3 + 2 = 5.
        tapUp(sheet, "M", 3);
        click(row(sheet.findViewById(R.id.rv_color), R.id.tv_name, "白色"));
        tapUp(sheet, "L", 2);
        assertEquals("5", text(sheet.findViewById(R.id.tv_num)));
        click(sheet.findViewById(R.id.tv_Submit));
        assertEquals("加入进货单成功!", lastToast());
        assertFalse(sheet.isShowing());

        // Both colours' sizes land as separate items, one per spec id, in a single cart line for
        // goods 101.
        State.CartLine line = cartLine(1000, 101);
        assertEquals(2, line.items.size());
        assertEquals(3, num(line, 10102));
        assertEquals(2, num(line, 10107));
    }

    /** Viewed goods are listed in the history, which can be cleared; restock adds to cart. */
    @Test
    public void historyAndQuickRestock() {
        MainHomeActivity home = startSignedIn(SHOPPER, MainHomeActivity.class);
        // Opening a goods' detail and finishing it is enough for it to appear in the history, next
        // to four other viewed goods.
        openFromNewTab(home, "童装套装-YL1017").finish();
        click(home, R.id.iv_show_left);
        click(home, R.id.ll_history);
        HistoryListActivity history = startedNext(HistoryListActivity.class);
        settle();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        List<String> seen = texts(list, R.id.tv_name);
        // The texts are sorted before comparing, so the check does not depend on the order the
        // history lists them in.
        seen.sort(null);
        assertEquals(Arrays.asList("法式长裙-YL1002", "碎花连衣裙-YL1001", "童装套装-YL1017", "纯棉T恤-YL1005",
                "连帽卫衣-YL1013"), seen);
        click(history, R.id.txt_default_sub);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        assertEquals("清除成功", lastToast());
        assertTrue(texts(list, R.id.tv_name).isEmpty());
        // Clearing removes every history record of account 1000 from server state, not only the
        // shown rows.
        assertTrue(server.state.history.stream().noneMatch(m -> m.accountId == 1000));

        idleFor(1000);
        click(home, R.id.iv_show_left);
        click(home, R.id.ll_ksbh);
        QuickGetGoodsActivity restock = startedNext(QuickGetGoodsActivity.class);
        settle();
        RecyclerView bought = restock.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("雪纺衬衫-YL1003", "条纹衬衫-YL1004", "休闲夹克-YL1009", "工装夹克-YL1010",
                "修身牛仔裤-YL1012", "纯棉T恤-YL1005", "圆领卫衣-YL1014", "童装套装-YL1017", "卡通套装-YL1018"),
                texts(bought, R.id.tv_name));
        click(row(bought, R.id.tv_name, "童装套装-YL1017").findViewById(R.id.tv_add));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet of goods 117 lists a size row labelled "100"; four taps there put 4 of spec
        // 11702 in the cart.
        tapUp(sheet, "100", 4);
        click(sheet.findViewById(R.id.tv_Submit));
        assertEquals("加入进货单成功!", lastToast());
        assertEquals(4, num(cartLine(1000, 117), 11702));
    }

    // ---- helpers ----

    /** Older 新品 than every seeded one (so they come last), copies of goods 101. */
    private void addOldNewGoods(int count) {
        Gson gson = new Gson();
        for (int i = 0; i < count; i++) {
            // Serialising to JSON and back gives a deep copy of goods 101, so changing the copy's
            // specs leaves the original's specs untouched.
            State.Goods g = gson.fromJson(gson.toJson(server.state.goods(101)), State.Goods.class);
            // Ids start at 130: for example i = 3 gives id 133, goodsNo YL1133 and spec ids 13301,
            // 13302 and so on.
            g.id = 130 + i;
            g.name = "旧款连衣裙" + i;
            g.goodsNo = "YL" + (1000 + g.id);
            // A larger i is older, so the copies list in index order after the seeded goods.
            g.createTime = State.daysAgo(100 + i, "10:00:00");
            for (int n = 0; n < g.specs.size(); n++) {
                // Each spec gets a fresh id and points back to its new goods; keeping goods 101's
                // ids would give two goods the same spec ids.
                g.specs.get(n).id = g.id * 100 + n + 1;
                g.specs.get(n).goodsId = g.id;
            }
            server.state.goods.add(g);
        }
    }

    /**
     * Opens a goods from the first tab's list by its "name-goodsNo" text, tapping the row's rl
     * view, and returns the detail screen that this tap started.
     */
    private GoodDetailsActivity openFromNewTab(MainHomeActivity home, String name) {
        View news = fragment(home, MainGoods1Fragment.class).getView();
        click(row(news.findViewById(R.id.recycler_view), R.id.tv_building, name).findViewById(R.id.rl));
        GoodDetailsActivity detail = startedNext(GoodDetailsActivity.class);
        settle();
        return detail;
    }

    /** Taps + on the size's row of the sheet (found again each time: a layout pass rebinds rows). */
    private void tapUp(Dialog sheet, String size, int times) {
        for (int i = 0; i < times; i++) {
            click(row(sheet.findViewById(R.id.rv_pricelist), R.id.tv_specname, size).findViewById(R.id.tv_up));
        }
    }

    /**
     * Looks for the type-0 cart line of the given account and goods. It throws an AssertionError
     * instead of returning null, so a missing line fails the test at this call.
     */
    private State.CartLine cartLine(int accountId, int goodsId) {
        for (State.CartLine c : server.state.carts) {
            if (c.type == 0 && c.ownerId == accountId && c.goodsId == goodsId) {
                return c;
            }
        }
        throw new AssertionError("no cart line for goods " + goodsId);
    }

    private static int num(State.CartLine line, int specId) {
        for (State.CartItem i : line.items) {
            if (i.specId == specId) {
                return i.num;
            }
        }
        // A spec with no item in the line counts as 0.
        return 0;
    }

    /** A pull-up past the list's end, as SmartRefreshLayout takes it for "load more". */
    private void pullUp(ViewGroup refresh, RecyclerView list) {
        // The list is first scrolled to its last item, so the drag starts with the list already at
        // its end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // The finger goes down at y 800 on the horizontal centre, moves 30 pixels, then up to 400,
        // and lifts there. All events share the base time t, 10 ms apart.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 770, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 400, 0));
        settle();
    }

    /**
     * Checks that the next started intent targets the given class, then builds and sets up that
     * activity from the intent and hands back its controller, not just the activity.
     */
    private <T extends android.app.Activity> ActivityController<T> startedNextController(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // The search below returns null when nothing matches; this wrapper turns that into a
        // failed assertion naming the fragment class.
        T found = fragment(activity.getSupportFragmentManager(), type);
        assertTrue("no " + type.getSimpleName(), found != null);
        return found;
    }

    /**
     * Searches depth first: each fragment is tested, then its child fragment manager, before
     * moving to the next sibling, and the first match wins.
     */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Lays the list out large enough (either way) for every row to be bound. */
    private static void layoutAll(RecyclerView list) {
        // An exact 20000-pixel size in both directions leaves room for the rows of vertical and
        // horizontal lists alike.
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 20000, 20000);
    }

    /** The text of the view textId in each row, in the list's order. */
    private static List<String> texts(RecyclerView list, int textId) {
        layoutAll(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // Child views need not sit in adapter order, so the rows are sorted by adapter position
        // before their texts are read.
        rows.sort((a, b) -> list.getChildAdapterPosition(a) - list.getChildAdapterPosition(b));
        List<String> out = new ArrayList<>();
        for (View r : rows) {
            View t = r.findViewById(textId);
            // Rows without a TextView of that id are skipped, so the result can be shorter than
            // the number of rows.
            if (t instanceof TextView) {
                out.add(text(t));
            }
        }
        return out;
    }

    /** Goods names ("name-goodsNo") of a goods list. */
    private static List<String> names(RecyclerView list) {
        return texts(list, R.id.tv_building);
    }

    /**
     * Returns the first laid-out row whose textId view reads exactly the given text. On no match,
     * the AssertionError lists every text of that view in the list.
     */
    private static View row(RecyclerView list, int textId, String text) {
        layoutAll(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(textId);
            if (t instanceof TextView && text.equals(text(t))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list, textId));
    }

    private static String text(View view) {
        // Any view that is not a TextView fails here with a ClassCastException.
        return ((TextView) view).getText().toString();
    }
}
