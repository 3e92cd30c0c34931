// Stand-in for the Baidu map SDKInitializer, which no registry serves: the in-memory map needs no setup.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
