/*
 * Runs the goods search screen under Robolectric. Each test enters from the splash screen,
 * confirms the nearest community so one is cached as current, then taps the home search box. Items
 * are seeded through server calls with a chosen category, price and community. Results are read
 * from the grid's GoodsItem entries and popups from the application's latest PopupWindow. The main
 * field is set by openSearch and reused by searchAgain, so searchAgain only works after
 * openSearch.
 */
package com.callalin.anyi.module.search_goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callalin.anyi.AppTestBase;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.GoodsItem;
import com.callalin.anyi.module.feedback.view.FeedbackActivity;
import com.callalin.anyi.module.goods_detail.view.GoodsDetailActivity;
import com.callalin.anyi.module.main.MainActivity;
import com.callalin.anyi.module.splash.view.SplashActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import common.utils.CommunityCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Search goods in the current community. */
public class SearchGoodsActivityTest extends AppTestBase {

    @Test
    public void keywordSuggestsSearchesAndPages() throws Exception {
        String seller = register("13800000011", "secret1").getString("token");
        // Community 3, so a search in community 1 must never list it.
        publish(seller, "台灯远", "22", 5, 3, null); // another community
        for (int i = 1; i <= 22; i++) {
            // Twenty-two items in community 1, priced 1 to 22; the last published is 台灯22.
            publish(seller, "台灯" + i, "22", i, 1, null);
        }
        Activity search = openSearch();

        input(search).setText("台灯");
        // Suggestions are limited to the current community.
        waitFor(() -> popupRows().contains("台灯1"));
        assertFalse(popupRows().contains("台灯远"));
        input(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first page holds 20 items, and searching closes the suggestion popup.
        waitFor(() -> grid(search).getCount() == 20);
        assertFalse(popup().isShowing());
        assertEquals("台灯22", titles(search).get(0));

        PullToRefreshBase<?> ptr = (PullToRefreshBase<?>) search.findViewById(R.id.pull_refresh_scrollview);
        // Loading the next page adds the remaining 2: 20 + 2 = 22.
        pull(ptr, true);
        waitFor(() -> grid(search).getCount() == 22);
        assertFalse(titles(search).contains("台灯远"));
        pull(ptr, true);
        // A third load finds nothing more, and the count stays at 22.
        waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(22, grid(search).getCount());

        // Tapping position 0 opens the detail screen with that item's id.
        grid(search).performItemClick(null, 0, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((GoodsItem) grid(search).getItemAtPosition(0)).getId(), detail.getIntExtra("intent_key_goods_id", 0));
    }

    @Test
    public void tabsAndPriceFilterNarrowTheResults() throws Exception {
        String seller = register("13800000012", "secret1").getString("token");
        // Prices 800, 30 and 120; only the lamp carries custom properties.
        publish(seller, "二手手机", "1", 800, 1, null);
        publish(seller, "二手书", "10", 30, 1, null);
        publish(seller, "二手台灯", "22", 120, 1, "{\"11\": {\"1103\": \"较旧\"}}"); // grade 2
        Activity search = openSearch();
        searchFor(search, "二手");
        waitFor(() -> grid(search).getCount() == 3);

        ViewGroup tabs = (ViewGroup) search.findViewById(R.id.arrowLayout);
        chooseInTab(tabs, 0, 1); // 手机数码
        waitFor(() -> titles(search).equals(list("二手手机")));
        assertTrue(texts(tabs).contains("手机数码"));
        chooseInTab(tabs, 0, 0); // 全部分类
        waitFor(() -> grid(search).getCount() == 3);

        chooseInTab(tabs, 1, 1); // 价格从低到高
        // Ascending price: 30, 120, 800.
        waitFor(() -> titles(search).equals(list("二手书", "二手台灯", "二手手机")));
        chooseInTab(tabs, 1, 2); // 评级最高
        // Sorted by grade, the two items without properties come before the graded lamp.
        waitFor(() -> titles(search).equals(list("二手书", "二手手机", "二手台灯")));

        search.findViewById(R.id.rl_filter).performClick();
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View panel = filter.getContentView();
        ((EditText) panel.findViewById(R.id.et_beginPrice)).setText("500");
        ((EditText) panel.findViewById(R.id.et_endPrice)).setText("100");
        panel.findViewById(R.id.btn_ok).performClick();
        // A minimum of 500 above a maximum of 100 is refused, and the panel stays open.
        assertEquals("最小值不得大于最大值", ShadowToast.getTextOfLatestToast());
        assertTrue(filter.isShowing());

        // whole yuan only, as the filter reads whole numbers: "1.00" typed gives 100
        EditText min = (EditText) panel.findViewById(R.id.et_beginPrice);
        min.setText("");
        // The period key is ignored by the field, so typing 1 . 0 0 yields "100".
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0}) {
            min.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            min.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("100", min.getText().toString());
        ((EditText) panel.findViewById(R.id.et_endPrice)).setText("1000");
        panel.findViewById(R.id.btn_ok).performClick();
        // The range 100 to 1000 keeps 120 and 800 and drops 30.
        waitFor(() -> titles(search).equals(list("二手手机", "二手台灯")));

        search.findViewById(R.id.rl_filter).performClick();
        View stars = panel.findViewById(R.id.customRatingBar);
        // Lets the reopened panel lay out so the rating bar has a width to touch.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        long t = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.5f, 1, 0)); // 3 stars
        // With the star filter the grade-2 lamp drops out, leaving only the phone.
        panel.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> titles(search).equals(list("二手手机")));

