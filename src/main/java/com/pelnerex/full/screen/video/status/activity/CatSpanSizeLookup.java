/*
 * Decides how many grid columns each row of CatOneActivity.items spans, from that item's view
 * type.
 */
package com.pelnerex.full.screen.video.status.activity;

import androidx.recyclerview.widget.GridLayoutManager;

class CatSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final CatOneActivity activity;

    CatSpanSizeLookup(CatOneActivity activity) {
        this.activity = activity;
    }

    // Rows of these item types take the full width of the two-column grid
    @Override
    public int getSpanSize(int position) {
        try {
            // Type 4 spans 2 only at position 0, while types 3, 5 and 6 span 2 at any position.
            // Type 4 at position 3 gets 1, and any exception, such as an out-of-range position,
            // also gives 1.
            if (position == 0 && this.activity.items.get(position).getViewType() == 4) {
                return 2;
            } else if (this.activity.items.get(position).getViewType() == 5) {
                return 2;
            } else if (this.activity.items.get(position).getViewType() == 6) {
                return 2;
            } else if (position < this.activity.items.size() && this.activity.items.get(position).getViewType() == 3) {
                return 2;
            }
        } catch (Exception e) {
        }
        return 1;
    }
}
