/*
 * Drives the app's account screens end to end under Robolectric against the stub server, whose
 * state (accounts, SMS codes, sessions, files, metadata) the tests both seed and inspect. Each
 * test starts a screen, types and taps through it with the helpers at the bottom, then checks the
 * toast, the next started activity, the stored preferences and the server state. tap waits before
 * every click so the screens' repeat-click guards let it through. find and dialog locate the
 * showing dialog of a type, and assertSession ties the stored session to one server account. The
 * crash test installs the crash library's handler and blocks its process exit so the run can go
 * on.
 */
package com.calvebex.yilai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvebex.yilai.activity.LoginActivity;
import com.calvebex.yilai.activity.boss.BOrderDetailsActivity;
import com.calvebex.yilai.activity.boss.BRefundDetailsActivity;
import com.calvebex.yilai.activity.boss.BSettingActivity;
import com.calvebex.yilai.activity.user.BindPhoneActivity;
import com.calvebex.yilai.activity.user.ChangePwdActivity;
import com.calvebex.yilai.activity.user.ForgetPwdActivity;
import com.calvebex.yilai.activity.user.NoticeDetailsActivity;
import com.calvebex.yilai.activity.user.OrderDetailsActivity;
import com.calvebex.yilai.activity.user.RealActivity;
import com.calvebex.yilai.activity.user.RefundOrderDetailsActivity;
import com.calvebex.yilai.activity.user.RegisterActivity;
import com.calvebex.yilai.activity.user.SingleContentActivity;
import com.calvebex.yilai.activity.user.UserInfoActivity;
import com.calvebex.yilai.dialog.BaseEditBottomDialog;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomListDialog;
import com.calvebex.yilai.dialog.UpdataApkDialog;
import com.calvebex.yilai.getui.DemoIntentService;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Arrays;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;
import stubserver.State;

/** The account jobs (start-up, log in, WeChat, register, passwords, profile, push, settings, real name) and the crash screen. */
public class AccountJobsTest extends JobTest {

    /** A newer version on the server offers the update, which downloads the APK it names and opens the installer; the supplier tab only for suppliers. */
    @Test
    public void startOffersTheUpdateAndShowsTheSupplierTab() throws IOException {
        // A versionNum above the app's own makes start-up offer the update; versionName is what
        // the dialog title shows.
        server.state.version.versionNum = "2";
        server.state.version.versionName = "1.1";
        // The supplier account, which must see both the tab bar (ll_bottom) and the supplier tab
        // (ll_gys).
        MainHomeActivity home = startSignedIn("13800000002", MainHomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_gys).getVisibility());

        UpdataApkDialog update = dialog(UpdataApkDialog.class);
        // The title ends with the server's versionName.
        assertTrue(text(update, R.id.tv_title).endsWith("衣莱V:1.1"));
        // the storage permission denied, then granted
        update.findViewById(R.id.tv_sub).performClick();
        // The storage permission is not granted yet, so the click asks for it; deny answers that
        // request with a refusal.
        deny(home);
        settle();
        assertEquals("权限被拒绝", lastToast());
        Application app = RuntimeEnvironment.getApplication();
        // Grants storage and allows package installs, so the second click downloads the file and
        // can start the installer.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        update.findViewById(R.id.tv_sub).performClick();
        // The progress label reaching 100% marks the end of the download.
        waitFor(() -> "100%".equals(text(update, R.id.tv_number)));

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Reads the file the installer intent points at and compares it byte for byte with the
        // file the server holds at version.url.
        byte[] apk = Files.readAllBytes(new File(install.getData().getPath()).toPath());
        assertArrayEquals(server.state.files.get(server.state.version.url).bytes, apk);
        assertEquals("正在安装程序", lastToast());
        // Starting the installer finishes the home screen.
        assertTrue(home.isFinishing());

