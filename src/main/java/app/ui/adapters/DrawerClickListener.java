/*
 * Turns a tap on a drawer row into a listener call carrying that row's entry id.
 */
package app.ui.adapters;

import android.view.View;

class DrawerClickListener implements View.OnClickListener {
    final DrawerAdapter.DrawerHolder holder;
    final int position;

    DrawerClickListener(DrawerAdapter.DrawerHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DrawerAdapter.OnDrawerItemClickListener listener =
                holder.outer.listener;
        // The id is read from the adapter's list at tap time, so tapping position 2 sends id 3. A
        // null listener ignores the tap.
        if (listener != null)
            listener.onDrawerItemClick(holder.outer.items.get(position).getId());
    }
}
