package common.utils;

import android.view.View;

/**
 * Closes the dialog, then calls its confirm listener if one is set.
 */
class ConfirmClickListener implements View.OnClickListener {
    final CommonDialog dialog;

    ConfirmClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dialog.dismiss();
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onConfirm();
        }
    }
}
