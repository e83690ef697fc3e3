/*
 * Lists the videos that match a search value or a category in a two-column grid, loading them page
 * by page through VideoSearchTask. fetchPage sends the current page, and its result comes back
 * through onPageLoaded or onMessage. loadMore, called from the scroll listener, appends a loading
 * row and asks for the next page. isLoading and page are the shared state: isLoading blocks new
 * requests while one is out or after the last page, and page is moved back when a request fails.
 * The items list is the adapter's own list and is handed to the player on a tap.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.api.model.VideoItem;
import com.pelnerex.full.screen.video.status.download.R;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.data.VideoSearchTask;
import app.databinding2.ListScreenBinding;
import app.ui.adapters.VideoListAdapter;

import java.util.ArrayList;

/**
 * Results of a search (extra_identifyer 10) or a category (12): a paged two-column grid of the
 * server's matching videos, a loading row while the next page comes, and the scroll-to-top
 * button. A tap opens the player at that video.
 */
public class CatOneActivity extends AppCompatActivity
        implements VideoListAdapter.OnItemClickListener, VideoSearchTask.SearchCallback<VideoItem> {
    /**
     * A page shorter than this is the last one.
     */
    static final int PAGE_SIZE = 30;

    AppConfig settings = AppConfig.getInstance();
    ListScreenBinding binding;
    VideoListAdapter adapter;
    ArrayList<VideoItem> items = new ArrayList<>();
    GridLayoutManager layoutManager;
    CatOneSmoothScroller smoothScroller;
    /**
     * True while a page is on its way, and for good once a short page has shown there are no
     * more, so the scroll listener asks for nothing then.
     */
    boolean isLoading = true;
    int visibleThreshold = 5;
    /**
     * Page number counted from 1: loadMore raises it before fetching, and onMessage lowers it
     * again when that request fails.
     */
    int page = 1;
    String searchValue;
    int identifier;
    int videoIdentifier;
    // The loading row (type 3) shown at the end while the next page comes.
    VideoItem loadingItem = new VideoItem(3);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.cat_one_activity);
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The launching intent must carry these extras; without any, getExtras gives null and the
        // calls below throw.
        Bundle extras = getIntent().getExtras();
        getSupportActionBar().setTitle(extras.getString("extra_searched_image_title"));
        searchValue = extras.getString("extra_search_value");
        identifier = extras.getInt("extra_identifyer");
        videoIdentifier = extras.getInt("extra_video_indentifyer");
        settings.applyToolbarTypeface(binding.toolbar);

        binding.progressBar.setVisibility(View.VISIBLE);
        com.google.api.view.a.b.ProgressDrawable progress = new com.google.api.view.a.CircularProgressDrawable();
        progress.setColor(getResources().getColor(R.color.colorAccent));
        binding.progressBar.setIndeterminateDrawable(progress);
        // Scaled from a 720-wide design: 40 px at that width, 60 px when designWidth is 1080.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.designWidth * 40 / 720);
        binding.titleText.setTypeface(settings.typeface, Typeface.BOLD);

        layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new CatSpanSizeLookup(this));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new CatOneScrollListener(this));
        // One scroller, reused by every tap on the scroll-to-top button.
        smoothScroller = new CatOneSmoothScroller(this, this);
        binding.topImage.setOnClickListener(new CatOneTopClickListener(this));
        binding.topImage.setVisibility(View.GONE);

        // The first page starts here with isLoading already true, so scrolling asks for nothing
        // until it arrives; the centre progress bar is shown instead of the loading row, which
        // needs an adapter.
        fetchPage();
        AdManager.getInstance().showBannerAd(this, binding.listContainer, true);
    }

    private void fetchPage() {
        new VideoSearchTask(this, videoIdentifier, identifier, "latest", "desc", searchValue,
                page, PAGE_SIZE, this).execute();
    }

    /**
     * Shows the loading row and asks for the next page; isLoading holds off the scroll listener
     * until the page arrives.
     */
    final void loadMore() {
        isLoading = true;
        // No loading row is added before the first page, when there is no adapter yet; the
        // contains check keeps a second call from adding the row twice.
        if (adapter != null && !items.contains(loadingItem)) {
            items.add(loadingItem);
            adapter.notifyItemInserted(items.size() - 1);
        }
        page++;
        fetchPage();
    }

    private void removeLoadingRow() {
        int index = items.indexOf(loadingItem);
        if (index != -1) {
            items.remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    @Override
    public void onPageLoaded(ArrayList<VideoItem> list) {
        binding.progressBar.setVisibility(View.GONE);
        // The row is removed before the new items are appended, so they follow the last video.
        // With 30 videos and the row at index 30, the row goes, previous is 30, and a 25-item page
        // is inserted at 30–54.
        removeLoadingRow();
        // A page shorter than PAGE_SIZE, such as those 25, leaves isLoading true for good; a full
        // page of 30 clears it for the next scroll.
        isLoading = list.size() < PAGE_SIZE;
        int previous = items.size();
        items.addAll(list);
        if (adapter == null) {
            // The adapter is built on items itself, so later appends reach it and only need the
            // notify call below.
            adapter = new VideoListAdapter(this, items, this);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyItemRangeInserted(previous, list.size());
        }
        // Reached on an empty first page; an empty later page leaves the grid as it is.
        if (items.size() == 0) {
            binding.titleText.setText("No videos found");
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessage(String message) {
        binding.progressBar.setVisibility(View.GONE);
        removeLoadingRow();
        // A failed page may be asked for again by the next scroll.
        page--;
        isLoading = false;
        // The message replaces the grid only when nothing is listed; otherwise the loaded videos
        // stay.
        if (items.size() == 0) {
            binding.titleText.setText(message);
            binding.titleText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The player pages through this same list, so the position is the tapped video's.
        settings.entries = items;
        Intent intent = new Intent(this, OneActivity.class);
        // The position indexes that shared list, and the "path" extra carries it to OneActivity.
        intent.putExtra("path", position);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The home arrow goes back; super still runs for every item.
        return super.onOptionsItemSelected(item);
    }
}
