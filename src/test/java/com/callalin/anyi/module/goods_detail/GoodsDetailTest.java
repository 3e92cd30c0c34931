/*
 * Robolectric tests of the goods detail screen and the screens it opens, run against the server
 * that the inherited helpers register, publish and call talk to. Each test first seeds accounts,
 * items, comments, orders or contact links through those calls. It then opens the detail, either
 * with the goods-id extra or by clicking the home grid, and uses waitFor to let the screen's loads
 * finish. Finally it checks shown texts, started intents, dialogs and toasts, and reads the server
 * again to confirm what each action changed.
 */
package com.callalin.anyi.module.goods_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.callalin.anyi.AppTestBase;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.Community;
import com.callalin.anyi.bean.GoodsItem;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.goods_detail.view.AllGoodsCommentActivity;
import com.callalin.anyi.module.goods_detail.view.GoodsDetailActivity;
import com.callalin.anyi.module.login.view.LoginAcvitivity;
import com.callalin.anyi.module.main.MainActivity;
import com.callalin.anyi.module.mypublish.view.MyPublishActivity;
import com.callalin.anyi.module.publish.book.view.BrowsePhotoActivity;
import com.callalin.anyi.module.publish2.view.publish_goods.PublishActivity;
import com.callalin.anyi.module.relationship.view.RelationShipListActivity;
import com.callalin.anyi.module.user_center.view.UserCenterActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import common.event.RefreshGoodsEvent;
import common.utils.DbHolder;
import de.greenrobot.event.EventBus;

public class GoodsDetailTest extends AppTestBase {

    /**
     * Custom properties JSON passed as user_customer_properties when publishing in
     * detailFromHomeGrid; of its values only "64G" is non-empty, and the test expects "64G" to
     * appear on the detail.
     */
    private static final String PROPERTIES = "{\"basic_info\":{\"3\":{\"302\":\"64G\"}},\"extra_info\":{\"5\":{\"502\":\"\"}},"
            + "\"malfunction\":{\"9\":{\"903\":\"\"}},\"kit\":{\"8\":{\"801\":\"\",\"802\":\"\"}}}";

    /** The detail as the app opens it from a goods list. */
    private static Activity openDetail(int itemId) throws Exception {
        // Builds the same intent the goods lists use, with the id under the key
        // "intent_key_goods_id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("intent_key_goods_id", itemId);
        final Activity detail = open(intent);
        // The detail loads asynchronously, so a non-empty title marks a finished load; a load that
        // fails leaves the title empty and this wait would never pass, which is why
        // detailErrorsAreShown builds its intent by hand.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_title)).getText().length() > 0);
        return detail;
    }

