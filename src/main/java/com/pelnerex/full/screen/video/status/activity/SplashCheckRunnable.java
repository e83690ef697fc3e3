/*
 * Runs the splash screen's launch check: it marks permissions as requested, then shows a
 * no-internet dialog when offline, or, once the config is loaded, either opens MainActivity and
 * finishes the splash or asks for the storage permissions.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.content.Intent;

class SplashCheckRunnable implements Runnable {
    final SplashPostRunnable poster;

    SplashCheckRunnable(SplashPostRunnable poster) {
        this.poster = poster;
    }

    @Override
    public void run() {
        // The flag is set before any branch, so it is true even when offline.
        this.poster.activity.permissionsRequested = true;
        if (this.poster.activity.settings.isNetworkConnected(this.poster.activity)) {
            // When configLoaded is false nothing happens here; onResult goes on once the config arrives.
            if (this.poster.activity.configLoaded) {
                if (this.poster.activity.hasPermissions(this.poster.activity.storagePermissions)) {
                    SplashActivity splashActivity = this.poster.activity;
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    // Finishing the splash keeps it off the back stack behind MainActivity.
                    this.poster.activity.finish();
                } else {
                    this.poster.activity.requestPermissions(this.poster.activity.storagePermissions);
                }
            }
        } else {
            this.poster.activity.showNoInternetDialog();
        }
    }
}
