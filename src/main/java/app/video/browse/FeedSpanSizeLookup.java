/*
 * Span sizes for the two-column grid in VideoListFragment: a size of 2 fills a whole row and 1
 * takes a single cell, chosen by the view type of the item at that position.
 */
package app.video.browse;

import androidx.recyclerview.widget.GridLayoutManager;

class FeedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final VideoListFragment fragment;

    FeedSpanSizeLookup(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int nativeAdSpanSize = 2;

        try {
            // types 4, 7, 5 and 3 span the full row, type 2 a single cell
            if (fragment.items.get(position).getViewType() == 4) return nativeAdSpanSize;
            if (fragment.items.get(position).getViewType() == 7) return nativeAdSpanSize;
            if (fragment.items.get(position).getViewType() == 5) return nativeAdSpanSize;
            if (fragment.items.get(position).getViewType() == 2) return 1;

            boolean isNextLoading = (position < fragment.items.size() &&
                    fragment.items.get(position).getViewType() == 3);

            if (isNextLoading) return nativeAdSpanSize;
        } catch (Exception ignored) {
        }
        // Any exception from the lookups, such as a position outside items, lands here and gives a
        // single cell.
        return 1;
    }
}
