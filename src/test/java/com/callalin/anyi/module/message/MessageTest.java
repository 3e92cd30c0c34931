/*
 * Robolectric tests drive the message features against a live backend: a second account orders and
 * comments on the signed-in seller's item through server calls, and then the seller's Me tab,
 * message centre, message lists and push handling are checked. The fields seller, buyer, item and
 * order are shared by orderAndComment, comment and the two unread counters, so each test assigns
 * seller with signIn before calling orderAndComment. Unread state is read from two places, the
 * server's notification list and MessageBean rows in the local database, and the tests poll with
 * waitFor until both settle. The push tests hand UMessage objects to PushAgent and then read the
 * posted notification, the started activity and the EventBus events.
 */
package com.callalin.anyi.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.callalin.anyi.AppTestBase;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.MessageBean;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.goods_detail.view.GoodsDetailActivity;
import com.callalin.anyi.module.login.view.LoginAcvitivity;
import com.callalin.anyi.module.main.MainActivity;
import com.callalin.anyi.module.message.view.MessageActivity;
import com.callalin.anyi.module.order_detail.view.OrderDetailActivity;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.event.GoodsPushEvent;
import common.event.OrderPushEvent;
import common.utils.AppConstants;
import common.utils.DbHolder;
import common.utils.PreferenceUtils;
import de.greenrobot.event.EventBus;

public class MessageTest extends AppTestBase {

    /**
     * The signed-in account whose screens are tested; it receives every notification counted here.
     */
    private UserInfo seller;
    /**
     * Server reply for the buying account, read for its token and user_id.
     */
    private JSONObject buyer;
    /**
     * Server ids of the created item and of the buyer's order on it, compared with the intent
     * extras of the detail screens.
     */
    private int item, order;

    /** A buyer elsewhere orders the seller's goods and leaves a comment. */
    private void orderAndComment() throws Exception {
        // Registers the buyer on the server only, so the app stays signed in as the seller.
        buyer = register("13800000001", "secret1");
        // Puts the buyer in community 1, which is both the item's tradable community and the
        // order's trade community below.
        call("/ne/user_community/create.json", buyer.getString("token"), "user_id", "" + buyer.getInt("user_id"), "community_id", "1");
        item = call("/ne/item/create.json", seller.getToken(), "owner_id", "" + seller.getUser_id(),
                "sku_id", "1", "title", "旧手机", "sale_price", "800", "tradable_community_1_id", "1")
                .getJSONObject("data").getJSONObject("item").getInt("id");
        order = call("/ne/order/create.json", buyer.getString("token"), "buyer_id", "" + buyer.getInt("user_id"),
                "item_ids", "" + item, "trade_community_id", "1").getJSONObject("data").getJSONObject("order").getInt("id");
        // Commenting on the item leaves the seller with two unread notifications, one for the
        // order and one for the comment, which is the count messageCentreCounts expects.
        comment("能便宜吗");
    }

    private void comment(String text) throws Exception {
        // Needs buyer and item already set by orderAndComment; calling it again later adds one
        // more unread comment notification.
        call("/ne/comment/create.json", buyer.getString("token"), "user_id", "" + buyer.getInt("user_id"),
                "other_id", "" + item, "comment", text);
    }

    /**
     * Asks the server for the seller's notifications with is_read false and counts them, so seller
     * must be set first.
     */
    private int unreadOnServer() throws Exception {
        return call("/ne/notification/list.json", seller.getToken(), "is_read", "false")
                .getJSONObject("data").getJSONArray("notifications").length();
    }

    /** Unread notifications kept in the local database. */
    private int unreadKept() throws Exception {
        // Counts MessageBean rows for the seller that are still unread, which shows whether
        // opening a list marked messages read locally.
        List<MessageBean> kept = DbHolder.getDbInstance().findAll(Selector.from(MessageBean.class)
                .where("recipient_id", "=", seller.getUser_id()).and(WhereBuilder.b("is_read", "=", false)));
        // The null check counts a missing query result as zero.
        return kept == null ? 0 : kept.size();
    }

    @Test
    public void messageCentreCounts() throws Exception {
        seller = signIn("13900000001");
        orderAndComment();
        final MainActivity main = start(MainActivity.class, null);
        // Opening the Me tab fetches unread messages, and the dot shows only after that fetch
        // returns.
        main.findViewById(R.id.tab_me).performClick();
        waitFor(() -> main.findViewById(R.id.iv_me_dot).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.iv_user_messages).performClick();
        // Skips other screens the main screen started and brings up the message centre.
        final Activity centre = started(main, MessageActivity.class);
        // Each category count is filled in only after the centre's own fetch, so the test polls
        // for it.
        waitFor(() -> "1".equals(count(centre, R.id.tv_message_order_count)));
        assertEquals("1", count(centre, R.id.tv_message_liuyan_count));
        // A category with no unread messages shows an empty text, not "0".
        assertEquals("", count(centre, R.id.tv_message_other_count));
        // Both fetched notifications are stored locally and are still unread before any list is
        // opened.
        assertEquals(2, unreadKept());
    }

