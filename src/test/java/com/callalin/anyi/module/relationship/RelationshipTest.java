/*
 * Drives the trust screens end to end under Robolectric against the server reached through the
 * base class's call helper. Users, trust links and server-side contacts are seeded with server
 * calls, and the device's contacts come from an in-memory provider registered under the contacts
 * authority. Each test clicks through the activities and compares every list row, flattened to its
 * joined texts, with the expected strings. It then checks the server's view with another call.
 * Lists fill asynchronously, so each check on rows first polls with waitFor until the expected row
 * count appears.
 */
package com.callalin.anyi.module.relationship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callalin.anyi.AppTestBase;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.main.MainActivity;
import com.callalin.anyi.module.relationship.view.NewFriendActivity;
import com.callalin.anyi.module.relationship.view.RelationShipActivity;
import com.callalin.anyi.module.relationship.view.RelationShipListActivity;
import com.callalin.anyi.module.user_center.view.UserCenterActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RelationshipTest extends AppTestBase {

    /** The phone's contacts provider: keeps the rows inserted through the ContentResolver. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Each row is a {display name, number} pair in insertion order; selection and sort order
         * are never applied, so every query sees all rows exactly as inserted.
         */
        private final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection but each row holds two values in
            // name-then-number order, so the projection must list name first and then number;
            // MatrixCursor.addRow throws IllegalArgumentException when a row's length differs from
            // the column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the name and number are kept; any other value in the ContentValues is dropped.
            rows.add(new Object[]{values.get(Phone.DISPLAY_NAME), values.get(Phone.NUMBER)});
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes and updates touch no rows, so the stored rows only grow while a provider
            // instance lives.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Arguments alternate name, number: ("Amy", "139…", "Ben", "138…") inserts two rows, no
     * arguments leaves the book empty, and an odd count throws ArrayIndexOutOfBoundsException when
     * reading nameAndNumber[i + 1]. The provider is registered before the loop so the inserts
     * reach it through the resolver.
     */
    private static void phoneBook(String... nameAndNumber) {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        for (int i = 0; i < nameAndNumber.length; i += 2) {
            ContentValues values = new ContentValues();
            values.put(Phone.DISPLAY_NAME, nameAndNumber[i]);
            values.put(Phone.NUMBER, nameAndNumber[i + 1]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, values);
        }
    }

    /** A user of the app with this name: {user_id, token}. */
    private JSONObject user(String phone, String name) throws Exception {
        // Every test user shares one password. Setting the username afterwards makes rows show
        // that name, and the returned register response carries user_id and token.
        JSONObject auth = register(phone, "secret1");
        call("/ne/user/update.json", auth.getString("token"), "user_id", "" + auth.getInt("user_id"), "username", name);
        return auth;
    }

    private void trust(String token, int userId, int contactUserId) throws Exception {
        // Acting as userId with its own token, marks contactUserId as someone userId trusts.
        call("/ne/contact/set_reliable.json", token, "user_id", "" + userId, "contact_user_id", "" + contactUserId);
    }

    /** Each row of the list as its shown texts. */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // A list whose adapter is not yet set yields an empty result rather than throwing, so
        // waitFor predicates can poll before the data arrives.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // For example, a letter header row reads "A" and a contact not on the app reads "Amy
            // 邀请".
            out.add(TextUtils.join(" ", texts(list.getAdapter().getView(i, null, list))));
        }
        return out;
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row view with a null convertView instead of returning the one on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static ListView contactsList(Activity activity) {
        return (ListView) activity.findViewById(R.id.listview_contacts);
    }

    /** RelationShipActivity as MeFragment opens it, the upload dialog answered "取消". */
    private static Activity myTrust() {
        // Choosing the negative button skips the upload, so the contacts list holds only what the
        // server already has.
        Activity trust = start(RelationShipActivity.class, new Intent(RuntimeEnvironment.getApplication(), RelationShipActivity.class));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        return trust;
    }

    @Test
    public void myTrustUploadsPhoneContactsSortedByPinyin() throws Exception {
        // Granted up front so that confirming the upload reads the phone book without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        user("13900000002", "小张");
        final UserInfo me = signIn("13900000001");
        // Three contacts: the first number belongs to the registered user, and the second is
        // written with a country prefix and spaces.
        phoneBook("张三", "13900000002", "李四", "+86 139 0000 0003", "Amy", "13900000004");

        Activity main = start(MainActivity.class, null);
        main.findViewById(R.id.tab_me).performClick();
        idle();
        main.findViewById(R.id.tv_mytrust).performClick();
        Activity trust = next(main);
        assertTrue(trust instanceof RelationShipActivity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button starts the upload.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // sorted by the pinyin initial; 张三 uses the app, the others get an invitation
        final ListView list = contactsList(trust);
        // Six rows: three letter headers plus three contacts.
        waitFor(() -> rows(list).size() == 6);
        assertEquals(Arrays.asList("A", "Amy 邀请", "L", "李四 邀请", "Z", "张三 新 设为信赖"), rows(list));
        JSONArray onServer = call("/ne/contact/list.json", me.getToken(), "user_id", "" + me.getUser_id())
                .getJSONObject("data").getJSONArray("contacts");
        assertEquals(3, onServer.length());
        // The contact written "+86 139 0000 0003" is stored as the bare eleven digits, so the
        // prefix and spaces are stripped before upload.
        assertEquals("13900000003", onServer.getJSONObject(1).getString("phone_no"));

        // uploaded once: the next visit does not ask again
        start(RelationShipActivity.class, null);
        // No new dialog on the second visit, so the latest dialog is still the first one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void uploadAsksForThePermissionAndSkipsAnEmptyPhoneBook() throws Exception {
        // Registers an empty phone book.
        phoneBook();
        UserInfo me = signIn("13900000001");
        RelationShipActivity trust = start(RelationShipActivity.class, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Without the permission, confirming the upload requests READ_CONTACTS first.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(trust).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Delivers the grant by hand with request code 1; a result of 0 equals
        // PackageManager.PERMISSION_GRANTED.
        trust.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{0});
        waitFor(() -> texts(trust.getWindow().getDecorView()).contains("暂无数据"));
        // nothing uploaded, so the dialog comes again next time
        assertEquals(0, call("/ne/contact/list.json", me.getToken(), "user_id", "" + me.getUser_id())
                .getJSONObject("data").getJSONArray("contacts").length());
        start(RelationShipActivity.class, null);
        // One dialog per visit: two in all, because the empty upload did not count as done.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void trustAndUntrustAContact() throws Exception {
        JSONObject zhang = user("13900000002", "小张");
        final UserInfo me = signIn("13900000001");
        // Seeds a server-side contact whose number belongs to the registered user, bypassing the
        // phone book.
        call("/ne/contact/create.json", me.getToken(), "user_id", "" + me.getUser_id(),
                "contacts", "[{\"contact_name\":\"张三\",\"phone_no\":\"13900000002\"}]");
        Activity trust = myTrust();
        final ListView contacts = contactsList(trust);
        // Two rows: the letter header and the single contact.
        waitFor(() -> rows(contacts).size() == 2);

        // trusted from the contacts list
        row(contacts, 1).findViewById(R.id.tv_relied).performClick();
        waitFor(() -> "已设为靠谱的人".equals(ShadowToast.getTextOfLatestToast()));
        // Once trusted, the row's action text is replaced by "信赖于…".
        assertTrue(rows(contacts).get(1).startsWith("张三 信赖于"));
        String reliable = "/ne/contact/get_reliable.json";
        assertEquals(zhang.getInt("user_id"), call(reliable, me.getToken(), "user_id", "" + me.getUser_id())
                .getJSONObject("data").getJSONArray("contact").getJSONObject(0).getInt("contact_user_id"));

        // untrusted from the profile opened in "我信赖的": both lists follow
        trust.findViewById(R.id.tv_my_reliable).performClick();
        final Activity mine = next(trust);
        final ListView list = (ListView) mine.findViewById(R.id.listview_relation_list);
        waitFor(() -> rows(list).size() == 2);
        row(list, 1).performClick();
        Activity profile = next(mine);
        // The key extra records which list the profile was opened from.
        assertEquals("RelationShipListActivity", profile.getIntent().getStringExtra("key"));
        final TextView button = (TextView) profile.findViewById(R.id.tv_is_reliable);
        // The button's label arrives with the asynchronously loaded profile.
        waitFor(() -> "取消信赖".equals(button.getText().toString()));
        button.performClick();
        waitFor(() -> texts(mine.getWindow().getDecorView()).contains("暂无数据"));
        // The contacts list in the first activity also reverts to the untrusted state.
        waitFor(() -> rows(contacts).get(1).equals("张三 新 设为信赖"));
        assertEquals(0, call(reliable, me.getToken(), "user_id", "" + me.getUser_id())
                .getJSONObject("data").getJSONArray("contact").length());
    }

    @Test
    public void trustListsAndTheSideBar() throws Exception {
        // Initials run A through J in order, one name per letter, so the trusted list has exactly
        // one header per user.
        String[] names = {"艾米", "Ben", "陈晨", "丁一", "Eve", "方方", "Gus", "黄河", "Ivy", "金金"};
        List<JSONObject> users = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Phones 13900000010 to 13900000019.
            users.add(user("1390000001" + i, names[i]));
        }
        JSONObject chen = users.get(2);
        // 陈晨 is trusted by 丁一 and Eve; seen logged out
        trust(users.get(3).getString("token"), users.get(3).getInt("user_id"), chen.getInt("user_id"));
        trust(users.get(4).getString("token"), users.get(4).getInt("user_id"), chen.getInt("user_id"));
        // Opened before signIn, so the profile is viewed without a signed-in user.
        Activity center = start(UserCenterActivity.class, new Intent().putExtra("intent_key_user_id", chen.getInt("user_id")));
        waitFor(() -> "2".equals(((TextView) center.findViewById(R.id.tv_turst_count)).getText().toString()));
        center.findViewById(R.id.layout_trust_list).performClick();
        Activity trustChen = next(center);
        final ListView chenList = (ListView) trustChen.findViewById(R.id.listview_relation_list);
        // Four rows: headers D and E, each followed by its user.
        waitFor(() -> rows(chenList).size() == 4);
        assertTrue(rows(chenList).get(1).startsWith("丁一 信赖于"));
        assertTrue(rows(chenList).get(3).startsWith("Eve 信赖于"));

        // signed in: I trust all ten, Ben trusts me
        UserInfo me = signIn("13900000001");
        for (JSONObject u : users) {
            trust(me.getToken(), me.getUser_id(), u.getInt("user_id"));
        }
        // Index 1 is Ben.
        trust(users.get(1).getString("token"), users.get(1).getInt("user_id"), me.getUser_id());
        Activity trust = myTrust();
        trust.findViewById(R.id.tv_relied_me).performClick();
        Activity reliedMe = next(trust);
        final ListView reliedList = (ListView) reliedMe.findViewById(R.id.listview_relation_list);
        // Header B plus Ben.
        waitFor(() -> rows(reliedList).size() == 2);
        assertTrue(rows(reliedList).get(1).startsWith("Ben 信赖于"));
        assertTrue(texts(reliedMe.getWindow().getDecorView()).contains("信赖我的"));

        trust.findViewById(R.id.tv_my_reliable).performClick();
        Activity mine = next(trust);
        final ListView list = (ListView) mine.findViewById(R.id.listview_relation_list);
        // Ten headers plus ten users; header J lands at position 2 × 9 = 18.
        waitFor(() -> rows(list).size() == 20);
        assertEquals("A", rows(list).get(0));
        assertEquals("J", rows(list).get(18));
        // a trusted user's "trust list" shows who trusts them, me now among them
        row(list, 5).performClick();
        Activity profile = next(mine);
        waitFor(() -> "3".equals(((TextView) profile.findViewById(R.id.tv_turst_count)).getText().toString()));
        profile.findViewById(R.id.layout_trust_list).performClick();
        Activity trustChen2 = next(profile);
        final ListView chenList2 = (ListView) trustChen2.findViewById(R.id.listview_relation_list);
        // Three headers (C for the signed-in user's name is not assumed; D, E and one more) plus
        // three trusting users give six rows.
        waitFor(() -> rows(chenList2).size() == 6);

        // the side bar jumps to the letter touched
        View sideBar = mine.findViewById(R.id.sidebar);
        // 4.5/10 of the height is the middle of the fifth tenth of the bar; the test expects that
        // touch to select E, whose header sits at position 2 × 4 = 8.
        float y = sideBar.getHeight() * 4.5f / 10;
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Lets the list's jump and the letter overlay settle before reading them.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(8, list.getFirstVisiblePosition());
        assertEquals("E", ((TextView) mine.findViewById(R.id.tv_letter_onchoose)).getText().toString());
    }

    @Test
    public void inviteAContactNotOnTheApp() throws Exception {
        UserInfo me = signIn("13900000001");
        call("/ne/contact/create.json", me.getToken(), "user_id", "" + me.getUser_id(),
                "contacts", "[{\"contact_name\":\"李四\",\"phone_no\":\"13900000003\"}]");
        Activity trust = myTrust();
        final ListView contacts = contactsList(trust);
        waitFor(() -> rows(contacts).size() == 2);
        // The contact's number has no app account, so its row offers an invitation instead of
        // trust.
        row(contacts, 1).findViewById(R.id.tv_invitation).performClick();
        Intent sms = shadowOf(trust).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS is addressed to the contact's stored number.
        assertEquals("smsto:13900000003", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("http://shop.example/ne/update"));
    }

    @Test
    public void newFriendIsAddedTrustedAndTheTrustListReloads() throws Exception {
        JSONObject ming = user("13900000002", "小明");
        UserInfo me = signIn("13900000001");
        Activity trust = myTrust();
        trust.findViewById(R.id.tv_my_reliable).performClick();
        final Activity mine = next(trust);
        waitFor(() -> texts(mine.getWindow().getDecorView()).contains("暂无数据"));
        mine.findViewById(R.id.tv_new_friend).performClick();
        // The screen is started for a result; its recorded intent is then opened as an activity.
        ShadowActivity.IntentForResult request = shadowOf(mine).getNextStartedActivityForResult();
        final Activity friend = open(request.intent);
        assertTrue(friend instanceof NewFriendActivity);

        // the title bar slides away and the search popup opens
        friend.findViewById(R.id.tv_new_friend_search).performClick();
        // Gives the title bar's slide time to finish before its visibility is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(View.GONE, friend.findViewById(R.id.topbar).getVisibility());
        View search = popup.getContentView();
        search.findViewById(R.id.btn_new_friend_add).performClick();
        // Empty name and phone are rejected before any request.
        assertEquals("请填写姓名和手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.et_new_friend_name)).setText("明明");
        ((TextView) search.findViewById(R.id.et_new_friend_phone)).setText("139 0000 0002");
        search.findViewById(R.id.btn_new_friend_add).performClick();

        // added: listed as a new friend on the app, then trusted
        final ListView list = (ListView) friend.findViewById(R.id.listview_contacts);
        // Header plus the newly added contact.
        waitFor(() -> rows(list).size() == 2);
        assertEquals("已添加", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, friend.findViewById(R.id.topbar).getVisibility());
        // The row shows the registered username, not the name typed into the form.
        assertEquals("小明 新 设为信赖", rows(list).get(1));
        row(list, 1).findViewById(R.id.tv_relied).performClick();
        waitFor(() -> rows(list).get(1).startsWith("小明 信赖于"));

        friend.finish();
        assertTrue(shadowOf(friend).getResultIntent().getBooleanExtra("isNeedReload", false));
        // Robolectric does not route results back by itself, so the result is handed to the list
        // screen, which reloads because of the flag.
        shadowOf(mine).receiveResult(request.intent, shadowOf(friend).getResultCode(), shadowOf(friend).getResultIntent());
        final ListView trusted = (ListView) mine.findViewById(R.id.listview_relation_list);
        waitFor(() -> rows(trusted).size() == 2);
        assertTrue(rows(trusted).get(1).startsWith("小明 信赖于"));
        assertEquals(ming.getInt("user_id"), call("/ne/contact/get_reliable.json", me.getToken(), "user_id", "" + me.getUser_id())
                .getJSONObject("data").getJSONArray("contact").getJSONObject(0).getInt("contact_user_id"));
    }
}
