package com.callalin.anyi.module.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.callalin.anyi.AppTestBase;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.Community;
import com.callalin.anyi.bean.NearCommunity;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.community.view.CommunityActivity;
import com.callalin.anyi.module.main.MainActivity;
import com.callalin.anyi.module.mycommunity.view.MyCommunityActivity;
import com.callalin.anyi.module.publish2.view.publish_goods.PublishActivity;
import com.callalin.anyi.module.splash.view.SplashActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import common.base.BaseActivity;
import common.utils.CommunityCache;

/** Communities, locations, my communities and detail addresses. */
public class CommunityTest extends AppTestBase {

    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void chooseCurrentCommunity() throws Exception {
        UserInfo me = signIn("13800000001");
        // Joining community 2 beforehand makes it appear under 我的社区 and marks its located row
        // (已加入).
        join(me, 2);
        // first run: nothing cached, so MainActivity asks for a community
        SplashActivity splash = start(SplashActivity.class, null);
        // One second of looper time covers the splash delay before it starts MainActivity.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        // With no cached community, MainActivity starts the picker at once.
        Activity picker = next(main.get());
        ListView list = picker.findViewById(R.id.pinnedSectionListView);
        waitFor(() -> rows(list).contains("定位社区"));
        // Rows are flattened into their texts: each name is followed by its 件在售 count line, so
        // three located communities give six entries, and the list ends with the create entry.
        assertEquals(Arrays.asList("我的社区", "西长安街社区", "1件在售", "定位社区", "1 . 南池子社区", "2件在售",
                "2 . 西长安街社区(已加入)", "1件在售", "3 . 前门东大街社区", "1件在售", "+ 没有我的社区，去新建"), rows(list));
        // a numbered marker marks its row
        BaiduMap map = ((MapView) picker.findViewById(R.id.bmapView)).getMap();
        // Markers without extra info carry no community and are skipped; clicking the marker for
        // id 2 checks its row, as the next assertion shows.
        for (Marker marker : map.getMarkers()) {
            if (marker.getExtraInfo() != null && ((NearCommunity) marker.getExtraInfo().get("info")).getId() == 2) {
                map.clickMarker(marker);
            }
        }
        assertTrue(((Community) list.getAdapter().getItem(row(list, "2 . 西长安街社区(已加入)"))).isChecked());
        // row returns the first row with exactly this text, which is the 我的社区 entry, since the
        // located row reads 2 . 西长安街社区(已加入).
        click(list, row(list, "西长安街社区"));
        // The picker answers by starting MainActivity; handing that intent to the existing
        // controller as a new intent keeps one main screen.
        main.newIntent(shadowOf(picker).getNextStartedActivity());
        waitFor(() -> texts(main.get().findViewById(R.id.fl_content)).contains("西长安街社区"));
        assertEquals(2, CommunityCache.getCurrentCommunity().getCommunity_id());

        // next start: the cached community shows at once; its title opens the picker
        MainActivity again = start(MainActivity.class, null);
        waitFor(() -> texts(again.findViewById(R.id.fl_content)).contains("西长安街社区"));
        // The community cached by the first run means no picker is started this time.
        assertNull(shadowOf(again).getNextStartedActivity());
        again.findViewById(R.id.topbar_title).performClick();
        Activity picker2 = next(again);
        ListView list2 = picker2.findViewById(R.id.pinnedSectionListView);
        waitFor(() -> rows(list2).contains("定位社区"));
        // Opened from the title, choosing a located row finishes the picker and updates this main
        // screen without any new intent.
        click(list2, row(list2, "1 . 南池子社区"));
        assertTrue(picker2.isFinishing());
        assertTrue(texts(again.findViewById(R.id.fl_content)).contains("南池子社区"));
        assertEquals(1, CommunityCache.getCurrentCommunity().getCommunity_id());
    }

