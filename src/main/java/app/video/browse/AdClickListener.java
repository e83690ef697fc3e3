/*
 * Handles a tap on a promoted-app image by starting that app's store intent from the stored
 * context.
 */
package app.video.browse;

import android.content.Context;
import android.view.View;

/**
 * The app's own ad image: a tap opens the store page of the promoted app it shows. The index is the
 * one the image was loaded from, since selectedIndex moves on.
 */
class AdClickListener implements View.OnClickListener {
    final AdFragment fragment;
    final int index;
    final Context context;

    AdClickListener(AdFragment fragment, int index, Context context) {
        this.fragment = fragment;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The list is read at tap time, so it must still hold an entry at index, or get throws.
        context.startActivity(fragment.config.fullScreenApps.get(index).storeIntent());
    }
}
