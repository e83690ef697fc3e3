/*
 * Runs a paginated two-column video feed. PageLoader results come back through onPageResult: code
 * 6 carries a page of videos to onPageLoaded, and code 8 carries banner data to appendAds. Each
 * page is deduplicated by id, given type-2 placeholders and appended, while loadNextPage adds a
 * type-3 loading row that onPageLoaded or onMessage removes. The first non-empty page starts a
 * chain that puts a type-5, then a type-7, then a type-4 entry at the top, and the helper classes
 * read this fragment's package-private fields.
 */
package app.video.browse;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppConfig;
import app.data.PageLoader;
import app.data.CategoryLoader;
import app.databinding2.AbstractVideoFragmentBinding;
import app.ui.adapters.VideoListAdapter;

import com.pelnerex.full.screen.video.status.activity.OneActivity;
import com.pelnerex.full.screen.video.status.download.R;

import java.util.ArrayList;
import java.util.Random;

public class VideoListFragment extends Fragment implements VideoListAdapter.OnItemClickListener,
        PageLoader.PageCallback<com.google.api.model.VideoItem>, CategoryLoader.CategoryLoadListener<com.google.api.model.SearchItem> {

    AbstractVideoFragmentBinding binding;
    GridLayoutManager layoutManager;
    /**
     * How many positions past the last visible one may remain unseen before the scroll listener
     * asks for the next page.
     */
    int prefetchThreshold = 5;
    /**
     * loadNextPage sets this true while a request is in flight, and onPageLoaded recomputes it;
     * onMessage clears it when that request fails. The scroll listener loads only while it is
     * false.
     */
    boolean hasMore = true;
    RecyclerView.SmoothScroller topScroller;
    VideoListAdapter adapter;
    AppConfig config = AppConfig.getInstance();
    ArrayList<com.google.api.model.VideoItem> items = new ArrayList<>();
    /**
     * Picks the variant of the next type-2 placeholder and flips after each one, carrying over
     * across batches; setupViews and refresh seed it randomly.
     */
    boolean adToggle;
    /**
     * Number of the page requested last; loadNextPage increments it before the request, and
     * onMessage decrements it after a failed next page.
     */
    int page = 1;
    /**
     * One instance is reused for every page, so onMessage can find it with indexOf.
     */
    com.google.api.model.VideoItem loadingItem;

    private ArrayList<com.google.api.model.VideoItem> filterItems() {
        ArrayList<com.google.api.model.VideoItem> list = new ArrayList<>(items);
        // drop entries of type 4, 5 and 7 among the first seven positions
        for (int i = 6; i >= 0; i--) {
            // Walking backwards keeps lower indexes valid after a removal; in a list shorter than
            // seven, get throws for the missing positions, and each failure is printed and
            // skipped.
            try {
                com.google.api.model.VideoItem item = list.get(i);
                if (item.getViewType() == 4 || item.getViewType() == 5 ||
                        item.getViewType() == 7) {
                    list.remove(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    /**
     * Keeps only entries whose id is not already in items; duplicates within the batch
     * itself are not checked. Placeholders are then spaced from the batch start, not the list
     * start.
     */
    private ArrayList<com.google.api.model.VideoItem> prepareNewItems(ArrayList<com.google.api.model.VideoItem> itemList) {
        ArrayList<com.google.api.model.VideoItem> newData = new ArrayList<>();

        for (int i = 0; i < itemList.size(); i++) {
            // An entry with a null id never matches, so it is always kept.
            if (!containsUrl(itemList.get(i).getId())) {
                newData.add(itemList.get(i));
            }
        }

        insertAdPlaceholders(newData);

        return newData;
    }

    private void loadNativeAds() {
        CategoryLoader loader = new CategoryLoader(getActivity(), com.google.api.util.AppData.VIDEO_TYPE, this);
        loader.execute();
    }

    private void insertAdPlaceholders(ArrayList<com.google.api.model.VideoItem> items) {
        for (int i = items.size() - 1; i >= 0; i--) {
             // Removes placeholders the list already holds before spacing new ones, leaving null
             // entries in place.
             if (items.get(i) != null) {
                 if (items.get(i).getViewType() == 2) items.remove(i);
             }
        }

        // every seventh position gets a type-2 entry, alternating its variant between 1 and 2
        for (int i = 0; i < items.size(); i++) {
            // Insertions grow the list while the loop runs, so the spacing holds in the final
            // list: a batch of 20 gets placeholders at 7, 14 and 21 and ends with 23 entries, with
            // six videos between each pair.
            if (i != 0 && i % 7 == 0) {
                if (adToggle) {
                    com.google.api.model.VideoItem item1 = new com.google.api.model.VideoItem();
                    item1.setViewType(2);
                    item1.setAdType(1);
                    items.add(i, item1);
                } else {
                    com.google.api.model.VideoItem item2 = new com.google.api.model.VideoItem();
                    item2.setViewType(2);
                    item2.setAdType(2);
                    items.add(i, item2);
                }

                adToggle = !adToggle;
            }
        }
    }

    private void loadVideos() {
        // Asks for page number page; the 6 comes back as the code routed to onPageLoaded, and 30
        // is the count that onPageLoaded compares a full page against.
        PageLoader loader = new PageLoader(getActivity(), com.google.api.util.AppData.VIDEO_TYPE, 6,
                page, 30, this);
        loader.execute();
    }

    private void appendAds(ArrayList<com.google.api.model.VideoItem> list) {
        com.google.api.model.VideoItem bannerAd = new com.google.api.model.VideoItem(4);
        // Inserted at index 1 on every call, behind the type-7 entry that onCategoriesLoaded put
        // at 0.
        items.add(1, bannerAd);
        if (adapter == null) {
            adapter = new VideoListAdapter(getActivity(), items, this);
            binding.recyclerView.setAdapter(adapter);
        }
        // Passes the code-8 result list itself to the adapter, not items.
        adapter.setItems(list);
    }

    private void loadBannerAds() {
        // Code 8 routes the result to appendAds; the request asks for page 1 with a count of 5000.
        PageLoader loader = new PageLoader(getActivity(), com.google.api.util.AppData.VIDEO_TYPE, 8, 1, 5000, this);
        loader.execute();
    }

    private void onPageLoaded(ArrayList<com.google.api.model.VideoItem> newItems) {
        // A short page sets hasMore true, which the scroll listener treats as nothing left to
        // load: 25 entries give true, and a full 30 give false.
        hasMore = newItems.size() < 30;

        for (int i = items.size() - 1; i >= 0; i--) {
            // Drops every loading row, walking backwards so removals do not shift the indexes
            // still to visit.
            if (items.get(i).getViewType() == 3) {
                items.remove(i);
                if (adapter != null) {
                    adapter.notifyItemRemoved(i);
                    adapter.notifyItemRangeChanged(i, items.size());
                }
            }
        }

        int size = items.size();

        items.addAll(prepareNewItems(newItems));

        // When the batch adds nothing, for example because every id is already present, the else
        // branch asks for the next page at once.
        if (items.size() > size) {
            binding.progressFrame.setVisibility(View.GONE);
            binding.noData.setVisibility(View.GONE);
            // On the first non-empty result, a type-5 entry goes to index 0 and native loading
            // starts. onCategoriesLoaded later puts type 7 in front of it.
            if (adapter == null) {
                com.google.api.model.VideoItem fbAd = new com.google.api.model.VideoItem(5);
                items.add(0, fbAd);
                adapter = new VideoListAdapter(getActivity(), items, this);
                binding.recyclerView.setAdapter(adapter);
                loadNativeAds();
            } else if (page == 1) {
                adapter.notifyDataSetChanged();
            } else
                adapter.notifyItemRangeInserted(size, items.size());
        } else
            loadNextPage();
    }

    final void loadNextPage() {
        // Set before the request so the scroll listener does not start a second load while this
        // one is in flight.
        hasMore = true;
        page++;
        boolean hasLoading = false;

        // A call made while a loading row is already shown adds no second one.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getViewType() == 3) {
                hasLoading = true;
            }
        }

        if (!hasLoading) {
            items.add(loadingItem);
            if (adapter != null) {
                adapter.notifyItemInserted(items.size() - 1);
                adapter.notifyItemRangeChanged(items.size() - 1, items.size());
            }
        }

        loadVideos();
    }

    private void setupViews() {
        binding.progressFrame.setVisibility(View.VISIBLE);
        com.google.api.view.a.b.ProgressDrawable drawable = new com.google.api.view.a.CircularProgressDrawable();
        drawable.setColor(getResources().getColor(R.color.colorAccent));
        binding.progressBar.setIndeterminateDrawable(drawable);
        FeedSpanSizeLookup spanSizeLookup = new FeedSpanSizeLookup(this);
        loadingItem = new com.google.api.model.VideoItem(3);
        loadingItem.setViewType(3);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        binding.recyclerView.addOnScrollListener(new FeedScrollListener(this));

        // Scaled from a 720×1280 reference with integer division. Example: designWidth 1080 gives
        // a button of 135 and a right margin of 10.
        int buttonSize = 90 * config.designWidth / 720;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.BOTTOM | Gravity.RIGHT);
        params.bottomMargin = 7 * config.designHeight / 1280;
        params.rightMargin = 7 * config.designWidth / 720;

        binding.top.setLayoutParams(params);
        topScroller = new TopSmoothScroller(this, getActivity());

        binding.top.setOnClickListener(new ScrollToTopClickListener(this));
        binding.top.setVisibility(View.GONE);

        // Seeds the first placeholder variant randomly, then requests the first page while page is
        // still 1.
        adToggle = new Random().nextBoolean();
        loadVideos();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.video_fragment, container, false);
        setupViews();

        return binding.getRoot();
    }

    /**
     * Scans all of items on every call. Entries whose id is null are skipped.
     */
    private boolean containsUrl(String url) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() != null)
                if (items.get(i).getId().equals(url)) return true;
        }

        return false;
    }

    @Override
    public void onPageResult(ArrayList<com.google.api.model.VideoItem> items, int code) {
        // Here items is the loader's result list, which shadows the field of the same name; codes
        // other than 6 and 8 are ignored.
        if (code == 6) {
            onPageLoaded(items);
        } else if (code == 8) {
            appendAds(items);
        }
    }

    @Override
    public void onMessage(String errorMessage) {
        System.out.println("WWWWW OnFailure:: " + errorMessage);
        binding.progressFrame.setVisibility(View.GONE);
        // A next page that failed or came back empty takes its loading row away and may be asked
        // for again by the next scroll. Only an empty feed shows the message.
        int loading = items.indexOf(loadingItem);
        // A failed first page finds no loading row, so page stays 1 and hasMore keeps its starting
        // value true; refresh is then the way to request again.
        if (loading != -1) {
            items.remove(loading);
            if (adapter != null) {
                adapter.notifyItemRemoved(loading);
            }
            page--;
            hasMore = false;
        }
        if (items.isEmpty()) {
            binding.noData.setText(errorMessage);
            binding.noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCategoriesLoaded(ArrayList<com.google.api.model.SearchItem> searchItems) {
        // Starts the chain onCategoriesLoaded, loadBannerAds, appendAds. appendAds then inserts at
        // index 1 behind this entry.
        com.google.api.model.VideoItem categoryItem = new com.google.api.model.VideoItem(7);
        items.add(0, categoryItem);
        // Creates the adapter only if no page has done so yet, so setSearchItems below always has
        // one.
        if (adapter == null) {
            adapter = new VideoListAdapter(getActivity(), items, this);
            binding.recyclerView.setAdapter(adapter);
        }

        loadBannerAds();
        adapter.setSearchItems(searchItems);
    }

    public void refresh() {
        // Shows the progress frame over the list, with the loader_bg background, until the new
        // first page arrives.
        binding.progressFrame.setBackgroundResource(R.drawable.loader_bg);
        binding.progressFrame.setVisibility(View.VISIBLE);
        page = 1;
        hasMore = true;
        adToggle = new Random().nextBoolean();

        // Removes all but the first two entries, walking backwards; once the category and banner
        // steps have run, those two are the type-7 and type-4 entries, so the type-5 entry is
        // removed too.
        for (int i = items.size() - 1; i > 1; i--) {
            items.remove(i);
        }

        // If the result adds rows, the adapter already exists and page is 1, so onPageLoaded takes
        // its notifyDataSetChanged branch.
        loadVideos();
    }

    @Override
    public void onItemClick(int position) {
        // The viewer gets the list without the top entries, so the clicked position is shifted by
        // how many were dropped: with types 7, 4 and 5 at the top, 50 items filter to 47 and
        // position 10 becomes 7.
        config.entries = filterItems();
        position = position - (items.size() - config.entries.size());
        Intent intent = new Intent(getActivity(), OneActivity.class);
        intent.putExtra("path", position);
        // Request code 2; the extra path carries the shifted position.
        startActivityForResult(intent, 2);
    }
}
