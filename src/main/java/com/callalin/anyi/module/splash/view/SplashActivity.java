/*
 * Shows the splash layout and sets up the analytics SDK, then after one second hands off to the
 * main screen through SplashHandler, which starts it with a fade and finishes this activity. The
 * delayed message is cleared in releaseOnDestory, so leaving the splash early does not open the
 * main screen later. The back key needs two presses within two seconds to end the process.
 */
package com.callalin.anyi.module.splash.view;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import com.callalin.anyi.R;
import com.callalin.anyi.module.main.MainActivity;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import common.base.BaseActivity;

public class SplashActivity extends BaseActivity {

    protected static final String TAG = SplashActivity.class.getSimpleName();

    Handler handler = new SplashHandler(this);
    /**
     * 记录我们上次点击返回的时间
     */
    private long lastBackPressTime = 0;

    @Override
    protected boolean isNeedinitStatusNavigationBar() {
        return false;
    }

    @Override
    protected boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    public void initParmers() {

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initValues() {
        MobclickAgent.updateOnlineConfig(this);//更新友盟在线参数
        AnalyticsConfig.enableEncrypt(true);  //开启友盟日志加密
        // The empty message only serves as a timer, because SplashHandler ignores its contents.
        handler.sendMessageDelayed(handler.obtainMessage(), 1000);
    }

    @Override
    public void releaseOnDestory() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClickable(int onClickViewId) {

    }

    final void gotoMain() {
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * 重写此方法，点两次返回键退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // lastBackPressTime starts at 0, so the first press always shows the toast. A second
            // press 1500 ms later exits; one 2500 ms later shows the toast again and restarts the
            // window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", 0).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
