package com.calvebex.yilai;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.calvebex.yilai.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends JobTest {

    @Test
    public void launcherWithoutSessionShowsLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(1500);
        LoginActivity login = startedNext(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_u_phone).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login).getVisibility());
    }
}
