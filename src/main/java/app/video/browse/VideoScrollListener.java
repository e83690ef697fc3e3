package app.video.browse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class VideoScrollListener extends RecyclerView.OnScrollListener {
    final PopularVideoFragment owner;

    VideoScrollListener(PopularVideoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        int firstPos = owner.layoutManager.getItemCount();
        int lastPos = owner.layoutManager.findLastVisibleItemPosition();
        // hasMore is false once a page of 30 or more items has arrived, or once a next page failed.
        // Only then may another page be requested.
        if (!owner.hasMore) {
            if (firstPos <= lastPos + owner.loadThreshold) {
                owner.loadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //int dy is negative if scrolled up
        int pos = owner.layoutManager.findFirstVisibleItemPosition();
        // The top button grows in over 200 ms once pos reaches 8. Below 8 it shrinks over 100 ms
        // and is then hidden.
        if (pos != RecyclerView.NO_POSITION && pos >= 8) {
            // This check keeps the grow animation from restarting on every scroll event.
            if (owner.binding.top.getVisibility() != View.VISIBLE) {
                owner.binding.top.setVisibility(View.VISIBLE);
                owner.binding.top.setScaleX(0);
                owner.binding.top.setScaleY(0);
                owner.binding.top.animate().scaleY(1).scaleX(1).setDuration(200).start();
            }
        } else if (pos != RecyclerView.NO_POSITION) {
            owner.binding.top.animate().scaleY(0).scaleX(0).withEndAction(new PlayerRetryTask(this)).setDuration(100).start();
        }
    }
}
