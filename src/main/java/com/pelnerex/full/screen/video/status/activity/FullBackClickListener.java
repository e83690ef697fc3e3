/*
 * Click handler that ends FullActivity by calling finish(), so the view it is set on works as a
 * back button.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.view.View;

class FullBackClickListener implements View.OnClickListener {
    final FullActivity activity;

    FullBackClickListener(FullActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
