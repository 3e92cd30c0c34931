/*
 * Drives the older publish screens (book, other item, phone), the barcode scanner and the photo
 * browser under Robolectric against the app's server. Each test signs in its own phone number,
 * joins a community through the API and grants the camera. It then fills a form, posts it and
 * reads the stored item back through the item list call. It then reopens the same screen in edit
 * mode, either with an edit intent built from that item's JSON or with just the goods id, changes
 * one field and checks the update. Private helpers search view trees, add photos through the
 * grid's last tile and paint an EAN-13 barcode into a preview frame.
 */
package com.callalin.anyi.module.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brareza.zxing.CaptureActivity;
import com.callalin.anyi.AppTestBase;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.PublishBookDetail;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.publish.book.view.BrowsePhotoActivity;
import com.callalin.anyi.module.publish.book.view.PublishBookActivity;
import com.callalin.anyi.module.publish.mobile.view.PublishMobileActivity;
import com.callalin.anyi.module.publish.other.view.PublishOtherActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The book, other-item and phone publish screens, the scanner and the photo browser,
 * each run from its intent as the app builds it.
 */
public class PublishLegacyTest extends AppTestBase {

    /**
     * Checks refusals first: matching with an empty ISBN, matching an ISBN the server does not
     * know, and posting before any book is matched. Only then does a scan fill the ISBN and the
     * lookup fill the goods container.
     */
    @Test
    public void scansABookPublishesItAndUpdatesIt() throws Exception {
        UserInfo me = signIn("13800000021");
        join(me, 1);
        allowCamera();
        final Activity form = start(PublishBookActivity.class, intent(PublishBookActivity.class));
        // Waiting for the joined community to appear in the address list means the form has
        // finished its initial loading before any click.
        waitFor(() -> texts(form.findViewById(R.id.listview_publish_address)).contains("南池子社区"));
        form.findViewById(R.id.btn_publish_match).performClick();
        assertEquals("您还没输入ISBN", ShadowToast.getTextOfLatestToast());
        EditText isbn = (EditText) form.findViewById(R.id.et_publish_isbn);
        isbn.setText("9780000000002");
        form.findViewById(R.id.btn_publish_match).performClick();
        // The lookup for this ISBN ends in the not-found toast, so no book is matched and the post
        // below must still be refused.
        waitFor(() -> "没有找到该图书".equals(ShadowToast.getTextOfLatestToast()));

        addPhoto(form);
        ((EditText) form.findViewById(R.id.et_publish_title)).setText("Java编程思想 九成新");
        ((EditText) form.findViewById(R.id.et_publish_price)).setText("45");
        // Photo, title and price are filled, yet with no matched book the post is refused with the
        // ISBN prompt and the form stays open.
        post(form, "请输入并匹配图书的ISBN");

        // the scanner decodes the ISBN barcode in a preview frame and the book is looked up
        form.findViewById(R.id.btn_publish_scan).performClick();
        Activity scanner = next(form);
        // The scanner keeps its Camera in a private field of CaptureActivity; reflection reaches
        // it so the shadow camera's preview callback can be fired by hand.
        Field field = CaptureActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner);
        // An empty 640×480 NV21 buffer (640*480*3/2 = 460800 bytes: a full Y plane plus a
        // half-size chroma plane) carries no barcode, so the scanner must keep running.
        shadowOf(camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        assertFalse(scanner.isFinishing());
        // This frame is sized to the camera's real preview size and carries the ISBN as EAN-13.
        // Decoding it finishes the scanner and writes the code into the form's ISBN field.
        shadowOf(camera).invokePreviewCallback(barcodeFrame("9787111213826", camera.getParameters().getPreviewSize()));
        assertTrue(scanner.isFinishing());
        assertEquals("9787111213826", isbn.getText().toString());
        // The scanned ISBN starts the lookup; the container then shows the matched book's name and
        // the two prices returned for it.
        waitFor(() -> texts(form.findViewById(R.id.layout_goods_container)).contains("Java编程思想（第4版）"));
        assertTrue(texts(form.findViewById(R.id.layout_goods_container)).containsAll(Arrays.asList("￥108.00", "￥70.00")));

        form.findViewById(R.id.rl_fineness).performClick();
        Dialog fineness = ShadowDialog.getLatestDialog();
        // Row 2 of the fineness dialog is the one whose label is asserted on the form right after.
        shadowOf((ListView) fineness.findViewById(R.id.lv_fineness)).performItemClick(2);
        assertEquals("九成新", ((TextView) form.findViewById(R.id.tv_fineness)).getText().toString());
        form.findViewById(R.id.btn_publish_post).performClick();
        waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Each test publishes one item per user, so index 0 of this user's items is the one just
        // posted; its sku is the book the scan matched.
        JSONObject item = myItems(me).getJSONObject(0);
        assertEquals(10, item.getJSONObject("sku").getInt("id"));
        assertEquals("Java编程思想 九成新", item.getString("title"));
        assertEquals(45, item.getDouble("sale_price"), 0);

        // opened with a PublishBookDetail (as the goods detail builds it) it updates that item
        final Activity edit = start(PublishBookActivity.class, editIntent(PublishBookActivity.class, item));
        // In edit mode the stored price comes back with two decimals (45 → "45.00") and the scan
        // button is disabled.
        assertEquals("45.00", ((EditText) edit.findViewById(R.id.et_publish_price)).getText().toString());
        assertFalse(edit.findViewById(R.id.btn_publish_scan).isEnabled());
        ((EditText) edit.findViewById(R.id.et_publish_price)).setText("40");
        edit.findViewById(R.id.btn_publish_post).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(40, myItems(me).getJSONObject(0).getDouble("sale_price"), 0);
    }

