/*
 * Drives a signed-in home screen against the stub server after marking the stored session id as
 * expired in that server's state. The first cart tap opens the cart screen, which shows the 登录已失效
 * toast and blanks both the stored session id and user id. A second tap on the same button then
 * opens the login screen instead.
 */
package com.calvebex.yilai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvebex.yilai.activity.LoginActivity;
import com.calvebex.yilai.activity.user.CartActivity;
import com.calvebex.yilai.utils.SharePreUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The session rule every signed-in job rests on (JsonCallback code 2, CommonUtil.isLogin). */
public class SessionTest extends JobTest {

    @Test
    public void expiredSessionIsClearedAndLoginGatedButtonsOpenTheLoginScreen() {
        MainHomeActivity home = startSignedIn("13800000001", MainHomeActivity.class);
        server.state.expired.add(SharePreUtil.getStringData("sessionId"));
        click(home, R.id.rl_Cart);
        startedNext(CartActivity.class);
        settle();
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
        // Cleared values read back as empty strings, the same value the second tap meets when it
        // gates the cart behind login.
        assertEquals("", SharePreUtil.getStringData("sessionId"));
        assertEquals("", SharePreUtil.getStringData("USER_ID"));
        idleFor(1000);
        click(home, R.id.rl_Cart);
        startedNext(LoginActivity.class);
    }
}
