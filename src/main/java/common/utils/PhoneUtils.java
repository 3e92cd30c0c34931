/*
 * Opens the phone app for a number. callPhone places the call directly, but only when CALL_PHONE
 * is already granted, and silently does nothing otherwise. dialPhone only shows the dialer with
 * the number filled in and checks no permission.
 */
package common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

public class PhoneUtils {

	// 拨打电话
	public static final void callPhone(Activity activity, String phone) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
			activity.startActivity(intent);
		}
	}

	// 显示拨号界面
	public static final void dialPhone(Activity activity, String phone) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		// NEW_TASK starts the dialer in its own task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}

}
