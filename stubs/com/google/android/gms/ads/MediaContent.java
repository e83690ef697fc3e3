package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's MediaContent, the media a native ad carries; none ever exists here.
 */
public interface MediaContent {
}
