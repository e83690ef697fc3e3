/*
 * Forwards a tap on a category tile to the adapter's listener, passing the position stored when
 * the tile was bound.
 */
package app.ui.adapters;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter.CategoryHolder holder;
    final int position;

    CategoryClickListener(CategoryAdapter.CategoryHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CategoryAdapter.OnCategoryClickListener listener =
                holder.outer.listener;
        // The listener is read at tap time and may be null, in which case the tap does nothing.
        if (listener != null)
            listener.onCategoryClick(position);
    }
}
