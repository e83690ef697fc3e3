/*
 * Builds the search screen's section list one request at a time. onCreate either reuses
 * AppData.searchSections or shows the progress bar and asks PageLoader for the trending list;
 * onPageResult turns that into the first section and starts the keyword chain. Each keyword result
 * arrives in onPageLoaded, which appends a section, may add an ad section, and calls
 * fetchNextKeyword for the next of the five keywords. When keywordIndex runs past the end, the
 * whole list is appended to the cache.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnerex.full.screen.video.status.download.R;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.data.PageLoader;
import app.data.VideoSearchTask;
import app.databinding2.AbstractSearchActivityBinding;
import app.ui.adapters.SectionAdapter;

import java.util.ArrayList;
import java.util.Random;

/**
 * Search screen: a "Trending today" section first, then one section per keyword, with ad sections
 * in between. The finished list is kept in AppData.searchSections for the next visit, which then
 * needs no requests.
 */
public class SearchActivity extends AppCompatActivity
        implements PageLoader.PageCallback<com.google.api.model.VideoItem>, VideoSearchTask.SearchCallback<com.google.api.model.VideoItem> {
    AppConfig settings = AppConfig.getInstance();
    AbstractSearchActivityBinding binding;
    SectionAdapter adapter;
    int videoIdentifier = com.google.api.util.AppData.VIDEO_TYPE;
    ArrayList<com.google.api.model.SearchSection> items = new ArrayList<>();
    /**
     * keywords and keywordLabels are parallel: the label at an index titles the section for the
     * query at that index.
     */
    String[] keywords = {"love", "dialogue", "dance", "attitude", "sad"};
    String[] keywordLabels = {"Love", "Dialogue", "Dance", "Attitude", "Sad"};
    /**
     * Starts at -1 so that the first fetchNextKeyword moves to index 0.
     */
    int keywordIndex = -1;
    /**
     * Alternates the ad type of successive ad sections; its first value is random.
     */
    boolean showAds;

    private void fetchTrending() {
        new PageLoader(this, com.google.api.util.AppData.VIDEO_TYPE, 7, 1, 7, this)
                .execute();
    }

    private void fetchNextKeyword() {
        keywordIndex++;
        // Past the fifth keyword the chain ends; addAll appends, and the cache is only filled when
        // it was empty at onCreate.
        if (keywordIndex >= keywords.length) {
            com.google.api.util.AppData.searchSections.addAll(items);
        } else {
            String query = keywords[keywordIndex];
            new VideoSearchTask(this,
                    videoIdentifier,
                    10,
                    "random",
                    "desc",
                    query,
                    1, 7, this).execute();
        }
    }

    private void insertAdItem() {
        // Runs after each section is added. Trending makes 1, Love 2 and Dialogue 3, so an ad
        // follows as 4; Dance makes 5, Attitude 6 and Sad 7, so a second ad follows as 8.
        if (items.size() == 3 || items.size() == 7) {
            com.google.api.model.SearchSection section = new com.google.api.model.SearchSection();
            section.setTitle("Ads");
            section.setViewType(6);
            // With showAds true at the start, the first ad is type 1 and the second type 2; false
            // gives the reverse.
            if (showAds) {
                section.setAdType(1);
            } else {
                section.setAdType(2);
            }
            showAds = !showAds;
            items.add(section);
        }
    }
    @Override
    public void onPageResult(ArrayList<com.google.api.model.VideoItem> items, int requestId) {
        try {
            // clear() drops any earlier sections so that the trending section is always at index
            // 0.
            this.items.clear();
            com.google.api.model.SearchSection section = new com.google.api.model.SearchSection();
            section.setTitle("Trending today");
            section.setViewType(1);
            section.setVideos(items);
            this.items.add(section);

            if (adapter == null) {
                adapter = new SectionAdapter(this, this.items, videoIdentifier);
                binding.recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            binding.progressBar.setVisibility(View.GONE);
            // fetchNextKeyword is inside the try, so an exception above also keeps the keyword
            // requests from starting.
            fetchNextKeyword();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdManager.getInstance().showRandomInterstitial(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.search_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        settings.applyToolbarTypeface(binding.toolbar);
        AdManager.getInstance().showRandomInterstitial(this, false);
        binding.progressBar.setVisibility(View.VISIBLE);
        com.google.api.view.a.b.ProgressDrawable progress = new com.google.api.view.a.CircularProgressDrawable();
        progress.setColor(getResources().getColor(R.color.colorAccent));
        binding.progressBar.setIndeterminateDrawable(progress);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (getIntent().getExtras() != null) {
            // Bundle.getInt without a default gives 0 when the key is absent, replacing
            // VIDEO_TYPE.
            videoIdentifier = getIntent().getExtras().getInt("extra_video_indentifyer");
        }

        // Scales the text to the width stored by SplashActivity; a 1080 px width gives 1080 * 35 /
        // 720 = 52 px after integer division.
        binding.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, settings.designWidth * 35 / 720);
        binding.editText.setTypeface(settings.typeface, Typeface.BOLD);
        binding.editText.addTextChangedListener(new SearchTextWatcher(this));
        binding.clearImage.setOnClickListener(new SearchClearClickListener(this));
        binding.editText.setOnEditorActionListener(new SearchEditorActionListener(this));

        // A cached list skips every request; the copy keeps later changes to items out of
        // AppData.searchSections, and showAds is not set on this path.
        if (com.google.api.util.AppData.searchSections.size() > 0) {
            binding.progressBar.setVisibility(View.GONE);
            items = new ArrayList<com.google.api.model.SearchSection>(com.google.api.util.AppData.searchSections);
            adapter = new SectionAdapter(this, items, videoIdentifier);
            binding.recyclerView.setAdapter(adapter);
        } else {
            showAds = new Random().nextBoolean();
            fetchTrending();
        }
        
        AdManager.getInstance().showBannerAd(this, binding.frameLayout, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home goes through onBackPressed, so it also triggers the interstitial.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageLoaded(ArrayList<com.google.api.model.VideoItem> items) {
        // This is the size before the new section and any ad section are added; it is used as the
        // start of the inserted range.
        int lastIndex = this.items.size();
        try {
            com.google.api.model.SearchSection section = new com.google.api.model.SearchSection();
            // keywordIndex still points at the query that produced these results, because
            // fetchNextKeyword advances only after this.
            section.setTitle(keywordLabels[keywordIndex]);
            section.setViewType(1);
            section.setVideos(items);
            this.items.add(section);
            insertAdItem();

            if (adapter == null) {
                adapter = new SectionAdapter(this, this.items, videoIdentifier);
                binding.recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyItemRangeInserted(lastIndex, this.items.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so the chain moves to the next keyword even when building this section
        // failed.
        fetchNextKeyword();
    }

    /**
     * Messages from the loaders are ignored.
     */
    @Override
    public void onMessage(String message) {

    }
}