    @Test
    public void messageListMarksReadAndOpens() throws Exception {
        seller = signIn("13900000001");
        orderAndComment();
        // Opens the centre directly with the extras the Me tab would send, skipping the main
        // screen.
        final Activity centre = start(MessageActivity.class, centreIntent());
        waitFor(() -> "1".equals(count(centre, R.id.tv_message_order_count)));

        centre.findViewById(R.id.layout_dingdan).performClick();
        // The order count is cleared at once on the tap, before the list screen comes up.
        assertEquals("", count(centre, R.id.tv_message_order_count));
        Activity orders = next(centre);
        // The first three texts on the list screen: back button, title, then one row joining the
        // masked buyer phone, the action and the item title.
        assertEquals(Arrays.asList("返回", "订单", "138****0001：买家请求交易（旧手机）"), texts(orders.getWindow().getDecorView()).subList(0, 3));
        // Opening the order list marks only its own message read: 2 unread locally becomes 1, and
        // the server also reports 1.
        waitFor(() -> unreadKept() == 1);
        assertEquals(1, unreadOnServer());
        ListView list = orders.findViewById(R.id.listview_messagelist);
        // Tapping an order message opens the order detail for the order it refers to.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order, detail.getIntExtra("intent_key_order_id", 0));

        centre.findViewById(R.id.layout_liuyan).performClick();
        Activity comments = next(centre);
        assertTrue(texts(comments.getWindow().getDecorView()).contains("138****0001：能便宜吗（旧手机）"));
        // With the comment list opened too, neither store has an unread message left: both drop
        // from 1 to 0.
        waitFor(() -> unreadKept() == 0);
        assertEquals(0, unreadOnServer());
        list = comments.findViewById(R.id.listview_messagelist);
        // A comment message opens the goods detail of the commented item, not the order.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent goods = shadowOf(comments).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(item, goods.getIntExtra("intent_key_goods_id", 0));

        // 没有消息的类别显示空页
        centre.findViewById(R.id.layout_other).performClick();
        // This category received no notifications, so its list shows the empty placeholder image.
        Activity others = next(centre);
        assertEquals(View.VISIBLE, others.findViewById(R.id.iv_nomessage).getVisibility());
    }

    @Test
    public void unreadDotFollowsMessages() throws Exception {
        seller = signIn("13900000001");
        orderAndComment();
        // Built with a controller rather than start so the test can pause, stop and later resume
        // the main screen, as when the user leaves it for the centre and comes back.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = controller.get();
        main.findViewById(R.id.tab_me).performClick();
        waitFor(() -> main.findViewById(R.id.iv_me_dot).getVisibility() == View.VISIBLE);
        // With unread messages the Me tab's message icon is drawn from youxiaoxi; once all are
        // read it is drawn from xiaoxi.
        assertEquals(R.drawable.youxiaoxi, icon(main));

        // 读完两类消息再回来
        main.findViewById(R.id.iv_user_messages).performClick();
        // Moves the main screen to the background before the centre opens, so the later resume is
        // a real return to it.
        controller.pause().stop();
        final Activity centre = started(main, MessageActivity.class);
        // the centre's fetch is in before the lists mark messages read
        waitFor(() -> "1".equals(count(centre, R.id.tv_message_order_count)));
        // Opening both category lists in turn marks the order and the comment read.
        for (int id : new int[]{R.id.layout_dingdan, R.id.layout_liuyan}) {
            centre.findViewById(id).performClick();
            next(centre);
        }
        waitFor(() -> unreadKept() == 0);
        // Resuming the main screen makes it check unread messages again; only then does the dot go
        // away.
        controller.start().resume();
        waitFor(() -> main.findViewById(R.id.iv_me_dot).getVisibility() == View.GONE);
        assertEquals(R.drawable.xiaoxi, icon(main));

        // 又有新留言，再点“我的”
        comment("还在吗");
        // Switching to Home and back to Me refetches, and the new comment turns the dot and icon
        // back on.
        main.findViewById(R.id.tab_home).performClick();
        main.findViewById(R.id.tab_me).performClick();
        waitFor(() -> main.findViewById(R.id.iv_me_dot).getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.youxiaoxi, icon(main));
    }

    @Test
    public void pushShownAndOpened() throws Exception {
        seller = signIn("13900000001");
        final MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_me).performClick();
        // Waits until the icon shows no unread messages, so the dot checked after the push can
        // only come from the push.
        waitFor(() -> icon(main) == R.drawable.xiaoxi);
        orderAndComment();

