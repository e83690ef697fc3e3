package com.google.android.gms.ads;

/**
 * Stand-in part: tells the interstitial's current listener that its request got no ad.
 */
class InterstitialNoFill implements Runnable {
    final InterstitialAd ad;

    InterstitialNoFill(InterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        if (ad.listener != null) {
            ad.listener.onAdFailedToLoad(AdRequest.NO_FILL);
        }
    }
}
