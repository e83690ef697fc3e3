/*
 * Forwards a click on a grid card to the grid adapter's listener with the position captured at
 * bind time, and ignores the click when no listener is set.
 */
package app.ui.adapters;

import android.view.View;

class GridClickListener implements View.OnClickListener {
    final VideoGridAdapter.GridItemHolder holder;
    final int position;

    GridClickListener(VideoGridAdapter.GridItemHolder gridItemHolder, int position) {
        this.holder = gridItemHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.holder.getAdapter().listener != null) {
            this.holder.getAdapter().listener.onItemClick(this.position);
        }
    }
}
