/*
 * Robolectric tests cover the list of a user's published goods: the signed-in user's on-shelf list
 * with paging, item open, edit, take-down and share, the off-shelf list with delete and re-sell,
 * and another user's list reached from their profile, which only reads. Items are created through
 * server calls first, and every check polls for a row count, a text or a toast because the lists
 * load asynchronously. The helpers list, rows and row unwrap the pull-to-refresh list and allow
 * for its header and footer views, so test positions are data positions.
 */
package com.callalin.anyi.module.mypublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.callalin.anyi.AppTestBase;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.MyPublish;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.goods_detail.view.GoodsDetailActivity;
import com.callalin.anyi.module.main.MainActivity;
import com.callalin.anyi.module.mypublish.view.MyPublishActivity;
import com.callalin.anyi.module.publish2.view.publish_goods.PublishActivity;
import com.callalin.anyi.module.user_center.view.UserCenterActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import common.event.StatusHolder;
import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

public class MyPublishTest extends AppTestBase {

    /** Me → my publishes, as the signed-in user does. */
    private static MyPublishActivity openMyPublishes() throws Exception {
        Activity main = start(MainActivity.class, null);
        // Clears intents the main screen started while coming up, so next(main) returns the screen
        // the my-publishes tap starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tab_me).performClick();
        // Lets the tab switch settle before the my-publishes entry is looked up.
        idle();
        main.findViewById(R.id.tv_mypublish).performClick();
        return (MyPublishActivity) next(main);
    }

    private static ListView list(Activity activity) {
        // PullToRefreshListView wraps the real ListView; the adapter, headers and children all
        // belong to the wrapped one.
        return ((PullToRefreshListView) activity.findViewById(R.id.ptr_listView)).getRefreshableView();
    }

