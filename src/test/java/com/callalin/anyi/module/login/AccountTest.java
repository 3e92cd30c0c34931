/*
 * Robolectric tests of the account flows reached from the Me tab of the main screen: login,
 * register, password reset and logout. fromMe opens the main screen, clicks an entry and returns
 * the screen it started, and it also stores the main screen in a field that me() reads. For that
 * reason me() only works after a fromMe call. Form rules are checked through the toast shown after
 * pressing a button. Register and reset finish with result codes 102 and 104, which the tests hand
 * back to the login screen themselves before checking the Me tab and the server.
 */
package com.callalin.anyi.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.callalin.anyi.AppTestBase;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.mycommunity.view.MyCommunityActivity;
import com.callalin.anyi.module.register.view.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import common.utils.AesCipherUtils;
import common.utils.AppConstants;
import common.utils.UserSession;

/**
 * Log in, register, reset the password and log out, from the Me tab.
 */
public class AccountTest extends AppTestBase {

    /**
     * Set by fromMe and read by me(); it stays null until fromMe has run.
     */
    private FragmentActivity main;

    /** Main screen on the Me tab; the entry with the given id is clicked and the screen it opens is brought up. */
    private Activity fromMe(int entry) throws Exception {
        // Opens the main screen already on the Me tab.
        main = mainOn(R.id.tab_me).get();
        main.findViewById(entry).performClick();
        return next(main);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Resolves the button by id and hands it to the View overload; callers use the result as the
     * toast text shown after pressing that button.
     */
    private static String toastAfter(Activity activity, int id) throws Exception {
        return toastAfter(activity.findViewById(id));
    }

    private List<String> me() {
        // Texts of the Me tab's content area, used to see the masked phone number or the guest
        // entries.
        return texts(main.findViewById(R.id.fl_content));
    }

    @Test
    public void logInShowsUserOrRefuses() throws Exception {
        register("13800000001", "secret1");
        Activity login = fromMe(R.id.btn_user_login);

        // An empty phone and one with a letter in it are both refused with the same phone-format
        // toast.
        type(login, R.id.et_login_phone, "");
        assertEquals("请填写正确的手机号", toastAfter(login, R.id.btn_login));
        type(login, R.id.et_login_phone, "2380000000a");
        assertEquals("请填写正确的手机号", toastAfter(login, R.id.btn_login));
        type(login, R.id.et_login_phone, "13800000001");
        // Five characters is below the allowed 6 to 18.
        type(login, R.id.et_login_password, "12345");
        assertEquals("请使用6-18位的密码", toastAfter(login, R.id.btn_login));
        type(login, R.id.et_login_password, "secret2");
        // A well-formed but wrong password is refused, and the login screen stays open.
        assertEquals("手机号或密码错误", toastAfter(login, R.id.btn_login));
        assertFalse(login.isFinishing());

        type(login, R.id.et_login_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        assertTrue(me().contains("138****0001"));
        // Once a user is logged in, the login button on the Me tab is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.btn_user_login).getVisibility());
        // the avatar comes from the server's photo_address
        ImageView photo = main.findViewById(R.id.iv_user_photo);
        waitFor(() -> photo.getDrawable() instanceof GlideDrawable);
    }

    @Test
    public void loginOpensThePendingTarget() throws Exception {
        register("13800000004", "secret1");
        Activity login = fromMe(R.id.tv_mycommunity);
        // As a guest, tapping My community opens login and records the pending target under
        // KEY_GOTO_WHERE.
        assertEquals(AppConstants.KEY_GOTO_MY_COMMUNITY, login.getIntent().getStringExtra(AppConstants.KEY_GOTO_WHERE));
        type(login, R.id.et_login_phone, "13800000004");
        type(login, R.id.et_login_password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        // After login, the main screen goes on to start the pending target.
        Intent target = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCommunityActivity.class.getName(), target.getComponent().getClassName());
    }

    @Test
    public void registerLogsTheNewUserIn() throws Exception {
        Activity login = fromMe(R.id.btn_user_login);
        login.findViewById(R.id.tv_register).performClick();
        // Register is started for a result, so its intent is taken from the for-result record.
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        Activity reg = open(intent);

        type(reg, R.id.et_register_phonenumber, "13800000002");
        Button getCode = reg.findViewById(R.id.btn_register_getcode);
        getCode.performClick();
        waitFor(() -> getCode.getText().toString().endsWith("s")); // the countdown runs
        // While the countdown runs, the get-code button does not accept clicks.
        assertFalse(getCode.isClickable());

        // The code is read from the server's record for this number.
        type(reg, R.id.et_register_inputcode, server.codeFor("13800000002"));
        type(reg, R.id.et_register_password, "secret2");
        reg.findViewById(R.id.btn_register_reg).performClick();
        waitFor(reg::isFinishing);
        assertEquals(102, shadowOf(reg).getResultCode());
        // The result is delivered by hand; code 102 makes the login screen finish, and the new
        // user is already signed in.
        shadowOf(login).receiveResult(intent, 102, null);
        assertTrue(login.isFinishing());
        assertTrue(me().contains("138****0002"));
        // The server account behind the session has the registered phone number.
        assertEquals("13800000002", call("/ne/user/get.json", null, "id", "" + UserSession.getUserInfo().getUser_id())
                .getJSONObject("data").getJSONObject("user").getString("phone_no"));
    }

    @Test
    public void registerRules() throws Exception {
        // Pre-registers 13800000009 so that asking for a code for it is refused.
        register("13800000009", "secret1");
        Activity reg = open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        assertEquals("请填写正确的手机号", toastAfter(reg, R.id.btn_register_getcode));
        type(reg, R.id.et_register_phonenumber, "13800000009");
        assertEquals("该手机号已注册", toastAfter(reg, R.id.btn_register_getcode));

        // Ten digits fails the phone check before the code and password are looked at.
        type(reg, R.id.et_register_phonenumber, "1380000000");
        assertEquals("请填写正确的手机号", toastAfter(reg, R.id.btn_register_reg));
        type(reg, R.id.et_register_phonenumber, "13800000008");
        type(reg, R.id.et_register_inputcode, "12345");
        assertEquals("请填写正确的验证码", toastAfter(reg, R.id.btn_register_reg));
        type(reg, R.id.et_register_inputcode, "123456");
        // 19 characters is above the 18 allowed.
        type(reg, R.id.et_register_password, "1234567890123456789");
        assertEquals("请使用6-18位的密码", toastAfter(reg, R.id.btn_register_reg));
        type(reg, R.id.et_register_password, "secret8");
        // The form is now valid, but no code was requested for this number, so the server refuses
        // it.
        assertEquals("验证码错误", toastAfter(reg, R.id.btn_register_reg));
        // None of the refused attempts signed anyone in.
        assertNull(UserSession.getUserInfo());
    }

    @Test
    public void resetPasswordLogsInWithTheNewOne() throws Exception {
        register("13800000003", "secret1");
        Activity login = fromMe(R.id.btn_user_login);
        login.findViewById(R.id.tv_forget_password).performClick();
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        Activity reset = open(intent);

        type(reset, R.id.et_forgetpassword_phonenumber, "13800000005");
        // Reset only sends codes to registered numbers.
        assertEquals("该手机号未注册", toastAfter(reset, R.id.btn_forgetpassword_getcode));
        type(reset, R.id.et_forgetpassword_phonenumber, "13800000003");
        assertEquals("验证码已发送", toastAfter(reset, R.id.btn_forgetpassword_getcode));
        String code = server.codeFor("13800000003");
        // Picks whichever of two fixed codes differs from the one issued, so this submission is
        // certain to be wrong.
        type(reset, R.id.et_forgetpassword_inputcode, code.equals("000000") ? "111111" : "000000");
        type(reset, R.id.et_forgetpassword_password, "newpass9");
        assertEquals("验证码错误", toastAfter(reset, R.id.btn_forgetpassword_modify));

        type(reset, R.id.et_forgetpassword_inputcode, code);
        reset.findViewById(R.id.btn_forgetpassword_modify).performClick();
        waitFor(reset::isFinishing);
        // Result code 104 is what the login screen receives after a reset, and it then signs the
        // user in.
        assertEquals(104, shadowOf(reset).getResultCode());
        shadowOf(login).receiveResult(intent, 104, null);
        assertTrue(me().contains("138****0003"));
        assertEquals("13800000003", UserSession.getUserInfo().getPhone_no());

        // the login screen's key: the new password works, the old one no longer
        assertEquals("0", auth("13800000003", "newpass9"));
        assertEquals("1", auth("13800000003", "secret1"));
    }

    /**
     * Sends the password AES-encrypted with the app key and flagged as "aes", as the login
     * screen's request does, and returns only err_cd.
     */
    private String auth(String phone, String password) throws Exception {
        return call("/ne/user/auth.json", null, "phone_no", phone,
                "password", AesCipherUtils.encrypt(password, AppConstants.AES_KEY), "encrypted", "aes").getString("err_cd");
    }

    @Test
    public void logoutForgetsTheUser() throws Exception {
        UserInfo user = signIn("13800000011");
        // One order as buyer, so that the Me tab's buy row shows 1 while the user is signed in.
        call("/ne/order/create.json", user.getToken(), "buyer_id", "" + user.getUser_id(), "item_ids", "1", "trade_community_id", "1");
        Activity setting = fromMe(R.id.tv_setting);
        // Waits for the signed-in data to show, so the later checks do see a change caused by the
        // logout.
        waitFor(() -> texts(main.findViewById(R.id.rl_user_buy)).contains("1"));
        setting.findViewById(R.id.btn_setting_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("您确定要退出吗？", shadowOf(dialog).getTitle().toString());
        // Logging out needs the confirmation dialog's positive button; the setting screen then
        // finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(setting::isFinishing);

        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertNull(UserSession.getUserInfo());
        // The old token is rejected after logout with err_cd "401".
        assertEquals("401", call("/ne/order/unfinished_count.json", user.getToken()).getString("err_cd"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_user_login).getVisibility());
        // The Me tab falls back to the guest entries in this order, with no user data left.
        assertEquals(Arrays.asList("登录 / 注册", "消息", "买入", "卖出", "我的发布", "我的社区", "我的信赖", "意见反馈", "设置"), me());
    }
}
