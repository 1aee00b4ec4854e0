/*
 * Checks both answers to the first-start agreement dialog. Refusing with tv_canlce finishes the
 * splash and starts no activity. A second splash, built fresh, raises a ComfirmPopwindowDialog
 * again, and accepting it stores the consent. After 1.5 s it leads to a login screen whose phone
 * field and login button are visible.
 */
package com.calvebex.yilai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.calvebex.yilai.activity.LoginActivity;
import com.calvebex.yilai.dialog.ComfirmPopwindowDialog;
import com.calvebex.yilai.utils.SharePreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends JobTest {

    /** The first start asks for the agreement: 不同意 closes the app, 同意 goes on to the login screen. */
    @Test
    public void firstStartAsksForTheAgreementThenShowsLogin() {
        SplashActivity refused = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_canlce));
        idleFor(1500);
        assertTrue(refused.isFinishing());
        // Null here means nothing at all was launched after the refusal, not just no login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof ComfirmPopwindowDialog);
        click(agreement.findViewById(R.id.tv_sub));
        // The consent is written as "1" under isAgree right at the tap, before any waiting.
        assertEquals("1", SharePreUtil.getStringData("isAgree"));
        idleFor(1500);
        LoginActivity login = startedNext(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_u_phone).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login).getVisibility());
    }
}
