/*
 * Returns the channel value stored in the application's manifest meta-data under the key below,
 * read through BaseApplication.
 */
package common.utils;

import android.content.Context;

import common.base.BaseApplication;

public class ChannelUtil {

    /**
     * 清单 meta-data UMENG_CHANNEL
     */
    public static String getChannel(Context context) {
        return BaseApplication.getAppMetaData(context, "UMENG_CHANNEL");
    }
}
