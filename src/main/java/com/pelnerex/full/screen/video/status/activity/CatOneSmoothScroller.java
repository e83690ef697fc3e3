/*
 * Smooth scroller for CatOneActivity that lines the target item up with the top edge of the list.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

class CatOneSmoothScroller extends LinearSmoothScroller {
    final CatOneActivity activity;

    CatOneSmoothScroller(CatOneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected int getVerticalSnapPreference() {
        // -1 is LinearSmoothScroller.SNAP_TO_START, so the item ends flush with the top.
        return -1;
    }
}
