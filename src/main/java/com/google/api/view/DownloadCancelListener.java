/*
 * One listener for both the cancel button and the dialog's cancel event. Each only reports
 * onDismiss to the dialog's callback and leaves dismissal to the owner.
 */
package com.google.api.view;

import android.content.DialogInterface;
import android.view.View;

/**
 * The cancel button and back both hand the close to the dialog's owner.
 */
class DownloadCancelListener implements View.OnClickListener, DialogInterface.OnCancelListener {
    final DownloadDialog dialog;

    DownloadCancelListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.callback.onDismiss();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialog.callback.onDismiss();
    }
}
