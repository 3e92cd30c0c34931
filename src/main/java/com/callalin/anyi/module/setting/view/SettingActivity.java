/*
 * Settings screen with logout, about, cache clearing and a per-user switch for replacing friend
 * names. Logout and cache clearing first go through a confirm dialog whose ConfirmDialogListener
 * carries the action code. Logout sends a request, and on success LogoutCallback runs the local
 * logout: delete the stored user, post events and close. Static listeners let other screens hear
 * about logout and switch changes, and EventBus FlagSet events can turn the switch on from
 * elsewhere.
 */
package com.callalin.anyi.module.setting.view;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.about.view.AboutActivity;
import com.callalin.anyi.module.login.view.LoginAcvitivity;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import common.base.BaseActivity;
import common.event.FlagSet;
import common.utils.AlertDialogHelper;
import common.utils.AppConstants;
import common.utils.AppInitializer;
import common.utils.DbHolder;
import common.utils.HttpUtils;
import common.utils.NetworkUtils;
import common.utils.PreferenceUtils;
import common.utils.UserSession;

import de.greenrobot.event.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;

public class SettingActivity extends BaseActivity {

    private Button logoutButton;
    private LinearLayout aboutLayout;
    private LinearLayout clearCacheLayout;
    TextView cacheSizeText;
    private TextView versionText;

    Switch replaceSwitch;
    /**
     * A Handler bound to the looper of the thread that builds the activity, normally the main
     * thread.
     */
    Handler handler = new Handler();

    //  回调
    static ReplaceNameListener replaceNameListener;
    private static LogoutListener logoutListener;

    @Override
    public void initParmers() {
        // The activity is registered here so that onEvent receives FlagSet posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_setting);
        logoutButton = (Button) findViewById(R.id.btn_setting_logout);
        aboutLayout = (LinearLayout) findViewById(R.id.layout_about);
        clearCacheLayout = (LinearLayout) findViewById(R.id.layout_clearcache);
        cacheSizeText = (TextView) findViewById(R.id.tv_setting_size);
        versionText = (TextView) findViewById(R.id.tv_version_name);

        // This runs before replaceSwitch is found, and it only touches logoutButton, which is
        // already set.
        hideLogoutIfNotLoggedIn();

        replaceSwitch = (Switch) findViewById(R.id.switch_replace);
    }

    /**
     * This must run after initViews, because it uses the views found there.
     */
    @Override
    public void initValues() {
        logoutButton.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);

        // For example, a version name of 1.2 shows as v1.2.
        versionText.setText("v" + NetworkUtils.getVersionName(this));

        cacheSizeText.setText(calculateCacheSize());