        Application app = RuntimeEnvironment.getApplication();
        PushAgent agent = PushAgent.getInstance(app);
        PushEvents events = new PushEvents();
        // EventBus from de.greenrobot calls the subscriber's public onEvent method whose parameter
        // type matches each posted event.
        EventBus.getDefault().register(events);

        // 推送到达：通知栏出通知，“我的”刷新未读
        UMessage orderMsg = push("新订单", "2", "{\"order_id\":" + order + "}");
        agent.deliver(orderMsg);
        // The first notification posted to the NotificationManager is the one for this push.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("新订单", shadowOf(shown).getContentTitle().toString());
        // Delivery alone also refreshes the Me tab, which now shows the unread dot.
        waitFor(() -> main.findViewById(R.id.iv_me_dot).getVisibility() == View.VISIBLE);

        // 点通知：订单详情 / 商品详情 / 首页
        agent.click(orderMsg);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(order, opened.getIntExtra("intent_key_order_id", 0));
        // Type "5" with an item_id opens the goods detail and posts a GoodsPushEvent.
        agent.click(push("新留言", "5", "{\"item_id\":" + item + "}"));
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(item, opened.getIntExtra("intent_key_goods_id", 0));
        // Exactly one event per tap that opened a detail screen, in tap order.
        assertEquals(2, events.got.size());
        assertTrue(events.got.get(0) instanceof OrderPushEvent && events.got.get(1) instanceof GoodsPushEvent);
        // A type with no detail screen opens the main screen and posts no event, so the event
        // count stays at two.
        agent.click(push("活动", "1", "{}"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // logged out, an order push asks for a login and opens the main screen
        DbHolder.getDbInstance().deleteAll(UserInfo.class);
        agent.click(orderMsg);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginRegistersPushToken() throws Exception {
        // The account exists only on the server, so the Me tab offers the login button rather than
        // a signed-in view.
        register("13900000001", "secret1");
        final MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_me).performClick();
        main.findViewById(R.id.btn_user_login).performClick();
        final Activity login = started(main, LoginAcvitivity.class);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13900000001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishes itself once the server accepts the credentials.
        waitFor(login::isFinishing);
        final String key = AppConstants.PrefKey.DEVICE_TOKEN.name();
        // The device token is saved after login, not at once, so the test polls until the
        // preference is no longer the "" default.
        waitFor(() -> !"".equals(PreferenceUtils.getPreference(main, key, "")));
        // The saved token is the registration id the push agent reports.
        assertEquals(PushAgent.getInstance(main).getRegistrationId(), PreferenceUtils.getPreference(main, key, ""));
    }

    /** Takes the events a push tap posts. */
    public static class PushEvents {
        /**
         * Events in the order they arrived, so tests can check both count and sequence.
         */
        final List<Object> got = new ArrayList<>();

        public void onEvent(OrderPushEvent e) {
            got.add(e);
        }

        public void onEvent(GoodsPushEvent e) {
            got.add(e);
        }
    }

    /** The screen of that class the main screen started, brought up (the first run also asks for a community). */
    private static Activity started(MainActivity main, Class<? extends Activity> cls) throws Exception {
        // Started intents are consumed one by one until one names the wanted class; if none does,
        // getNextStartedActivity returns null and the loop fails with a NullPointerException.
        Intent intent = shadowOf(main).getNextStartedActivity();
        while (!cls.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        return open(intent);
    }

    /** As MeFragment builds it when there are unread messages. */
    private static Intent centreIntent() {
        // The component is set by class name under the app's package, and hasNewMessage true is
        // the extra the centre reads.
        return new Intent().setClassName("com.callalin.anyi", MessageActivity.class.getName()).putExtra("hasNewMessage", true);
    }

    /** A message as the backend pushes it: extras type and data as in its notifications. */
    private static UMessage push(String title, String type, String data) {
        UMessage msg = new UMessage();
        msg.title = title;
        msg.text = title;
        msg.ticker = title;
        msg.extra.put("type", type);
        msg.extra.put("data", data);
        return msg;
    }

    /**
     * Reads a count label's text; an empty string means that category has nothing unread.
     */
    private static String count(Activity centre, int id) {
        return ((TextView) centre.findViewById(id)).getText().toString();
    }

    /** The resource the Me tab's message icon was drawn from. */
    private static int icon(MainActivity main) {
        // Robolectric records which resource a shadow bitmap came from, so the icon's source
        // drawable can be compared with a resource id.
        ImageView icon = main.findViewById(R.id.iv_user_messages);
        // Any drawable that is not a BitmapDrawable gives 0, which matches no drawable resource
        // id.
        return icon.getDrawable() instanceof BitmapDrawable
                ? shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId() : 0;
    }
}
