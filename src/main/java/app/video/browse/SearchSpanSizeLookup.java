/*
 * Reads view types from LocalVideoFragment's videos list at each call, so spans follow each
 * in-place reload of that list.
 */
package app.video.browse;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Items of view type 3, 5 or 6, or 4 at position 0, fill both columns of the two-column grid; all
 * others take one.
 */
class SearchSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final LocalVideoFragment outer;
    SearchSpanSizeLookup(LocalVideoFragment fragment){
        outer = fragment;
    }
    @Override
    public int getSpanSize(int position) {
        // Starts at one column; any matching check below widens it to two.
        int spanSize = 1;
        // Any exception, such as a position past the list's end or a null entry, falls back to one
        // column.
        try {
            if(position==0){
                if(outer.videos.get(position).getViewType()==4){
                    spanSize = 2;
                }
            }
            if(outer.videos.get(position).getViewType()==5){
                spanSize = 2;
            }
            if(outer.videos.get(position).getViewType()==6){
                spanSize = 2;
            }
            if(position<outer.videos.size()){
                if(outer.videos.get(position).getViewType()==3){
                    spanSize = 2;
                }
            }
        }catch (Exception ignored){}
        return spanSize;
    }
}