    @Test
    public void publishesAnOtherItemAndUpdatesIt() throws Exception {
        UserInfo me = signIn("13800000022");
        join(me, 2);
        allowCamera();
        final Activity form = start(PublishOtherActivity.class, intent(PublishOtherActivity.class));
        // the "other" sku comes first, then my communities
        waitFor(() -> texts(form.findViewById(R.id.listview_publish_address)).contains("西长安街社区"));
        addPhoto(form);
        ((EditText) form.findViewById(R.id.et_publish_title)).setText("瑜伽垫");
        ((EditText) form.findViewById(R.id.et_publish_description)).setText("只用过两次");
        ((EditText) form.findViewById(R.id.et_publish_price)).setText("20");
        form.findViewById(R.id.btn_publish_post).performClick();
        waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject item = myItems(me).getJSONObject(0);
        assertEquals("其他", item.getJSONObject("sku").getString("name"));
        assertEquals("只用过两次", item.getString("elaboration"));
        // No community was picked in the form, yet the joined one is stored as the first trade
        // community.
        assertEquals("西长安街社区", item.getString("tradable_community_1_name"));

        final Activity edit = start(PublishOtherActivity.class, editIntent(PublishOtherActivity.class, item));
        assertEquals("瑜伽垫", ((EditText) edit.findViewById(R.id.et_publish_title)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_publish_title)).setText("瑜伽垫 加厚");
        edit.findViewById(R.id.btn_publish_post).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("瑜伽垫 加厚", myItems(me).getJSONObject(0).getString("title"));
    }

