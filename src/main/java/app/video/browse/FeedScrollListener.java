/*
 * Scroll listener for the video grid: when scrolling settles near the end it asks the fragment for
 * the next page, and during scrolling it shows or hides the scroll-to-top button depending on how
 * far down the list is.
 */
package app.video.browse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class FeedScrollListener extends RecyclerView.OnScrollListener {
    final VideoListFragment fragment;

    FeedScrollListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);

        int totalItemCount = fragment.layoutManager.getItemCount();
        int lastVisibleItemPosition = fragment.layoutManager.findLastVisibleItemPosition();

        // Example: with 40 items and threshold 5, a load starts once position 35 or later is
        // visible. loadNextPage sets hasMore true, which blocks repeats until onPageLoaded or
        // onMessage recomputes it.
        if (!fragment.hasMore && (totalItemCount <= (lastVisibleItemPosition + fragment.prefetchThreshold))) {
            fragment.loadNextPage();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int pos = fragment.layoutManager.findFirstVisibleItemPosition();
        // From position 8 onward the button pops in by scaling from 0 to 1 over 200 ms; above that
        // it shrinks over 100 ms, and HideButtonRunnable then sets it GONE.
        if (pos != RecyclerView.NO_POSITION && pos >= 8) {
            if (fragment.binding.top.getVisibility() != View.VISIBLE) {
                fragment.binding.top.setVisibility(View.VISIBLE);
                fragment.binding.top.setScaleX(0);
                fragment.binding.top.setScaleY(0);
                fragment.binding.top.animate().scaleY(1).scaleX(1).setDuration(200).start();
            }
        } else if (pos != RecyclerView.NO_POSITION) {
            fragment.binding.top.animate().scaleY(0).scaleX(0).withEndAction(new HideButtonRunnable(this)).setDuration(100).start();
        }
    }
}
