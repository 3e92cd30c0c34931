package com.callalin.anyi;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.callalin.anyi.module.main.MainActivity;
import com.callalin.anyi.module.splash.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import server.ShopServer;

/**
 * The start: the backend stand-in on loopback, then the app from its launcher under Robolectric.
 * Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The port comes from the port system property, 8765 if unset.
        ShopServer server = ShopServer.start(Integer.getInteger("port", 8765));
        System.setProperty("shop.server", "http://127.0.0.1:" + server.getPort());
        // A location.fix given on the command line is kept; only an unset one gets the default.
        System.setProperty("location.fix", System.getProperty("location.fix", "39.9087,116.3975"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One second of looper time lets the splash screen start its next activity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent main = shadowOf(splash).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // the location notice: go on to locate
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.findViewById(com.callalin.anyi.R.id.btn_confirm).performClick();
        }
        // 200 rounds of 20 ms looper time plus 20 ms sleep make about 4 s, letting answers from
        // other threads reach the main thread.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        for (String text : AppTestBase.texts(screen)) {
            System.out.println("  " + text);
        }
        // NATIVE graphics mode lets draw fill the bitmap with real pixels; the file goes under
        // target, relative to the working directory.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
        server.stop();
    }
}
