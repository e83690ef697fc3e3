/*
 * Click handler for the scroll-to-top button: aims the fragment's shared TopSmoothScroller at
 * position 0 and starts it on the grid layout manager.
 */
package app.video.browse;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {
    final VideoListFragment fragment;

    ScrollToTopClickListener(VideoListFragment videoListFragment) {
        this.fragment = videoListFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.topScroller.setTargetPosition(0);
        fragment.layoutManager.startSmoothScroll(fragment.topScroller);
    }
}
