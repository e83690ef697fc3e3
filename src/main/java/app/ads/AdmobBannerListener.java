/*
 * Handles a failed AdMob banner load for AdManager. Depending on reloadOnFail, it either tries a
 * Facebook banner in the same container or shows the in-app banner image.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

class AdmobBannerListener extends AdListener {
    final AdManager manager;
    final boolean reloadOnFail;
    final Context context;
    final FrameLayout layout;

    AdmobBannerListener(AdManager adManager, boolean reloadOnFail, Context context, FrameLayout layout) {
        this.manager = adManager;
        this.reloadOnFail = reloadOnFail;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // Passing false to the Facebook retry stops the two networks from retrying each other
        // without end.
        if (reloadOnFail) {
            this.manager.loadFacebookBanner(context, layout, false);
        } else this.manager.showAppBanner(context, layout);
    }
}