        // The switch is restored before its listener is attached, so setting the saved state does
        // not write preferences, notify anyone or open login.
        restoreReplaceNameSwitch();
        replaceSwitch.setOnCheckedChangeListener(new ReplaceNameSwitchListener(this));
    }

    final void openReplaceNameLogin() {
        Intent intent = new Intent(this, LoginAcvitivity.class);
        intent.putExtra("key_is_replace_name", true);
        startActivity(intent);
    }

    /**
     * When logged out, the switch keeps its layout default.
     */
    private void restoreReplaceNameSwitch() {
        if (UserSession.isLoggedIn()) {
            replaceSwitch.setChecked(PreferenceUtils.getTypedPreference(this,
                    AppConstants.PrefKey.IS_REPLACE_FRIEND_NAME.name() +
                            UserSession.getUserInfo().getUser_id(), false));
        }
    }

    @Override
    public void releaseOnDestory() {
    }

    @Override
    public void onClickable(int id) {

        switch (id) {
            case R.id.btn_setting_logout:
                showConfirmDialog("您确定要退出吗？", LOGOUT);
                break;
            case R.id.layout_about:
                Intent intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_clearcache:
                // The dialog repeats the label's current text, such as 3.50M.
                String size = cacheSizeText.getText().toString();
                showConfirmDialog("清除缓存(" + size + ")", CLEAR_CACHE);
                break;
        }
    }

    /**
     * Called by EventBus for each posted FlagSet. Only a set flagD turns the switch on, stores
     * true for the current user and notifies the listener.
     */
    public void onEvent(FlagSet flagSet) {
        if (flagSet.getFlagD()) {
            // If the switch was off and a user is logged in, this also fires
            // ReplaceNameSwitchListener, which writes the same preference and notifies too.
            replaceSwitch.setChecked(true);
            PreferenceUtils.putPreference(SettingActivity.this,
                    AppConstants.PrefKey.IS_REPLACE_FRIEND_NAME.name() +
                            UserSession.getUserInfo().getUser_id(), true);

            if (replaceNameListener != null) {
                replaceNameListener.onReplaceNameChanged();
            }
        }
    }

    /**
     * Runs only after a successful logout response.
     */
    private void logoutLocally() {
        DbUtils dbUtils = DbHolder.getDbInstance();
        try {
            // A database error is printed but does not stop the events or the finish.
            dbUtils.deleteAll(UserInfo.class);
        } catch (DbException e1) {
            e1.printStackTrace();
        }
        // Empty UserInfo and FlagSet objects are posted so subscribers can react to the logout.
        EventBus.getDefault().post(new UserInfo());
        EventBus.getDefault().post(new FlagSet());

        finish();
    }

    private void reserved() {
    }

    /**
     * Each call builds a new dialog. operationId is passed through to ConfirmDialogListener, so it
     * must be LOGOUT or CLEAR_CACHE to do anything.
     */
    public void showConfirmDialog(String txt, int operationId) {
        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(this);
        alertDialogHelper.showTitle(txt, false);
        alertDialogHelper.setListener(new ConfirmDialogListener(this, operationId));
    }

    public interface ReplaceNameListener {
        void onReplaceNameChanged();
    }

    public static void setReplaceNameListener(ReplaceNameListener replaceNameListener) {
        SettingActivity.replaceNameListener = replaceNameListener;
    }

    public interface LogoutListener {
        void onLogout();
    }

    public static void setLogoutListener(LogoutListener logoutListener) {
        SettingActivity.logoutListener = logoutListener;
    }

    /**
     * Called from LogoutCallback.onSuccess. The static logout listener hears of it only after
     * local data is cleared and finish was called.
     */
    final void onLogoutSuccess() {
        logoutLocally();
        logoutButton.setVisibility(View.GONE);

        if (logoutListener != null) {
            logoutListener.onLogout();
        }
    }

    /**
     * Hides logout when no UserInfo row is stored. A DbException leaves userInfo null, so the
     * button is hidden then too.
     */
    private void hideLogoutIfNotLoggedIn() {
        DbUtils dbUtils = DbHolder.getDbInstance();

        UserInfo userInfo = null;
        try {
            userInfo = dbUtils.findFirst(UserInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (userInfo == null) {
            logoutButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sums the Glide photo cache folder and converts bytes to megabytes. For example, 3,670,016
     * bytes divided by 1,048,576 gives 3.5, formatted as 3.50M.
     */
    private String calculateCacheSize() {
        // The pattern keeps at least one integer digit and two decimals, so 0.004 becomes 0.00.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String filesize = "";
        try {
            double file = AppInitializer.getFolderSize(Glide.getPhotoCacheDir(this));
            file = file / (1024 * 1024);
            filesize = decimalFormat.format(file) + "M";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filesize;
    }

    /**
     * These are the action codes that ConfirmDialogListener switches on.
     */
    final static int LOGOUT = 2, CLEAR_CACHE=1;

    final void clearCache() {
        // The cache is cleared on a new background thread, so the UI thread is not blocked by file
        // deletion.
        new Thread(new CacheClearTask(this)).start();
    }

    /**
     * Building the authorized request can throw reflection exceptions. Each is printed, and then
     * no request is sent and no callback runs.
     */
    final void requestLogout() {
        try {
            HttpUtils.request(UserSession.createAuthorizedRequest(),
                    "https://app.example/ne/user/logout.json", new LogoutCallback(this));
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
