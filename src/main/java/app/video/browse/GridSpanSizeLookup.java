/*
 * Tells the grid how many columns each row of the owning fragment's item list fills, judging only
 * by that row's view type, where 2 is full width and 1 a single cell. Any exception while reading
 * the list, such as a position past its end, also yields 1.
 */
package app.video.browse;

import androidx.recyclerview.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final PopularVideoFragment owner;

    GridSpanSizeLookup(PopularVideoFragment owner) {
        this.owner = owner;
    }

    // rows of types 4 (first row only), 5, 6 and 3 span both columns
    @Override
    public int getSpanSize(int position) {
        try {

            if (position == 0 && (owner.items.get(position).getViewType() == 4)) {
                return 2;
            }

            if (owner.items.get(position).getViewType() == 5) {
                return 2;
            }

            if (owner.items.get(position).getViewType() == 6) {
                return 2;
            }

            if (position < owner.items.size()) {
                if (owner.items.get(position).getViewType() == 3) {
                    return 2;
                }
            }
            return 1;
        } catch (Exception e) {
            return 1;
        }
    }
}
