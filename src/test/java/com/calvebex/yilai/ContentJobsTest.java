/*
 * Robolectric tests that drive the shopper's extra screens, each reached from the home screen's
 * right panel, against the stub server's state. Each test signs in, opens a panel entry and
 * follows the screens it starts. It then checks both the views and `server.state`, which the tests
 * read and also change, for example by adding FAQs. WeChat requests are read from the static
 * `WXAPIFactory.SENT` list, which is emptied before every test. The private helpers find
 * fragments, lay out lists so their rows get view holders, and map data indexes to row views past
 * any header positions.
 */
package com.calvebex.yilai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvebex.yilai.activity.user.CommonQuestionActivity;
import com.calvebex.yilai.activity.user.FeelBackActivity;
import com.calvebex.yilai.activity.user.KuFuActivity;
import com.calvebex.yilai.activity.user.MainGoods1Fragment;
import com.calvebex.yilai.activity.user.NoticeDetailsActivity;
import com.calvebex.yilai.activity.user.NoticeListActivity;
import com.calvebex.yilai.activity.user.OrderDetailsActivity;
import com.calvebex.yilai.activity.user.RefundOrderDetailsActivity;
import com.calvebex.yilai.data.FaqListBean;
import com.calvebex.yilai.data.HomeGoodsListBean;
import com.calvebex.yilai.data.NoticeListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.State;

/** Shopper extras: notices, sharing and saving images, help, feedback and customer service. */
public class ContentJobsTest extends JobTest {

    @Before
    public void forgetSharing() {
        // `SENT` is static and keeps requests from earlier tests, so it is cleared here; that is
        // why indexes 0 and 1 in the sharing test refer only to that test's own requests.
        WXAPIFactory.SENT.clear();
    }

    /** The notices of the right panel, each opened where it points, unread ones marked read. */
    @Test
    public void noticesAreListedMarkedReadAndOpened() {
        // The assertions below take 1000 as this account's id in the stub state: as the notice
        // reader, the share inviter and the feedback author.
        MainHomeActivity home = startSignedIn("13800000001", MainHomeActivity.class);
        panel(home, R.id.ll_3);
        NoticeListActivity notices = startedNext(NoticeListActivity.class);
        settle();

        // 系统消息: the shipped order (unread) and the refund (read)
        RecyclerView messages = recycler(notices.fragments.get(0));
        // Rows are found by notice id rather than by position, so the order the server returns
        // does not matter.
        int shipped = noticeIndex(messages, "6003");
        int refunded = noticeIndex(messages, "6004");
        // The `R.id.view` marker is the unread sign: it is visible for the unread notice 6003 and
        // gone for the already read 6004.
        assertEquals(View.VISIBLE, rowView(messages, shipped).findViewById(R.id.view).getVisibility());
        assertEquals(View.GONE, rowView(messages, refunded).findViewById(R.id.view).getVisibility());

        click(rowView(messages, shipped).findViewById(R.id.ll));
        OrderDetailsActivity order = startedNext(OrderDetailsActivity.class);
        settle();
        assertEquals(server.state.order(4004).orderNo, text(order, R.id.tv_order_num));
        assertTrue(server.state.notice(6003).readBy.contains(1000));
        // `rowView` lays the list out again, so this checks that the row was rebound as read after
        // returning from the order screen.
        assertEquals(View.GONE, rowView(messages, shipped).findViewById(R.id.view).getVisibility());

        click(rowView(messages, refunded).findViewById(R.id.ll));
        RefundOrderDetailsActivity refund = startedNext(RefundOrderDetailsActivity.class);
        settle();
        // This checks only that the order number appears inside the field's text, not that the
        // field equals it.
        assertTrue(text(refund, R.id.tv_order_num).contains(server.state.order(4006).orderNo));

        // 公告: the announcement for everyone opens in the notice page
        RecyclerView announcements = recycler(notices.fragments.get(1));
        int spring = noticeIndex(announcements, "6001");
        click(rowView(announcements, spring).findViewById(R.id.ll));
        NoticeDetailsActivity detail = startedNext(NoticeDetailsActivity.class);
        settle();
        assertEquals("春季新品上架", text(detail, R.id.txt_default_title));
        assertEquals("春季新款连衣裙、夹克已上架，欢迎选购。", text(detail, R.id.tv_content));
        assertTrue(server.state.notice(6001).readBy.contains(1000));
    }

