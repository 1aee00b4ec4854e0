/*
 * Drives the merchant's goods screens under Robolectric against the stub server, checking row text
 * and toasts alongside the goods and spec records in server.state. Each test signs the merchant in
 * through open and starts a screen by intent, then acts through list rows, dialogs and child
 * screens. Screens opened for a result use startedForResult and then returnResult, which share the
 * requestCode field, so each pair must finish before the next begins. row scrolls and lays a list
 * out so any position has a holder, and column reads one view's text across every data row. The
 * picture picker is answered by calling the selector's result listener directly with generated
 * LocalMedia.
 */
package com.calvebex.yilai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvebex.yilai.activity.boss.AddGoodsActivity;
import com.calvebex.yilai.activity.boss.AddStockActivity;
import com.calvebex.yilai.activity.boss.BYJGoodsListActivity;
import com.calvebex.yilai.activity.boss.BallGoodsListActivity;
import com.calvebex.yilai.activity.boss.ChooseColorActivity;
import com.calvebex.yilai.activity.boss.ChooseSizeActivity;
import com.calvebex.yilai.activity.boss.EditGoodsActivity;
import com.calvebex.yilai.activity.boss.QueckUpActivity;
import com.calvebex.yilai.activity.boss.RepairGoodsListActivity;
import com.calvebex.yilai.activity.user.BGoodDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Model.Goods;
import stubserver.Model.Spec;

/** Merchant goods management, add goods and batch shelving; stock warning and replenishment. */
public class MerchantGoodsJobsTest extends JobTest {

    /**
     * The mobile the merchant account signs in with.
     */
    private static final String MERCHANT = "13900000000";

