/*
 * Drives CatOneActivity's paging and its scroll-to-top button from RecyclerView scroll events,
 * reading the activity's layoutManager, isLoading, visibleThreshold and binding fields directly.
 * The paging check runs only when the scroll state changes, while the button check runs on every
 * scroll step.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class CatOneScrollListener extends RecyclerView.OnScrollListener {
    final CatOneActivity activity;

    CatOneScrollListener(CatOneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        int totalItemCount = this.activity.layoutManager.getItemCount();
        // Loads the next page once the end of the list is within the threshold
        if (!this.activity.isLoading && totalItemCount <= this.activity.layoutManager.findLastVisibleItemPosition() + this.activity.visibleThreshold) {
            this.activity.loadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int firstVisibleItemPosition = this.activity.layoutManager.findFirstVisibleItemPosition();
        // The scroll-to-top button is shown from position 8 onwards
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION || firstVisibleItemPosition < 8) {
            // NO_POSITION leaves the button as it is; only a real position below 8 shrinks it.
            if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                // HideViewRunnable runs only after the 100 ms shrink has finished.
                this.activity.binding.topImage.animate().scaleY(0.0f).scaleX(0.0f).withEndAction(new HideViewRunnable(this)).setDuration(100).start();
            }
        } else if (this.activity.binding.topImage.getVisibility() != View.VISIBLE) {
            this.activity.binding.topImage.setVisibility(View.VISIBLE);
            // Scale starts at zero so the 200 ms animation grows the button from nothing to full
            // size.
            this.activity.binding.topImage.setScaleX(0.0f);
            this.activity.binding.topImage.setScaleY(0.0f);
            this.activity.binding.topImage.animate().scaleY(1.0f).scaleX(1.0f).setDuration(200).start();
        }
    }
}
