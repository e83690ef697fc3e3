/*
 * Reacts to Facebook banner callbacks for AdManager; only an error does anything, and the loaded,
 * clicked and impression callbacks are ignored.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {
    final AdManager manager;
    final boolean reloadOnFail;
    final Context context;
    final FrameLayout layout;

    FacebookBannerListener(AdManager adManager, boolean reloadOnFail, Context context, FrameLayout layout) {
        this.manager = adManager;
        this.reloadOnFail = reloadOnFail;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // reloadOnFail true means Facebook was the first network tried, so AdMob gets one attempt
        // with false; otherwise this was already the retry, and the in-app banner image is shown.
        if (reloadOnFail) {
            this.manager.loadAdmobBanner(context, layout, false);
        } else this.manager.showAppBanner(context, layout);
    }


    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
