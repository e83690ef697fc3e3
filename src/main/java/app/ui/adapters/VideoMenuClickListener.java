/*
 * Sends a tap on a video card's delete view to onVideoMenu with the card's bound position, and
 * ignores the tap when no listener is set.
 */
package app.ui.adapters;

import android.view.View;

class VideoMenuClickListener implements View.OnClickListener {
    final VideoAdapter.VideoHolder holder;
    final int position;

    VideoMenuClickListener(VideoAdapter.VideoHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        VideoAdapter.VideoActionListener listener =
                holder.outer.listener;
        if (listener != null)
            listener.onVideoMenu(position);
    }
}
