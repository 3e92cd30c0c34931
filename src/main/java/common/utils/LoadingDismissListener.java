package common.utils;

import android.content.DialogInterface;

final class LoadingDismissListener implements
        DialogInterface.OnDismissListener {
    final LoadingDialogUtils.DismissCallback listener;

    LoadingDismissListener(LoadingDialogUtils.DismissCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cleared here too, so a dialog cancelled with Back is rebuilt on the next show.
        LoadingDialogUtils.dialog = null;
        if (listener != null) {
            listener.onDismiss(LoadingDialogUtils.dialog);
        }
    }
}
