/*
 * Robolectric tests cover buying and orders: goods detail to order preview to order screen, the
 * buyer's and seller's order lists with accept, refuse, cancel and finish, the order detail screen
 * with its status track, and actions the server refuses because the order changed elsewhere. The
 * private helpers newItem, join, newOrder, accept and order set up and read state through server
 * calls before and after the screen under test. Each UI action is then checked on screen and
 * against the order status the server reports. Rows are found by goods title with row, which
 * searches only laid-out children, so the paged-list tests scroll with scrollTo before looking.
 */
package com.callalin.anyi.module.order_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.callalin.anyi.AppTestBase;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.goods_detail.view.GoodsDetailActivity;
import com.callalin.anyi.module.main.MainActivity;
import com.callalin.anyi.module.order_detail.view.OrderDetailActivity;
import com.callalin.anyi.module.order_list.view.OrderListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderTest extends AppTestBase {

    @Test
    public void buyFromGoodsDetail() throws Exception {
        // The seller exists only on the server, while the buyer is the signed-in user.
        JSONObject seller = register("13900000001", "secret1");
        // The item is tradable in communities 1 and 3, but the buyer joins only community 1.
        int item = newItem(seller, "旧手机", 1, 3);
        UserInfo buyer = signIn("13800000001");
        join(buyer.getToken(), buyer.getUser_id(), 1);

        final Activity detail = start(GoodsDetailActivity.class, goodsIntent(item));
        waitFor(() -> screen(detail).contains("旧手机"));
        detail.findViewById(R.id.btn_order).performClick();
        // The preview starts only after the app checks the order with the server, so the test
        // waits for a started intent.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        final Activity preview = next(detail);
        assertTrue(screen(preview).containsAll(Arrays.asList("你和卖家同在下列社区，可当面交易", "南池子社区", "前门东大街社区", "确定")));
        ListView communities = preview.findViewById(R.id.lv_community);
        // 买家不在的社区不能选
        assertFalse(communities.getChildAt(1).findViewById(R.id.tv_communityName).isEnabled());
        // Tapping the disabled community selects nothing, so confirming still gives the
        // choose-a-community toast.
        communities.performItemClick(communities.getChildAt(1), 1, 0);
        preview.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择交易社区", ShadowToast.getTextOfLatestToast());

        communities.performItemClick(communities.getChildAt(0), 0, 0);
        preview.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        // Choosing community 1 and confirming creates the order and opens it; the preview finishes
        // itself.
        final Activity order = next(preview);
        assertTrue(preview.isFinishing());
        waitFor(() -> screen(order).contains("旧手机"));
        assertTrue(screen(order).containsAll(Arrays.asList("南池子社区", "卖家信息", "139****0001", "￥800.00")));
        // The order id comes from the extra the order screen was opened with, and the server shows
        // status 1 in trade community 1.
        JSONObject created = order(buyer.getToken(), order.getIntent().getIntExtra("intent_key_order_id", 0));
        assertEquals(1, created.getInt("status"));
        assertEquals(1, created.getInt("trade_community_id"));
        // The seller has only this one notification, so entry 0 is the new-order notice.
        JSONObject notice = call("/ne/notification/list.json", seller.getString("token"))
                .getJSONObject("data").getJSONArray("notifications").getJSONObject(0);
        assertEquals("新订单", notice.getString("title"));
    }

    @Test
    public void buyRefused() throws Exception {
        JSONObject seller = register("13900000001", "secret1");
        // The far item trades only in community 3, where the buyer is not a member.
        int far = newItem(seller, "旧台灯", 3);
        int near = newItem(seller, "旧书架", 1);
        UserInfo buyer = signIn("13800000001");
        join(buyer.getToken(), buyer.getUser_id(), 1);

        // 不在商品的交易社区：预览说不能下单，按钮只返回
        final Activity detail = start(GoodsDetailActivity.class, goodsIntent(far));
        waitFor(() -> screen(detail).contains("旧台灯"));
        detail.findViewById(R.id.btn_order).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity preview = next(detail);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rl_unableCreateOrder).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.ll_goods).getVisibility());
        assertEquals("返回", ((TextView) preview.findViewById(R.id.btn_ok)).getText().toString());
        preview.findViewById(R.id.btn_ok).performClick();
        assertTrue(preview.isFinishing());

        // 看详情时别人先下了单：预览被拒，弹出不能购买
        final Activity second = start(GoodsDetailActivity.class, goodsIntent(near));
        waitFor(() -> screen(second).contains("旧书架"));
        JSONObject other = register("13700000001", "secret1");
        join(other.getString("token"), other.getInt("user_id"), 1);
        // Another buyer orders the item while this detail screen is open, so the screen still
        // offers to order.
        newOrder(other.getString("token"), other.getInt("user_id"), near);
        second.findViewById(R.id.btn_order).performClick();
        // The preview check is refused, so a dialog appears and no preview is started.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void sellOrderList() throws Exception {
        UserInfo seller = signIn("13900000001");
        JSONObject buyer = register("13800000001", "secret1");
        join(buyer.getString("token"), buyer.getInt("user_id"), 1);
        for (int i = 1; i <= 21; i++) {
            // Each order gets its own item tradable in community 1, giving the seller 21 pending
            // orders, one more than the first page.
            newOrder(buyer.getString("token"), buyer.getInt("user_id"), newItem(seller.getToken(), seller.getUser_id(), "手机" + i, 1));
        }
        final Activity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_me).performClick();
        // The Me tab's sales entry shows the seller's order count once loaded.
        waitFor(() -> texts(main.findViewById(R.id.rl_user_sale)).contains("21"));
        main.findViewById(R.id.rl_user_sale).performClick();
        // Peeks without consuming, so the order list's intent is still queued when next(main)
        // takes it.
        while (!OrderListActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName())) {
            shadowOf(main).getNextStartedActivity(); // 首次进入时的选社区页
        }
        Activity list = next(main);
        final ListView rows = ((PullToRefreshListView) list.findViewById(R.id.ptr_listView)).getRefreshableView();
        waitFor(() -> row(rows, "手机21") != null);
        // A pending order shows masked buyer phone, status, title, price and the refuse and accept
        // buttons, in that order.
        assertEquals(Arrays.asList("138****0001", "买家请求交易", "手机21", "￥800.00", "拒绝", "接受"), texts(row(rows, "手机21")));

        // 滑到底上拉，加载第二页
        scrollTo(rows, rows.getCount() - 2);
        pull(list.findViewById(R.id.ptr_listView), true);
        // The lambda scrolls again on each poll because the new page is added below and row only
        // sees laid-out children; the oldest item is the 21st, on page two.
        waitFor(() -> {
            scrollTo(rows, rows.getCount() - 2);
            return row(rows, "手机1") != null;
        });
        scrollTo(rows, 0);

        // On a pending row option2 accepts and option1 refuses; once accepted, the row offers only
        // cancel.
        row(rows, "手机21").findViewById(R.id.btn_option2).performClick();
        waitFor(() -> texts(row(rows, "手机21")).contains("卖家已同意"));
        assertEquals("已同意交易", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("138****0001", "卖家已同意", "手机21", "￥800.00", "取消"), texts(row(rows, "手机21")));
        row(rows, "手机20").findViewById(R.id.btn_option1).performClick();
        waitFor(() -> texts(row(rows, "手机20")).contains("卖家已拒绝"));
        assertEquals(Arrays.asList("138****0001", "卖家已拒绝", "手机20", "￥800.00"), texts(row(rows, "手机20")));
        // The ids 21 and 20 stand for the orders of the items with titles ending 21 and 20 only
        // while the server numbers this test's orders from 1 in creation order.
        assertEquals(2, order(seller.getToken(), 21).getInt("status"));
        assertEquals(6, order(seller.getToken(), 20).getInt("status"));
    }

    @Test
    public void buyOrderList() throws Exception {
        UserInfo buyer = signIn("13800000001");
        JSONObject seller = register("13900000001", "secret1");
        join(buyer.getToken(), buyer.getUser_id(), 1);
        int lamp = newOrder(buyer.getToken(), buyer.getUser_id(), newItem(seller, "台灯", 1));
        int shelf = newOrder(buyer.getToken(), buyer.getUser_id(), newItem(seller, "书架", 1));
        // The shelf order is accepted before the list opens, so the two rows start in different
        // states.
        accept(seller, shelf);

        // Type 1 lists the orders bought by the signed-in user.
        final Activity list = start(OrderListActivity.class, listIntent(1));
        final ListView rows = ((PullToRefreshListView) list.findViewById(R.id.ptr_listView)).getRefreshableView();
        waitFor(() -> row(rows, "台灯") != null);
        assertEquals(Arrays.asList("139****0001", "买家请求交易", "台灯", "￥800.00", "取消"), texts(row(rows, "台灯")));
        // An accepted order offers the buyer cancel and finish; a pending one offers only cancel.
        assertEquals(Arrays.asList("139****0001", "卖家已同意", "书架", "￥800.00", "取消", "完成"), texts(row(rows, "书架")));

        // 卖家在别处同意后，下拉刷新
        accept(seller, lamp);
        pull(list.findViewById(R.id.ptr_listView), false);
        waitFor(() -> texts(row(rows, "台灯")).contains("卖家已同意"));

        // On the buyer's rows option1 cancels and option2 finishes; a finished row has no buttons
        // left.
        row(rows, "台灯").findViewById(R.id.btn_option1).performClick();
        waitFor(() -> texts(row(rows, "台灯")).contains("买家已取消"));
        row(rows, "书架").findViewById(R.id.btn_option2).performClick();
        waitFor(() -> texts(row(rows, "书架")).contains("已完成"));
        assertEquals(Arrays.asList("139****0001", "已完成", "书架", "￥800.00"), texts(row(rows, "书架")));
        assertEquals(7, order(buyer.getToken(), lamp).getInt("status"));
        assertEquals(3, order(buyer.getToken(), shelf).getInt("status"));
    }

    @Test
    public void orderDetail() throws Exception {
        UserInfo buyer = signIn("13800000001");
        JSONObject seller = register("13900000001", "secret1");
        join(buyer.getToken(), buyer.getUser_id(), 1);
        int item = newItem(seller, "旧手机", 1);
        int order = newOrder(buyer.getToken(), buyer.getUser_id(), item);
        // The order is accepted before opening, so the detail shows the buyer's cancel and finish
        // buttons.
        accept(seller, order);

        final Activity list = start(OrderListActivity.class, listIntent(1));
        final ListView rows = ((PullToRefreshListView) list.findViewById(R.id.ptr_listView)).getRefreshableView();
        waitFor(() -> row(rows, "旧手机") != null);
        // Only the goods area of a row opens the order detail screen.
        row(rows, "旧手机").findViewById(R.id.ll_goods).performClick();
        final Activity detail = next(list);
        waitFor(() -> screen(detail).contains("旧手机"));
        assertTrue(screen(detail).containsAll(Arrays.asList("南池子社区", "卖家信息", "139****0001", "￥800.00", "取消", "完成")));
        // Only the current step of the status track is drawn in the highlight colour.
        assertEquals(Arrays.asList("线下交易"), highlighted(detail));

        detail.findViewById(R.id.tv_callOwner).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the seller's full number, though the screen shows it masked.
        assertEquals("tel:13900000001", dial.getDataString());

        detail.findViewById(R.id.ll_goodsDetail).performClick();
        Intent goods = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(item, goods.getIntExtra("intent_key_goods_id", 0));

        detail.findViewById(R.id.tv_gotoOrderTrackActivity).performClick();
        Activity track = next(detail);
        List<String> timeline = texts(track.findViewById(R.id.lv_order_track));
        // The track lists the newest step first; entries 0 and 2 of its flattened texts are the
        // acceptance and the request.
        assertEquals(Arrays.asList("卖家已同意", "买家请求交易"), Arrays.asList(timeline.get(0), timeline.get(2)));

        // Finishing from the detail screen moves the highlight to the last step and hides the
        // whole button bar.
        detail.findViewById(R.id.btn_option2).performClick();
        waitFor(() -> highlighted(detail).equals(Arrays.asList("交易完成")));
        assertEquals("交易已完成", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_option).getVisibility());
        assertEquals(3, order(buyer.getToken(), order).getInt("status"));
    }

    @Test
    public void refusedActionsAreShown() throws Exception {
        UserInfo seller = signIn("13900000001");
        JSONObject buyer = register("13800000001", "secret1");
        String token = buyer.getString("token");
        join(token, buyer.getInt("user_id"), 1);
        int a = newOrder(token, buyer.getInt("user_id"), newItem(seller.getToken(), seller.getUser_id(), "台灯", 1));
        int b = newOrder(token, buyer.getInt("user_id"), newItem(seller.getToken(), seller.getUser_id(), "书架", 1));

        // 卖家看到拒绝/接受；买家已在别处取消，接受被拒
        Intent intent = new Intent().setClassName("com.callalin.anyi", OrderDetailActivity.class.getName());
        // Opens the detail as the seller, who sees buyer information and the refuse and accept
        // buttons.
        final Activity detail = start(OrderDetailActivity.class, intent.putExtra("intent_key_order_id", a));
        waitFor(() -> screen(detail).contains("台灯"));
        assertTrue(screen(detail).containsAll(Arrays.asList("买家信息", "138****0001", "拒绝", "接受")));
        // The buyer cancels on the server while the seller's screen still shows the order as
        // pending.
        call("/ne/order/cancel.json", token, "id", "" + a, "user_id", "" + buyer.getInt("user_id"));
        detail.findViewById(R.id.btn_option2).performClick();
        // The server refuses the accept, and its toast names the current status; the status stays
        // 4.
        waitFor(() -> "订单当前状态为买家已取消，不能操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, order(token, a).getInt("status"));

        // 已完成的订单不能再取消
        accept(seller.getToken(), seller.getUser_id(), b);
        // Type 2 lists orders sold by the signed-in user.
        final Activity list = start(OrderListActivity.class, listIntent(2));
        final ListView rows = ((PullToRefreshListView) list.findViewById(R.id.ptr_listView)).getRefreshableView();
        waitFor(() -> row(rows, "书架") != null);
        // The buyer finishes the order after the list has loaded, so the row still shows cancel.
        call("/ne/order/finish.json", token, "id", "" + b, "buyer_id", "" + buyer.getInt("user_id"));
        row(rows, "书架").findViewById(R.id.btn_option1).performClick();
        waitFor(() -> "订单当前状态为已完成，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        // The refused cancel leaves the order at status 3.
        assertEquals(3, order(token, b).getInt("status"));
    }

    /**
     * Reads token and user_id from a server reply and passes them to the overload below.
     */
    private int newItem(JSONObject owner, String title, int... communities) throws Exception {
        return newItem(owner.getString("token"), owner.getInt("user_id"), title, communities);
    }

    /**
     * Every item gets sku 1 and sale price 800, which the screens show as ￥800.00.
     */
    private int newItem(String token, int owner, String title, int... communities) throws Exception {
        List<String> fields = new ArrayList<>(Arrays.asList("owner_id", "" + owner, "sku_id", "1", "title", title,
                "sale_price", "800"));
        // Numbers the tradable community fields from 1: communities {1, 3} give
        // tradable_community_1_id=1 and tradable_community_2_id=3, and none gives an item with no
        // tradable community.
        for (int k = 0; k < communities.length; k++) {
            fields.addAll(Arrays.asList("tradable_community_" + (k + 1) + "_id", "" + communities[k]));
        }
        // The list becomes the varargs of key and value pairs call expects.
        return call("/ne/item/create.json", token, fields.toArray(new String[0]))
                .getJSONObject("data").getJSONObject("item").getInt("id");
    }

    private void join(String token, int user, int community) throws Exception {
        call("/ne/user_community/create.json", token, "user_id", "" + user, "community_id", "" + community);
    }

    private int newOrder(String token, int buyer, int item) throws Exception {
        // Every order trades in community 1, so the buyer must have joined community 1 first.
        return call("/ne/order/create.json", token, "buyer_id", "" + buyer, "item_ids", "" + item, "trade_community_id", "1")
                .getJSONObject("data").getJSONObject("order").getInt("id");
    }

    private void accept(JSONObject seller, int order) throws Exception {
        accept(seller.getString("token"), seller.getInt("user_id"), order);
    }

    private void accept(String token, int seller, int order) throws Exception {
        // Accepts as the owner; the token and owner id must belong to the item's seller.
        call("/ne/order/accept.json", token, "id", "" + order, "owner_id", "" + seller);
    }

    private JSONObject order(String token, int id) throws Exception {
        // Returns the data object, whose status field the tests compare with the status after each
        // action.
        return call("/ne/order/get.json", token, "id", "" + id).getJSONObject("data");
    }

    /** As Navigator.openGoodsDetail builds it. */
    private static Intent goodsIntent(int item) {
        // The component is set by class name under the app's package, and
        // intent_key_is_by_location is false.
        return new Intent().setClassName("com.callalin.anyi", GoodsDetailActivity.class.getName())
                .putExtra("intent_key_goods_id", item).putExtra("intent_key_is_by_location", false);
    }

    /** As MeFragment builds it: 1 bought, 2 sold. */
    private static Intent listIntent(int type) {
        return new Intent().setClassName("com.callalin.anyi", OrderListActivity.class.getName())
                .putExtra("intent_key_order_type", type);
    }

    private static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The list row showing the goods title, or null. */
    private static View row(ListView list, String title) {
        // Searches only the children laid out now and returns the first row whose title matches
        // exactly, so rows scrolled out of view give null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView name = child.findViewById(R.id.tv_goodsName);
            if (name != null && name.getText().toString().equals(title)) {
                return child;
            }
        }
        return null;
    }

    /** Steps of the status track drawn in the highlight colour. */
    private static List<String> highlighted(Activity detail) {
        List<String> out = new ArrayList<>();
        ViewGroup track = detail.findViewById(R.id.rv_orderTrack);
        // The highlight colour is read from resources so the comparison uses the same value the
        // screen sets.
        int red = detail.getResources().getColor(R.color.hong_76);
        for (int i = 0; i < track.getChildCount(); i++) {
            // Every track child is expected to hold a tv_order_status text view.
            TextView step = track.getChildAt(i).findViewById(R.id.tv_order_status);
            if (step.getCurrentTextColor() == red) {
                out.add(step.getText().toString());
            }
        }
        return out;
    }

    /** Scrolls the list to the row and lays it out at once (nothing here draws frames by itself). */
    private static void scrollTo(ListView list, int position) {
        // Measuring with the list's current width and height, both EXACTLY, keeps its size while
        // laying out the rows for the new selection.
        list.setSelection(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Drags the list by dy pixels: down refreshes, up loads the next page. */
}
