package com.callalin.anyi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.login.model.LoginApiImpl;
import com.callalin.anyi.module.main.MainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.DbUtils;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import common.utils.AesCipherUtils;
import common.utils.DbHolder;
import common.utils.HttpUtils;
import server.ShopServer;

/**
 * Starts the backend stand-in for each test and points the app at it, as the README's start does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("shop.server", "http://127.0.0.1:" + server.getPort());
        System.setProperty("location.fix", "39.9087,116.3975");
    }

    @After
    public void stopServer() throws Exception {
        // answers still on their way reach the screens while the app is there; then the windows
        // close, so late work (images) draws nothing into the next test
        Field client = HttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).getDispatcher();
        waitFor(() -> calls.getRunningCallCount() + calls.getQueuedCallCount() == 0);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (View root : new ArrayList<>(windows.getWindowViews())) {
            windows.removeView(root, true);
        }
        server.stop();
        // the next test gets a fresh application, so the database is opened anew
        Field db = DbHolder.class.getDeclaredField("dbInstance");
        db.setAccessible(true);
        db.set(null, null);
        Field instances = DbUtils.class.getDeclaredField("INSTANCES");
        instances.setAccessible(true);
        Field database = DbUtils.class.getDeclaredField("database");
        database.setAccessible(true);
        for (Object dbUtils : ((Map<?, ?>) instances.get(null)).values()) {
            ((android.database.sqlite.SQLiteDatabase) database.get(dbUtils)).close();
        }
        ((Map<?, ?>) instances.get(null)).clear();
        // and a fresh event bus, so screens of earlier tests get no events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // and Glide, whose disk cache lies in the application's cache dir
        Field glide = com.bumptech.glide.Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
        Field diskCache = com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        diskCache.setAccessible(true);
        diskCache.set(null, null);
    }

    /**
     * Runs the main looper until the condition holds, as network answers arrive on other threads;
     * the looper's clock moves on with the wait, so delayed posts run.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + 20_000_000_000L;
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(20);
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        return controller.get();
    }

    /** The next activity the given one started, brought up. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        return open(intent);
    }

    /** Brings up the activity the intent names. */
    protected static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Every visible text under the view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The main screen, past the first-run community choice, on the tab with the given id. */
    protected static ActivityController<MainActivity> mainOn(int tab) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(controller.get()).getNextStartedActivity();
        controller.get().findViewById(tab).performClick();
        idle();
        return controller;
    }

    /** Clicks the view and returns the toast that follows. */
    protected static String toastAfter(View view) throws Exception {
        ShadowToast.reset();
        view.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A finger pulls the list down from its top, or up from its bottom (fromEnd), and lets go. */
    protected static void pull(PullToRefreshBase<?> view, boolean fromEnd) {
        View inner = view.getRefreshableView();
        int dir = fromEnd ? 1 : -1;
        for (int i = 0; i < 100 && inner.canScrollVertically(dir); i++) {
            if (inner instanceof AbsListView) {
                ((AbsListView) inner).scrollListBy(dir * inner.getHeight());
            } else {
                inner.scrollBy(0, dir * inner.getHeight());
            }
        }
        idle();
        float y = view.getHeight() / 2f, step = fromEnd ? -1 : 1;
        float[] path = {y, y + step * 30, y + step * 60, y + step * 1000};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < path.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 10, path[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, path[path.length - 1], 0));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the backend stand-in directly (as another device would): form fields as key, value pairs. */
    protected JSONObject call(String path, String token, String... fields) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (token != null) {
            connection.setRequestProperty("Authorization", "JWT " + token);
        }
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        return new JSONObject(bytes.toString("UTF-8"));
    }

    /** Publishes an item as that user would (sku 3, tradable in community 1); more fields as key, value pairs. Returns its id. */
    protected int publish(String token, String title, String price, String... more) throws Exception {
        String[] fields = {"sku_id", "3", "title", title, "sale_price", price, "tradable_community_1_id", "1"};
        String[] all = java.util.Arrays.copyOf(fields, fields.length + more.length);
        System.arraycopy(more, 0, all, fields.length, more.length);
        return call("/ne/item/create.json", token, all).getJSONObject("data").getJSONObject("item").getInt("id");
    }

    /** Registers a user on the backend and returns {user_id, token}. */
    protected JSONObject register(String phone, String password) throws Exception {
        call("/ne/user/valation_phone_code_create.json", null, "phone_no", phone);
        call("/ne/user/create.json", null, "phone_no", phone, "phone_validation_code", server.codeFor(phone),
                "password", AesCipherUtils.encrypt(password, "YOUR_AES_KEY_16B"), "encrypted", "aes");
        return call("/ne/user/auth.json", null, "phone_no", phone,
                "password", AesCipherUtils.encrypt(password, "YOUR_AES_KEY_16B"), "encrypted", "aes").getJSONObject("data");
    }

    /** Registers a user and keeps them logged in on this device, as a finished login does. */
    protected UserInfo signIn(String phone) throws Exception {
        JSONObject auth = register(phone, "secret1");
        JSONObject user = call("/ne/user/get.json", null, "id", "" + auth.getInt("user_id")).getJSONObject("data").getJSONObject("user");
        UserInfo info = new UserInfo();
        info.setUser_id(user.getInt("user_id"));
        info.setUsername(user.getString("username"));
        info.setPhone_no(user.getString("phone_no"));
        info.setPhoto_address(user.getString("photo_address"));
        info.setToken(auth.getString("token"));
        new LoginApiImpl().saveUserInfo(info);
        return info;
    }

    /** A device whose camera the app may use (the media store is what Android asks about a camera's file:// output). */
    protected static void allowCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Robolectric.setupContentProvider(MediaScanner.class, "media");
    }

    /** The camera and crop apps: a picture in the file the capture names, then the crop the activity asks for. */
    protected static void takePhoto(Activity activity) throws Exception {
        Intent capture = shadowOf(activity).getNextStartedActivity();
        Uri file = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(file.getPath())) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
    }

    /** Answers MediaStore.scanFile with the file's own uri. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
