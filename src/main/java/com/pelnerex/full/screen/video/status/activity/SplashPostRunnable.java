/*
 * Hands the splash check to the UI thread through runOnUiThread, so this runnable can be posted
 * from any thread.
 */
package com.pelnerex.full.screen.video.status.activity;

class SplashPostRunnable implements Runnable {
    final SplashActivity activity;

    SplashPostRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new SplashCheckRunnable(this));
    }
}
