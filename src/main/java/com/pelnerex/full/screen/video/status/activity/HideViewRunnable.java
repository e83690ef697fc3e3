/*
 * Runnable that hides binding.topImage of the activity held by the given CatOneScrollListener by
 * setting it GONE.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.view.View;

class HideViewRunnable implements Runnable {
    final CatOneScrollListener activity;

    HideViewRunnable(CatOneScrollListener activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.activity.binding.topImage.setVisibility(View.GONE);
    }
}
