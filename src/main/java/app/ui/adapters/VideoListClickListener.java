/*
 * Passes the position fixed at bind to whatever OnItemClickListener the adapter holds when the
 * click happens, so replacing the adapter's listener takes effect without rebinding.
 */
package app.ui.adapters;

import android.view.View;

/**
 * Click handler for a video card. It holds the position from the bind it was created in.
 */
class VideoListClickListener implements View.OnClickListener{
    final VideoListAdapter adapter;
    final int position;

    VideoListClickListener(VideoListAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view){
        // The listener is read at click time. When none is set, the click does nothing.
        VideoListAdapter.OnItemClickListener listener=adapter.listener;
        if(listener !=null) {
            listener.onItemClick(position);
        }
    }
}
