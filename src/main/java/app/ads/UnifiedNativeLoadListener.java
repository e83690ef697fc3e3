/*
 * Stores each AdMob native ad as it loads into the manager, ready for inflateAdmobNativeAd to
 * render.
 */
package app.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

class UnifiedNativeLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final AdManager manager;

    UnifiedNativeLoadListener(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Sets the shared flag in AppConfig; any ad stored earlier has already been overwritten.
        manager.unifiedNativeAd = unifiedNativeAd;
        manager.settings.admobNativeLoaded = true;
    }
}
