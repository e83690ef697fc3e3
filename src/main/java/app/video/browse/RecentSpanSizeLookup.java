/*
 * Reads view types from MixedVideoFragment's videos field at each call, so spans follow whichever
 * list loadVideos last assigned to that field.
 */
package app.video.browse;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Items whose view type is 3, 5 or 6, or 4 at position 0, take both columns; others take one.
 */
class RecentSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MixedVideoFragment outer;
    RecentSpanSizeLookup(MixedVideoFragment fragment){
        outer = fragment;
    }
    @Override
    public int getSpanSize(int position) {
        // One column unless one of the view-type checks below matches.
        int spanSize = 1;
        // Any exception, such as a position beyond the list or a null item, leaves the span at one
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
        }
        catch (Exception ignored){}
        return spanSize;
    }
}
