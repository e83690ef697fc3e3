package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for StartApp's StartAppAd. It never has an ad, so showAd shows nothing; the disable
 * switches have nothing to turn off.
 */
public final class StartAppAd {

    private StartAppAd() {
    }

    public static void showAd(Context context) {
    }

    public static void disableAutoInterstitial() {
    }

    public static void disableSplash() {
    }
}
