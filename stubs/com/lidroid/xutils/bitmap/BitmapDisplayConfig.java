// Stand-in for the xUtils 2 BitmapDisplayConfig, which no registry serves: the display settings
// handed to a BitmapLoadCallBack (none are used here).
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
