/*
 * Reads the current community from the local database as the Community row with the highest id.
 */
package common.utils;

import com.callalin.anyi.bean.Community;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

/**
 * 当前社区：首页和社区页用 saveOrUpdate 存下的 Community 中最新的一行。
 */
public class CommunityCache {

    /**
     * 没有存过社区时为 null
     */
    public static Community getCurrentCommunity() {
        try {
            // Passing true sorts descending, so findFirst gets the newest row. A database error is
            // printed and also yields null.
            return DbHolder.getDbInstance().findFirst(Selector.from(Community.class).orderBy("id", true));
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }
}
