/*
 * Listener for the background Facebook native preload started by loadFacebookNativeAd. On success
 * it marks the ad as loaded in AppConfig and starts fetching its media.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class NativeAdLoadListener implements NativeAdListener {
    final AdManager manager;

    NativeAdLoadListener(AdManager adManager) {
        this.manager = adManager;
    }


    @Override
    public void onAdLoaded(Ad ad) {
        manager.settings.facebookNativeLoaded = true;
        // Uses the shared manager.nativeAd field rather than the ad argument.
        manager.nativeAd.downloadMedia();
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
}
