package common.utils;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class LoadingDismissListener implements
        DialogInterface.OnDismissListener {
    final LoadingDialogUtils.DismissCallback listener;

    LoadingDismissListener(LoadingDialogUtils.DismissCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cleared here too, so a dialog cancelled with Back is rebuilt on the next show. A newer
        // dialog shown after this one was dismissed is kept.
        if (LoadingDialogUtils.dialog == dialog) {
            LoadingDialogUtils.dialog = null;
        }
        if (listener != null) {
            listener.onDismiss((ProgressDialog) dialog);
        }
    }
}
