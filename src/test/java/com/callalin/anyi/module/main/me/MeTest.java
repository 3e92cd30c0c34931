/*
 * Drives the Me tab and the screens it opens (profile, settings and feedback) against the test
 * server, and checks the order counts and unread-message icon the tab shows. fromMe opens the main
 * screen on the Me tab, keeps its controller and activity in the fields, taps an entry and returns
 * the screen that entry starts; the profile test later resumes that controller to read the tab
 * again. Screens' replies are mostly read as toasts, through clickTopbar for the top bar's action.
 * Server state is read through user() or, for feedback, through the server's own field.
 */
package com.callalin.anyi.module.main.me;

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
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;

import com.bumptech.glide.Glide;
import com.callalin.anyi.AppTestBase;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.main.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.Arrays;

import common.base.BaseActivity;
import common.utils.AppInitializer;
import common.utils.AppConstants;
import common.utils.UserSession;

/**
 * The Me tab's own parts and the screens it opens: profile, settings, feedback.
 */
public class MeTest extends AppTestBase {

    /**
     * Set by fromMe and resumed at the end of the profile test; stays null in tests that open the
     * tab another way.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The main screen read by iconRes, and by the profile test after it returns to the tab.
     */
    private FragmentActivity main;

    private Activity fromMe(int entry) throws Exception {
        controller = mainOn(R.id.tab_me);
        main = controller.get();
        main.findViewById(entry).performClick();
        return next(main);
    }

    private static String clickTopbar(Activity activity) throws Exception {
        // Taps the top bar's action text and returns the toast that follows.
        return toastAfter(((BaseActivity) activity).getTopbar().getTv_control_one_text());
    }

    private JSONObject user(int id) throws Exception {
        // Reads the user as the server stores it, without a token.
        return call("/ne/user/get.json", null, "id", "" + id).getJSONObject("data").getJSONObject("user");
    }

