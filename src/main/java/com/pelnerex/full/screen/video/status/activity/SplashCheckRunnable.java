package com.pelnerex.full.screen.video.status.activity;

import android.content.Intent;

class SplashCheckRunnable implements Runnable {
    final SplashPostRunnable poster;

    SplashCheckRunnable(SplashPostRunnable poster) {
        this.poster = poster;
    }

    @Override
    public void run() {
        // Set before any check, so it is true even when offline.
        this.poster.activity.delayFinished = true;
        if (this.poster.activity.networkHelper.isNetworkAvailable(this.poster.activity)) {
            // When canContinue is false nothing happens here.
            if (this.poster.activity.canContinue) {
                if (this.poster.activity.hasPermissions(this.poster.activity.permissions)) {
                    SplashActivity splashActivity = this.poster.activity;
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    // Finishing after the start means Back does not return to the splash screen.
                    this.poster.activity.finish();
                } else {
                    this.poster.activity.askPermissions(this.poster.activity.permissions);
                }
            }
        } else {
            this.poster.activity.showNoInternetDialog();
        }
    }
}
