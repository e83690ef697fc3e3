/*
 * Runs as the end action of the shrink animation and hides the fragment's scroll-to-top button.
 */
package app.video.browse;

import android.view.View;

class HideButtonRunnable implements Runnable {
    final FeedScrollListener owner;

    HideButtonRunnable(FeedScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.binding.top.setVisibility(View.GONE);
    }
}
