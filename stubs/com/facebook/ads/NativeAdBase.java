package com.facebook.ads;

/**
 * Stand-in for Audience Network's NativeAdBase: the media cache flag the app loads with.
 */
public abstract class NativeAdBase implements Ad {

    public enum MediaCacheFlag {
        ALL
    }
}
