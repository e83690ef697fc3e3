package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * Stand-in for Audience Network's NativeAd: never loaded; a request ends in onError on the main
 * thread, told to whichever listener is set by then. The asset getters are only read from a loaded
 * ad, so they hold nothing.
 */
public class NativeAd extends NativeAdBase {

    NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MediaCacheFlag flag) {
        new Handler(Looper.getMainLooper()).post(new NoFillReport(this));
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void downloadMedia() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    /**
     * Does nothing in this stub, whereas Audience Network records clicks and impressions on the
     * given views.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView,
                                           List<View> clickableViews) {
    }

    void reportNoFill() {
        if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
        }
    }
}
