package common.utils;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

public class DbHolder {

    // private constructor
    private DbHolder() {
    }

    /* db instance */
    private static DbUtils dbInstance;

    public static DbUtils getDbInstance() {
        return dbInstance;
    }

    /** 初始化数据库，仅在尚未创建时创建
     * 
     * @param context
     * @param dbName
     * @param dbVersionCode
     * @param dblistener
     */
    public static void initDb(Context context, String dbName, int dbVersionCode, DbUtils.DbUpgradeListener dblistener) {
        if (dbInstance == null) {
            dbInstance = DbUtils.create(context, dbName, dbVersionCode, dblistener);
        }
    }
}
