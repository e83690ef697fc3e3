/*
 * Listens to the Facebook interstitial only to print load success and errors to standard output.
 * Display and dismissal are ignored, and reloading is left to showFacebookInterstitial.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialLogListener implements InterstitialAdListener {
    final AdManager manager;

    InterstitialLogListener(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // A failed load is only logged; nothing retries it until the next call to
        // showFacebookInterstitial.
        System.out.println("WWWW onError: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        System.out.println("WWWW onAdLoaded");
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
