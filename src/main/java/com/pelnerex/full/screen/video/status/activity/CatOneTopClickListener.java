package com.pelnerex.full.screen.video.status.activity;

import android.view.View;

/**
 * Sends the list back to position 0 using the activity's shared smoothScroller.
 */
class CatOneTopClickListener implements View.OnClickListener {
    final CatOneActivity activity;

    CatOneTopClickListener(CatOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 0 is passed to the scroller before it is handed to startSmoothScroll().
        this.activity.smoothScroller.setTargetPosition(0);
        this.activity.layoutManager.startSmoothScroll(this.activity.smoothScroller);
    }
}
