/*
 * Dialog button handler that closes SplashActivity by calling finish(), whichever button or dialog
 * triggered it.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.content.DialogInterface;

class SplashExitListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