    @Test
    public void pickerWithoutFixShowsFailure() throws Exception {
        // Without location.fix, locating fails, which shows the permission toast and the retry
        // view.
        System.clearProperty("location.fix");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class);
        // The extras open the picker as if from the home fragment, with code 1002.
        intent.putExtra("intent_key_is_from_homefragment", true);
        intent.putExtra("intent_key_community", 1002);
        Activity picker = start(CommunityActivity.class, intent);
        waitFor(() -> "请授予app定位权限后重试".equals(ShadowToast.getTextOfLatestToast()));
        View retry = picker.findViewById(R.id.global_fail_button);
        assertTrue(retry.isShown());
        // Restoring the fix before the retry lets the second attempt list the nearby communities.
        System.setProperty("location.fix", "39.9087,116.3975");
        retry.performClick();
        ListView list = picker.findViewById(R.id.pinnedSectionListView);
        waitFor(() -> rows(list).contains("1 . 南池子社区"));
    }

    @Test
    public void joinCommunitySyncsItems() throws Exception {
        UserInfo me = signIn("13800000002");
        join(me, 2);
        join(me, 3);
        // The item is created tradable only in community 2, so the sync later fills its second
        // slot.
        int item = call("/ne/item/create.json", me.getToken(), "owner_id", "" + me.getUser_id(), "sku_id", "1",
                "sale_price", "1200", "tradable_community_1_id", "2").getJSONObject("data").getJSONObject("item").getInt("id");
        MainActivity main = start(MainActivity.class, null);
        // The first-run picker intent is taken off the queue, so next(main) later returns the
        // my-community screen.
        shadowOf(main).getNextStartedActivity(); // the first-run picker
        main.findViewById(R.id.tab_me).performClick();
        idle();
        main.findViewById(R.id.tv_mycommunity).performClick();
        Activity mine = next(main);
        ListView list = mine.findViewById(R.id.listview_mycommun_sideslipping);
        // Each my-community row yields two texts, so 4 means both joined communities are listed.
        waitFor(() -> list.getAdapter() != null && rows(list).size() == 4);
        View add = ((BaseActivity) mine).getTopbar().getTv_control_one_text();
        add.performClick();
        Intent addIntent = shadowOf(mine).getNextStartedActivity();
        Activity picker = open(addIntent);
        ListView nearby = picker.findViewById(R.id.pinnedSectionListView);
        waitFor(() -> rows(nearby).contains("1 . 南池子社区"));
        click(nearby, row(nearby, "1 . 南池子社区"));
        // the home tab's location dialog (no buttons) may come up meanwhile: wait for the sync dialog
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().length() > 0);
        // The wait above took a dialog whose positive button has text, which the buttonless
        // location dialog never has; that is the sync dialog.
        View sync = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("同步", ((TextView) sync).getText().toString());
        sync.performClick();
        waitFor(picker::isFinishing);
        // Robolectric does not deliver the picker's result by itself, so the result code is passed
        // to the my-community screen here.
        shadowOf(mine).receiveResult(addIntent, shadowOf(picker).getResultCode(), null);
        waitFor(() -> rows(list).contains("南池子社区"));
        JSONObject synced = call("/ne/item/get.json", null, "id", "" + item).getJSONObject("data").getJSONObject("item");
        // Community 1 landed in the item's second trade slot, next to community 2.
        assertEquals(1, synced.getInt("tradable_community_2_id"));
        // three communities are the most
        add.performClick();
        // Communities 2, 3 and now 1 make three, so add is refused with a toast and nothing is
        // started.
        assertEquals("最多添加三个社区", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mine).getNextStartedActivity());
    }

    @Test
    public void createCommunityFromLocation() throws Exception {
        UserInfo me = signIn("13800000003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class);
        // Without the home-fragment flag, joining from this picker ends it with a result code that
        // is checked at the end.
        intent.putExtra("intent_key_community", 1003);
        Activity picker = start(CommunityActivity.class, intent);
        ListView nearby = picker.findViewById(R.id.pinnedSectionListView);
        waitFor(() -> rows(nearby).contains("定位社区"));
        // The last adapter position is the create-new entry.
        click(nearby, nearby.getAdapter().getCount() - 1); // 去新建
        Activity locations = next(picker);
        PullToRefreshListView ptr = locations.findViewById(R.id.lv_location);
        ListView places = ptr.getRefreshableView();
        waitFor(() -> places.getAdapter() != null && rows(places).contains("3 . 东交民巷小区"));
        // moved: a refresh lists what is near the new fix
        System.setProperty("location.fix", "39.915,116.411");
        // A new fix plus a pull from the top (fromEnd false) makes the list reload for the new
        // place.
        pull(ptr, false);
        waitFor(() -> rows(places).contains("1 . 王府井大街小区"));
        // Each location row gives one text, so index 1 is the second location.
        assertEquals("2 . 南池子社区", rows(places).get(1));
        // back where the picker located us, whichever fix it reads next
        System.setProperty("location.fix", "39.9087,116.3975");

        // a location that already has its community is refused
        click(places, 2);
        // Position 1 is 王府井大街小区, as the edit screen shows below, so position 2 is the 南池子社区
        // location, which already has a community.
        Activity taken = next(locations);
        ((BaseActivity) taken).getTopbar().getTv_control_one_text().performClick();
        waitFor(() -> "该社区已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(taken.isFinishing());

        click(places, 1);
        Activity edit = next(locations);
        EditText name = edit.findViewById(R.id.et_location);
        assertEquals("王府井大街小区", name.getText().toString());
        View done = ((BaseActivity) edit).getTopbar().getTv_control_one_text();
        // Input made only of spaces counts as an empty name.
        name.setText("  ");
        done.performClick();
        assertEquals("请填写社区名称", ShadowToast.getTextOfLatestToast());
        name.setText("王府井新社区");
        done.performClick();
        waitFor(edit::isFinishing);
        assertEquals("社区创建成功", ShadowToast.getTextOfLatestToast());
        // Saving also closes the location list, returning straight to the picker.
        assertTrue(locations.isFinishing());
        // back in the picker the new community is listed; joining it
        waitFor(() -> rows(nearby).contains("4 . 王府井新社区"));
        // The new community shows as number 4, after the three near the fix; clicking it joins it.
        click(nearby, row(nearby, "4 . 王府井新社区"));
        waitFor(picker::isFinishing);
        assertEquals(106, shadowOf(picker).getResultCode());
        JSONArray mine = call("/ne/user_community/list.json", me.getToken(), "user_id", "" + me.getUser_id())
                .getJSONObject("data").getJSONArray("user_communities");
        // The user joined no other community in this test, so the new one is the only entry.
        assertEquals("王府井新社区", mine.getJSONObject(0).getJSONObject("community").getString("name"));
    }

    @Test
    public void myCommunitiesPickAndRemove() throws Exception {
        UserInfo me = signIn("13800000004");
        join(me, 1);
        join(me, 2);
        // a publish screen picks its trade communities from mine
        Activity publish = start(PublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class));
        // The publish screen fills its trade-community chips with both joined communities.
        ListView chips = publish.findViewById(R.id.listview_publish_address);
        waitFor(() -> chips.getAdapter() != null && rows(chips).size() == 2);
        // A freshly built view for position 0 drives the same adapter, so its delete removes 南池子社区
        // from the data.
        chips.getAdapter().getView(0, null, chips).findViewById(R.id.iv_delete).performClick();
        assertEquals(Arrays.asList("西长安街社区"), rows(chips));
        publish.findViewById(R.id.btn_publish_add_address).performClick();
        Intent pickIntent = shadowOf(publish).getNextStartedActivity();
        Activity pick = open(pickIntent);
        ListView list = pick.findViewById(R.id.listview_mycommun_sideslipping);
        waitFor(() -> list.getAdapter() != null && rows(list).size() == 4);
        // Position 1 is 西长安街社区, still a chip, so picking it is refused and the screen stays open.
        click(list, 1);
        assertEquals("此社区已选择!", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());
        click(list, 0);
        assertTrue(pick.isFinishing());
        // The pick result and its intent are passed back by hand; the chosen community is appended
        // after the remaining chip.
        shadowOf(publish).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals(Arrays.asList("西长安街社区", "南池子社区"), rows(chips));

        // removing one, after a confirmation
        Intent manage = new Intent(RuntimeEnvironment.getApplication(), MyCommunityActivity.class);
        manage.putExtra("intent_key_mycommunity", 1000);
        Activity mine = start(MyCommunityActivity.class, manage);
        ListView list2 = mine.findViewById(R.id.listview_mycommun_sideslipping);
        // Long clicks need laid-out children, so the wait is on getChildCount rather than on the
        // adapter rows.
        waitFor(() -> list2.getAdapter() != null && list2.getChildCount() == 2);
        list2.getChildAt(1).performLongClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0); // 删除
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发布在该社区下的物品会随之一起石沉大海，是否删除社区？", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two texts left means a single community row: 西长安街社区 was removed.
        waitFor(() -> rows(list2).size() == 2);
        assertEquals("南池子社区", rows(list2).get(0));
        JSONArray left = call("/ne/user_community/list.json", me.getToken(), "user_id", "" + me.getUser_id())
                .getJSONObject("data").getJSONArray("user_communities");
        assertEquals(1, left.length());
        assertEquals(1, left.getJSONObject(0).getInt("community_id"));
    }

    @Test
    public void detailAddressAddEditDelete() throws Exception {
        UserInfo me = signIn("13800000005");
        join(me, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCommunityActivity.class);
        intent.putExtra("intent_key_mycommunity", 1000);
        Activity mine = start(MyCommunityActivity.class, intent);
        ListView list = mine.findViewById(R.id.listview_mycommun_sideslipping);
        waitFor(() -> list.getAdapter() != null && rows(list).size() == 2);
        // Each step holds the text the editor opens with, the text to save, and the expected
        // toast; saving empty text deletes the address.
        String[][] steps = {{"", "3号楼2单元501", "地址已添加"}, {"3号楼2单元501", "3号楼2单元502", "地址已修改"},
                {"3号楼2单元502", "", "地址已删除"}};
        for (String[] step : steps) {
            // Clicking row 0 opens the address editor for that community on every round.
            click(list, 0);
            Intent editIntent = shadowOf(mine).getNextStartedActivity();
            Activity edit = open(editIntent);
            EditText input = edit.findViewById(R.id.et_address_detail);
            assertEquals(step[0], input.getText().toString());
            input.setText(step[1]);
            ((BaseActivity) edit).getTopbar().getTv_control_one_text().performClick();
            waitFor(edit::isFinishing);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            shadowOf(mine).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
            // Text 1 of the list is the row's address line, with a placeholder when none is set.
            assertEquals(step[1].isEmpty() ? "未填写详细地址" : step[1], rows(list).get(1));
            JSONArray addresses = call("/ne/user_community/list.json", me.getToken(), "user_id", "" + me.getUser_id())
                    .getJSONObject("data").getJSONArray("user_communities").getJSONObject(0).getJSONArray("addresses");
            // For the first step the backend must hold ["3号楼2单元501"]; after the delete, [].
            assertEquals(step[1].isEmpty() ? "[]" : "[\"" + step[1] + "\"]", fullAddresses(addresses));
        }
    }

    /**
     * Adds the user to a community through the backend directly, with the user's token.
     */
    private void join(UserInfo user, int communityId) throws Exception {
        call("/ne/user_community/create.json", user.getToken(), "user_id", "" + user.getUser_id(),
                "community_id", "" + communityId);
    }

    /**
     * Collects each address's full_address into a JSON array string, keeping backend order, so a
     * whole list compares in one assertEquals.
     */
    private static String fullAddresses(JSONArray addresses) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < addresses.length(); i++) {
            out.put(addresses.getJSONObject(i).getString("full_address"));
        }
        return out.toString();
    }

    /** The texts of every row the list's adapter holds. */
    private static List<String> rows(ListView list) {
        // A null convertView makes the adapter build every row anew, so rows off screen count too;
        // texts skips views that are not visible.
        List<String> out = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.addAll(texts(adapter.getView(i, null, list)));
        }
        return out;
    }

    /** The position of the row showing the text. */
    private static int row(ListView list, String text) {
        // Matching is on whole texts: "西长安街社区" does not match "2 . 西长安街社区(已加入)", and the first
        // matching row wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void click(ListView list, int position) {
        // A freshly built view stands in for the clicked row, and the position doubles as the item
        // id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Drags on the view by dy pixels (positive: down, to refresh). */
}
