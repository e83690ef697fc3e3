/*
 * Deferred display for showNativeAd. It remembers the target container and layout id, and when the
 * shared Facebook native ad loads it marks the ad as loaded, starts the media download and
 * inflates the ad. Errors and the other callbacks are ignored, so a failed load leaves the
 * container unchanged.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class NativeAdShowListener implements NativeAdListener {
    final AdManager adManager;
    final Context context;
    final FrameLayout layout;
    final int index;

    NativeAdShowListener(AdManager adManager, Context context, FrameLayout layout, int index) {
        this.adManager = adManager;
        this.context = context;
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }


    @Override
    public void onAdLoaded(Ad ad) {
        adManager.settings.facebookNativeLoaded = true;
        adManager.nativeAd.downloadMedia();
        // inflateFacebookNativeAd checks isAdLoaded and suppressed itself, so suppression set
        // while the ad was loading still prevents display.
        adManager.inflateFacebookNativeAd(context, layout, index);
    }
}
