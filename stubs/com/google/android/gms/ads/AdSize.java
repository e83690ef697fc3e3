package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdSize: only the banner size the app uses.
 */
public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
