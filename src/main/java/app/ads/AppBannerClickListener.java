/*
 * Click handler that starts the intent returned by storeIntent() of the bannerApps entry at the
 * index fixed when the listener was built.
 */
package app.ads;

import android.content.Context;
import android.view.View;

/**
 * The app's own banner: a tap opens the store page of the promoted app it shows. The index is the
 * one the image was loaded from, since the banner rotates on the next failure.
 */
class AppBannerClickListener implements View.OnClickListener {
    final AdManager manager;
    final int index;
    final Context context;

    AppBannerClickListener(AdManager adManager, int index, Context context) {
        this.manager = adManager;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // bannerApps is read at click time, so the index must still be in range of that list when
        // the tap comes.
        context.startActivity(manager.settings.bannerApps.get(index).storeIntent());
    }
}