    @Test
    public void profileAvatarFromGalleryAndNewName() throws Exception {
        UserInfo me = signIn("13800000013");
        Activity info = fromMe(R.id.iv_user_photo);
        // The profile shows the phone masked in two different ways.
        assertTrue(texts(info.getWindow().getDecorView()).contains("138****0013"));
        assertTrue(texts(info.getWindow().getDecorView()).contains("138*****013"));

        // avatar: 从相册选择 -> a picture of the gallery
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        info.findViewById(R.id.rl_update_photo).performClick();
        PopupWindow popup = shadowOf(info.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_tradition_sell).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 1200x900 JPEG written to the cache directory is returned as the picked picture through
        // a file URI.
        File picture = new File(info.getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(popup.isShowing());
        // shown read down to no less than 300x300, uploaded, and kept as the user's photo on the server and here
        Bitmap shown = ((BitmapDrawable) ((ImageView) info.findViewById(R.id.iv_userphoto)).getDrawable()).getBitmap();
        // 1200x900 halved once is 600x450; halving again would give a height of 225, under 300, so
        // the picture stays at width 600.
        assertEquals(600, shown.getWidth());
        String photo = user(me.getUser_id()).getString("photo_address");
        assertTrue(photo.startsWith("http://shop.example/img/"));
        // The session's user holds the same photo address as the server.
        assertEquals(photo, UserSession.getUserInfo().getPhoto_address());

        // ModifyUserName: empty refused, a new name saved
        info.findViewById(R.id.rl_update_username).performClick();
        ShadowActivity.IntentForResult modify = shadowOf(info).getNextStartedActivityForResult();
        Activity name = open(modify.intent);
        assertEquals("138****0013", ((EditText) name.findViewById(R.id.et_motify_username)).getText().toString());
        ((EditText) name.findViewById(R.id.et_motify_username)).setText("");
        // An empty name gets its own toast; the later name is then saved on the server.
        assertEquals("请填写昵称", clickTopbar(name));
        ((EditText) name.findViewById(R.id.et_motify_username)).setText("楼下小王");
        assertEquals("修改成功", clickTopbar(name));
        assertTrue(name.isFinishing());
        assertEquals("楼下小王", user(me.getUser_id()).getString("username"));
        // The name screen's result code is handed back to the profile as its result, and the
        // profile then shows the new name.
        shadowOf(info).receiveResult(modify.intent, shadowOf(name).getResultCode(), null);
        assertTrue(texts(info.getWindow().getDecorView()).contains("楼下小王"));

        // back on the Me tab
        info.finish();
        // Cycling the main screen through stop and resume makes the Me tab show the new name.
        controller.pause().stop().restart().start().resume();
        assertTrue(texts(main.findViewById(R.id.fl_content)).contains("楼下小王"));
    }

    @Test
    public void settingsAboutCacheAndReplaceNames() throws Exception {
        register("13800000012", "secret1");
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        try (RandomAccessFile file = new RandomAccessFile(new File(cache, "cached.0"), "rw")) {
            // 1024 * 1024 bytes is exactly the 1.00M shown in the clear-cache title.
            file.setLength(1024 * 1024);
        }
        Activity setting = fromMe(R.id.tv_setting);
        assertTrue(texts(setting.getWindow().getDecorView()).contains("v1.0"));

        setting.findViewById(R.id.layout_about).performClick();
        Activity about = next(setting);
        assertTrue(texts(about.getWindow().getDecorView()).contains("版本信息:1.0"));

        setting.findViewById(R.id.layout_clearcache).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("清除缓存(1.00M)", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(setting.getWindow().getDecorView()).contains("0.00M"));
        // The positive button empties Glide's photo cache folder, and the label turns to 0.00M.
        assertEquals(0, AppInitializer.getFolderSize(cache));

        // the switch needs a login: it turns back and the login opens once
        Switch replace = setting.findViewById(R.id.switch_replace);
        replace.setChecked(true);
        // Setting it checked turns it straight back off and starts exactly one activity, the
        // login, marked by the replace-name flag.
        assertFalse(replace.isChecked());
        Intent loginIntent = shadowOf(setting).getNextStartedActivity();
        assertNull(shadowOf(setting).getNextStartedActivity());
        assertTrue(loginIntent.getBooleanExtra(AppConstants.KEY_IS_REPLACE_NAME, false));
        Activity login = open(loginIntent);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13800000012");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        // After a successful login the switch is on, and a new settings screen reads it back as
        // on.
        assertTrue(replace.isChecked());
        // kept for this user
        Activity again = open(new Intent(setting, setting.getClass()));
        assertTrue(((Switch) again.findViewById(R.id.switch_replace)).isChecked());
    }

    @Test
    public void feedbackIsSubmitted() throws Exception {
        Activity feedback = fromMe(R.id.tv_feedback);
        // Each missing field gets its own toast, content first and then contact.
        assertEquals("请输入反馈信息", clickTopbar(feedback));
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("搜索结果能按距离排序吗");
        assertEquals("请输入您的联系方式", clickTopbar(feedback));
        ((EditText) feedback.findViewById(R.id.et_feedback_contact_info)).setText("13800000014");
        assertEquals("感谢您的反馈", clickTopbar(feedback));
        assertTrue(feedback.isFinishing());
        // The server's private feedbacks field is read by reflection, and its string form must
        // hold both the content and the contact.
        Field stored = server.getClass().getDeclaredField("feedbacks");
        stored.setAccessible(true);
        String feedbacks = String.valueOf(stored.get(server));
        assertTrue(feedbacks.contains("搜索结果能按距离排序吗") && feedbacks.contains("13800000014"));
    }

    @Test
    public void orderCountsAndUnreadIcon() throws Exception {
        UserInfo me = signIn("13800000015");
        // I buy the seed item 1; a neighbour buys my new item, which notifies me
        call("/ne/order/create.json", me.getToken(), "buyer_id", "" + me.getUser_id(), "item_ids", "1", "trade_community_id", "1");
        // My own item, sku 1 at a price of 900 in community 1, is what the second user buys.
        int item = call("/ne/item/create.json", me.getToken(), "owner_id", "" + me.getUser_id(), "sku_id", "1",
                "sale_price", "900", "tradable_community_1_id", "1").getJSONObject("data").getJSONObject("item").getInt("id");
        JSONObject buyer = register("13800000016", "secret1");
        call("/ne/order/create.json", buyer.getString("token"), "buyer_id", "" + buyer.getInt("user_id"),
                "item_ids", "" + item, "trade_community_id", "1");

        main = mainOn(R.id.tab_me).get();
        // One sale and one purchase: the sale count waits for the load, and the buy row's texts
        // must be exactly its label and 1.
        waitFor(() -> texts(main.findViewById(R.id.rl_user_sale)).contains("1"));
        assertEquals(Arrays.asList("买入", "1"), texts(main.findViewById(R.id.rl_user_buy)));
        // Waits for the message icon to switch to the youxiaoxi drawable, after which the dot must
        // be visible.
        waitFor(() -> iconRes(R.id.iv_user_messages) == R.drawable.youxiaoxi);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_me_dot).getVisibility());
    }

    private int iconRes(int id) {
        // Reads the resource id Robolectric records for the bitmap a drawable was created from, so
        // icons are compared by resource rather than by pixels.
        return shadowOf(((BitmapDrawable) ((ImageView) main.findViewById(id)).getDrawable()).getBitmap()).getCreatedFromResId();
    }
}