    /**
     * A 2000dp-tall screen gives the property lists room to lay out every row as a child view.
     * withId needs this, since it only walks children that exist.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void publishesAPhoneThroughModelPropertiesAndProfileThenUpdatesIt() throws Exception {
        UserInfo me = signIn("13800000023");
        join(me, 1);
        allowCamera();
        final Activity form = start(PublishMobileActivity.class, intent(PublishMobileActivity.class));
        waitFor(() -> texts(form.findViewById(R.id.listview_publish_address)).contains("南池子社区"));
        addPhoto(form);
        ((EditText) form.findViewById(R.id.et_publish_title)).setText("自用红米Note3");
        ((EditText) form.findViewById(R.id.et_publish_price)).setText("2500");
        // Without a model chosen the post is refused even with photo, title and price set.
        post(form, "请选择手机型号");

        // brand, then model
        form.findViewById(R.id.ll_profile).performClick();
        Activity type = next(form);
        final ListView brands = (ListView) type.findViewById(R.id.lv_sku);
        // Two brands are listed; before any tap, the first brand's models fill the model list, as
        // the text check shows.
        waitFor(() -> brands.getCount() == 2);
        assertTrue(texts(type.getWindow().getDecorView()).containsAll(Arrays.asList("苹果", "小米", "iPhone 6", "iPhone 6s")));
        shadowOf(brands).performItemClick(1); // 小米, whose models replace the first brand's
        shadowOf((ListView) type.findViewById(R.id.lv_type)).performItemClick(1); // 红米Note3

        // one grade per indicator resolves the sku
        final Activity property = next(type);
        waitFor(() -> ((ListView) property.findViewById(R.id.lv_property)).getCount() == 2);
        // The rows exist once the count is reached; idling lets layout create their views before
        // withId walks them.
        idle();
        // With no grade chosen, next names the first indicator.
        property.findViewById(R.id.btn_next).performClick();
        assertEquals("请选择容量", ShadowToast.getTextOfLatestToast());
        // Each indicator row shows its name followed by a single grade, so one click per grade
        // check box picks exactly one grade for every indicator.
        assertEquals(Arrays.asList("容量", "16G", "网络", "移动4G"), texts(property.findViewById(R.id.lv_property)));
        for (View grade : withId(property.findViewById(R.id.lv_property), R.id.cb_profile)) {
            grade.performClick();
        }
        property.findViewById(R.id.btn_next).performClick();
        // The sku is resolved asynchronously; the property groups screen starts only after that
        // answer.
        waitFor(() -> shadowOf(property).peekNextStartedActivity() != null);

        // the property groups of that sku
        final Activity profile = next(property);
        final View groups = profile.findViewById(R.id.expandableListView);
        // The adapter is set once the groups arrive; idling then lays out their child rows.
        waitFor(() -> ((ExpandableListView) groups).getExpandableListAdapter() != null);
        idle();
        profile.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择外观", ShadowToast.getTextOfLatestToast());
        List<View> checks = withId(groups, R.id.cb_mobile_profile_child); // 成色 then 保修
        // Indices 1 and 3 fall in the two groups named in the comment above; the summary assertion
        // further down shows the texts they select.
        checks.get(1).performClick();
        profile.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择网络制式", ShadowToast.getTextOfLatestToast());
        withId(groups, R.id.cb_mobile_profile_child_2).get(0).performClick(); // 国行
        checks.get(3).performClick();
        withId(groups, R.id.cb_mobile_profile_child_3).get(0).performClick(); // 充电器
        profile.findViewById(R.id.btn_save).performClick();
        // One save finishes all three pick screens together, returning straight to the form.
        assertTrue(profile.isFinishing() && property.isFinishing() && type.isFinishing());
        assertEquals("红米Note3", ((TextView) form.findViewById(R.id.tv_isEdited)).getText().toString());
        assertTrue(texts(form.findViewById(R.id.layout_goods_container)).containsAll(Arrays.asList(
                "16G 移动4G", "轻微划痕", "销售版本: 国行", "在保修期内", "充电器")));

        form.findViewById(R.id.btn_publish_post).performClick();
        waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject item = myItems(me).getJSONObject(0);
        assertEquals(5, item.getJSONObject("sku").getInt("id"));
        // Stored properties are nested under basic_info and extra_info, keyed by numeric group id
        // and then property id.
        assertEquals("红米Note3", item.getJSONObject("user_customer_properties").getJSONObject("basic_info")
                .getJSONObject("2").getString("202"));
        assertEquals("轻微划痕", item.getJSONObject("user_customer_properties").getJSONObject("extra_info")
                .getJSONObject("5").getString("502"));

        // opened with the goods id it loads the item and updates it
        Intent intent = intent(PublishMobileActivity.class);
        // With only the goods id the form loads the item itself; the wait below is for its title
        // to arrive.
        intent.putExtra("intent_key_goods_id", item.getInt("id"));
        final Activity edit = start(PublishMobileActivity.class, intent);
        waitFor(() -> texts(edit.getWindow().getDecorView()).contains("自用红米Note3"));
        assertTrue(texts(edit.findViewById(R.id.layout_goods_container)).containsAll(Arrays.asList("在保修期内", "充电器")));
        ((EditText) edit.findViewById(R.id.et_publish_price)).setText("2300");
        edit.findViewById(R.id.btn_publish_post).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2300, myItems(me).getJSONObject(0).getDouble("sale_price"), 0);
    }

    @Test
    public void browsesPhotosAndDeletesOneFromTheForm() throws Exception {
        UserInfo me = signIn("13800000024");
        join(me, 1);
        allowCamera();
        final Activity form = start(PublishOtherActivity.class, intent(PublishOtherActivity.class));
        waitFor(() -> texts(form.findViewById(R.id.listview_publish_address)).contains("南池子社区"));
        addPhoto(form);
        addPhoto(form);
        GridView photos = (GridView) form.findViewById(R.id.gv_photo);
        // Tapping the second photo opens the browser at page index 1.
        photos.getChildAt(1).findViewById(R.id.iv_goodsPhoto).performClick();
        Activity browse = next(form);
        ViewPager pager = (ViewPager) browse.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The delete button removes the current page; idling lets the form's grid catch up before
        // its count is read.
        withText(browse.getWindow().getDecorView(), "删除").performClick();
        idle();
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(2, photos.getCount()); // one photo and the add tile

        // read only (as the goods detail opens it): a counter that follows the pages
        Intent intent = intent(BrowsePhotoActivity.class);
        // Opened with a URL list and no form, the browser shows a page counter and no delete
        // button.
        intent.putStringArrayListExtra("intent_key_photo_urls", new ArrayList<>(Arrays.asList(
                "http://shop.example/ne/static/img/a.png", "http://shop.example/ne/static/img/b.png", "http://shop.example/ne/static/img/c.png")));
        Activity gallery = start(BrowsePhotoActivity.class, intent);
        assertTrue(texts(gallery.getWindow().getDecorView()).contains("1/3"));
        ((ViewPager) gallery.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page index 2 of 3 shows as "3/3", since the counter is one-based.
        assertTrue(texts(gallery.getWindow().getDecorView()).contains("3/3"));
        assertFalse(texts(gallery.getWindow().getDecorView()).contains("删除"));
    }

    private void join(UserInfo user, int community) throws Exception {
        // Membership is created through the API rather than the UI, so the form finds the
        // community already joined.
        call("/ne/user_community/create.json", user.getToken(), "user_id", "" + user.getUser_id(), "community_id", "" + community);
    }

    private JSONArray myItems(UserInfo user) throws Exception {
        // Lists the user's items by owner id and returns the items array from the data object.
        return call("/ne/item/list.json", user.getToken(), "owner_id", "" + user.getUser_id()).getJSONObject("data").getJSONArray("items");
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The edit intent the goods detail builds (editAsBook / editAsOther) from the item. */
    private static Intent editIntent(Class<?> screen, JSONObject item) throws Exception {
        // Builds the same bean the goods detail passes when editing, copying fields from the item
        // JSON returned by the list call.
        PublishBookDetail detail = new PublishBookDetail();
        List<PublishBookDetail.Community> communities = new ArrayList<>();
        for (int i = 0; i < item.getJSONArray("item_communities").length(); i++) {
            JSONObject c = item.getJSONArray("item_communities").getJSONObject(i);
            // Community is an inner class of PublishBookDetail, so each instance is created
            // through the detail object.
            communities.add(detail.new Community(c.getInt("id"), c.getString("name")));
        }
        detail.setCommunities(communities);
        detail.setElaboration(item.getString("elaboration"));
        detail.setFineness(item.getDouble("fineness"));
        detail.setFineness_name(item.getString("fineness_name"));
        detail.setId(item.getInt("id"));
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < item.getJSONArray("imgs").length(); i++) {
            imgs.add(item.getJSONArray("imgs").getString(i));
        }
        detail.setImgs(imgs);
        detail.setSale_price(item.getDouble("sale_price"));
        JSONObject sku = item.getJSONObject("sku");
        PublishBookDetail.Sku editSku = detail.new Sku();
        editSku.setSku_id(sku.getInt("id"));
        editSku.setName(sku.getString("name"));
        editSku.setJd_sku_price(sku.getDouble("jd_sku_price"));
        editSku.setOriginal_price(sku.getDouble("original_price"));
        editSku.setOther_id(sku.getString("other_id"));
        detail.setSku(editSku);
        detail.setTitle(item.getString("title"));
        // The bean goes in under its simple class name as the extra key.
        return intent(screen).putExtra(PublishBookDetail.class.getSimpleName(), detail);
    }

    /** Taps the add tile and takes a photo; it is uploaded and joins the grid. */
    private static void addPhoto(Activity form) throws Exception {
        final GridView photos = (GridView) form.findViewById(R.id.gv_photo);
        // The last tile of the grid is the add tile, so count − 1 is its child index; this needs
        // every tile laid out as a child.
        final int count = photos.getCount();
        photos.getChildAt(count - 1).findViewById(R.id.ll_content).performClick();
        takePhoto(form);
        // The upload is asynchronous; the grid grows by exactly one tile when the photo joins it.
        // Idling afterwards lays the new child out for later getChildAt calls.
        waitFor(() -> photos.getCount() == count + 1);
        idle();
    }

    /** A preview frame (NV21) with an EAN-13 barcode across its middle. */
    private static byte[] barcodeFrame(String code, Camera.Size size) throws Exception {
        // For a 640×480 preview the bars are 600 wide and 240 high, leaving a 20-pixel margin on
        // each side.
        BitMatrix bars = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, size.width - 40, size.height / 2);
        // NV21 needs width*height luminance bytes plus half as many chroma bytes. Only the
        // luminance plane is painted; the chroma bytes stay zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // The bar matrix is shifted 20 pixels right and a quarter of the height down. For
                // 480 rows it covers rows 120 to 359, centred vertically.
                int bx = x - 20, by = y - size.height / 4;
                boolean black = bx >= 0 && by >= 0 && bx < bars.getWidth() && by < bars.getHeight() && bars.get(bx, by);
                // Bars become luminance 0 and every other pixel 255; the cast gives the byte -1
                // for 255.
                frame[y * size.width + x] = (byte) (black ? 0 : 255);
            }
        }
        return frame;
    }

    /**
     * Depth-first, each parent before its children and children in index order, including the root
     * itself. Callers rely on this order when they index the list.
     */
    private static List<View> withId(View view, int id) {
        List<View> out = new ArrayList<>();
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(withId(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }

    /**
     * Returns the first view, depth-first, whose text equals the given string exactly, or null if
     * there is none. Buttons are TextViews, so a button's label matches too.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Posts and asserts the refusal toast. The toast is the only signal checked here; callers
     * check isFinishing separately where it matters.
     */
    private static void post(Activity form, String message) {
        form.findViewById(R.id.btn_publish_post).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
