/*
 * Reports whether the device lacks both a permanent menu key and a hardware back key.
 */
package common.utils;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public class KeyUtils {

    /** 判断设备是否既没有实体menu键也没有实体返回键，true=都没有，false=至少有一个 */
    @SuppressWarnings("deprecation")
    public static boolean hasNoMenuKey(Context context) {
        boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // Having either key is enough to return false.
        return !hasPermanentMenuKey && !hasBackKey;
    }

}
