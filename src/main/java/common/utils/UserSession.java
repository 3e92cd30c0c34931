/*
 * Holds login state as queries rather than fields: each call to getUserInfo reads the first
 * UserInfo row from the database, isLoggedIn and createAuthorizedRequest build on that, and
 * getCommunity_id reads the current community from CommunityCache.
 */
package common.utils;

import com.callalin.anyi.bean.Community;
import com.callalin.anyi.bean.UserInfo;
import com.lidroid.xutils.exception.DbException;

/**
 * 登录状态：登录用户是数据库里的 UserInfo 行（登录时写入，退出时删除）。
 */
public final class UserSession {

    /**
     * Eagerly created single instance; only getCommunity_id needs it, the other methods are
     * static.
     */
    private static final UserSession INSTANCE = new UserSession();

    private UserSession() {
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /**
     * 当前用户，未登录时为 null
     */
    public static UserInfo getUserInfo() {
        try {
            // A database error also returns null, so it looks the same as being logged out.
            return DbHolder.getDbInstance().findFirst(UserInfo.class);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isLoggedIn() {
        return getUserInfo() != null;
    }

    /**
     * 请求头 Authorization: JWT token 和 AV: Android1；未登录时只有 AV
     */
    public static com.squareup.okhttp.Headers createAuthorizedRequest() {
        com.squareup.okhttp.Headers.Builder builder = new com.squareup.okhttp.Headers.Builder();
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            // For a token abc the header value is "JWT abc".
            builder.add("Authorization", "JWT " + userInfo.getToken());
        }
        return builder.add("AV", "Android1").build();
    }

    /**
     * 当前社区的 id，没有当前社区时为 -100（请求里不发送）
     */
    public int getCommunity_id() {
        Community community = CommunityCache.getCurrentCommunity();
        return community == null ? AppConstants.CODE_NEG_100 : community.getCommunity_id();
    }
}
