/*
 * Sends a tap on a video card to onVideoPlay with the position captured at bind time, and does
 * nothing when the adapter has no listener.
 */
package app.ui.adapters;

import android.view.View;

class VideoPlayClickListener implements View.OnClickListener {
    final VideoAdapter.VideoHolder holder;
    final int position;

    VideoPlayClickListener(VideoAdapter.VideoHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        VideoAdapter.VideoActionListener listener =
                holder.outer.listener;
        if (listener != null)
            listener.onVideoPlay(position);
    }
}
