/*
 * Application entry point that, on process start, passes the distribution channel to analytics,
 * stores the package name, opens the local database, and then starts push, sharing, the map SDK
 * and contact loading, in that order. The same object is handed to DbHolder as the database
 * upgrade listener. A static helper reads string meta-data from the manifest and returns null on
 * every failure path. A routine gated by a flag file on external storage prints selected manifest
 * values through Logger, with the push secret masked.
 */
package common.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.baidu.mapapi.SDKInitializer;
import com.callalin.anyi.R;
import com.lidroid.xutils.DbUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.message.PushAgent;

import common.utils.AppInitializer;
import common.utils.ChannelUtil;
import common.utils.ContactApi;
import common.utils.DbHolder;
import common.utils.Logger;
import common.utils.PushManager;
import common.utils.ShareHelper;
import common.utils.UserSession;

import java.io.File;

public class BaseApplication extends Application implements DbUtils.DbUpgradeListener {

    public static String TAG = BaseApplication.class.getSimpleName();

    private PushAgent mPushAgent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel is read once here and set on the analytics config before push, sharing or
        // the map SDK are initialised.
        String channel = ChannelUtil.getChannel(this);
        Logger.logWarn(TAG, "渠道:" + channel);
        // 初始化渠道信息
        AnalyticsConfig.setChannel(channel);
        // 初始化全局包名
        AppInitializer.initPackageName(getPackageName());
        // 初始化数据库
        initDatabaseUtils();
        // 初始化Push
        initUmengPush();
        // 初始化友盟分享
        initUmentShare();
        // 初始化百度地图
        initBaiDuMap();
        //初始化联系人
        initLinkMans();
    }

    /**
     * 初始化友盟分享
     */
    private void initUmentShare() {
        ShareHelper.setupWeChat(this);
    }

    /**
     * 初始化Push
     */
    private void initUmengPush() {
        PushManager.getInstance().init(this);
    }

    /**
     * Created while the Application is constructed, which happens on the main thread, so work
     * posted through this Handler runs on the main looper.
     */
    public Handler handler = new Handler();

    /**
     * 初始化数据库操作类
     */
    private void initDatabaseUtils() {
        // The database file name and schema version 1 are fixed here, and this object is
        // registered as the upgrade listener, so onUpgrade is where DbUtils reports version
        // changes.
        DbHolder.initDb(this, "anyi.db", 1, this);
    }

    /**
     * Receives the old and new version numbers from DbUtils; the body makes no schema changes.
     */
    @Override
    public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
    }

    /**
     * 输出manifest
     */
    private void printManifestInfo() {
        // Output happens only when a file named anyi.log exists at the root of external storage,
        // so placing that file there switches this logging on.
        File flagFile = new File(Environment.getExternalStorageDirectory(), "anyi.log");
        if (flagFile.exists()) {
            Logger.logStub("------------------Manifest-begin:---------");
            Logger.logStub("UMENG_APPKEY:" + getAppMetaData(this, "UMENG_APPKEY"));
            // 只输出密钥是否已配置，不输出密钥本身
            Logger.logStub("UMENG_MESSAGE_SECRET:" + (TextUtils.isEmpty(getAppMetaData(this, "UMENG_MESSAGE_SECRET")) ? "" : "******"));
            Logger.logStub("UMENG_CHANNEL:" + getAppMetaData(this, "UMENG_CHANNEL"));
            Logger.logStub("BAIDU_MAP_KEY:" + getAppMetaData(this, "com.baidu.lbsapi.API_KEY"));
            Logger.logStub("BASE_IP:http://service.example");
            Logger.logStub("TEST:" + getAppMetaData(this, "TEST"));
            Logger.logStub("device_version:" + getString(R.string.device_version));
            Logger.logStub("------------------Manifest-end:---------");
        }
    }

    /**
     * 获取AndroidManifest.xml程序入口中meta-data常量
     */
    public static String getAppMetaData(Context context, String key) {

        String value = null;
        // A null context or empty key returns null at once, so callers must treat null as the
        // result for bad input, a missing package and an absent key alike.
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            // GET_META_DATA is required, because without it applicationInfo.metaData comes back
            // null.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                // Bundle.getString returns null when the key is absent or its value is not a
                // string, for example a meta-data value made only of digits, which the manifest
                // parser stores as an integer.
                value = applicationInfo.metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * 初始化百度地图SDK引擎
     */
    private void initBaiDuMap() {
        SDKInitializer.initialize(getApplicationContext());
    }

    //登陆后 获取联系人
    private void initLinkMans() {
        // Contacts are fetched only when a session already exists at launch, so this call covers
        // sessions restored at process start.
        if (UserSession.isLoggedIn()) {
            ContactApi.fetchContacts(UserSession.getUserInfo().getUser_id());
        }
    }
}