        search.findViewById(R.id.rl_filter).performClick();
        // Reset clears price and star filters, restoring all three results.
        panel.findViewById(R.id.btn_reset).performClick();
        waitFor(() -> grid(search).getCount() == 3);
    }

    @Test
    public void historyIsKeptNewestFirstAndCanBeCleared() throws Exception {
        Activity search = openSearch();
        // With no history yet, nothing pops up on opening.
        assertTrue(popup() == null);
        searchFor(search, "台灯");
        searchFor(search, "手机");
        input(search).setText("");
        // Clearing the box shows the history, newest first.
        waitFor(() -> popupRows().equals(list("手机", "台灯")));

        // a keyword from the history searches again and comes first
        ((ListView) popup().getContentView().findViewById(R.id.lv_suggest)).performItemClick(null, 1, 0);
        assertEquals("台灯", input(search).getText().toString());
        input(search).setText("");
        waitFor(() -> popupRows().equals(list("台灯", "手机")));

        // kept in the local database: a new search screen shows it too, until it is cleared
        search.finish();
        Activity again = searchAgain();
        // A fresh screen reads the stored history and shows it at once.
        waitFor(() -> popup().isShowing() && popupRows().equals(list("台灯", "手机")));
        popup().getContentView().findViewById(R.id.tv_deleteHtisory).performClick();
        // Clearing empties the popup, and with no history an empty box no longer shows it.
        assertTrue(popupRows().isEmpty());
        input(again).setText("");
        waitFor(() -> !popup().isShowing());
    }

    @Test
    public void noResultOffersFeedback() throws Exception {
        Activity search = openSearch();
        searchFor(search, "不存在的东西");
        View feedback = search.findViewById(R.id.global_empty_button);
        // An empty result shows the feedback button.
        waitFor(feedback::isShown);
        assertEquals("意见反馈", ((TextView) feedback).getText().toString());
        feedback.performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // the empty page leaves the search box free for another keyword
        int[] page = new int[2];
        ((View) feedback.getParent()).getLocationInWindow(page);
        int[] box = new int[2];
        input(search).getLocationInWindow(box);
        // The empty page starts at or below the bottom of the search box, so the box stays
        // reachable.
        assertTrue(page[1] >= box[1] + input(search).getHeight());
        searchFor(search, "iPhone");
        // Nothing is published in this test, so this title comes from data the server already
        // holds.
        waitFor(() -> titles(search).equals(list("iPhone 6s 64G 官方翻新")) && !feedback.isShown());
    }

    @Test
    public void searchNeedsACommunityAndAKeyword() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.rl_search).performClick();
        // Before a community is chosen, tapping search only shows a toast.
        assertEquals("请先选择社区", ShadowToast.getTextOfLatestToast());

        Activity search = openSearch();
        input(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty keyword is refused and the grid stays empty.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, grid(search).getCount());
    }

    /**
     * Set by openSearch and reused by searchAgain.
     */
    private MainActivity main;

    /** From the app's start: the nearest community is chosen, then the search box is tapped. */
    private Activity openSearch() throws Exception {
        // Location access lets the app find the nearest community.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        main = home();
        // Confirms the community offered by the start-up dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> CommunityCache.getCurrentCommunity() != null);
        // Drops the intents recorded so far, so the one picked up next comes from the search tap.
        shadowOf(main).clearNextStartedActivities();
        return searchAgain();
    }

    /** The search box on the home tab. */
    private Activity searchAgain() throws Exception {
        main.findViewById(R.id.rl_search).performClick();
        Activity search = next(main);
        // the categories have arrived
        waitFor(() -> search.findViewById(R.id.ll_sku).isShown());
        return search;
    }

    private static MainActivity home() throws Exception {
        Activity splash = start(SplashActivity.class, null);
        // Lets the splash screen's delay pass so it starts the main screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return (MainActivity) next(splash);
    }

    private void publish(String token, String title, String sku, int price, int community, String properties) throws Exception {
        // Field names and values alternate, as the call helper takes them.
        List<String> fields = new ArrayList<>(java.util.Arrays.asList("sku_id", sku, "title", title, "sale_price", "" + price,
                "tradable_community_1_id", "" + community));
        // Custom properties are sent only when given.
        if (properties != null) {
            fields.add("user_customer_properties");
            fields.add(properties);
        }
        call("/ne/item/create.json", token, fields.toArray(new String[0]));
    }

    private static void searchFor(Activity search, String keyword) {
        input(search).setText(keyword);
        input(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Opens a tab of the filter row and picks a row of its list. */
    private static void chooseInTab(ViewGroup tabs, int tab, int row) {
        // Clicking a tab opens its popup; the row index selects within that tab's list.
        tabs.getChildAt(tab).performClick();
        ListView list = (ListView) popup().getContentView().findViewById(R.id.lv_sku);
        list.performItemClick(null, row, 0);
    }

    private static EditText input(Activity search) {
        return (EditText) search.findViewById(R.id.et_search);
    }

    private static GridView grid(Activity search) {
        return (GridView) search.findViewById(R.id.gv_goods);
    }

    private static List<String> titles(Activity search) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid(search).getCount(); i++) {
            out.add(((GoodsItem) grid(search).getItemAtPosition(i)).getTitle());
        }
        return out;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The keywords the suggestion popup lists. */
    private static List<String> popupRows() {
        List<String> out = new ArrayList<>();
        // With no popup yet, the result is an empty list.
        ListView list = popup() == null ? null : (ListView) popup().getContentView().findViewById(R.id.lv_suggest);
        for (int i = 0; list != null && i < list.getCount(); i++) {
            out.add((String) list.getItemAtPosition(i));
        }
        return out;
    }

    private static List<String> list(String... values) {
        // A fixed-size list compared by equals against titles and popup rows.
        return java.util.Arrays.asList(values);
    }
}
