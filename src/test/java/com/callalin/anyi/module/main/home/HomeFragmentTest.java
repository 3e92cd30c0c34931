/*
 * Exercises the home tab end to end against the test server: the location rationale and permission
 * answers, the community in the title, the paged goods grid and its two orders, the bar for
 * friends' new goods, and the official goods page. Each test reaches the home through home(),
 * which runs the splash screen. The helpers at the bottom read the home's views and take the first
 * fragment of the main screen as the home. In these tests, pull() with true appends the next page
 * and false reloads the first, as the counts show.
 */
package com.callalin.anyi.module.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.callalin.anyi.AppTestBase;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.Community;
import com.callalin.anyi.bean.GoodsItem;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.authority.view.AuthorityGoodsActivity;
import com.callalin.anyi.module.condition.view.ConditionActivity;
import com.callalin.anyi.module.goods_detail.view.GoodsDetailActivity;
import com.callalin.anyi.module.location.view.LocationActivity;
import com.callalin.anyi.module.main.MainActivity;
import com.callalin.anyi.module.splash.view.SplashActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import common.utils.AppConstants;
import common.utils.CommunityCache;
import common.utils.DateUtils;
import common.utils.DbHolder;
import common.utils.PreferenceUtils;

/** The home feed, friends' new goods, official goods and the no-location dialogs. */
public class HomeFragmentTest extends AppTestBase {

    @Test
    public void firstStartShowsTheNearestCommunity() throws Exception {
        grantLocation();
        // The permission is already granted, yet the home still shows its rationale dialog first,
        // and only its confirm leads on to the community lookup.
        MainActivity main = home();
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertEquals("获取位置信息", ((TextView) rationale.findViewById(R.id.title)).getText().toString());
        rationale.findViewById(R.id.btn_confirm).performClick();

        // The grid holds the two seeded goods, one of them the official iPhone, and both the title
        // and the cached community point at community 1.
        waitFor(() -> grid(main).getCount() == 2);
        assertEquals("南池子社区", homeTitle(main));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
        assertTrue(texts(grid(main)).contains("iPhone 6s 64G 官方翻新"));
        assertEquals(1, CommunityCache.getCurrentCommunity().getCommunity_id());
    }

    @Test
    public void loggedInUserKeepsACachedCommunityOnlyWhileJoined() throws Exception {
        grantLocation();
        UserInfo me = signIn("13800000002");
        call("/ne/user_community/create.json", me.getToken(), "user_id", "" + me.getUser_id(), "community_id", "3");
        // The community is joined on the server and also stored in the local database, and the
        // home then titles itself with it instead of the nearest one.
        DbHolder.getDbInstance().saveOrUpdate(new Community(3, "前门东大街社区", 0));
        MainActivity main = home();
        waitFor(() -> "前门东大街社区".equals(homeTitle(main)) && grid(main).getCount() == 2);

        // Once the membership is disabled on the server, a fresh start no longer keeps the cached
        // community and falls back to the nearest.
        call("/ne/user_community/disable.json", me.getToken(), "user_id", "" + me.getUser_id(), "community_id", "3");
        MainActivity again = home();
        waitFor(() -> "南池子社区".equals(homeTitle(again)));
    }

