/*
 * Forwards a click on a nested-list video card to its adapter's listener with the position
 * captured at bind time; with a null listener the click is ignored.
 */
package app.ui.adapters;

import android.view.View;

class VideoClickListener implements View.OnClickListener {
    final SectionVideoAdapter.VideoItemHolder holder;
    final int position;

    VideoClickListener(SectionVideoAdapter.VideoItemHolder videoItemHolder, int position) {
        this.holder = videoItemHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.getAdapter().listener != null) {
            this.holder.getAdapter().listener.onItemClick(this.position);
        }
    }
}
