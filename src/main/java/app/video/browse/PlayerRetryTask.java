/*
 * Hides the owning fragment's top view, run as the end action of its shrink animation.
 */
package app.video.browse;

import android.view.View;

class PlayerRetryTask implements Runnable {
    final VideoScrollListener listener;

    PlayerRetryTask(VideoScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.binding.top.setVisibility(View.GONE);
    }
}