    @Test
    public void goodsGridPagesRefreshesReordersAndOpensDetail() throws Exception {
        grantLocation();
        String seller = register("13800000003", "secret1").getString("token");
        // With the two seeded goods the server then holds 25 items: 闲置i gets id i + 2, so 闲置3 is
        // id 5 and 闲置23 is id 25.
        for (int i = 1; i <= 23; i++) {
            publish(seller, "闲置" + i);
        }
        // Three reads of id 5 put 闲置3 at the head of the first page below, ahead of items read
        // fewer times.
        for (int i = 0; i < 3; i++) {
            call("/ne/item/get.json", null, "id", "5"); // 闲置3 is looked at most
        }
        MainActivity main = home();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Pages hold 20 goods, so the first load stops at 20 of the 25.
        waitFor(() -> grid(main).getCount() == 20);
        assertEquals("闲置3", title(main, 0));

        PullToRefreshBase<?> ptr = (PullToRefreshBase<?>) main.findViewById(R.id.pull_refresh_scrollview);
        pull(ptr, true);
        waitFor(() -> grid(main).getCount() == 25);
        // Collecting the ids in a set proves that the appended page of 5 repeats none of the first
        // 20.
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < 25; i++) {
            ids.add(((GoodsItem) grid(main).getItemAtPosition(i)).getId());
        }
        assertEquals(25, ids.size());
        pull(ptr, true);
        waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));

        // newest first, paged by the last item's time and id
        CheckBox order = (CheckBox) main.findViewById(R.id.cb_order_type);
        order.performClick();
        // The wait needs both the box enabled and 闲置23, the newest, on top, so the reordered first
        // page has arrived before its count is checked.
        waitFor(() -> order.isEnabled() && "闲置23".equals(title(main, 0)));
        assertEquals(20, grid(main).getCount());
        pull(ptr, true);
        waitFor(() -> grid(main).getCount() == 25);
        // In newest-first order the seeded official iPhone lands last, at position 24.
        assertEquals("iPhone 6s 64G 官方翻新", title(main, 24));
        pull(ptr, false);
        // Pulling down reloads only the first page, which brings the count back to 20.
        waitFor(() -> grid(main).getCount() == 20);

        // Drops intents queued by earlier starts, so the next one read is the one this click
        // starts.
        shadowOf(main).clearNextStartedActivities();
        grid(main).performItemClick(null, 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Position 0 in newest-first order is 闲置23, which is id 25.
        assertEquals(25, detail.getIntExtra("intent_key_goods_id", 0));
    }

    @Test
    public void friendsNewGoodsBarOpensTheirGoods() throws Exception {
        UserInfo me = signIn("13800000004");
        JSONObject friendAuth = register("13800000005", "secret1");
        String friend = friendAuth.getString("token");
        // Makes the friend a reliable contact of the signed-in user; the bar below counts this
        // friend's goods.
        call("/ne/contact/set_reliable.json", me.getToken(), "user_id", "" + me.getUser_id(),
                "contact_user_id", "" + friendAuth.getInt("user_id"));
        publish(friend, "旧书");
        // the first start only notes the time of reading
        home();
        String firstRead = lastReadTs();
        // Waits until the clock, compared as a string, has moved past the noted read time. The 21
        // items published next are then all later than it, while the earlier 旧书 is not.
        waitFor(() -> DateUtils.now().compareTo(firstRead) > 0);
        for (int i = 1; i <= 21; i++) {
            publish(friend, "新" + i);
        }

        MainActivity main = home();
        View bar = main.findViewById(R.id.ll_notify);
        waitFor(bar::isShown);
        // The 21 goods published after the first read are counted; 旧书, published before it, is
        // not.
        assertEquals("有21件新商品", ((TextView) main.findViewById(R.id.tv_newGoodsCount)).getText().toString());
        shadowOf(main).clearNextStartedActivities();
        bar.performClick();
        assertFalse(bar.isShown());
        // The click hides the bar and stores a new read time, after which the server counts no
        // goods.
        assertEquals("0", call("/ne/item/reliable_new/get_count.json", me.getToken(), "last_read_ts", lastReadTs())
                .getJSONObject("data").get("count").toString());

        Activity condition = next(main);
        assertEquals(ConditionActivity.class, condition.getClass());
        // The list page receives the read time noted by the first start, not the one the click
        // stored.
        assertEquals(firstRead, condition.getIntent().getStringExtra("intent_key_last_read_ts"));
        PullToRefreshBase<?> ptr = (PullToRefreshBase<?>) condition.findViewById(R.id.ptr_listView);
        ListView list = (ListView) ptr.getRefreshableView();
        waitFor(() -> rows(list) == 20);
        pull(ptr, true);
        // The 22 rows are the friend's 21 new goods plus 旧书; the first page held 20.
        waitFor(() -> rows(list) == 22);
        // the 21 new ones are marked, the old one is not
        assertEquals(View.VISIBLE, row(list, 20).findViewById(R.id.iv_isNew).getVisibility());
        assertEquals(View.GONE, row(list, 21).findViewById(R.id.iv_isNew).getVisibility());
        // getItemAtPosition counts header views while row() skips them, so position 22 is the same
        // item as row 21 when the list has one header.
        assertEquals("旧书", ((GoodsItem) list.getItemAtPosition(22)).getTitle());
        pull(ptr, false);
        waitFor(() -> rows(list) == 20);

        list.performItemClick(null, 1, 0);
        Intent detail = shadowOf(condition).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((GoodsItem) list.getItemAtPosition(1)).getId(), detail.getIntExtra("intent_key_goods_id", 0));
    }

    @Test
    public void emptyCommunityLeadsToOfficialGoods() throws Exception {
        grantLocation();
        JSONObject buyer = register("13800000006", "secret1");
        String token = buyer.getString("token");
        // a neighbour is buying both official goods, so nothing is on sale nearby
        int[] orders = new int[2];
        for (int i = 0; i < 2; i++) {
            // Each order's id is kept so the same buyer can cancel it later.
            orders[i] = call("/ne/order/create.json", token, "buyer_id", "" + buyer.getInt("user_id"), "item_ids", "" + (i + 1),
                    "trade_community_id", "1").getJSONObject("data").getJSONObject("order").getInt("id");
        }
        MainActivity main = home();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        View gotoOfficial = main.findViewById(R.id.btn_gotoAuthority);
        waitFor(gotoOfficial::isShown);
        shadowOf(main).clearNextStartedActivities();
        gotoOfficial.performClick();
        Activity official = next(main);
        assertEquals(AuthorityGoodsActivity.class, official.getClass());
        waitFor(() -> official.findViewById(R.id.global_empty_text).isShown());

        // the neighbour cancels; another seller's goods are not official
        for (int id : orders) {
            // Cancelling puts both official goods back on sale. The item published next trades in
            // community 2 through publish().
            call("/ne/order/cancel.json", token, "user_id", "" + buyer.getInt("user_id"), "id", "" + id);
        }
        publish(register("13800000007", "secret1").getString("token"), "普通闲置");
        PullToRefreshBase<?> ptr = (PullToRefreshBase<?>) official.findViewById(R.id.pull_refresh_scrollview);
        pull(ptr, false);
        GridView grid = (GridView) official.findViewById(R.id.gv_goods);
        // The wait also needs the grid shown, because the empty page was shown in its place
        // before.
        waitFor(() -> grid.getCount() == 2 && grid.isShown());
        assertTrue(texts(grid).contains("iPhone 6s 64G 官方翻新"));
        assertFalse(texts(grid).contains("普通闲置"));
        pull(ptr, true);
        waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, grid.getCount());

        grid.performItemClick(null, 1, 0);
        Intent detail = shadowOf(official).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Position 1 holds id 1, so this page lists the two official goods as id 2 then id 1.
        assertEquals(1, detail.getIntExtra("intent_key_goods_id", 0));
    }

    @Test
    public void deniedLocationLeadsToSettingsOrTheLocationPage() throws Exception {
        // No permission is granted here, so confirming the rationale leads to the system request
        // that answerPermission then answers.
        MainActivity main = home();
        ShadowActivity shadow = shadowOf(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick(); // go on: the system asks
        // denied once, and the system may ask again: the rationale comes back
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        answerPermission(main, PackageManager.PERMISSION_DENIED);
        assertEquals("未获得定位权限", ShadowToast.getTextOfLatestToast());
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        assertEquals("获取位置信息", ((TextView) rationale.findViewById(R.id.title)).getText().toString());

        // denied for good: only the settings can grant it
        rationale.findViewById(R.id.btn_confirm).performClick();
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, false);
        answerPermission(main, PackageManager.PERMISSION_DENIED);
        Dialog settings = ShadowDialog.getLatestDialog();
        assertEquals("去设置", ((TextView) settings.findViewById(R.id.btn_confirm)).getText().toString());
        shadow.clearNextStartedActivities();
        settings.findViewById(R.id.btn_confirm).performClick();
        Intent appSettings = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appSettings.getAction());
        // The settings intent targets this app's details page through a package: URI.
        assertEquals("package:" + main.getPackageName(), appSettings.getDataString());

        // instead, the no-community page opens the location page
        shownStateView(main).performClick();
        // The state page shown over the home opens the location page, with a flag marking the home
        // fragment as its source.
        Intent location = shadow.getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), location.getComponent().getClassName());
        assertTrue(location.getBooleanExtra("intent_key_is_from_homefragment", false));
    }

    @Test
    public void rationaleCancelClosesTheAppAndNoFixAsksForSettings() throws Exception {
        MainActivity closed = home();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(closed.isFinishing());

        grantLocation();
        // With the location.fix system property cleared, confirming the rationale ends in the
        // retry toast, the settings dialog and the empty state page instead of a community.
        System.clearProperty("location.fix");
        MainActivity main = home();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "请授予app定位权限后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("去设置", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm)).getText().toString());
        assertTrue(shownStateView(main).findViewById(R.id.global_empty_image) != null);
    }

    /** The app from its launcher to the home tab. */
    private static MainActivity home() throws Exception {
        // Idling the looper for one second lets the splash start the main screen, whose start
        // next() then picks up.
        Activity splash = start(SplashActivity.class, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return (MainActivity) next(splash);
    }

    private static void grantLocation() {
        // Grants coarse location to the whole app, so the permission is held before any activity
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The user's answer in the system's permission dialog, delivered as the system does. */
    private static void answerPermission(MainActivity main, int result) {
        // Reads back the request the home made and asserts that coarse location was its first
        // permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        // The answer carries the requested names and one result, which fits a single-permission
        // request.
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        // The platform delivers permission answers as an activity result whose who string starts
        // with this prefix. Dispatching it that way makes the activity receive
        // onRequestPermissionsResult as in a real run, and idle() then runs whatever that posts.
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
        idle();
    }

    private void publish(String token, String title) throws Exception {
        // Every item uses sku 22, a price of 20 and community 2 as its trading community, so the
        // tests tell items apart by title.
        call("/ne/item/create.json", token, "sku_id", "22", "title", title, "sale_price", "20", "tradable_community_1_id", "2");
    }

    private static String lastReadTs() {
        // Returns an empty string when no read time has been stored yet.
        return (String) PreferenceUtils.getPreference(RuntimeEnvironment.getApplication(), AppConstants.PrefKey.LAST_READ_TS.name(), "");
    }

    private static View homeView(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static String homeTitle(MainActivity main) {
        List<String> shown = texts(homeView(main).findViewById(R.id.topbar_title));
        return shown.isEmpty() ? null : shown.get(0);
    }

    private static GridView grid(MainActivity main) {
        return (GridView) homeView(main).findViewById(R.id.gv_goods);
    }

    private static String title(MainActivity main, int position) {
        return ((GoodsItem) grid(main).getItemAtPosition(position)).getTitle();
    }

    /** The loading, empty or fail page the home shows over its goods. */
    private static View shownStateView(MainActivity main) {
        ViewGroup frame = (ViewGroup) homeView(main).findViewById(R.id.global_frame);
        // Walks the frame's children from the top down and stops before child 0, so the first
        // child is never returned, even when it is visible.
        for (int i = frame.getChildCount() - 1; i > 0; i--) {
            if (frame.getChildAt(i).getVisibility() == View.VISIBLE) {
                return frame.getChildAt(i);
            }
        }
        throw new AssertionError("no state page shown");
    }

    private static int rows(ListView list) {
        // Counts data rows only, leaving out header and footer views.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static View row(ListView list, int index) {
        // Builds a fresh view for the data row at index, shifted past the headers, instead of
        // reading one off the screen.
        return list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
    }
}
