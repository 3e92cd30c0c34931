/*
 * Runs the app from the splash screen into the main screen under Robolectric, checking the
 * first-run request for a community and that tapping the bottom tabs swaps which fragment is
 * visible. Each tab tap is followed by idle() before the visibility check, so the fragment
 * transaction has run by then.
 */
package com.callalin.anyi.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.callalin.anyi.AppTestBase;
import com.callalin.anyi.R;
import com.callalin.anyi.module.community.view.CommunityActivity;
import com.callalin.anyi.module.main.home.view.HomeFragment;
import com.callalin.anyi.module.main.me.view.MeFragment;
import com.callalin.anyi.module.main.publish.view.PublishFragment;
import com.callalin.anyi.module.splash.view.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;


public class MainActivityTest extends AppTestBase {

    @Test
    public void splashReachesMainAndTabsSwitch() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        // Advances the main looper by one second so the splash has already started the main screen
        // when its next started intent is read.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        FragmentActivity activity = (FragmentActivity) open(main);
        // no community chosen yet: the first run asks for one
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommunityActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(1004, first.getIntExtra("intent_key_community", 0));

        assertShown(activity, HomeFragment.class);
        activity.findViewById(R.id.tab_publish).performClick();
        idle();
        assertShown(activity, PublishFragment.class);
        activity.findViewById(R.id.tab_me).performClick();
        idle();
        assertShown(activity, MeFragment.class);
        assertTrue(texts(activity.findViewById(R.id.fl_content)).contains("登录 / 注册"));
    }

    /**
     * Checks every fragment the manager holds, not only the expected one: each must be visible
     * exactly when it is an instance of shown. A tab left visible behind the new one also fails,
     * and the failure is reported under its simple class name.
     */
    private static void assertShown(FragmentActivity activity, Class<? extends Fragment> shown) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertEquals(fragment.getClass().getSimpleName(), shown.isInstance(fragment), fragment.isVisible());
        }
    }
}
