package com.pelnerex.full.screen.video.status.activity;

/**
 * Runnable that only forwards to the drawer toggle.
 */
class MainRefreshRunnable implements Runnable {
    final MainActivity activity;

    MainRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // All this does is sync drawerToggle's icon with the drawer's state.
        this.activity.drawerToggle.syncState();
    }
}
