package common.utils;

import android.view.View;

/**
 * Closes the dialog, then calls its cancel listener if one is set.
 */
class CancelClickListener implements View.OnClickListener {
    final CommonDialog dialog;

    CancelClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dialog.dismiss();
        if (dialog.cancelListener != null) {
            dialog.cancelListener.onCancel();
        }
    }
}
