/*
 * Drives the newer publish flow through the main screen's publish tab, its three-level category
 * lists and the login redirect for guests. It then covers a full publish with camera, keyword
 * model search with paging, property groups and trade community picking, edits started from my
 * publishes, and the order in which the form refuses incomplete input. Users and memberships are
 * set up through API calls, and results are checked against items read back from the server. One
 * test reaches into the server's sku list by reflection to add model copies. Helpers close the
 * first-time hint dialog, pick a grade in an expandable property list and post expecting a toast.
 */
package com.callalin.anyi.module.publish2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.callalin.anyi.AppTestBase;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.Community;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.main.MainActivity;
import com.callalin.anyi.module.mypublish.view.MyPublishActivity;
import com.callalin.anyi.module.publish2.view.publish_goods.PublishActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import common.utils.DbHolder;

/**
 * The publish tab and the publish flow.
 */
public class PublishGoodsTest extends AppTestBase {

    @Test
    public void publishTabShowsCategoriesAndResumesTheTapAfterLogin() throws Exception {
        // Registered but not signed in, so the model tap below goes through the login screen
        // first.
        register("13800000011", "secret1");
        Activity main = start(MainActivity.class, null);
        shadowOf(main).getNextStartedActivity(); // the first run's community choice
        main.findViewById(R.id.tab_publish).performClick();
        final ListView lv1 = (ListView) main.findViewById(R.id.lv_sku_1);
        ListView lv2 = (ListView) main.findViewById(R.id.lv_sku_2);
        ListView lv3 = (ListView) main.findViewById(R.id.lv_sku_3);
        // Three top categories load; until one is tapped, lv3 holds the brands of the first
        // category.
        waitFor(() -> lv1.getCount() == 3);
        assertEquals(Arrays.asList("手机数码", "图书", "其他"), texts(lv1));
        assertEquals(Arrays.asList("苹果", "小米"), texts(lv3));

        CheckBox books = (CheckBox) lv1.getChildAt(1).findViewById(R.id.cb_sku_lv_name);
        books.setPressed(true);
        // Marked pressed before the click, as a real tap would leave it; the switch is checked
        // through lv2 and lv3.
        books.performClick();
        idle();
        assertEquals(Arrays.asList("教材教辅", "文学小说"), texts(lv2));
        assertEquals(Arrays.asList("计算机"), texts(lv3));

        // a guest logs in first, then the form opens
        shadowOf(lv3).performItemClick(0);
        Activity login = next(main);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000011");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        // After login finishes, main starts the publish form for the tapped model.
        assertEquals(PublishActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishesANewItemFromTheTab() throws Exception {
        UserInfo me = signIn("13800000012");
        join(me, 1);
        join(me, 2);
        Community home = new Community();
        home.setCommunity_id(1);
        home.setCommunityName("南池子社区");
        // Storing community 1 locally as the home community makes the home grid at the end list
        // its items.
        DbHolder.getDbInstance().saveOrUpdate(home);
        allowCamera();

        Activity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_publish).performClick();
        final ListView lv3 = (ListView) main.findViewById(R.id.lv_sku_3);
        waitFor(() -> lv3.getCount() > 0);
        shadowOf(lv3).performItemClick(0);
        final Activity form = next(main);

        // a new publish starts at the camera; the cropped photo is uploaded
        takePhoto(form);
        final GridView photos = (GridView) form.findViewById(R.id.gv_photo);
        // Two tiles: the uploaded photo and the add tile.
        waitFor(() -> photos.getCount() == 2);
        ((EditText) form.findViewById(R.id.et_publish_title)).setText("自用iPhone 6");
        ((EditText) form.findViewById(R.id.et_publish_description)).setText("用了一年，无拆修");
        ((EditText) form.findViewById(R.id.et_publish_price)).setText("1200");

        // the model: category, keyword search with paging, then its properties
        form.findViewById(R.id.ll_profile).performClick();
        Activity lv1 = next(form);
        final ListView categories = (ListView) lv1.findViewById(R.id.lv_sku_1);
        waitFor(() -> categories.getCount() == 3);
        shadowOf(categories).performItemClick(0);
        Activity position = next(lv1);
        // The first-time hint dialog opens over the search screen and must be closed before
        // typing.
        closeHint();
        EditText keyword = (EditText) position.findViewById(R.id.et_search);
        keyword.setText("iphone");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final PullToRefreshListView results = (PullToRefreshListView) position.findViewById(R.id.ptr_listView);
        // Each result row yields two texts, a model name and its on-sale count, so six texts mean
        // three rows.
        waitFor(() -> texts(results).size() == 6);
        List<String> models = Arrays.asList("iPhone 6/16G/全网通", "在售0件", "iPhone 6/64G/全网通", "在售0件",
                "iPhone 6s/64G/全网通", "在售1件");
        assertEquals(models, texts(results));
        // the next page of the searched keyword is empty: the rows stay as they were, though the
        // text typed since, not searched, has a second page
        copySku("小米5 64G 全网通", 20);
        keyword.setText("小米");
        pull(results, true);
        waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(models, texts(results));

        shadowOf(results.getRefreshableView()).performItemClick(1);
        waitFor(() -> shadowOf(position).peekNextStartedActivity() != null);
        Activity properties = next(position);
        // Saving with no grade chosen is refused with the model prompt.
        properties.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择型号", ShadowToast.getTextOfLatestToast());
        ExpandableListView list = (ExpandableListView) properties.findViewById(R.id.elv_skuProperty);
        // Grade 0 is chosen in every group but 6, and grade 1 in group 3; the stored properties
        // below show what that grade is.
        for (int group = 0; group < 8; group++) {
            if (group != 6) { // 配件 may stay empty
                choose(list, group, group == 3 ? 1 : 0);
            }
        }
        properties.findViewById(R.id.btn_save).performClick();
        // One save finishes the property, search and category screens together.
        assertTrue(properties.isFinishing() && position.isFinishing() && lv1.isFinishing());
        assertTrue(texts(form.findViewById(R.id.ll_profile)).contains("已编辑"));

        // a third trade community from my communities
        join(me, 3);
        form.findViewById(R.id.btn_publish_add_address).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        // The asserted request extra is passed to the community picker.
        assertEquals(1001, pick.getIntExtra("intent_key_mycommunity", 0));
        Activity mine = open(pick);
        final ListView communities = (ListView) mine.findViewById(R.id.listview_mycommun_sideslipping);
        waitFor(() -> communities.getCount() == 3);
        shadowOf(communities).performItemClick(0);
        // Community 1 is already on the form, so picking it again is refused and the picker stays
        // open.
        assertEquals("此社区已选择!", ShadowToast.getTextOfLatestToast());
        shadowOf(communities).performItemClick(2);
        assertEquals(108, shadowOf(mine).getResultCode());
        // Robolectric does not route the picker's result on its own, so it is handed to the form
        // by hand.
        shadowOf(form).receiveResult(pick, 108, shadowOf(mine).getResultIntent());
        form.findViewById(R.id.btn_publish_add_address).performClick();
        // With three communities chosen, adding another is refused.
        assertEquals("最多添加三个社区", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.btn_publish_post).performClick();
        waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        JSONObject item = call("/ne/item/list.json", me.getToken(), "owner_id", "" + me.getUser_id())
                .getJSONObject("data").getJSONArray("items").getJSONObject(0);
        assertEquals("自用iPhone 6", item.getString("title"));
        assertEquals("用了一年，无拆修", item.getString("elaboration"));
        assertEquals(1200, item.getDouble("sale_price"), 0);
        assertEquals(1, item.getJSONObject("sku").getInt("id"));
        assertEquals("轻微划痕", item.getJSONObject("user_customer_properties").getJSONObject("5").getString("502"));
        assertEquals(3, item.getJSONArray("item_communities").length());
        assertEquals("前门东大街社区", item.getString("tradable_community_3_name"));
        String img = item.getJSONArray("imgs").getString(0);
        // The stored image URL is rewritten to the local server's port, keeping its path, to prove
        // the upload can be fetched.
        try (InputStream in = new URL("http://127.0.0.1:" + server.getPort() + new URL(img).getPath()).openStream()) {
            assertTrue(in.read() >= 0);
        }
        // the home grid of my community reloads with it
        main.findViewById(R.id.tab_home).performClick();
        final GridView grid = (GridView) main.findViewById(R.id.gv_goods);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // the grid fills 200 ms after the answer
            return grid.getAdapter().getCount() == 3;
        });
        assertTrue(texts(grid).contains("自用iPhone 6"));
    }

    @Test
    public void editsAnItemFromMyPublishes() throws Exception {
        UserInfo me = signIn("13800000013");
        join(me, 1);
        // An item with sku 22, two images and a stored grade is created through the API, so
        // editing starts from known data.
        int id = call("/ne/item/create.json", me.getToken(), "owner_id", "" + me.getUser_id(), "sku_id", "22",
                "title", "旧台灯", "sale_price", "30", "tradable_community_1_id", "1",
                "imgs", "http://shop.example/ne/static/img/lamp1.png,http://shop.example/ne/static/img/lamp2.png",
                "user_customer_properties", "{\"11\":{\"1102\":\"九成新\"}}")
                .getJSONObject("data").getJSONObject("item").getInt("id");
        allowCamera();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPublishActivity.class);
        intent.putExtra("user_id", me.getUser_id());
        // The list type extra selects which of the user's lists the screen shows.
        intent.putExtra("type_publish_list", 3);
        final Activity mine = open(intent);
        waitFor(() -> texts(mine.getWindow().getDecorView()).contains("旧台灯"));
        mine.findViewById(R.id.btn_edit).performClick();
        final Activity form = next(mine);
        waitFor(() -> texts(form.getWindow().getDecorView()).contains("旧台灯"));
        // The form prefills the price with two decimals, marks the properties as edited and shows
        // the trade community.
        assertTrue(texts(form.getWindow().getDecorView()).containsAll(Arrays.asList("30.00", "已编辑", "南池子社区")));

        // the second photo out, a new one in, a lower price
        GridView photos = (GridView) form.findViewById(R.id.gv_photo);
        // Deleting the second photo leaves the first photo and the add tile, so child 1 is now the
        // add tile.
        photos.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        idle();
        photos.getChildAt(1).findViewById(R.id.ll_content).performClick();
        takePhoto(form);
        // Three tiles: the kept photo, the new upload and the add tile.
        waitFor(() -> photos.getCount() == 3);
        EditText price = (EditText) form.findViewById(R.id.et_publish_price);
        price.setText("25");
        form.findViewById(R.id.btn_publish_post).performClick();
        waitFor(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        JSONObject item = call("/ne/item/get.json", null, "id", "" + id).getJSONObject("data").getJSONObject("item");
        assertEquals(25, item.getDouble("sale_price"), 0);
        assertEquals(2, item.getJSONArray("imgs").length());
        assertEquals("http://shop.example/ne/static/img/lamp1.png", item.getJSONArray("imgs").getString(0));
        // The kept image keeps its URL; the new one carries the server's upload path.
        assertTrue(item.getJSONArray("imgs").getString(1).startsWith("http://shop.example/img/"));
        // fineness_name reads back as the grade stored in the properties at creation.
        assertEquals("九成新", item.getString("fineness_name"));
        // my publishes reload with the new price
        waitFor(() -> texts(mine.getWindow().getDecorView()).contains("￥25.00"));
    }

    @Test
    public void formRefusesMissingPhotoTitleModelPriceOrCommunity() throws Exception {
        signIn("13800000014");
        final Activity form = start(PublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class));
        shadowOf(form).getNextStartedActivity(); // the camera permission request
        // The address list may not exist or have an adapter until the form finishes loading, so
        // both are waited for.
        waitFor(() -> form.findViewById(R.id.listview_publish_address) != null
                && ((ListView) form.findViewById(R.id.listview_publish_address)).getAdapter() != null);
        post(form, "请至少上传一张图片");
        // The camera is granted only now, after the missing-photo refusal, so the add tile can
        // open it.
        allowCamera();
        ((GridView) form.findViewById(R.id.gv_photo)).getChildAt(0).findViewById(R.id.ll_content).performClick();
        takePhoto(form);
        waitFor(() -> ((GridView) form.findViewById(R.id.gv_photo)).getCount() == 2);
        post(form, "请填写标题");
        ((EditText) form.findViewById(R.id.et_publish_title)).setText("  ");
        // A title of only spaces counts as missing.
        post(form, "请填写标题");
        ((EditText) form.findViewById(R.id.et_publish_title)).setText("旧台灯");
        post(form, "请编辑商品属性");

        // no model matches the keyword: the "other" model of the category, whose grade is required
        form.findViewById(R.id.ll_profile).performClick();
        Activity lv1 = next(form);
        final ListView categories = (ListView) lv1.findViewById(R.id.lv_sku_1);
        waitFor(() -> categories.getCount() == 3);
        shadowOf(categories).performItemClick(2);
        Activity position = next(lv1);
        closeHint();
        EditText keyword = (EditText) position.findViewById(R.id.et_search);
        // Searching with an empty keyword is refused before any request.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        keyword.setText("台灯");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The hint row appears when no model matches; its button goes on with the category's
        // fallback model.
        waitFor(() -> position.findViewById(R.id.ll_hint).getVisibility() == View.VISIBLE);
        position.findViewById(R.id.btn_edit).performClick();
        waitFor(() -> shadowOf(position).peekNextStartedActivity() != null);
        Activity properties = next(position);
        // The fallback model reaches the property screen as sku id 22.
        assertEquals(22, properties.getIntent().getIntExtra("intent_key_sku_id", 0));
        properties.findViewById(R.id.btn_save).performClick();
        // The fallback model's grade is required; saving without it keeps the screen open.
        assertEquals("请选择物品成色", ShadowToast.getTextOfLatestToast());
        assertFalse(properties.isFinishing());
        choose((ExpandableListView) properties.findViewById(R.id.elv_skuProperty), 0, 1);
        properties.findViewById(R.id.btn_save).performClick();
        assertTrue(position.isFinishing());

        post(form, "请确定价格");
        ((EditText) form.findViewById(R.id.et_publish_price)).setText("0");
        // A zero price is refused the same way as an empty one.
        post(form, "请确定价格");
        ((EditText) form.findViewById(R.id.et_publish_price)).setText("30");
        // Everything but a trade community is filled, so the form still refuses and stays open.
        post(form, "选个社区吧");
        assertFalse(form.isFinishing());
    }

    private void join(UserInfo user, int community) throws Exception {
        call("/ne/user_community/create.json", user.getToken(), "user_id", "" + user.getUser_id(), "community_id", "" + community);
    }

    /** Copies of a seed model, put straight into the stand-in's catalogue. */
    @SuppressWarnings("unchecked")
    private void copySku(String name, int copies) throws Exception {
        // Reads the server object's private skus field by reflection and appends to that live
        // list.
        Field field = server.getClass().getDeclaredField("skus");
        field.setAccessible(true);
        List<LinkedHashMap<String, Object>> skus = (List<LinkedHashMap<String, Object>>) field.get(server);
        // The first model whose name matches exactly; get() throws if none does.
        LinkedHashMap<String, Object> sku = skus.stream().filter(s -> name.equals(s.get("name"))).findFirst().get();
        for (int i = 0; i < copies; i++) {
            // LinkedHashMap.clone is shallow, so copies share nested values; each gets ids from
            // 1000 upward (20 copies → 1000..1019).
            LinkedHashMap<String, Object> copy = (LinkedHashMap<String, Object>) sku.clone();
            copy.put("id", 1000 + i);
            skus.add(copy);
        }
    }

    /** The first-time hint pager: paged to its end, then closed. */
    private static void closeHint() {
        Dialog hint = ShadowDialog.getLatestDialog();
        ViewPager pager = (ViewPager) hint.findViewById(R.id.pager);
        // The pager's last page is at count − 1.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        hint.findViewById(R.id.btn_ok).performClick();
        assertFalse(hint.isShowing());
    }

    /** Opens the property's group and taps one of its grades. */
    private static void choose(ExpandableListView list, int group, int grade) {
        // Expanding the group first puts its child rows into the flat list; idling lays them out.
        list.expandGroup(group);
        idle();
        // The group and grade are packed into a child position and converted to a flat list
        // position, which performItemClick dispatches as a child click.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, grade)), 0);
    }


    /**
     * Posts and asserts the refusal toast; the form's state is left for the caller to check.
     */
    private static void post(Activity form, String message) {
        form.findViewById(R.id.btn_publish_post).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
