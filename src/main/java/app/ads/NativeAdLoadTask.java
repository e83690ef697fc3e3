/*
 * Timer task that startAdRefreshTimer runs every 40 s to request a fresh batch of AdMob native
 * ads, on the Timer's thread.
 */
package app.ads;

import android.content.Context;

import java.util.TimerTask;

class NativeAdLoadTask extends TimerTask {
    final AdManager manager;
    final Context context;

    NativeAdLoadTask(AdManager adManager, Context context) {
        this.manager = adManager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.loadAdmobNativeAd(context);
    }
}
