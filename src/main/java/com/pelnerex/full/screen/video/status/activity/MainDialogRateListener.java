/*
 * Dialog button listener that passes position 5 to MainActivity.onItemClick, so the dialog and the
 * drawer run the same rate code.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.content.DialogInterface;

/**
 * Rate dialog button: opens the app's store page to rate it.
 */
class MainDialogRateListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogRateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The drawer's Rate item (position 5) does just this.
        activity.onItemClick(5);
    }
}
