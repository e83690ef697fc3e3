package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

/**
 * Stand-in for AdMob's UnifiedNativeAd, with the getters under the names the app calls (d()
 * headline, b() body, c() call to action, h() price, a() advertiser, j() store). The stand-in
 * never delivers one, so nothing implements it.
 */
public abstract class UnifiedNativeAd {

    public abstract MediaContent getMediaContent();

    public abstract String d();

    public abstract String b();

    public abstract String c();

    public abstract Image getIcon();

    public abstract String h();

    public abstract Double getStarRating();

    public abstract String a();

    public abstract String j();

    public abstract VideoController getVideoController();

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
