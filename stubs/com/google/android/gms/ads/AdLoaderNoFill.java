package com.google.android.gms.ads;

/**
 * Stand-in part: tells the loader's listener that its native request got no ad.
 */
class AdLoaderNoFill implements Runnable {
    final AdLoader loader;

    AdLoaderNoFill(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.listener != null) {
            loader.listener.onAdFailedToLoad(AdRequest.NO_FILL);
        }
    }
}
