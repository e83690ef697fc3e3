/*
 * Shows favourites from VideoStatusDb, in reverse of the order getFavourites returns, as a
 * two-column grid with ad slots inserted. onCreateView creates the database helper and calls
 * setupViews, which configures the grid and calls loadVideos. The videos field is shared:
 * RecentSpanSizeLookup reads it for spans, and a tap hands it to OneActivity through
 * AppConfig.entries.
 */
package app.video.browse;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ads.AppConfig;
import app.data.VideoStatusDb;
import app.databinding2.AbstractVideoFragmentBinding;
import app.ui.adapters.VideoListAdapter;

import com.google.api.model.VideoItem;
import com.google.api.view.a.CircularProgressDrawable;
import com.google.api.view.a.b.ProgressDrawable;
import com.pelnerex.full.screen.video.status.activity.OneActivity;
import com.pelnerex.full.screen.video.status.download.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MixedVideoFragment extends Fragment implements VideoListAdapter.OnItemClickListener {
    ArrayList<VideoItem> videos;
    VideoListAdapter adapter;
    AbstractVideoFragmentBinding binding;
    boolean shuffled;
    VideoStatusDb loader;
    AppConfig settings;

    public MixedVideoFragment(){
        videos = new ArrayList<>();
        settings = AppConfig.getInstance();
    }

    /**
     * Runs synchronously: the database is queried on the calling thread, so the progress bar is
     * shown and hidden within this one call.
     */
    private void loadVideos(){
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.noData.setVisibility(View.GONE);
        // The old list is emptied, then the field is pointed at the list from getFavourites, which
        // the span lookup reads from then on.
        videos.clear();
        // Chooses the first ad variant: true gives ad type 1, false gives type 2.
        shuffled = new Random().nextBoolean();
        videos = loader.getFavourites();
        binding.progressBar.setVisibility(View.GONE);
        // An empty result shows the no-data text and leaves any earlier adapter in place.
        if (videos.size() > 0){
            // Reversal comes before addAdSlots, so slot positions count in the displayed order.
            Collections.reverse(videos);
            addAdSlots();
            // A new adapter is built on every load, over the new list.
            adapter = new VideoListAdapter(getActivity(), videos, this);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noData.setVisibility(View.GONE);
        }
        else{
            binding.recyclerView.setVisibility(View.GONE);
            binding.noData.setVisibility(View.VISIBLE);
        }
    }

    // inserts a type-2 item at every 7th position, alternating its variant; short lists get one extra item
    private void addAdSlots(){
        // The bound grows with each insertion, e.g. 10 favourites get one slot at 7 and the loop
        // stops at 11 entries.
        for(int i=0;i<videos.size();i++){
            if(i!=0){
                if(i%7==0){
                    if(shuffled){
                        VideoItem item= new VideoItem();
                        item.setViewType(2);
                        item.setAdType(1);
                        videos.add(i, item);
                    }
                    else {
                        VideoItem item= new VideoItem();
                        item.setViewType(2);
                        item.setAdType(2);
                        videos.add(i, item);
                    }
                    // Alternates the variant between consecutive slots.
                    shuffled = !shuffled;
                }
            }
        }
        // Reached with seven or fewer entries, when no slot was inserted: an even count gets an
        // item of view type 6, an odd count one of type 2, e.g. 4 gives 6 and 5 gives 2.
        if(videos.size()<=7){
            if(videos.size()%2==0){
                if(shuffled){
                    VideoItem item= new VideoItem();
                    item.setViewType(6);
                    item.setAdType(1);
                    videos.add(item);
                }
                else {
                    VideoItem item= new VideoItem();
                    item.setViewType(6);
                    item.setAdType(2);
                    videos.add(item);
                }
            }
            else {
                if(shuffled){
                    VideoItem item= new VideoItem();
                    item.setViewType(2);
                    item.setAdType(1);
                    videos.add(item);
                }
                else {
                    VideoItem item= new VideoItem();
                    item.setViewType(2);
                    item.setAdType(2);
                    videos.add(item);
                }
            }
            // Flips so that shuffled names the variant that was not just used.
            shuffled = !shuffled;
        }
    }

    private void setupViews() {
        binding.progressFrame.setVisibility(View.VISIBLE);
        // The accent colour tints the indeterminate spinner.
        ProgressDrawable drawable = new CircularProgressDrawable();
        drawable.setColor(getResources().getColor(R.color.colorAccent));
        binding.progressBar.setIndeterminateDrawable(drawable);
        binding.noData.setTextSize(TypedValue.COMPLEX_UNIT_PX, (settings.designWidth * 40/720));
        binding.noData.setTypeface(settings.typeface, Typeface.BOLD);
        // Spans depend on each item's view type, read from the videos field at layout time.
        RecentSpanSizeLookup spans = new RecentSpanSizeLookup(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(spans);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        loadVideos();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.video_fragment, container, false);
        // loader must exist before setupViews, which reaches loadVideos and queries it.
        loader = new VideoStatusDb(getActivity());
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onItemClick(int pos) {
        // pos counts ad slots too, matching the list passed as entries.
        settings.entries = videos;
        Intent intent = new Intent(getActivity(), OneActivity.class);
        intent.putExtra("path", pos);
        // Any result arrives back under request code 2.
        startActivityForResult(intent, 2);
    }
}
