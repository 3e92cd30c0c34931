/*
 * Keeps one shared Toast built on the application context and reuses it. Each call changes its
 * text and duration and shows it again, so a new message replaces the visible one instead of
 * queuing behind it. The int overloads load the message from a string resource id.
 */
package common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	private static Toast toast;
	public static void showToast(Context context, int message) {
		showToast(context, context.getString(message));
	}

	public static void showToast(Context context, CharSequence message) {
		// Only this overload ignores a null context; the others need a non-null one.
		if(context!=null)
		{
			if (toast == null) {
				toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
			} else {
				toast.setText(message);
				toast.setDuration(Toast.LENGTH_SHORT);
			}
			toast.show();
		}
	}

	public static void showLongToast(Context context, int message) {
		showLongToast(context, context.getString(message));
	}

	public static void showLongToast(Context context, CharSequence message) {
		// The shared toast is created once; later calls change its text and set the long duration.
		if (toast == null) {
			toast = Toast
					.makeText(context.getApplicationContext(), message,
							Toast.LENGTH_LONG);
		} else {
			toast.setText(message);
			toast.setDuration(Toast.LENGTH_LONG);
		}
		toast.show();
	}


	public static void showToast(Context context, int message,
                                 int duration) {
		showToast(context, context.getString(message), duration);
	}

	public static void showToast(Context context, CharSequence message,
                                 int duration){
		if(toast==null)
			toast = Toast.makeText(context.getApplicationContext(), message, duration);
		else {
			toast.setText(message);
			toast.setDuration(duration);
		}
		toast.show();
	}

	public static void cancelToast() {
		if (toast != null) {
			// The toast is hidden but kept, so the next call reuses it.
			toast.cancel();
		}
		
	}
}
