/*
 * Click handler that starts the intent returned by storeIntent() for the fullScreenApps entry at
 * the index captured when it was built.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;

/**
 * The grid ad cell's own image (fullScreenApps): a tap opens the store page of the promoted app it
 * shows. The index is the one the image was loaded from, since the shared rotation index moves on
 * with the next bind.
 */
class ImageSlideClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final int index;
    final Context context;

    ImageSlideClickListener(VideoAdapter adapter, int index, Context context) {
        this.adapter = adapter;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // fullScreenApps is read from the adapter's config at click time, so the index must still
        // be in range then.
        context.startActivity(adapter.config.fullScreenApps.get(index).storeIntent());
    }
}
