/*
 * Loads videos page by page through PageLoader into a two-column grid, keeping one items list that
 * the adapter, span lookup and scroll listener all read. refresh() clears the list, sets page 0
 * and fetches. loadMore() appends a single loading row, advances page and fetches. Results arrive
 * in onPageResult, which strips loading rows, drops ids already listed, pads the page with ad rows
 * and notifies the adapter. onMessage undoes a failed next-page request. Tapping a video hands the
 * list to OneActivity.
 */
package app.video.browse;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;

import com.pelnerex.full.screen.video.status.activity.OneActivity;
import com.pelnerex.full.screen.video.status.download.R;

import app.ads.AppConfig;
import app.data.PageLoader;
import app.databinding2.AbstractVideoFragmentBinding;
import app.ui.adapters.VideoListAdapter;

import java.util.ArrayList;
import java.util.Random;

/**
 * Paged two-column video grid. It shows a loading row while fetching and mixes extra ad-type rows
 * into each page. The items list is read directly by the span lookup and scroll listener.
 */
public class PopularVideoFragment extends Fragment implements VideoListAdapter.OnItemClickListener, PageLoader.PageCallback<com.google.api.model.VideoItem>{
    AbstractVideoFragmentBinding binding;
    AppConfig config = AppConfig.getInstance();
    VideoListAdapter adapter;
    /**
     * Shared by reference with the adapter, and on a tap with config.entries. It is only cleared
     * and changed in place, never replaced, so each change has to be announced to the adapter.
     */
    ArrayList<com.google.api.model.VideoItem> items = new ArrayList<>();
    /**
     * hasMore is true while a request is in flight or after a short page, which keeps the scroll
     * listener from starting another load. alternateAd picks the next ad row's variant (true gives
     * adType 1), flips after each such row and carries across pages.
     */
    boolean hasMore = true, alternateAd;
    int loadThreshold = 5;
    /**
     * Index of the last requested page: refresh sets it to 0, loadMore adds 1 before fetching, and
     * a failed next page takes it back.
     */
    int page = 1;
    GridLayoutManager layoutManager;
    /**
     * One shared loading-row instance. onMessage finds it with indexOf, which matches this exact
     * object because VideoItem does not override equals.
     */
    com.google.api.model.VideoItem headerItem;
    RecyclerView.SmoothScroller smoothScroller;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupViews uses binding, so inflation comes first; attachToRoot is false because the
        // container attaches the returned view.
        binding = DataBindingUtil.inflate(inflater, R.layout.video_fragment, container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onMessage(String error) {
        binding.progressBar.setVisibility(View.GONE);
        // A next page that failed or came back empty takes its loading row away and may be asked
        // for again by the next scroll. Only an empty list shows the message.
        int loading = items.indexOf(headerItem);
        if(loading != -1){
            items.remove(loading);
            if(adapter!=null){
                adapter.notifyItemRemoved(loading);
            }
            // Undoes loadMore's page++ so a retry asks for the same page again.
            page--;
            hasMore = false;
        }
        if(items.isEmpty()){
            binding.noData.setVisibility(View.VISIBLE);
            try {
                binding.noData.setText(error);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageResult(ArrayList<com.google.api.model.VideoItem> videoItems, int page) {
        // A full page (30 were requested in fetchPage) means more may follow, so the scroll
        // listener may then load the next page.
        if(videoItems.size() >= 30){
            hasMore = false;
        }else{
            // A short page is taken as the last one: hasMore stays true and no further scroll load
            // starts.
            hasMore = true;
        }

        // drop the loading rows (type 3)
        for(int i = items.size()-1; i >=0; i--){
            if(items.get(i)!=null){
                if(items.get(i).getViewType()==3){
                    // Removal runs back to front, so the indices still to be visited stay valid.
                    items.remove(i);
                    if(adapter!=null){
                        adapter.notifyItemRemoved(i);
                        adapter.notifyItemRangeChanged(i, items.size());
                    }
                }
            }
        }

        // Start index of the new rows, used for the range notification.
        int previous = items.size();
        // filterDuplicates also inserts the ad rows, so more rows can be added than videos kept.
        items.addAll(filterDuplicates(videoItems));
        // If nothing new survives duplicate filtering, the next page is requested immediately.
        if(items.size() > previous){
            binding.progressBar.setVisibility(View.GONE);
            if(adapter==null){
                // The first result creates the adapter over this same items list, so no separate
                // notification is needed then.
                adapter = new VideoListAdapter(getActivity(), items, this);
                binding.recyclerView.setAdapter(adapter);
            }else{
                // Page 1 refreshes the whole adapter. Later pages notify only the appended range.
                if(this.page==1) {
                    adapter.notifyDataSetChanged();
                }
                else {
                    adapter.notifyItemRangeInserted(previous, items.size());
                }
            }
        }else{
            loadMore();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The full list goes to the opened activity through config.entries. The tapped position is
        // passed under "path", and the result comes back with request code 2.
        config.entries = items;
        Intent intent = new Intent(getActivity(), OneActivity.class);
        intent.putExtra("path", position);
        startActivityForResult(intent, 2);
    }

    private void setupViews(){
        binding.progressFrame.setVisibility(View.VISIBLE);
        com.google.api.view.a.b.ProgressDrawable circularProgressDrawable = new com.google.api.view.a.CircularProgressDrawable();
        circularProgressDrawable.setColor(getResources().getColor(R.color.colorAccent));
        binding.progressBar.setIndeterminateDrawable(circularProgressDrawable);
        // Sizes scale from a 720-wide design. With designWidth 1080 the text is 40*1080/720 = 60
        // px; integer division truncates any fraction.
        binding.noData.setTextSize(TypedValue.COMPLEX_UNIT_PX, (config.designWidth*40)/720);
        binding.noData.setTypeface(config.typeface, Typeface.BOLD);

        GridSpanSizeLookup lookup = new GridSpanSizeLookup(this);
        //header item is a loading indicator while the page of the data is loading
        headerItem = new com.google.api.model.VideoItem(3);
        headerItem.setViewType(3);
        // Two columns; how many columns each row type spans is left to the lookup.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(lookup);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        binding.recyclerView.addOnScrollListener(new VideoScrollListener(this));

        // With designWidth 1080 the button is 90*1080/720 = 135 px square, and the right margin is
        // 7*1080/720 = 10 px after truncation.
        int side = (90*config.designWidth)/720;
        int width = (7*config.designWidth)/720;
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(side, side, Gravity.BOTTOM|Gravity.RIGHT);
        params1.bottomMargin = (7*config.designHeight)/1280;
        params1.rightMargin = width;
        binding.top.setLayoutParams(params1);

        smoothScroller = new SnapScroller(this, getActivity());
        binding.top.setOnClickListener(new PlayButtonListener(this));
        binding.top.setVisibility(View.GONE);
        // The starting ad variant is random, so each list opens with either variant.
        alternateAd = new Random().nextBoolean();
        // Starts the first fetch, for page 0.
        refresh();
    }

    /**
     * A linear scan, so filtering a page costs list size times page size comparisons. Items with a
     * null id never match.
     */
    private boolean containsUrl(String url){
        // Called with an incoming item's id. A null argument never matches, because equals on a
        // non-null id returns false for null.
        for(int i = 0; i < items.size(); i++){
            if(items.get(i).getId()!=null && items.get(i).getId().equals(url)){
                return true;
            }
        }
        return false;
    }

    // requests a page of 30 items
    private void fetchPage(){
        // The page size of 30 must match the full-page check in onPageResult.
        new PageLoader(getActivity(), com.google.api.util.AppData.VIDEO_TYPE, 7, page, 30, this).execute();
    }

    private void refresh(){
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.noData.setVisibility(View.GONE);
        // Cleared before notifyDataSetChanged so the adapter redraws from an empty list.
        items.clear();
        // The first request after a refresh is page 0. insertAds pads only that page.
        page = 0;
        if(adapter!=null) {
            adapter.notifyDataSetChanged();
        }
        alternateAd = new Random().nextBoolean();
        fetchPage();
    }

    /**
     * Appends one loading row (type 3) unless one is already present. hasMore is then set so
     * scrolling cannot trigger another load before this page arrives.
     */
    final void loadMore(){
        // Unlike onPageResult, this scan calls getViewType without a null check, so items must
        // hold no null rows.
        int exist = 0;
        for(int i = 0; i < items.size(); i++){
            if(items.get(i).getViewType()==3){
                exist = 1;
            }
        }
        if(exist==0) {
            items.add(headerItem);
            if(adapter!=null) {
                adapter.notifyItemInserted(items.size() - 1);
                adapter.notifyItemRangeChanged(items.size() - 1, items.size());
            }
        }
        hasMore = true;
        // page is advanced before fetchPage so the request asks for the next page.
        page++;
        fetchPage();
    }

    /**
     * Works in place on the incoming page only. Earlier type 2 rows are removed first, so rows are
     * never doubled.
     */
    private void insertAds(ArrayList<com.google.api.model.VideoItem> items){
        for(int i = items.size()-1; i>=0; i--){
            if(items.get(i)!=null) {
                if (items.get(i).getViewType() == 2) {
                    items.remove(i);
                }
            }
        }
        // an extra row after every seventh item, alternating its variant
        for(int i = 0; i < items.size(); i++){
            // i counts positions in the growing list, so inserted rows count too. A 20-item page
            // gets ad rows at 7, 14 and 21: seven videos come before the first, and six between
            // the others.
            if(i!=0 && i%7==0){
                if(alternateAd){
                    com.google.api.model.VideoItem item = new com.google.api.model.VideoItem();
                    item.setViewType(2);
                    item.setAdType(1);
                    items.add(i, item);
                }else{
                    com.google.api.model.VideoItem item = new com.google.api.model.VideoItem();
                    item.setViewType(2);
                    item.setAdType(2);
                    items.add(i, item);
                }
                alternateAd = !alternateAd;
            }
        }

        // A short first page (7 rows or fewer) gets one trailing row. With an even count the grid
        // rows are full, so a type 6 row spanning both columns is added. With an odd count a
        // one-column type 2 row fills the empty cell.
        if(page == 0){
            // The loop above inserts nothing when seven or fewer rows remain, since its first
            // insert is at index 7. For example, 5 items get a type 2 cell at index 5, and 4 items
            // get a type 6 row at index 4.
            if(items.size() <= 7){
                if(items.size() %2 == 0) {
                    if (alternateAd) {
                        com.google.api.model.VideoItem item = new com.google.api.model.VideoItem();
                        item.setViewType(6);
                        item.setAdType(1);
                        items.add(item);
                    } else {
                        com.google.api.model.VideoItem item = new com.google.api.model.VideoItem();
                        item.setViewType(6);
                        item.setAdType(2);
                        items.add(item);
                    }
                }else{
                    if(alternateAd){
                        com.google.api.model.VideoItem item = new com.google.api.model.VideoItem();
                        item.setViewType(2);
                        item.setAdType(1);
                        items.add(item);
                    }else{
                        com.google.api.model.VideoItem item = new com.google.api.model.VideoItem();
                        item.setViewType(2);
                        item.setAdType(2);
                        items.add(item);
                    }
                }
                // Flipped once for the trailing row, just like for the in-list ad rows.
                alternateAd = !alternateAd;
            }
        }
    }

    /**
     * Drops items whose id is already in the list. Repeats within the same incoming page are
     * kept, since only the existing list is checked. Ad rows are added afterwards.
     */
    private ArrayList<com.google.api.model.VideoItem> filterDuplicates(ArrayList<com.google.api.model.VideoItem> items){
        ArrayList<com.google.api.model.VideoItem> tmp = new ArrayList<>();
        for(int i = 0; i < items.size(); i++){
                // Costs one containsUrl scan per incoming item, so a 30-item page against a
                // 300-row list makes about 9,000 id comparisons.
                if(!containsUrl(items.get(i).getId())){
                    tmp.add(items.get(i));
                }
        }
        insertAds(tmp);
        return tmp;
    }
}
