package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdListener (the Google Mobile Ads SDK is not served here). The stand-in
 * never fills, so onAdFailedToLoad is the only callback it makes; onAdClosed is never reached.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