        // a shopper: no tab bar, and no prompt when the versions agree
        server.state.version.versionNum = "1";
        // Dismissed so the find below cannot return this earlier dialog, since find only returns
        // showing ones.
        update.dismiss();
        MainHomeActivity shopperHome = startSignedIn("13800000001", MainHomeActivity.class);
        assertEquals(View.GONE, shopperHome.findViewById(R.id.ll_bottom).getVisibility());
        assertNull(find(UpdataApkDialog.class));
    }

    /**
     * A shopper logs in by SMS code (after reading the agreements), a merchant by password; each
     * lands on the role's home with the session stored.
     */
    @Test
    public void shopperLogsInBySmsAndMerchantByPassword() {
        // A fresh start shows the agreement dialog; tv_sub accepts it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sub));
        // After the splash delay the login screen is started.
        idleFor(1500);
        LoginActivity login = startedNext(LoginActivity.class);
        tap(login, R.id.tv_service);
        SingleContentActivity terms = startedNext(SingleContentActivity.class);
        settle();
        // The terms screen shows the server's meta text for its key.
        assertEquals(server.state.metas.get("yonghuxieyi").value, text(terms, R.id.tv_content));
        tap(login, R.id.tv_ys_service);
        // The privacy link opens the same screen with a different key.
        assertEquals("yinsizhengce", startedNext(SingleContentActivity.class).getIntent().getStringExtra("_key"));
        tap(login, R.id.tv_get_code);
        assertEquals("请输入手机号", lastToast());
        type(login, R.id.et_u_phone, "1380000");
        tap(login, R.id.tv_get_code);
        // A 7-digit number is refused before any SMS is sent.
        assertEquals("请正确输入手机号", lastToast());

        type(login, R.id.et_u_phone, "13800000001");
        tap(login, R.id.tv_get_code);
        assertEquals("短信发送成功!", lastToast());
        // The stub server records each code it sends, so the test reads it back by phone number.
        type(login, R.id.et_sms_code, server.state.smsCodes.get("13800000001"));
        // Ticks the agreement box that the login requires.
        tap(login, R.id.iv_protocol);
        tap(login, R.id.tv_login);
        startedNext(MainHomeActivity.class);
        // 1000 is the shopper account's id and user its loginType.
        assertSession(1000, "user");

        LoginActivity boss = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_change switches to the merchant form, which hides the WeChat login.
        tap(boss, R.id.tv_change);
        assertEquals(View.VISIBLE, boss.findViewById(R.id.ll_boss).getVisibility());
        assertEquals(View.GONE, boss.findViewById(R.id.wx_login).getVisibility());
        type(boss, R.id.et_b_phone, "13900000000");
        // A wrong password first: the server refuses it and the screen shows the error.
        type(boss, R.id.et_b_pass, "12345");
        tap(boss, R.id.iv_protocol);
        tap(boss, R.id.tv_login);
        assertEquals("账号或密码错误", lastToast());
        type(boss, R.id.et_b_pass, "123456");
        tap(boss, R.id.tv_login);
        startedNext(BMainHomeActivity.class);
        // 1002 is the merchant account's id and boss its loginType.
        assertSession(1002, "boss");
    }

    /** A WeChat login without a bound phone binds one (BindPhoneActivity) and lands home; the next WeChat login goes straight home. */
    @Test
    public void weChatLoginBindsAPhoneOnce() {
        // SENT lists the requests handed to the WeChat API; cleared so the last entry checked
        // below is this test's.
        WXAPIFactory.SENT.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.wx_login);
        // Without the WeChat package installed the login stops with a toast.
        assertEquals("请先安装微信", lastToast());
        // Registers the WeChat package with the package manager so the installed check passes.
        installWeChat();
        tap(login, R.id.wx_login);
        assertTrue(WXAPIFactory.SENT.get(WXAPIFactory.SENT.size() - 1) instanceof SendAuth.Req);
        // The stub server maps the auth code to fixed WeChat ids that have no phone yet, so the
        // bind screen follows.
        weChatAnswers("wxcode1");

        BindPhoneActivity bind = startedNext(BindPhoneActivity.class);
        tap(bind, R.id.tv_submit);
        assertEquals("请输入手机号", lastToast());
        // 10 digits are refused before the 11-digit number is accepted.
        type(bind, R.id.et_phone, "1370000001");
        tap(bind, R.id.tv_submit);
        assertEquals("请正确输入手机号", lastToast());
        type(bind, R.id.et_phone, "13700000012");
        tap(bind, R.id.tv_submit);
        // Submitting before a code is typed is refused.
        assertEquals("请输入验证码", lastToast());
        tap(bind, R.id.tv_get_code);
        assertEquals("短信发送成功!", lastToast());
        type(bind, R.id.et_sms_code, server.state.smsCodes.get("13700000012"));
        tap(bind, R.id.tv_submit);
        startedNext(MainHomeActivity.class);
        State.Account bound = server.state.byMobile("13700000012");
        // The bound account carries the WeChat ids the server derived from the auth code.
        assertEquals("wx-unionid-wxcode1", bound.unionId);
        assertEquals("wx-openid-wxcode1", bound.openId);
        // null skips the loginType check.
        assertSession(bound.id, null);
        // The login screen is finished once the bind succeeds.
        assertTrue(login.isFinishing());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(again, R.id.wx_login);
        // The same code gives the same ids, now bound to a phone, so no bind screen opens.
        weChatAnswers("wxcode1");
        startedNext(MainHomeActivity.class);
        assertSession(bound.id, "user");
    }

    /**
     * Register from the login screen (a merchant logged out before); mismatched passwords are
     * refused, then the new shopper lands home, and the next start opens the shopper's home too.
     */
    @Test
    public void shopperRegisters() {
        // A leftover merchant loginType; the splash start at the end checks that registering
        // leaves the shopper's home as the start screen.
        SharePreUtil.saveStringData("loginType", "boss");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_register);
        RegisterActivity register = startedNext(RegisterActivity.class);
        type(register, R.id.et_phone, "1370000");
        tap(register, R.id.tv_get_code);
        // The register screen has its own message for a wrong length.
        assertEquals("请输入11位手机号", lastToast());
        type(register, R.id.et_phone, "13700000011");
        tap(register, R.id.tv_get_code);
        type(register, R.id.et_sms_code, server.state.smsCodes.get("13700000011"));
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_pwd2, "abc124");
        tap(register, R.id.tv_submit);
        // Mismatched passwords are refused before submitting.
        assertEquals("两次输入密码不一致", lastToast());
        type(register, R.id.et_pwd2, "abc123");
        tap(register, R.id.tv_submit);

        startedNext(MainHomeActivity.class);
        State.Account created = server.state.byMobile("13700000011");
        // The server stores the password as typed.
        assertEquals("abc123", created.password);
        assertSession(created.id, null);
        assertTrue(login.isFinishing());
        // Marks the agreements accepted, so the splash skips its dialog and moves on after the
        // delay.
        SharePreUtil.saveStringData("isAgree", "1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(1500);
        // The shopper's home, not the merchant's, despite the loginType seeded at the start.
        startedNext(MainHomeActivity.class);
    }

    /** Reset a forgotten password by SMS code. */
    @Test
    public void forgottenPasswordIsReset() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_pwd_login opens the forgotten-password screen.
        tap(login, R.id.tv_pwd_login);
        ForgetPwdActivity forget = startedNext(ForgetPwdActivity.class);
        type(forget, R.id.et_phone, "13900000000");
        tap(forget, R.id.tv_get_code);
        type(forget, R.id.et_sms_code, server.state.smsCodes.get("13900000000"));
        type(forget, R.id.et_pwd, "654321");
        tap(forget, R.id.tv_submit);
        // The repeated password is still empty.
        assertEquals("请再次输入密码", lastToast());
        type(forget, R.id.et_pwd2, "654320");
        tap(forget, R.id.tv_submit);
        assertEquals("两次输入密码不一致", lastToast());
        type(forget, R.id.et_pwd2, "654321");
        tap(forget, R.id.tv_submit);

        assertEquals("密码重置成功!", lastToast());
        assertTrue(forget.isFinishing());
        // The server account now holds the new password.
        assertEquals("654321", server.state.byMobile("13900000000").password);
    }

    /** The merchant changes the password from the settings; a wrong old one is refused by the server. */
    @Test
    public void merchantChangesPassword() {
        // Signs in as the merchant, whose password is 123456, and opens the settings.
        BSettingActivity settings = merchantSettings();
        tap(settings, R.id.ll_change_pwd);
        ChangePwdActivity change = startedNext(ChangePwdActivity.class);
        tap(change, R.id.tv_submit);
        assertEquals("原始密码不能为空", lastToast());
        type(change, R.id.et_old_pwd, "111111");
        type(change, R.id.et_new_pwd1, "654321");
        type(change, R.id.et_new_pwd2, "654320");
        tap(change, R.id.tv_submit);
        assertEquals("两次输入密码不相同", lastToast());
        type(change, R.id.et_new_pwd2, "654321");
        tap(change, R.id.tv_submit);
        // The old password 111111 is wrong, and the server's message is shown with a prefix.
        assertEquals("用户信息修改：原始密码错误", lastToast());
        type(change, R.id.et_old_pwd, "123456");
        tap(change, R.id.tv_submit);

        // With the right old password the change goes through and the screen closes.
        assertEquals("密码修改成功!", lastToast());
        assertTrue(change.isFinishing());
        assertEquals("654321", server.state.byMobile("13900000000").password);
    }

    /**
     * The profile from the right panel: level and rights, a new nickname, sex and avatar (from
     * the picker's gallery, which the server refuses over 10M).
     */
    @Test
    public void shopperEditsProfile() throws IOException {
        MainHomeActivity home = startSignedIn("13800000001", MainHomeActivity.class);
        tap(home, R.id.iv_show_right);
        tap(home, R.id.ll_user_info);
        UserInfoActivity info = startedNext(UserInfoActivity.class);
        settle();
        // Nickname, level and days left come from the seeded account 1000; the rights text comes
        // from a server meta.
        assertEquals("小王", text(info, R.id.tv_name));
        assertEquals("VIP会员", text(info, R.id.tv_vip));
        assertEquals("200天到期", text(info, R.id.tv_days));
        assertEquals(server.state.metas.get("huiyuanquanyi").value, text(info, R.id.tv_quanyi));

        tap(info, R.id.ll_name);
        BaseEditBottomDialog name = dialog(BaseEditBottomDialog.class);
        ((TextView) name.findViewById(R.id.et_msg)).setText("王小明");
        click(name.findViewById(R.id.tv_sure));
        assertEquals("王小明", text(info, R.id.tv_name));
        // The new name is saved on the server as well as shown.
        assertEquals("王小明", server.state.account(1000).nick);

        tap(info, R.id.ll_sex);
        BottomListDialog sex = dialog(BottomListDialog.class);
        ((LoopView) sex.findViewById(R.id.loopview)).setInitPosition(1);
        click(sex.findViewById(R.id.tv_sure));
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals(1, server.state.account(1000).sex);

        // 11 MB is over the 10 MB limit, so the avatar stays empty.
        File big = file("big.jpg", 11 * 1024 * 1024);
        pick(info, big);
        assertEquals("上传文件不能大于10M", lastToast());
        assertEquals("", server.state.account(1000).avatar);
        // 2048 bytes are accepted; the server keeps the upload under the path it stores as avatar.
        pick(info, file("face.jpg", 2048));
        String avatar = server.state.account(1000).avatar;
        assertEquals(2048, server.state.files.get(avatar).bytes.length);
    }

    /** The push SDK's client id reaches the server; a payload of each type 0-4 opens its screen. */
    @Test
    public void pushRegistersTheDeviceAndOpensDetails() {
        startSignedIn("13800000001", MainHomeActivity.class);
        // gt_client_id carries the client id the push SDK assigned to the device.
        push(new Intent().putExtra("gt_client_id", "cid-42"));
        assertEquals("cid-42", SharePreUtil.getStringData("clientId"));
        // The id is saved locally and sent to the server for account 1000.
        assertEquals("cid-42", server.state.account(1000).clientId);

        // Types 0, 2, 3 and 4 pass the id as orderId; type 1 passes it as _id.
        pushOpens(0, "4004", OrderDetailsActivity.class, "orderId");
        pushOpens(2, "5002", RefundOrderDetailsActivity.class, "orderId");
        pushOpens(3, "4002", BOrderDetailsActivity.class, "orderId");
        pushOpens(4, "5001", BRefundDetailsActivity.class, "orderId");
        Intent opened = pushOpens(1, "6003", NoticeDetailsActivity.class, "_id");
        // The opened intent is used to build the notice screen, which loads notice 6003 from the
        // server.
        NoticeDetailsActivity notice = Robolectric.buildActivity(NoticeDetailsActivity.class, opened).setup().get();
        settle();
        assertEquals(server.state.notice(6003).content, text(notice, R.id.tv_content));
    }

    /** The merchant's settings: clear the cache, about, log out back to the login screen. */
    @Test
    public void merchantClearsCacheReadsAboutAndLogsOut() throws IOException {
        // A 2 KB file in the cache dir so the shown cache size is not zero.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        BSettingActivity settings = merchantSettings();
        assertEquals("V1.0", text(settings, R.id.tv_version_name));
        assertNotEquals("0K", text(settings, R.id.tv_cache));
        tap(settings, R.id.ll_clear);
        // Clearing asks for confirmation first.
        confirm("是否清除本地缓存?");
        assertFalse(cached.exists());
        // After clearing, the size reads 0K.
        assertEquals("0K", text(settings, R.id.tv_cache));

        tap(settings, R.id.ll_about);
        SingleContentActivity about = startedNext(SingleContentActivity.class);
        settle();
        // The about page gets its own title and the server's meta text.
        assertEquals("关于我们", text(about, R.id.txt_default_title));
        assertEquals(server.state.metas.get("guanyuwomen").value, text(about, R.id.tv_content));

        tap(settings, R.id.ll_logout);
        confirm("是否退出当前登录?");
        startedNext(LoginActivity.class);
        assertTrue(settings.isFinishing());
        // Logging out clears the stored session and user id.
        assertTrue(TextUtils.isEmpty(SharePreUtil.getStringData("sessionId")));
        assertTrue(TextUtils.isEmpty(SharePreUtil.getStringData("USER_ID")));
    }

    /** The real-name check (no screen opens it: started by its intent). */
    @Test
    public void shopperPassesTheRealNameCheck() {
        startSignedIn("13800000001", MainHomeActivity.class);
        RealActivity real = Robolectric.buildActivity(RealActivity.class).setup().get();
        tap(real, R.id.tv_submit);
        // An empty name is refused.
        assertEquals("请输入真是姓名", lastToast());
        type(real, R.id.et_name, "王小明");
        // 17 characters, one short of an 18-character ID number, are refused.
        type(real, R.id.et_id, "11010519491231002");
        tap(real, R.id.tv_submit);
        assertEquals("请输入正确身份证号码", lastToast());
        // A lower-case x as the last character is accepted and stored upper-cased.
        type(real, R.id.et_id, "11010519491231002x");
        tap(real, R.id.tv_submit);

        assertEquals("提交成功!", lastToast());
        assertTrue(real.isFinishing());
        assertEquals("11010519491231002X", server.state.account(1000).idNumber);
    }

    /** The crash screen: an uncaught crash in a screen opens MyDefaultErrorActivity with the stack trace and the report. */
    @Test
    public void crashOpensTheErrorScreen() {
        // Android creates the manifest's providers at the start; the crash library's installs its
        // handler (Robolectric creates none by itself).
        Application app = RuntimeEnvironment.getApplication();
        // Looks up the crash library's init provider that the manifest declares, by its authority.
        ProviderInfo caoc = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".customactivityoncrashinitprovider", 0);
        assertEquals(CaocInitProvider.class.getName(), caoc.name);
        // Saved so the library's handler does not outlive this test.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            // Creating the provider is what installs the library's handler.
            Robolectric.setupContentProvider(CaocInitProvider.class, caoc.authority);
            crashInAScreen();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    private void crashInAScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RuntimeException crash = null;
        try {
            // Posted to the main looper so the throw happens inside a message, as a crash in a
            // click handler would; the exception reaches the catch while idleFor runs it.
            login.findViewById(R.id.tv_login).post(() -> {
                throw new IllegalStateException("登录页崩溃");
            });
            idleFor(10);
        } catch (RuntimeException e) {
            crash = e;
        }
        // Without a caught exception the checks below would test nothing.
        assertNotNull("the screen did not crash", crash);
        // Android hands a main-thread crash to the default handler, which the crash library set.
        uncaughtWithoutExit(crash);

        // The library starts the error screen and puts the stack trace in its intent.
        Intent error = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyDefaultErrorActivity.class.getName(), error.getComponent().getClassName());
        assertTrue(CustomActivityOnCrash.getStackTraceFromIntent(error).contains("登录页崩溃"));
        // The screen that crashed is finished.
        assertTrue(login.isFinishing());
        MyDefaultErrorActivity screen = Robolectric.buildActivity(MyDefaultErrorActivity.class, error).setup().get();
        // tv_msg shows the exception, tv_msg1 the screen's class and tv_msg2 the message.
        assertTrue(text(screen, R.id.tv_msg).contains("IllegalStateException: 登录页崩溃"));
        assertTrue(text(screen, R.id.tv_msg1).contains("LoginActivity"));
        assertTrue(text(screen, R.id.tv_msg2).contains("登录页崩溃"));
    }

    // ---- helpers ----

    /** Waits out the double-tap guards (isFastClick 500 ms, AntiShake 1 s), then taps. */
    private void tap(Activity activity, int id) {
        idleFor(1000);
        click(activity, id);
    }

    /**
     * Reads a TextView by id; any other view type under that id throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Scans every dialog shown so far and keeps the last one of the type still showing, or null if
     * there is none.
     */
    private static <T extends Dialog> T find(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                found = type.cast(d);
            }
        }
        return found;
    }

    /**
     * Like find, but fails the test when none is showing.
     */
    private static <T extends Dialog> T dialog(Class<T> type) {
        T d = find(type);
        assertNotNull("no " + type.getSimpleName() + " showing", d);
        return d;
    }

    /** Confirms the BaseTitleDialog showing this question. */
    private void confirm(String question) {
        BaseTitleDialog d = dialog(BaseTitleDialog.class);
        // Checks the question before clicking, so a different dialog is never confirmed by
        // mistake.
        assertEquals(question, text(d, R.id.tv));
        click(d.findViewById(R.id.tv_sub));
    }

    private void assertSession(int accountId, String loginType) {
        String session = SharePreUtil.getStringData("sessionId");
        // The server's session map must give this account for the stored session id.
        assertEquals(Integer.valueOf(accountId), server.state.sessions.get(session));
        assertEquals(String.valueOf(accountId), SharePreUtil.getStringData("USER_ID"));
        // token and sessionId hold the same value.
        assertEquals(session, SharePreUtil.getStringData("token"));
        if (loginType != null) {
            assertEquals(loginType, SharePreUtil.getStringData("loginType"));
        }
    }

    private BSettingActivity merchantSettings() {
        BMainHomeActivity home = startSignedIn("13900000000", BMainHomeActivity.class);
        tap(home, R.id.iv_set);
        BSettingActivity settings = startedNext(BSettingActivity.class);
        settle();
        return settings;
    }

    private static void installWeChat() {
        // A package named com.tencent.mm, so the WeChat app counts as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** WeChat grants the login: its callback intent reaches the app's WXEntryActivity. */
    private void weChatAnswers(String authCode) {
        // The extras carry WeChat's answer: command type auth, errcode OK and the auth code, which
        // WXEntryActivity posts on RxBus for the login screen.
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
                .putExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK)
                .putExtra("_wxapi_sendauth_resp_token", authCode);
        // setup runs onCreate, which handles the intent and finishes the activity.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        settle();
    }

    private static File file(String name, int size) throws IOException {
        // A zero-filled file of the given size in the app's files dir; the upload checks only look
        // at its size.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    /** The avatar from the gallery, which the profile screen uploads. */
    private void pick(UserInfoActivity info, File image) {
        pickPicture(info.findViewById(R.id.ll_img), image);
    }

    /** The push SDK starts the app's intent service. */
    private void push(Intent intent) {
        // startCommand(0, 1): no flags, start id 1.
        Robolectric.buildService(DemoIntentService.class, intent).create().startCommand(0, 1);
        settle();
    }

    /** A push payload {type, id} arrives; the screen it opens gets the id. */
    private Intent pushOpens(int type, String id, Class<? extends Activity> screen, String extra) {
        // The payload is built as JSON: type 1 and id 6003 give {"type":1,"id":"6003"}.
        push(new Intent().putExtra("gt_payload", "{\"type\":" + type + ",\"id\":\"" + id + "\"}"));
        // getNextStartedActivity takes the intent off the queue, so each call checks the screen
        // this push opened.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("type " + type + " opened nothing", opened);
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra(extra));
        return opened;
    }

    /**
     * Hands a crash to the default uncaught-exception handler. After starting the error screen the
     * crash library ends the process (System.exit), which here would end the test run: that exit
     * is refused for the call.
     */
    @SuppressWarnings("removal")
    private static void uncaughtWithoutExit(Throwable crash) {
        SecurityManager before = System.getSecurityManager();
        // Allows every permission except exit, so the library's System.exit throws while
        // everything else keeps working.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            // Reached only if the handler returned without trying to exit.
            fail("the crash handler did not end the process");
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            // Restored even on failure, so later tests run with the usual manager.
            System.setSecurityManager(before);
        }
    }

    /** The user denies the permission request the screen made last. */
    private static void deny(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission asked", request);
        // One DENIED result for each permission asked, in the same order.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Delivered straight to the activity, as the framework would after the system dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }
}
