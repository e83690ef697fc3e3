/*
 * Dialog button handler that performs no action; the held activity reference is never read in this
 * class.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.content.DialogInterface;

class MainDialogNoopListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogNoopListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
