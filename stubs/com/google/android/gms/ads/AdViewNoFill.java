package com.google.android.gms.ads;

/**
 * Stand-in part: tells the banner's current listener that its request got no ad.
 */
class AdViewNoFill implements Runnable {
    final AdView view;

    AdViewNoFill(AdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.listener != null) {
            view.listener.onAdFailedToLoad(AdRequest.NO_FILL);
        }
    }
}
