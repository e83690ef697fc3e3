/*
 * Scrolls the owning fragment's list back to the top with a smooth animation, reusing the
 * fragment's shared scroller and layout manager.
 */
package app.video.browse;

import android.view.View;

class PlayButtonListener implements View.OnClickListener {
    final PopularVideoFragment owner;

    PlayButtonListener(PopularVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.smoothScroller.setTargetPosition(0);
        owner.layoutManager.startSmoothScroll(owner.smoothScroller);
    }
}
