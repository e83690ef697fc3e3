package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdSize; g is the banner size under the name the app uses.
 */
public final class AdSize {

    public static final AdSize g = new AdSize();

    private AdSize() {
    }
}