    /**
     * The app and a goods item shared to WeChat with the links the server gives; the poster
     * without storage permission only explains, with it the poster and the goods pictures are saved.
     */
    @Test
    public void appAndGoodsAreSharedAndPicturesSaved() throws IOException {
        MainHomeActivity home = startSignedIn("13800000001", MainHomeActivity.class);
        panel(home, R.id.ll_6);
        // `ll_6` opens a share dialog; `ll_wx` sends to a chat session, as the scene check
        // confirms.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx));
        SendMessageToWX.Req sent = (SendMessageToWX.Req) WXAPIFactory.SENT.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
        assertEquals("https://shop.example/share/app?inviter=1000", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
        assertEquals("衣莱", sent.message.title);

        // mistake: saving the poster without storage permission
        panel(home, R.id.ll_6);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_save));
        assertEquals("权限使用说明", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv)).getText().toString());
        // Without the permission only the explanation dialog appears; the folder was never
        // created, so `saved()` gives an empty list.
        assertEquals(0, saved().size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // mistake: a file stands where the gallery folder goes, so the poster can't be written
        File blocker = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HnnImage");
        blocker.getParentFile().mkdirs();
        assertTrue(blocker.createNewFile());
        panel(home, R.id.ll_6);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_save));
        assertEquals("图片保存失败", lastToast());
        // Removing the blocker lets the next save create the folder.
        assertTrue(blocker.delete());

        panel(home, R.id.ll_6);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_save));
        assertEquals("保存成功！", lastToast());
        // Exactly one file, the poster, now sits in the folder.
        assertEquals(1, saved().size());

        // a goods row of the home list: to Moments, then all its pictures
        RecyclerView goods = recycler(fragment(home, MainGoods1Fragment.class));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) goods.getAdapter();
        // Data index 0 matches row 0 because `rowView` skips any header positions.
        HomeGoodsListBean.ListBean item = (HomeGoodsListBean.ListBean) adapter.getData().get(0);
        click(rowView(goods, 0).findViewById(R.id.iv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_py));
        sent = (SendMessageToWX.Req) WXAPIFactory.SENT.get(1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
        // The goods link carries both the item's id and the inviter id.
        assertEquals("https://shop.example/share/goods?id=" + item.getId() + "&inviter=1000",
                ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
        assertEquals(item.getName(), sent.message.title);

        idleFor(1000);
        click(rowView(goods, 0).findViewById(R.id.iv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_save));
        // Requiring more than one picture makes the check below meaningful. With three image slots
        // filled, for example, the wait lasts until 1 + 3 = 4 files exist, counting the poster
        // saved earlier.
        int pictures = pictures(item);
        assertTrue(pictures > 1);
        // The files are polled with `waitFor` until the count matches, rather than checked once
        // right after the tap.
        waitFor(() -> saved().size() == 1 + pictures);
        assertTrue(lastToast().startsWith("已保存到"));
    }

    /** Help questions, feedback with two pictures (refused without contact), customer service. */
    @Test
    public void helpFeedbackAndCustomerService() throws IOException {
        MainHomeActivity home = startSignedIn("13800000001", MainHomeActivity.class);
        panel(home, R.id.ll_4);
        CommonQuestionActivity help = startedNext(CommonQuestionActivity.class);
        settle();
        RecyclerView questions = help.findViewById(R.id.tab_rv);
        List<?> faqs = ((BaseQuickAdapter<?, ?>) questions.getAdapter()).getData();
        // The stub state starts with three FAQs; the last part of this test adds seven more to
        // reach ten.
        assertEquals(3, faqs.size());
        assertEquals("如何下单？", ((FaqListBean.ListBean) faqs.get(0)).getTitle());
        View first = rowView(questions, 0);
        // The row shows a 1-based number and "、" in front of the title, while the bean holds the
        // bare title.
        assertEquals("1、如何下单？", text(first, R.id.tv_title));
        // Tapping the title row expands that question's answer.
        click(first.findViewById(R.id.ll_title));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_content).getVisibility());
        assertEquals("在商品详情选择颜色尺码加入进货单，然后在进货单结算并付款。", text(first, R.id.tv_content));

        click(help, R.id.ll_feel_back);
        FeelBackActivity feedback = startedNext(FeelBackActivity.class);
        pick(feedback, "a.png");
        pick(feedback, "b.png");
        assertEquals(2, ((BaseQuickAdapter<?, ?>) ((RecyclerView) feedback.findViewById(R.id.rv)).getAdapter()).getData().size());
        type(feedback, R.id.et_msg, "希望增加大码连衣裙");
        // The feedback count is recorded so the refused submission can be shown to add nothing.
        int before = server.state.feedback.size();
        click(feedback, R.id.tv_add);
        assertEquals("请输入你的联系方式", lastToast());
        // The missing contact is caught with a toast, and the server's feedback list stays the
        // same length.
        assertEquals(before, server.state.feedback.size());

        type(feedback, R.id.et_nickname, "13800000001");
        idleFor(1000);
        click(feedback, R.id.tv_add);
        assertEquals("提交成功，谢谢你的宝贵建议！", lastToast());
        assertTrue(feedback.isFinishing());
        assertEquals(before + 1, server.state.feedback.size());
        State.Feedback f = server.state.feedback.get(before);
        assertEquals(1000, f.accountId);
        assertEquals("13800000001", f.contact);
        assertEquals("希望增加大码连衣裙", f.content);
        // Both picked pictures were uploaded into the server's `files` map. The third slot is an
        // empty string because only two were picked.
        assertTrue(server.state.files.containsKey(f.image1));
        assertTrue(server.state.files.containsKey(f.image2));
        assertEquals("", f.image3);

        panel(home, R.id.ll_5);
        KuFuActivity service = startedNext(KuFuActivity.class);
        settle();
        assertEquals("shop_kefu", text(service, R.id.tv_wx));
        assertEquals("客服电话：400-800-1234", text(service, R.id.tv_dh));
        click(service, R.id.iv_copy);
        assertEquals("复制成功", lastToast());
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the WeChat id, not the phone text, on the clipboard.
        assertEquals("shop_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // ten entries fill a page: at the end of the list they are not appended again
        for (int i = 0; i < 7; i++) {
            // `newId()` gives each added FAQ a fresh id so it does not collide with the existing
            // ones.
            State.Faq faq = new State.Faq();
            faq.id = server.state.newId();
            faq.title = "问题" + i;
            faq.description = "答案" + i;
            server.state.faqs.add(faq);
        }
        panel(home, R.id.ll_4);
        help = startedNext(CommonQuestionActivity.class);
        settle();
        questions = help.findViewById(R.id.tab_rv);
        // Scrolling to the last item and laying out again reaches the end of the list, where more
        // could be loaded. If the ten were appended again, the size would read 20.
        questions.scrollToPosition(questions.getAdapter().getItemCount() - 1);
        layout(questions);
        settle();
        assertEquals(10, ((BaseQuickAdapter<?, ?>) questions.getAdapter()).getData().size());
    }

    /** Opens the home's right panel and taps one of its entries, which closes it. */
    private void panel(MainHomeActivity home, int id) {
        // The clock is advanced one second before each panel opening.
        idleFor(1000);
        click(home, R.id.iv_show_right);
        // The panel must be showing before an entry is tapped, and tapping the entry hides it
        // again.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_show_right).getVisibility());
        click(home, id);
        assertEquals(View.GONE, home.findViewById(R.id.ll_show_right).getVisibility());
    }

    /** A picture from the gallery that the feedback screen's 添加图片 opens. */
    private void pick(FeelBackActivity screen, String name) throws IOException {
        // The file holds just a few bytes; its content is irrelevant beyond existing under the
        // given name in the app's cache folder.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // `pickPicture` (inherited) delivers this file as the result of tapping the screen's
        // `ll_choose` area.
        pickPicture(screen.findViewById(R.id.ll_choose), file);
    }

    /**
     * Counts image slots 1 to 9 that are neither null nor empty. For example, image1 and image2
     * set with the rest null or "" gives 2.
     */
    private static int pictures(HomeGoodsListBean.ListBean item) {
        int n = 0;
        for (String s : new String[]{item.getImage1(), item.getImage2(), item.getImage3(), item.getImage4(),
                item.getImage5(), item.getImage6(), item.getImage7(), item.getImage8(), item.getImage9()}) {
            if (s != null && !s.isEmpty()) {
                n++;
            }
        }
        return n;
    }

    /** Pictures saved to the gallery folder. */
    private static List<File> saved() {
        // This is the same `Pictures/HnnImage` path the blocker file occupies in the sharing test.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HnnImage");
        File[] list = dir.listFiles();
        // `listFiles` returns null when the folder is missing or is a plain file, and both cases
        // count as no saved pictures. Only the size of the list is used, because its order is not
        // defined.
        return list == null ? new ArrayList<>() : Arrays.asList(list);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // The search covers nested fragments too, and the test fails with the class name if none
        // matches.
        T found = find(activity.getSupportFragmentManager().getFragments(), type);
        assertNotNull("no " + type.getSimpleName(), found);
        return found;
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        // The search is depth-first: a fragment's own children are searched before its later
        // siblings, and the first instance found wins.
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static RecyclerView recycler(Fragment fragment) {
        // The fragment must already have created its view; otherwise `getView()` is null.
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    private static void layout(RecyclerView rv) {
        // A fixed 1080x1920 exact measure and layout makes the list bind the rows that fit. Rows
        // outside that area get no view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** Data index of the notice with this id. */
    private static int noticeIndex(RecyclerView rv, String id) {
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // Notice ids are strings, so the id is matched with `equals` against the bean's id.
            if (id.equals(((NoticeListBean.ListBean) data.get(i)).getId())) {
                return i;
            }
        }
        // Throwing `AssertionError` fails the test with the missing id in the message.
        throw new AssertionError("no notice " + id);
    }

    /** The row view of a data index (after the list's header, if any). */
    private static View rowView(RecyclerView rv, int index) {
        // Laying out first ensures holders exist for the current data, for example after a read
        // mark changed it.
        layout(rv);
        int headers = 0;
        // Leading adapter positions with a negative view type are counted as headers. With one
        // such position, data index 0 maps to adapter position 1.
        while (rv.getAdapter().getItemViewType(headers) < 0) {
            headers++;
        }
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(index + headers);
        // A null holder means the row lies outside the laid-out 1080x1920 area.
        assertNotNull("no row " + index, h);
        return h.itemView;
    }

    private static String text(Activity activity, int id) {
        // The view must be a `TextView`; otherwise the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
