/*
 * Click handler that starts the intent from storeIntent() of the fullScreenApps entry at the index
 * captured when the listener was made.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

/**
 * The full-screen promotion's image: a tap opens the store page of the app it shows. The index is
 * the one the image was loaded from, since selectedIndex moves on.
 */
class AppIconClickListener implements View.OnClickListener {
    final AdManager manager;
    final int index;
    final Activity activity;

    AppIconClickListener(AdManager adManager, int index, Activity activity) {
        this.manager = adManager;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // fullScreenApps is read at click time, so the index must still be within that list when
        // the tap arrives.
        activity.startActivity(manager.settings.fullScreenApps.get(index).storeIntent());
    }
}
