/*
 * Single-fragment page chosen by the EXTRA_PAGE code in the Intent: 702, 700, 701, 703 and 704
 * each add one fragment to main_frame and set the toolbar title. Back and the toolbar up button
 * both finish through onBackPressed, which also requests an interstitial.
 */
package com.pelnerex.full.screen.video.status.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelnerex.full.screen.video.status.download.R;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.databinding2.AbstractSecondBinding;
import app.video.browse.LocalVideoFragment;
import app.video.browse.MixedVideoFragment;
import app.video.browse.SearchVideoFragment;
import app.video.browse.PopularVideoFragment;
import app.video.browse.WebFragment;

public class SecondActivity extends AppCompatActivity {
    AppConfig settings = AppConfig.getInstance();
    AbstractSecondBinding binding;

    /**
     * super runs first, so the interstitial request is made while this screen is finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdManager.getInstance().showRandomInterstitial(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.second);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without extras no fragment is added and the title stays the default.
        if (getIntent().getExtras() != null) {
            // 702 is used only when extras exist but lack the key. Drawer position 2 or the
            // category menu item sends 700, for example, giving Categories with
            // SearchVideoFragment.
            int page = getIntent().getExtras().getInt("EXTRA_PAGE", 702);
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Fragments are added, not replaced, and never put on the back stack, so back closes
            // the activity.
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (page == 702) { // Popular
                getSupportActionBar().setTitle("Popular");
                fragmentTransaction.add(R.id.main_frame, new PopularVideoFragment());
            } else if (page == 700) { // Category
                getSupportActionBar().setTitle("Categories");
                fragmentTransaction.add(R.id.main_frame, new SearchVideoFragment());
            } else if (page == 701) { // Saved
                getSupportActionBar().setTitle("Saved");
                fragmentTransaction.add(R.id.main_frame, new LocalVideoFragment());
            } else if (page == 703) { // Liked
                getSupportActionBar().setTitle("Liked");
                fragmentTransaction.add(R.id.main_frame, new MixedVideoFragment());
            } else if (page == 704) { // Web
                getSupportActionBar().setTitle("Privacy Policy");
                fragmentTransaction.add(R.id.main_frame, new WebFragment());
            }
            // Any other code commits an empty transaction, which leaves main_frame empty.
            fragmentTransaction.commit();
        }
        settings.applyToolbarTypeface(binding.toolbar);
        // Requests an interstitial on entry, plus a banner in adBar.
        AdManager.getInstance().showRandomInterstitial(this, false);
        AdManager.getInstance().showBannerAd(this, binding.adBar, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow is handled as back, so it shows the same interstitial.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