    @Test
    public void goodsListFiltersByCategorySortsDeletesAndShelves() {
        BallGoodsListActivity list = open(BallGoodsListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The seeded list starts with at least 20 rows, before any filter.
        assertTrue(rv.getAdapter().getItemCount() >= 20);

        // category 男装 / 卫衣 from the header's picker
        click(list, R.id.ll_fl);
        Dialog categories = ShadowDialog.getLatestDialog();
        // The first level's row 2 and then the second level's row 2 are tapped. The second list is
        // laid out again so its choice is bound before confirming, and the header then shows 男装.
        tapRow(categories.findViewById(R.id.rv_tag), 2, R.id.tv_name);
        idleFor(1000);
        tapRow(categories.findViewById(R.id.rv_tag_two), 2, R.id.tv_name);
        layout(categories.findViewById(R.id.rv_tag_two));
        click(categories.findViewById(R.id.tv_sure));
        assertEquals("男装", text(list, R.id.tv_class));
        // sorted by price, highest first
        click(list, R.id.ll_tab3);
        assertEquals(Arrays.asList("男装/-YL1013", "男装/-YL1014", "男装/-YL1016"), column(rv, R.id.tv_oneName));
        assertEquals(Arrays.asList("已上架", "已上架", "待上架"), column(rv, R.id.tv_state));

        // shelve 加绒卫衣, take it down again, then delete it; a goods on shelf can't be deleted
        tapRow(rv, 2, R.id.tv_up);
        confirm();
        assertEquals(0, goods(116).state);
        assertEquals("已上架", column(rv, R.id.tv_state).get(2));
        idleFor(1000);
        tapRow(rv, 2, R.id.tv_up);
        confirm();
        assertEquals(1, goods(116).state);
        // Deleting shelved row 1 is refused with a toast. Row 2, now off shelf, is deleted from
        // the server and drops out of the list.
        tapRow(rv, 1, R.id.tv_delete);
        confirm();
        assertEquals("上架中的商品不能删除，请先下架", lastToast());
        idleFor(1000);
        tapRow(rv, 2, R.id.tv_delete);
        confirm();
        assertEquals("操作成功", lastToast());
        assertNull(find(116));
        assertEquals(Arrays.asList("男装/-YL1013", "男装/-YL1014"), column(rv, R.id.tv_oneName));

        // the filter panel: reversed ranges are refused, stock and price ranges filter
        click(list, R.id.txt_default_img);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_show).getVisibility());
        // A start above the end is refused for both ranges: stock 200–110 and then price 120–90
        // each toast an error. Valid ranges of stock 110–200 and price 90–120 close the panel and
        // leave only YL1014.
        type(list, R.id.et_stock1, "200");
        type(list, R.id.et_stock2, "110");
        click(list, R.id.tv_sure);
        assertEquals("库存量输入有误", lastToast());
        type(list, R.id.et_stock1, "110");
        type(list, R.id.et_stock2, "200");
        type(list, R.id.ed_price1, "120");
        type(list, R.id.ed_price2, "90");
        idleFor(1000);
        click(list, R.id.tv_sure);
        assertEquals("批发价输入有误", lastToast());
        type(list, R.id.ed_price1, "90");
        type(list, R.id.ed_price2, "120");
        idleFor(1000);
        click(list, R.id.tv_sure);
        assertEquals(View.GONE, list.findViewById(R.id.ll_show).getVisibility());
        assertEquals(Arrays.asList("男装/-YL1014"), column(rv, R.id.tv_oneName));
    }

    @Test
    public void goodsDetailChangesClassAndPriceUnshelvesAndEdits() {
        BallGoodsListActivity list = open(BallGoodsListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The name filter "连帽" applied on tab 1 puts the hooded goods first, and tapping its row
        // opens the detail.
        type(list, R.id.et_name, "连帽");
        click(list, R.id.ll_tab1);
        tapRow(rv, 0, R.id.rl);
        BGoodDetailsActivity detail = startedNext(BGoodDetailsActivity.class);
        settle();
        assertEquals("连帽卫衣-YL1013", text(detail, R.id.tv_Name));
        assertEquals("已上架", text(detail, R.id.tv_state));
        assertEquals("新品", text(detail, R.id.tv_isClass));

        // 设为特价 with new prices
        click(detail, R.id.txt_default_sub);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Dialog prices = ShadowDialog.getLatestDialog();
        ((EditText) prices.findViewById(R.id.et_price)).setText("99");
        ((EditText) prices.findViewById(R.id.et_OldPrice)).setText("149");
        click(prices.findViewById(R.id.tv_sub));
        assertEquals("特价", text(detail, R.id.tv_isClass));
        assertEquals(2, goods(113).isClass);
        assertEquals(99.0, goods(113).price, 0.001);
        assertEquals(149.0, goods(113).oldPrice, 0.001);

        // take it off shelf (the detail loads again, now without reference sizes)
        goods(113).referSizes.clear();
        click(detail, R.id.tv_up);
        confirm();
        assertEquals(1, goods(113).state);
        assertEquals("已下架", text(detail, R.id.tv_state));

        // 编辑 opens the form filled from the goods; a new title is saved
        click(detail, R.id.tv_edit);
        EditGoodsActivity edit = startedNext(EditGoodsActivity.class);
        settle();
        assertEquals("连帽卫衣", text(edit, R.id.et_Name));
        // no reference sizes saved: their sheet is empty and confirms nothing
        click(edit, R.id.ll_ReferSize);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("", text(edit, R.id.tv_ReferSize));
        type(edit, R.id.et_Name, "加厚连帽卫衣");
        // Saving a new title leaves the six stored specs in place.
        click(edit, R.id.tv_keep);
        assertEquals("操作成功", lastToast());
        assertTrue(edit.isFinishing());
        assertEquals("加厚连帽卫衣", goods(113).name);
        assertEquals(6, goods(113).specs.size());

        // a goods that is gone: its detail never loads, and 上下架, 删除 and 编辑 do nothing
        Intent gone = new Intent(detail, BGoodDetailsActivity.class).putExtra("_id", "999");
        BGoodDetailsActivity unloaded = Robolectric.buildActivity(BGoodDetailsActivity.class, gone).setup().get();
        settle();
        click(unloaded, R.id.tv_up);
        click(unloaded, R.id.tv_delete);
        click(unloaded, R.id.tv_edit);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void addGoodsFormPublishesWithStorehouseTagsPricesAndStock() throws Exception {
        BallGoodsListActivity list = open(BallGoodsListActivity.class);
        click(list, R.id.tv_add);
        AddGoodsActivity add = startedNext(AddGoodsActivity.class);
        int before = server.state.goods.size();

        // two pictures, through the picker's result
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(add, R.id.iv_add);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        pick(picture("a"), picture("b"));
        // uploaded one after the other, 300 ms apart
        RecyclerView pictures = add.findViewById(R.id.rv);
        // Uploads finish one after another, so this waits up to ten rounds of 300 ms for both to
        // appear.
        for (int i = 0; i < 10 && pictures.getAdapter().getItemCount() < 2; i++) {
            idleFor(300);
            settle();
        }
        assertEquals(2, pictures.getAdapter().getItemCount());

        // category 女装 / T恤
        click(add, R.id.ll_Classify);
        Dialog categories = ShadowDialog.getLatestDialog();
        // Second-level row 2 under the first level's default gives 女装/T恤, stored as labelId2 13.
        tapRow(categories.findViewById(R.id.rv_tag_two), 2, R.id.tv_name);
        layout(categories.findViewById(R.id.rv_tag_two));
        click(categories.findViewById(R.id.tv_sure));
        assertEquals("女装/T恤", text(add, R.id.tv_labelId));
        // storehouse 二号仓
        click(add, R.id.ll_Warehouse);
        Dialog storehouses = ShadowDialog.getLatestDialog();
        // Storehouse row 1 is 二号仓, stored as storehouseId 257.
        tapRow(storehouses.findViewById(R.id.rv_tag), 1, R.id.tv_name);
        layout(storehouses.findViewById(R.id.rv_tag));
        click(storehouses.findViewById(R.id.tv_sure));
        assertEquals("二号仓", text(add, R.id.tv_storehouseId));
        // tags 爆款 and 限时特惠
        click(add, R.id.ll_TagIds);
        Dialog tags = ShadowDialog.getLatestDialog();
        // Tags 0 and 2 are joined in tap order as "爆款,限时特惠" and stored as ids 261 and 263.
        tapRow(tags.findViewById(R.id.rv_tag), 0, R.id.tv_name);
        idleFor(1000);
        tapRow(tags.findViewById(R.id.rv_tag), 2, R.id.tv_name);
        click(tags.findViewById(R.id.tv_sure));
        assertEquals("爆款,限时特惠", text(add, R.id.tv_Tag));

        // colours 黑色 (picked first) and 白色
        click(add, R.id.ll_ColorSize);
        // Tapping colour row 1 adds 白色 after 黑色, and returnResult hands the choice back to the
        // form.
        ChooseColorActivity colours = startedForResult(add, ChooseColorActivity.class);
        tapRow(colours.findViewById(R.id.rv_color), 1, R.id.tv_name);
        click(colours, R.id.tv_add);
        returnResult(add, colours);
        assertEquals("黑色,白色", text(add, R.id.tv_ViewSize));
        // sizes S (picked first) and M
        click(add, R.id.ll_Size);
        ChooseSizeActivity sizes = startedForResult(add, ChooseSizeActivity.class);
        tapRow(sizes.findViewById(R.id.rv_size), 1, R.id.tv_name);
        click(sizes, R.id.tv_add);
        returnResult(add, sizes);
        assertEquals("S,M", text(add, R.id.tv_Size));
        // stock per colour and size
        click(add, R.id.ll_Inventory);
        AddStockActivity stock = startedForResult(add, AddStockActivity.class);
        RecyclerView stockRows = stock.findViewById(R.id.rv);
        // n starts at 5 and fills colours by sizes in row order, giving 黑S5, 黑M6, 白S7 and 白M8; the
        // total 5+6+7+8=26 shows as 26件.
        int n = 5;
        for (int c = 0; c < 2; c++) {
            RecyclerView perSize = row(stockRows, c).findViewById(R.id.rv);
            for (int z = 0; z < 2; z++) {
                ((EditText) row(perSize, z).findViewById(R.id.et_num)).setText(String.valueOf(n++));
            }
        }
        click(stock, R.id.tv_add);
        returnResult(add, stock);
        assertEquals("26件", text(add, R.id.textTotalInventory));

        type(add, R.id.et_Name, "撞色T恤");
        type(add, R.id.et_Price, "88");
        // no retail price; then the second picture is taken out
        idleFor(1000);
        // Without a retail price the form refuses; closing picture 1 leaves one, so image2 is
        // stored empty.
        click(add, R.id.tv_add);
        assertEquals("请输入零售价", lastToast());
        tapRow(pictures, 1, R.id.iv_close);
        assertEquals(1, pictures.getAdapter().getItemCount());
        // the stock warning and automatic price cut switches show on when they are on
        click(add, R.id.iv_Warn);
        click(add, R.id.iv_reduce);
        // Both switches, once on, show the btn_sel_1 image; they are stored as warn 1 and reduce
        // 1.
        assertEquals(R.mipmap.btn_sel_1, shadowOf(((ImageView) add.findViewById(R.id.iv_Warn)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.btn_sel_1, shadowOf(((ImageView) add.findViewById(R.id.iv_reduce)).getDrawable()).getCreatedFromResId());
        // clearance keeps counted stock
        click(add, R.id.ll_class);
        Dialog kind = ShadowDialog.getLatestDialog();
        ((LoopView) kind.findViewById(R.id.loopview)).setInitPosition(2);
        click(kind.findViewById(R.id.tv_sure));
        assertEquals("清仓", text(add, R.id.tv_class));
        click(add, R.id.iv_unlimited);
        assertEquals("清仓商品必须设置库存", lastToast());
        assertEquals("26件", text(add, R.id.textTotalInventory));

        // With the retail price 128 the goods publishes, finishes the form and is appended to the
        // server's goods with state 0.
        type(add, R.id.et_OldPrice, "128");
        idleFor(1000);
        click(add, R.id.tv_add);
        assertEquals("操作成功", lastToast());
        assertTrue(add.isFinishing());
        assertEquals(before + 1, server.state.goods.size());
        Goods g = server.state.goods.get(server.state.goods.size() - 1);
        assertEquals("撞色T恤", g.name);
        assertEquals(13, g.labelId2);
        assertEquals(257, g.storehouseId);
        assertEquals(Arrays.asList(261, 263), g.tagIds);
        assertEquals(3, g.isClass);
        assertEquals(0, g.state);
        assertEquals(88.0, g.price, 0.001);
        assertEquals(128.0, g.oldPrice, 0.001);
        List<String> cells = new ArrayList<>();
        for (Spec sp : g.specs) {
            cells.add(sp.attributeName + sp.specName + sp.stock);
        }
        assertEquals(Arrays.asList("黑色S5", "黑色M6", "白色S7", "白色M8"), cells);
        assertFalse(g.image1.isEmpty());
        assertEquals("", g.image2);
        assertEquals(1, g.warn);
        assertEquals(1, g.reduce);
    }

    @Test
    public void batchShelvingShelvesTheTickedGoods() {
        QueckUpActivity up = open(QueckUpActivity.class);
        RecyclerView rv = up.findViewById(R.id.recycler_view);
        // Rows 0 and 2 are ticked: 107 and 115 go to state 0, 116 keeps state 2, and the shelved
        // ones leave the list.
        assertEquals(Arrays.asList("待上架", "待上架", "已下架", "已下架"), column(rv, R.id.tv_state));
        // nothing ticked
        click(up, R.id.tv_add);
        assertEquals("还没选中商品呢", lastToast());
        click(row(rv, 0).findViewById(R.id.iv_select));
        click(row(rv, 2).findViewById(R.id.iv_select));
        idleFor(1000);
        click(up, R.id.tv_add);
        assertEquals("操作成功", lastToast());
        assertEquals(0, goods(107).state);
        assertEquals(0, goods(115).state);
        assertEquals(2, goods(116).state);
        assertEquals(Arrays.asList("待上架", "已下架"), column(rv, R.id.tv_state));
    }

    @Test
    public void stockWarningListsLowRowsAndReplenishmentAddsStock() {
        // One goods is under its stock warning at the start.
        BYJGoodsListActivity warn = open(BYJGoodsListActivity.class);
        RecyclerView rv = warn.findViewById(R.id.recycler_view);
        assertEquals(1, rv.getAdapter().getItemCount());
        // the panel's name and the type sheet narrow the list
        click(warn, R.id.txt_default_img);
        // Name 衬衫 leaves no rows. Clearing it and choosing type row 2 (特价) also leaves none; type
        // row 1 gives the one row, whose grey M size has 2 left.
        type(warn, R.id.et_name, "衬衫");
        click(warn, R.id.tv_sure);
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        idleFor(1000);
        type(warn, R.id.et_name, "");
        click(warn, R.id.tv_sure);
        click(warn, R.id.ll_lx);
        Dialog kinds = ShadowDialog.getLatestDialog();
        tapRow(kinds.findViewById(R.id.rv_tag), 2, R.id.tv_name);
        layout(kinds.findViewById(R.id.rv_tag));
        click(kinds.findViewById(R.id.tv_sure));
        assertEquals("特价", text(warn, R.id.tv_lx));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        idleFor(1000);
        click(warn, R.id.ll_lx);
        kinds = ShadowDialog.getLatestDialog();
        tapRow(kinds.findViewById(R.id.rv_tag), 1, R.id.tv_name);
        layout(kinds.findViewById(R.id.rv_tag));
        click(kinds.findViewById(R.id.tv_sure));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        assertTrue(text(row(rv, 0), R.id.tv_stock_name).contains("M/灰色:2"));

        tapRow(rv, 0, R.id.rl);
        RepairGoodsListActivity repair = startedNext(RepairGoodsListActivity.class);
        settle();
        // The replenish screen nests a size list in each colour row; an amount is typed into the
        // grey sizes 0 and 1 and the black size 2.
        RecyclerView colours = repair.findViewById(R.id.rv);
        RecyclerView grey = row(colours, 0).findViewById(R.id.rv);
        ((EditText) row(grey, 0).findViewById(R.id.et_num)).setText("10");
        ((EditText) row(grey, 1).findViewById(R.id.et_num)).setText("3");
        RecyclerView black = row(colours, 1).findViewById(R.id.rv);
        ((EditText) row(black, 2).findViewById(R.id.et_num)).setText("5");
        click(repair, R.id.tv_add);
        assertEquals("操作成功", lastToast());
        assertTrue(repair.isFinishing());
        // None of the asserted stocks equals the amount typed for it (12 after 10, 23 after 3), so
        // the amounts are added to the stock already held.
        assertEquals(12, spec(11301).stock);
        assertEquals(23, spec(11302).stock);
        assertEquals(20, spec(11303).stock);
        assertEquals(25, spec(11306).stock);
        // nothing below the warning line any more
        settle();
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
    }

    // ---- helpers ----

    /** The merchant signed in; a screen nothing opens is started by its intent. */
    private <T extends Activity> T open(Class<T> type) {
        // The intent is built from the signed-in home screen, so the started screen shares its
        // context.
        Activity home = startSignedIn(MERCHANT, BMainHomeActivity.class);
        T activity = Robolectric.buildActivity(type, new Intent(home, type)).setup().get();
        settle();
        return activity;
    }

    /**
     * Written by startedForResult and read by returnResult; a second startedForResult before
     * returnResult would overwrite it.
     */
    private int requestCode;

    private <T extends Activity> T startedForResult(Activity caller, Class<T> type) {
        // The caller's next for-result intent supplies the request code; startedNext then builds
        // the child screen it names.
        ShadowActivity.IntentForResult r = shadowOf(caller).getNextStartedActivityForResult();
        requestCode = r.requestCode;
        T child = startedNext(type);
        settle();
        return child;
    }

    private void returnResult(Activity caller, Activity child) {
        // The child must have finished. Its result code and intent reach the caller with the saved
        // request code, and settle lets the caller redraw.
        assertTrue(child.isFinishing());
        shadowOf(caller).callOnActivityResult(requestCode, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** The picture picker's answer, as the gallery gives it. */
    private void pick(LocalMedia... media) {
        // The media are handed to the selector's result listener as one list, in argument order.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(media)));
    }

    private LocalMedia picture(String name) throws Exception {
        // A temp file holding a few bytes, deleted on exit, becomes a LocalMedia with its real
        // path set to the file.
        File f = File.createTempFile("pic_" + name, ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        f.deleteOnExit();
        LocalMedia m = LocalMedia.generateLocalMedia(RuntimeEnvironment.getApplication(), f.getPath());
        m.setRealPath(f.getPath());
        return m;
    }

    private void confirm() {
        // Presses tv_sub on the latest dialog, the confirm button the tests use after each delete
        // and shelve.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
    }

    private void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    private View row(RecyclerView rv, int position) {
        // Scrolling first makes positions beyond the first screen get a holder after layout;
        // positions here are adapter positions.
        rv.scrollToPosition(position);
        layout(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private void tapRow(RecyclerView rv, int position, int id) {
        click(row(rv, position).findViewById(id));
    }

    /** The text of view id in every data row. */
    private List<String> column(RecyclerView rv, int id) {
        // Counts the adapter's data list rather than its item count, so one text is read for each
        // data row.
        int count = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            out.add(text(row(rv, i), id));
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private Goods find(int id) {
        for (Goods g : server.state.goods) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    /**
     * Like find, but fails the test when the id is not on the server.
     */
    private Goods goods(int id) {
        Goods g = find(id);
        assertNotNull(g);
        return g;
    }

    private Spec spec(int id) {
        return server.state.spec(id);
    }
}
