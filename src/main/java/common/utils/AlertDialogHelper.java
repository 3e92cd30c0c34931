/*
 * Shows a two-button confirm dialog with this object as the click handler for both buttons. Each
 * click is routed to whichever listener is set at the moment of the click.
 */
package common.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框：确认按钮调用 onConfirm，取消按钮调用 onCancel。
 */
public class AlertDialogHelper implements DialogInterface.OnClickListener {

    private final Context context;
    private DialogListener listener;

    public AlertDialogHelper(Context context) {
        this.context = context;
    }

    public void showTitle(String title, boolean cancelable) {
        // Uses fixed cancel and confirm labels.
        showDialog(title, "取消", "确定", cancelable);
    }

    public void showDialog(String title, String cancelText, String confirmText, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setNegativeButton(cancelText, this)
                .setPositiveButton(confirmText, this)
                .setCancelable(cancelable)
                .show();
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Does the same as setListener.
     */
    public void setDialogListener(DialogListener listener) {
        setListener(listener);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no listener, a click does nothing here; the dialog still closes, because
        // AlertDialog buttons dismiss it by default.
        if (listener == null) {
            return;
        }
        // Any button other than the positive one, which here can only be the negative, counts as
        // cancel. Dismissing with back when cancelable does not come through onClick.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            listener.onConfirm();
        } else {
            listener.onCancel();
        }
    }

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }
}
