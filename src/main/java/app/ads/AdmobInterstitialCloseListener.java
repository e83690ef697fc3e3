package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Keeps an AdMob interstitial queued: each onAdClosed callback from the SDK requests a fresh one.
 */
class AdmobInterstitialCloseListener extends AdListener {
    final AdManager manager;
    final Context context;

    AdmobInterstitialCloseListener(AdManager adManager, Context context) {
        this.manager = adManager;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        manager.loadAdmobInterstitial(context);
    }
}
