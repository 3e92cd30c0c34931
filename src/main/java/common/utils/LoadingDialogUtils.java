/*
 * Shows one shared loading dialog at a time from anywhere in the app. Each overload fills in
 * missing arguments with defaults (message "加载中...", cancelable true, no callback) and calls the
 * four-argument show. That method keeps the dialog in a static field until dismiss() or
 * LoadingDismissListener clears it.
 */
package common.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialogUtils {
    /**
     * Null whenever no loading dialog is live; dismiss() and the dialog's dismiss listener both
     * reset it.
     */
    static ProgressDialog dialog;

    public static void show(Context context) {
        show(context, "加载中...", true, null);
    }

    public static void show(Context context, String message,
                            boolean cancelable) {
        show(context, message, cancelable, null);
    }

    public static void show(Context context, boolean cancelable) {
        show(context, "加载中...", cancelable, null);
    }

    public static void show(Context context, CharSequence message) {
        show(context, message, true, null);
    }

    public static void show(Context context, DismissCallback listener) {
        show(context, "加载中...", true, listener);
    }

    public static void show(Context context, boolean cancelable,
                            CharSequence message) {
        show(context, message, cancelable, null);
    }

    public static void show(Context context, boolean cancelable,
                            DismissCallback listener) {
        show(context, "加载中...", cancelable, listener);
    }

    public static void show(Context context, CharSequence message,
                            DismissCallback listener) {
        show(context, message, true, listener);
    }

    public static void show(Context context, CharSequence message,
                            boolean cancelable, DismissCallback listener) {
        if (dialog == null) {
            // Built with an empty title and indeterminate set to false. Back-key cancelling
            // follows the cancelable flag, while touch-outside cancelling is turned off below.
            dialog = ProgressDialog.show(context, "", message, false,
                    cancelable);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnDismissListener(new LoadingDismissListener(listener));
        } else {
            // An existing dialog is shown again unchanged: this call's message, cancelable flag
            // and listener are not applied.
            dialog.show();
        }
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public interface DismissCallback {

        /**
         * Receives the dismissed dialog after the shared field has been cleared.
         */
        void onDismiss(ProgressDialog dialog1);
    }
}