    @Test
    public void detailFromHomeGrid() throws Exception {
        JSONObject seller = register("13800000001", "secret1");
        int id = publish(seller.getString("token"), "九成新 iPhone 6s", "2100", "elaboration", "自用一年",
                "imgs", "http://shop.example/ne/static/img/a.png,http://shop.example/ne/static/img/b.png",
                "tradable_community_2_id", "2", "user_customer_properties", PROPERTIES);
        JSONObject fan = register("13800000002", "secret1");
        // Another user marks the seller as reliable, which the detail is expected to show as
        // "138****0002信赖他".
        call("/ne/contact/set_reliable.json", fan.getString("token"), "contact_user_id", "" + seller.getInt("user_id"));
        // A local community and the coarse location permission are set up before MainActivity
        // starts; the texts expected on the detail include this community's name.
        DbHolder.getDbInstance().saveOrUpdate(new Community(1, "南池子社区", 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);

        Activity main = start(MainActivity.class, null);
        final GridView grid = (GridView) main.findViewById(R.id.gv_goods);
        waitFor(() -> grid.getCount() > 0);
        int position = 0;
        // Other items may come before the new one in the grid, so the loop walks positions until
        // the item id matches the one just published.
        while (((GoodsItem) grid.getItemAtPosition(position)).getId() != id) {
            position++;
        }
        grid.performItemClick(null, position, 0);
        final Activity detail = next(main);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_title)).getText().length() > 0);
        List<String> shown = texts(detail.getWindow().getDecorView());
        for (String text : new String[]{"可购买", "九成新 iPhone 6s", "￥2100.00", "4299.00", "iPhone 6s 64G 全网通", "自用一年",
                "成色：", "轻微使用痕迹", "配件：", "充电器、耳机", "64G", "成色:轻微使用痕迹", "故障:其他故障",
                "138****0001", "138****0002信赖他", "南池子社区", "西长安街社区", "我要买"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // The page view count is 1 after the first load, and a second load turns it into 2, which
        // is how the wait below confirms that the event caused a reload.
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_pv)).getText().toString());
        // a refresh-goods event from another screen reloads the detail
        EventBus.getDefault().post(new RefreshGoodsEvent());
        waitFor(() -> "2".equals(((TextView) detail.findViewById(R.id.tv_pv)).getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.indicator).getVisibility());

        ViewPager pager = (ViewPager) detail.findViewById(R.id.pager);
        // One page for each of the two published image URLs.
        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(1).performClick();
        Intent photos = shadowOf(detail).getNextStartedActivity();
        assertEquals(BrowsePhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(Arrays.asList("http://shop.example/ne/static/img/a.png", "http://shop.example/ne/static/img/b.png"),
                photos.getStringArrayListExtra("intent_key_photo_urls"));
        // The photo browser opens on the clicked second page, so its counter reads "2/2".
        assertTrue(texts(open(photos).getWindow().getDecorView()).contains("2/2"));
    }

    @Test
    public void commentsAndReplies() throws Exception {
        JSONObject seller = register("13800000001", "secret1");
        int id = publish(seller.getString("token"), "旧书一本", "20");
        String neighbour = register("13800000003", "secret1").getString("token");
        // Eleven questions, one more than the detail lists, so the "more comments" link has to
        // appear.
        for (int i = 1; i <= 11; i++) {
            call("/ne/comment/create.json", neighbour, "comment_type", "item", "other_id", "" + id, "comment", "问题" + i);
        }
        final Activity detail = openDetail(id);
        final ListView list = (ListView) detail.findViewById(R.id.lv_comment);
        waitFor(() -> list.getAdapter() != null);
        // the latest ten, newest first
        assertEquals(10, list.getAdapter().getCount());
        assertTrue(texts(list.getChildAt(0)).contains("问题11"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_moreComment).getVisibility());

        // a guest is sent to login
        EditText edit = (EditText) detail.findViewById(R.id.et_commentContent);
        edit.setText("还在吗");
        detail.findViewById(R.id.btn_submit).performClick();
        // Submitting while nobody is signed in starts the login screen instead of posting.
        assertEquals(LoginAcvitivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        signIn("13800000004");
        // Text made only of spaces counts as empty and is refused with a toast, before any request
        // is sent.
        edit.setText("   ");
        detail.findViewById(R.id.btn_submit).performClick();
        assertEquals("评论内容不能为空~", ShadowToast.getTextOfLatestToast());
        edit.setText("还在吗");
        detail.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "留言成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> texts(list.getChildAt(0)).contains("还在吗"));

        // reply to the neighbour's latest question
        list.performItemClick(list.getChildAt(1), 1, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_comment_for_user)).setText("在的");
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !dialog.isShowing());
        JSONArray comments = call("/ne/comment/list.json", null, "other_id", "" + id).getJSONObject("data").getJSONArray("comments");
        assertEquals("在的", comments.getJSONObject(0).getString("comment"));
        // Server order after the reply, newest first, is: the reply, "还在吗", then "问题11"; so index
        // 2 is the question that was replied to.
        assertEquals(comments.getJSONObject(2).getInt("id"), comments.getJSONObject(0).getInt("replyed_to_comment_id"));
        waitFor(() -> texts(list.getChildAt(0)).contains("在的"));
        // A reply row shows replier, " 回复 " and the replied-to user; the plain comment below it
        // has no such marker.
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("138****0004", " 回复 ", "138****0003:  ")));
        assertFalse(texts(list.getChildAt(1)).contains(" 回复 "));

        // all comments, refreshed, and a reply from there
        detail.findViewById(R.id.tv_moreComment).performClick();
        AllGoodsCommentActivity all = (AllGoodsCommentActivity) next(detail);
        final ListView allList = ((PullToRefreshListView) all.findViewById(R.id.ptr_listView)).getRefreshableView();
        // 13 comments are 11 questions plus the own comment and the reply; the pull-to-refresh
        // list's adapter also counts its header and footer views, hence the additions.
        waitFor(() -> allList.getAdapter().getCount() == 13 + allList.getHeaderViewsCount() + allList.getFooterViewsCount());
        call("/ne/comment/create.json", neighbour, "comment_type", "item", "other_id", "" + id, "comment", "问题12");
        // The twelfth question only shows up after a pull refresh brings the count to 14.
        pull(all.findViewById(R.id.ptr_listView), false);
        waitFor(() -> allList.getAdapter().getCount() == 14 + allList.getHeaderViewsCount() + allList.getFooterViewsCount());
        // The first position after the header views is the newest comment, "问题12", so the reply
        // targets user 0003.
        allList.performItemClick(null, allList.getHeaderViewsCount(), 0);
        AlertDialog reply = (AlertDialog) ShadowDialog.getLatestDialog();
        // An empty reply is refused with the same toast as an empty comment, and the dialog stays
        // open.
        reply.findViewById(R.id.btn_submit).performClick();
        assertEquals("评论内容不能为空~", ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.et_comment_for_user)).setText("周末可以");
        reply.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !reply.isShowing());
        JSONObject last = call("/ne/comment/list.json", null, "other_id", "" + id).getJSONObject("data").getJSONArray("comments").getJSONObject(0);
        assertEquals("周末可以", last.getString("comment"));
        assertEquals("138****0003", last.getString("replyed_to_username"));
    }

    @Test
    public void shareHandsTheGoodsToTheShareService() throws Exception {
        JSONObject seller = register("13800000001", "secret1");
        int id = publish(seller.getString("token"), "旧书一本", "20", "elaboration", "八成新",
                "imgs", "http://shop.example/ne/static/img/book.png");
        Activity detail = openDetail(id);
        ((ViewGroup) detail.findViewById(R.id.topbar_control_one)).getChildAt(0).performClick();
        // The started intent carries the actual ACTION_SEND intent under EXTRA_INTENT.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Share text is the title, a space, the elaboration and the items-share URL for the
        // seller's user id, with no separator before the URL.
        assertEquals("旧书一本 八成新http://shop.example/ne/user/items_share.html?user_id=" + seller.getInt("user_id"),
                send.getStringExtra(Intent.EXTRA_TEXT));
        // The published image URL is passed along under the "share_image" extra.
        assertEquals("http://shop.example/ne/static/img/book.png", send.getStringExtra("share_image"));
    }

    @Test
    public void ownerTakesOffShelfOrEdits() throws Exception {
        UserInfo me = signIn("13800000001");
        int id = publish(me.getToken(), "旧台灯", "35");
        Activity detail = openDetail(id);
        // The signed-in user owns the item, so the order button is hidden and the take-off and
        // edit controls are shown instead.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_order).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_shelves_edit).getVisibility());

        detail.findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), edit.getComponent().getClassName());
        final Activity form = open(edit);
        // The publish form opened for editing is filled with the item's title once it has loaded.
        waitFor(() -> "旧台灯".equals(((TextView) form.findViewById(R.id.et_publish_title)).getText().toString()));

        detail.findViewById(R.id.btn_shelves).performClick();
        // A successful take-off closes the detail.
        waitFor(detail::isFinishing);
        assertEquals("已下架", ShadowToast.getTextOfLatestToast());
        // gone from the community's goods and from my on-shelf list
        assertFalse(call("/ne/item/list_v2.json", null, "community_id", "1").toString().contains("旧台灯"));
        assertEquals(0, call("/ne/item/list.json", null, "owner_id", "" + me.getUser_id(), "sale_status", "1,2,3,6")
                .getJSONObject("data").getJSONArray("items").length());
    }
    @Test
    public void detailErrorsAreShown() throws Exception {
        UserInfo me = signIn("13800000001");
        int gone = publish(me.getToken(), "旧台灯", "35");
        // The item is deleted before the detail opens, so its load fails.
        call("/ne/item/delete.json", me.getToken(), "id", "" + gone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
        intent.putExtra("intent_key_goods_id", gone);
        Activity missing = open(intent);
        waitFor(() -> "商品已删除".equals(ShadowToast.getTextOfLatestToast()));
        // After the error toast the title stays empty, since nothing was loaded.
        assertEquals("", ((TextView) missing.findViewById(R.id.tv_title)).getText().toString());

        // an item in trade stays on shelf
        int id = publish(me.getToken(), "旧书", "10");
        // Another user orders the item, which puts it into trade.
        call("/ne/order/create.json", register("13800000002", "secret1").getString("token"), "item_ids", "" + id, "trade_community_id", "1");
        Activity detail = openDetail(id);
        detail.findViewById(R.id.btn_shelves).performClick();
        waitFor(() -> "商品正在交易中，不能下架".equals(ShadowToast.getTextOfLatestToast()));
        // A refused take-off leaves the detail open.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void ownerProfileAndTrust() throws Exception {
        JSONObject seller = register("13800000001", "secret1");
        String sellerId = "" + seller.getInt("user_id");
        // The seller joins community 1, which their profile later lists as "TA加入的社区有南池子社区".
        call("/ne/user_community/create.json", seller.getString("token"), "community_id", "1");
        publish(seller.getString("token"), "旧书", "10");
        int id = publish(seller.getString("token"), "旧台灯", "35");
        JSONObject friend = register("13800000002", "secret1");
        call("/ne/contact/set_reliable.json", friend.getString("token"), "contact_user_id", sellerId);
        Activity detail = openDetail(id);

        // a guest sees the profile without the trust button
        detail.findViewById(R.id.ll_owner_layout).performClick();
        // The owner row opens UserCenterActivity whether or not anyone is signed in.
        Intent guestView = shadowOf(detail).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), guestView.getComponent().getClassName());
        final Activity guestCenter = open(guestView);
        waitFor(() -> texts(guestCenter.getWindow().getDecorView()).contains("138****0001"));
        // A guest has nothing to trust with, so the trust button is hidden.
        assertEquals(View.GONE, guestCenter.findViewById(R.id.tv_is_reliable).getVisibility());

        JSONObject neighbour = register("13800000005", "secret1");
        // The neighbour marks the seller only as a common contact, not a reliable one.
        call("/ne/contact/set_common.json", neighbour.getString("token"), "contact_user_id", sellerId);
        UserInfo me = signIn("13800000003");
        call("/ne/contact/set_reliable.json", me.getToken(), "contact_user_id", "" + friend.getInt("user_id"));
        // The signed-in user trusts both friend and neighbour, but only the friend trusts the
        // seller, so only 0002 is named in the contacts line.
        call("/ne/contact/set_reliable.json", me.getToken(), "contact_user_id", "" + neighbour.getInt("user_id"));
        detail.findViewById(R.id.ll_owner_layout).performClick();
        final Activity center = next(detail);
        final TextView trust = (TextView) center.findViewById(R.id.tv_is_reliable);
        waitFor(() -> trust.getText().toString().equals("设置信赖"));
        List<String> shown = texts(center.getWindow().getDecorView());
        // of my contacts, only the one who trusts him
        for (String text : new String[]{"138****0001", "TA加入的社区有南池子社区", "信赖TA的人", "旧台灯", "旧书",
                "您的联系人好友中138****0002信赖他"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // Both items published by the seller are counted.
        assertEquals("2", ((TextView) center.findViewById(R.id.tv_user_center_publish_count)).getText().toString());
        // Only the friend trusts the seller, since the neighbour's link is a common one, so the
        // count is 1.
        assertEquals("1", ((TextView) center.findViewById(R.id.tv_turst_count)).getText().toString());
        final ImageView avatar = (ImageView) center.findViewById(R.id.iv_user_center_photo);
        // The avatar counts as loaded once Glide has put its drawable in place.
        waitFor(() -> avatar.getDrawable() instanceof GlideDrawable);

        // Each tap toggles the trust link on the server, and the label follows it; the two
        // get_reliable checks confirm both directions.
        trust.performClick();
        waitFor(() -> trust.getText().toString().equals("取消信赖"));
        assertTrue(call("/ne/contact/get_reliable.json", me.getToken()).toString().contains("\"contact_user_id\":" + sellerId));
        trust.performClick();
        waitFor(() -> trust.getText().toString().equals("设置信赖"));
        assertFalse(call("/ne/contact/get_reliable.json", me.getToken()).toString().contains("\"contact_user_id\":" + sellerId));

        center.findViewById(R.id.layout_publish_list).performClick();
        Intent publishes = shadowOf(center).getNextStartedActivity();
        assertEquals(MyPublishActivity.class.getName(), publishes.getComponent().getClassName());
        assertEquals(seller.getInt("user_id"), publishes.getIntExtra("user_id", 0));
        // The publish list is opened for the seller's user id with list type 4.
        assertEquals(4, publishes.getIntExtra("type_publish_list", 0));
        center.findViewById(R.id.layout_trust_list).performClick();
        Intent trusted = shadowOf(center).getNextStartedActivity();
        assertEquals(RelationShipListActivity.class.getName(), trusted.getComponent().getClassName());
        // The trust list is opened with relation type 2 and the seller as owner.
        assertEquals(2, trusted.getIntExtra("type_relation", 0));
        assertEquals(seller.getInt("user_id"), trusted.getIntExtra("owner_id", 0));
    }
}
