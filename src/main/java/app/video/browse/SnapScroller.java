package app.video.browse;

import android.content.Context;

/**
 * Smooth scroller used by the top button to return to the start of the list.
 */
class SnapScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    final PopularVideoFragment owner;

    SnapScroller(PopularVideoFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    // -1: align the target with the start of the list
    @Override
    protected int getVerticalSnapPreference() {
        return -1;
    }
}
