/*
 * Full-screen vertical pager over the video list in AppConfig.entries. setupList reads the start
 * index and the autoPlay flag from the Intent, attaches a LinearLayoutManager and an
 * OneFragmentPagerAdapter, then jumps to that index. An interstitial request is made on entry and
 * again after leaving with back.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnerex.full.screen.video.status.download.R;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.databinding2.AbstractVideoStatusBinding;
import app.pager.FragmentRecyclerAdapter;

import java.util.ArrayList;

public class OneActivity extends AppCompatActivity {
    LinearLayoutManager layoutManager;
    AppConfig settings = AppConfig.getInstance();
    /**
     * Replaced in setupList by the settings.entries reference itself, so this field and
     * settings.entries are one list object.
     */
    ArrayList<com.google.api.model.VideoItem> items = new ArrayList<>();
    FragmentRecyclerAdapter adapter;
    AbstractVideoStatusBinding binding;
    boolean autoPlay = false;
    int path = 0;
    boolean ready = false;
    boolean loading = false;
    int currentIndex = 0;
    /** Set when the player of the previous page must be reset before the next page is made. */
    boolean resetPending = false;
    MediaPlayer controller;

    private void setupList() {
        items = settings.entries;
        // getExtras() must not be null here; a missing path key gives 0, the first item.
        path = getIntent().getExtras().getInt("path", 0);
        if (getIntent().hasExtra("version")) {
            // autoPlay stays false unless the Intent carries a version extra.
            autoPlay = getIntent().getExtras().getBoolean("version", false);
        }
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerViewPager.setTriggerOffset(0.15f);
        binding.recyclerViewPager.setFlingFactor(0.25f);
        binding.recyclerViewPager.setLayoutManager(layoutManager);
        adapter = new OneFragmentPagerAdapter(this, getSupportFragmentManager());
        binding.recyclerViewPager.setAdapter(adapter);
        // Scrolling after setAdapter lets the pager reach that position; path 5 opens on the sixth
        // item.
        binding.recyclerViewPager.scrollToPosition(path);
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
        binding = DataBindingUtil.setContentView(this, R.layout.videostatus);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AdManager.getInstance().showRandomInterstitial(this, false);
        // setupList uses binding, so it runs only after setContentView.
        setupList();
    }
}
