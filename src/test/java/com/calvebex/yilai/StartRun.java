/*
 * Runs a first start end to end and saves a picture of each screen it reaches. It starts the stub
 * server and points the app at it, then builds the splash activity. It captures the splash and the
 * agreement dialog the splash raised, taps 同意 and lets the main looper run for 1.5 s. Whatever
 * activity the app started next is then built from its intent and captured as the login screen.
 * The server is stopped in finally, so a failed step still releases it.
 */
package com.calvebex.yilai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The start run (README): boots the backend stand-in, launches the manifest's launcher under
 * Robolectric (a first start: the agreement dialog, 同意) and writes PNGs of what the screens show
 * to target/screens/. Not a test: surefire runs it only when named (-Dtest=StartRun).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void run() throws IOException {
        StubServer server = StubServer.start();
        try {
            server.pointOkGoHere();
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // shot() idles the main looper before drawing, so layout and posted work pending from
            // setup appear in the picture.
            shot(splash.getWindow().getDecorView(), "01-splash");
            // the first start's agreement dialog, then 同意
            Dialog agreement = ShadowDialog.getLatestDialog();
            shot(agreement.getWindow().getDecorView(), "02-agreement");
            agreement.findViewById(R.id.tv_sub).performClick();
            // Moves the paused main looper's clock on by 1.5 s, so work the tap posted with a
            // delay has run before the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The screen after the agreement is built from the intent the app actually fired, not
            // a fixed class, so the run follows whatever the splash chose.
            Activity login = Robolectric.buildActivity(activityClass(next), next).setup().get();
            shot(login.getWindow().getDecorView(), "03-login");
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Loads the class named in the intent's component; an unknown name is rethrown as
            // IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void shot(View window, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = window.getRootView();
        // Width and height are kept at least 1 because createBitmap rejects a zero size, which a
        // view that was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs creates target/screens on the first shot and is a no-op afterwards; each name
        // overwrites its PNG from an earlier run.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
