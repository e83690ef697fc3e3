/*
 * Smooth scroller that snaps to start, so the target item finishes aligned with the top edge of
 * the list.
 */
package app.video.browse;

import android.content.Context;

class TopSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    final VideoListFragment fragment;

    TopSmoothScroller(VideoListFragment videoListFragment, Context fragmentActivity) {
        super(fragmentActivity);
        this.fragment = videoListFragment;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
