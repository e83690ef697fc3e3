/*
 * Dialog button handler that finishes MainActivity, closing the main screen; the dialog and which
 * arguments are ignored.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.content.DialogInterface;

class MainDialogExitListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogExitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
