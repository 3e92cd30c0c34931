/*
 * Reports the location id by asking the UserSession singleton for its current community id.
 */
package common.utils;

import android.content.Context;

public class LocationUtils {

    /**
     * 按位置找到的商品：当前社区的 id（没有时为 -100）
     */
    public static int getLocationId(Context context) {
        return UserSession.getInstance().getCommunity_id();
    }
}