    /** Rows of the list (without the pull-to-refresh header and footer). */
    private static int rows(ListView list) {
        // With headers the adapter also counts header and footer views: 20 items plus one header
        // and one footer give a count of 22, and this returns 20.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The row view of the item at that position, as the list shows it. */
    private static View row(ListView list, int position) {
        // Scrolls the position into view first, since only laid-out rows exist as children.
        list.setSelection(position + list.getHeaderViewsCount());
        idle();
        // Child indexes count from the first visible row: position 19 with one header and first
        // visible position 15 is child 5.
        return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    @Test
    public void onShelfListHideEditOpen() throws Exception {
        UserInfo me = signIn("13800000001");
        // Twenty-one items priced 1 to 21, one more than the first page holds.
        for (int i = 1; i <= 21; i++) {
            publish(me.getToken(), "闲置" + i, "" + i);
        }
        final MyPublishActivity activity = openMyPublishes();
        final ListView list = list(activity);
        waitFor(() -> rows(list) == 20);
        // The newest item is on top, and its price is shown with two decimals.
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("闲置21", "￥21.00", "编辑", "下架")));

        // the next page
        row(list, 19);
        pull(activity.findViewById(R.id.ptr_listView), true);
        waitFor(() -> rows(list) == 21);

        // List positions include the header, so data position 1 is passed as 1 plus the header
        // count.
        list.performItemClick(row(list, 1), 1 + list.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The item's id is read from the adapter at the same header-offset position the tap used.
        int secondId = ((MyPublish) list.getItemAtPosition(1 + list.getHeaderViewsCount())).getId();
        assertEquals(secondId, detail.getIntExtra("intent_key_goods_id", 0));

        row(list, 1).findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(secondId, edit.getIntExtra("intent_key_goods_id", 0));

        row(list, 1).findViewById(R.id.btn_hide).performClick();
        // Taking an item down removes it from the on-shelf list, 21 rows back to 20, and the
        // server reports sale_status 4.
        waitFor(() -> rows(list) == 20);
        assertEquals("已下架", ShadowToast.getTextOfLatestToast());
        assertEquals(4, call("/ne/item/get.json", null, "id", "" + secondId).getJSONObject("data").getJSONObject("item").getInt("sale_status"));
    }

    @Test
    public void shareMyListServedByTheStandIn() throws Exception {
        UserInfo me = signIn("13800000001");
        final MyPublishActivity activity = openMyPublishes();
        // The empty first load ends with the no-more-data toast, which marks the list as loaded.
        waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // The share button is the first child of the top bar's control container.
        View share = ((ViewGroup) activity.findViewById(R.id.topbar_control_one)).getChildAt(0);
        // nothing to share yet
        share.performClick();
        // With no items on shelf, the tap starts nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        publish(me.getToken(), "旧书", "10");
        publish(me.getToken(), "旧台灯", "35");
        // Hidden at once, so only two of the three items count as on sale.
        int hidden = publish(me.getToken(), "旧椅子", "50");
        call("/ne/item/hide.json", me.getToken(), "id", "" + hidden);
        final ListView list = list(activity);
        // Pulling down refreshes from the top and picks up the items created after the screen
        // opened.
        pull(activity.findViewById(R.id.ptr_listView), false);
        waitFor(() -> rows(list) == 2);
        share.performClick();
        // The started intent is a chooser, and the send intent inside it is read from
        // EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String link = "http://app.example/ne/user/items_share.html?user_id=" + me.getUser_id();
        // The share text counts only on-shelf items (2 here) and ends with the link holding the
        // user's id.
        assertEquals("他有2个不错的闲置在售，快看看有没有你需要的......" + link, send.getStringExtra(Intent.EXTRA_TEXT));

        // the page behind the link
        URL page = new URL(System.getProperty("shop.server") + new URL(link).getFile());
        ByteArrayOutputStream html = new ByteArrayOutputStream();
        try (InputStream in = page.openStream()) {
            // Copies the page byte by byte until read returns -1, then decodes it as UTF-8.
            for (int b; (b = in.read()) >= 0; ) {
                html.write(b);
            }
        }
        String shown = html.toString("UTF-8");
        // The page is passed as the failure message, so a failing run shows what was served.
        assertTrue(shown, shown.contains("138****0001的闲置") && shown.contains("旧书 ¥10") && shown.contains("旧台灯 ¥35"));
        // The hidden item is left out of the shared page as well.
        assertFalse(shown.contains("旧椅子"));
    }

    @Test
    public void offShelfDeleteAndResell() throws Exception {
        UserInfo me = signIn("13800000001");
        int kept = publish(me.getToken(), "旧书", "10");
        int deleted = publish(me.getToken(), "旧台灯", "35");
        call("/ne/item/hide.json", me.getToken(), "id", "" + kept);
        call("/ne/item/hide.json", me.getToken(), "id", "" + deleted);
        MyPublishActivity mine = openMyPublishes();
        mine.findViewById(R.id.tv_goods_soldout).performClick();
        final Activity off = next(mine);
        // On this screen ptr_listView is a plain ListView with no header, so adapter count and
        // child index equal data position.
        final ListView list = (ListView) off.findViewById(R.id.ptr_listView);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The newer of the two items is first, and its row offers edit but not take-down.
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("旧台灯", "已下架", "编辑")));
        assertFalse(texts(list.getChildAt(0)).contains("下架"));
        // Clears earlier toasts so the wait below can only be met by the toast from this pull.
        ShadowToast.reset();
        pull(off.findViewById(R.id.ptr_scrollview), true);
        waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));

        // long press, delete, confirm
        list.getChildAt(0).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first entry of the long-press menu is delete, which asks for confirmation.
        menu.getListView().performItemClick(menu.getListView().getChildAt(0), 0, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("真的要将我遗弃到茫茫人海？", shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        // After deletion the server answers the item lookup with error code "404".
        assertEquals("404", call("/ne/item/get.json", null, "id", "" + deleted).getString("err_cd"));

        // re-sell: the form opens with the item
        list.getChildAt(0).findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(off).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(kept, edit.getIntExtra("intent_key_goods_id", 0));
        final Activity form = open(edit);
        // The form loads the item asynchronously, so its title field fills in after the screen
        // opens.
        waitFor(() -> "旧书".equals(((TextView) form.findViewById(R.id.et_publish_title)).getText().toString()));
    }

    @Test
    public void anotherUsersPublishesReadOnly() throws Exception {
        // The seller exists only on the server; the app has no signed-in user yet.
        JSONObject seller = register("13800000001", "secret1");
        publish(seller.getString("token"), "旧书", "10");
        int lamp = publish(seller.getString("token"), "旧台灯", "35");
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class);
        profile.putExtra("intent_key_user_id", seller.getInt("user_id"));
        final Activity center = open(profile);
        // The profile's masked phone appears once the profile has loaded, which means the publish
        // entry is ready.
        waitFor(() -> texts(center.getWindow().getDecorView()).contains("138****0001"));
        center.findViewById(R.id.layout_publish_list).performClick();
        final Activity theirs = next(center);
        final ListView list = list(theirs);
        waitFor(() -> rows(list) == 2);
        assertTrue(texts(theirs.getWindow().getDecorView()).contains("他的发布"));
        // Another user's list hides the entry to off-shelf goods.
        assertEquals(View.GONE, theirs.findViewById(R.id.tv_goods_soldout).getVisibility());
        View first = row(list, 0);
        // Rows on another user's list hold only title, price and a status text, with no edit or
        // take-down buttons.
        assertEquals(Arrays.asList("旧台灯", "￥35.00", "可购买"), texts(first));
        // Position is the header count, which is data position 0, the newest item.
        list.performItemClick(first, list.getHeaderViewsCount(), 0);
        assertEquals(lamp, shadowOf(theirs).getNextStartedActivity().getIntExtra("intent_key_goods_id", 0));

        // a change posted while signed in reloads the seller's goods, not the signed-in user's
        signIn("13800000002");
        publish(seller.getString("token"), "旧椅子", "20");
        // Posting a StatusHolder(true) makes the open list reload.
        EventBus.getDefault().post(new StatusHolder(true));
        waitFor(() -> rows(list) == 3);
    }
}
